/*
 * Sends a share request through the Tencent SDK and checks whether the QQ app package is present
 * on the device. shareType chooses between a QQ friend share and a Qzone share. The caller
 * supplies the Tencent instance and the listener that receives the result.
 */
package com.zalnenex.xiaomuxc.qqshare;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QqShareHelper {

    /**
     * 使用QQ官方的SDK分享到QQ
     *
     * @param shareType    0:分享到好友；1,：分享给QQ 空间
     */
    public static void shareToQq(Activity activity, String title, String summary,
                                 String picUrl, String targetUrl, Tencent mTencent,
                                 IUiListener mIUiListener, int shareType) {
        // Friend share: the image goes in as a single URL string, and the title is reused as
        // appName.
        if (shareType == 0) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", summary);
            params.putString("targetUrl", targetUrl);
            params.putString("imageUrl", picUrl);
            params.putString("appName", title);

            mTencent.shareToQQ(activity, params, mIUiListener);
        }

        // Qzone share: the image goes in as a one-element string list and cflag is set. Any
        // shareType other than 0 or 1 sends nothing.
        if (shareType == 1) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", summary);
            params.putString("targetUrl", targetUrl);
            params.putInt("cflag", 1);

            // 支持传多个imageUrl
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(picUrl);
            params.putStringArrayList("imageUrl", imageUrls);

            mTencent.shareToQzone(activity, params, mIUiListener);
        }
    }

    public static boolean isQqInstalled(Context context) {
        try {
            // A NameNotFoundException means the package is not installed, and the method falls
            // through to false.
            context.getPackageManager().getApplicationInfo(
                    "com.tencent.mobileqq", PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }
}
