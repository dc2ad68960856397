/*
 * Drives an activity's progress dialog during an APK download and hands the finished file to the
 * package installer. Progress updates the text and bar, a pause or failure shows a toast and
 * closes the dialog, and completion drops the URL's listeners and task before opening the file.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.download.DownloadListener;
import com.zalnenex.xiaomuxc.download.DownloadManager;
import com.zalnenex.xiaomuxc.orm.DownloadInfo;
import com.zalnenex.xiaomuxc.util.StorageUtils;

import java.io.File;

class ApkDownloadListener
  extends DownloadListener
{
  final BaseActivity activity;
  
  ApkDownloadListener(BaseActivity activity)
  {
    this.activity = activity;
  }
  
  // Download finished: install the APK
  @Override
  public void onComplete(DownloadInfo info)
  {
    super.onComplete(info);
    // Listeners are removed first so no later message for this URL reaches this listener.
    DownloadManager.getInstance(activity.context).removeListeners(info.getUrl());
    // The file is kept, false here, because the installer still needs to read it.
    DownloadManager.getInstance(activity.context).removeTask(info.getUrl(), false);
    activity.progressDialog.dismiss();
    Intent intent = new Intent("android.intent.action.VIEW");
    // The package-archive MIME type makes the VIEW intent resolve to an installer.
    intent.setDataAndType(Uri.fromFile(new File(info.getTargetPath())), "application/vnd.android.package-archive");
    activity.startActivity(intent);
  }
  
  // Download failed
  @Override
  public void onPause(DownloadInfo info)
  {
    super.onPause(info);
    Toast.makeText(activity.context, "下载出错", Toast.LENGTH_SHORT).show();
    activity.progressDialog.dismiss();
  }
  
  // Download progress
  @Override
  public void onProgress(DownloadInfo info)
  {
    super.onProgress(info);
    String str = StorageUtils.toReadableSize(info.getDownloadLength()) + "/" + StorageUtils.toReadableSize(info.getTotalLength());
    activity.progressText.setText(str);
    if (info.getTotalLength() != 0L)
    {
      // Percent in long arithmetic so large sizes do not overflow int, e.g. 3 MiB of 12 MiB gives
      // 25; the check above prevents dividing by zero.
      int i = (int)(100L * info.getDownloadLength() / info.getTotalLength());
      activity.progressBar.setProgress(i);
    }
  }
}
