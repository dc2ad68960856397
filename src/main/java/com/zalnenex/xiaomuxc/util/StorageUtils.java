/*
 * Works out where the app keeps files, creating each directory on first request. Also deletes
 * paths, pulls file names out of URLs and formats byte counts. getPicDir builds on
 * getAppStorageDir, so pictures land wherever that method resolves. getSdcardAppDir skips the
 * app-specific external directory and chooses only between the storage-root folder and the
 * internal folder.
 */
package com.zalnenex.xiaomuxc.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {

    private static final String TAG = StorageUtils.class.getSimpleName();

    /**
     * 获取app图片目录
     */
    public static String getPicDir(Context context) {
        String storageDir = getAppStorageDir(context);
        // E.g. with an app storage directory of /x the result is /x/qihong/pic.
        String appPicDir = storageDir + "/qihong/pic";
        File filedir = new File(appPicDir);
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        return appPicDir;
    }

    public static String getSdcardAppDir(Context context) {
        // The app's internal files folder stands in while external storage is not mounted.
        String appDir = context.getFilesDir().getAbsolutePath() + "/qihong";
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qihong";
        }
        File file = new File(appDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return appDir;
    }

    public static String getAppStorageDir(Context context) {
        String appStorageDir = null;
        // The app-specific external files directory is preferred. The "/qihong" folder at the
        // storage root is used only when that directory is unavailable, and the one in the app's
        // internal files folder when external storage is not mounted either.
        File extFilesDir = context.getExternalFilesDir(null);

        // getExternalFilesDir returns null when shared storage is unavailable, which sends the
        // call down the fallback branch.
        if (extFilesDir != null) {
            if (!extFilesDir.exists()) {
                extFilesDir.mkdirs();
            }
            return extFilesDir.getAbsolutePath();
        } else {
            appStorageDir = context.getFilesDir().getAbsolutePath() + "/qihong";
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                appStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qihong";
            }
            File file = new File(appStorageDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return appStorageDir;
    }

    /**
     * Returns true for an empty path or one that does not exist. Otherwise the result reflects
     * only the final delete of pPath itself.
     */
    public static boolean deletePath(String pPath) {
        boolean result = true;
        if (!TextUtils.isEmpty(pPath)) {
            File f = new File(pPath);
            if (f.exists()) {
                if (f.isFile()) {
                    result = f.delete();
                } else if (f.isDirectory()) {
                    File[] files = f.listFiles();
                    // Child files and subdirectories are removed first and their failures are
                    // ignored. Any child left over makes the final delete of the directory return
                    // false.
                    for (File file : files) {
                        if (file.isFile())
                            file.delete();
                        else if (file.isDirectory())
                            deletePath(file.getAbsolutePath());
                    }
                    result = f.delete();
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    public static String getFileName(String path) {
        String filePath = "";
        if (!TextUtils.isEmpty(path)) {
            // Takes the name between the final '?' and the last '/' before it; e.g. "a/b.jpg?v=1"
            // gives "b.jpg". A '?' at index 0 or 1 is handled as if there were none, and a path
            // with no '/' is kept whole.
            int firstPoz = path.lastIndexOf('?');
            if (firstPoz > 1) {
                filePath = path.substring(path.lastIndexOf('/', firstPoz) + 1, firstPoz);
            } else {
                filePath = path.substring(path.lastIndexOf('/') + 1);
            }
        }
        return filePath;
    }

    public static String toReadableSize(long bytes) {
        String size;
        // Sizes under 1024 print as an integer with B. Larger sizes use one decimal, e.g. 1536
        // gives 1.5KB, formatted in the default locale.
        if (bytes < 1024.0) {
            size = bytes + "B";
        } else if (bytes < (1024.0 * 1024)) {
            size = String.format("%.1f", (bytes / 1024.0)) + "KB";
        } else if (bytes < (1024.0 * 1024 * 1024)) {
            size = String.format("%.1f", bytes / (1024.0 * 1024)) + "MB";
        } else {
            size = String.format("%.1f", bytes / (1024.0 * 1024 * 1024)) + "GB";
        }
        return size;
    }

}
