/*
 * Base screen that the app's activities extend: it registers each instance in ActivityStack from
 * onCreate until onDestroy, reports page start and end to MobclickAgent analytics, and wraps one
 * reused loading dialog. executeRequest checks connectivity, optionally shows that dialog and
 * keeps the enqueued OkHttp call so onPause can cancel it. checkVersion builds the update-check
 * URL and stores manualCheck, which onVersionResponse reads later when it decides whether to toast
 * a server message or open an update dialog. downloadApk runs the APK download through
 * DownloadManager with a progress dialog, and onStop pauses an active download.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.download.DownloadManager;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.HttpManager;
import com.zalnenex.xiaomuxc.http.resp.VersionCheckRespModel;
import com.zalnenex.xiaomuxc.ui.dialog.DialogUtils;
import com.zalnenex.xiaomuxc.util.ActivityStack;
import com.zalnenex.xiaomuxc.util.AppInfoUtils;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.zalnenex.xiaomuxc.util.StorageUtils;

import java.io.File;

public class BaseActivity extends FragmentActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Created by the first showLoading call and reused afterwards, so its message is the one
     * passed on that first call.
     */
    protected Dialog loadingDialog;

    public Context context;

    /**
     * Holds only the last call enqueued by executeRequest, and onPause cancels only that call; an
     * earlier call that is still running is no longer tracked once it is replaced.
     */
    private com.squareup.okhttp.Call request;

    /**
     * Written by checkVersion and read later by onVersionResponse: when false, a non-zero respCode
     * ends without a toast.
     */
    boolean manualCheck = false;

    // 版本更新信息
    VersionCheckRespModel versionInfo;

    // APK下载对话框
    Dialog progressDialog;
    Dialog updateDialog;

    TextView progressText;
    ProgressBar progressBar;
    TextView leftButton;
    TextView rightButton;

    boolean downloadNotStarted = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        context = this;
        Logger.logDebug(TAG, "oncreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Stops the tracked call when the screen leaves the foreground; the isCanceled check
        // avoids cancelling it a second time.
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

    /**
     * textId is passed straight to the dialog as its message text, and the dialog is built
     * cancelable; later calls only re-show the existing dialog if it is hidden.
     */
    public void showLoading(String textId) {
        if (loadingDialog == null)
            loadingDialog = DialogUtils.showMessageDialog(this, textId, true);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    void initData() {
    }

    /**
     * setFlags replaces every flag on the new intent rather than adding to the existing ones.
     */
    protected void startActivityWithFlags(Class<?> cls, int flags) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(flags);
        startActivity(intent);
    }

    public void navigateTo(Class<?> cls) {
        navigateTo(cls, null);
    }

    protected void startActivityForResultWithExtras(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void navigateTo(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * When offline, only a toast is shown and request keeps its previous value. The loading dialog
     * appears only when manualCheck is true; hiding it is left to showFailure and
     * onVersionResponse.
     */
    protected void executeRequest(com.squareup.okhttp.Request r, com.squareup.okhttp.Callback callback, boolean manualCheck, String loadingHint) {
        if (NetUtils.isNetworkConnected(context)) {
            if (manualCheck) {
                showLoading(loadingHint);
            }
            if (callback != null) {
                request = HttpManager.enqueue(r, callback);
            } else {
                request = HttpManager.enqueue(r);
            }
        } else {
            Toast.makeText(context, R.string.network_not_enable, Toast.LENGTH_SHORT).show();
        }
    }

    public void showFailure(String message) {
        hideLoading();
        if (!TextUtils.isEmpty(message))
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * With versionName 1.2.0 and channel abc, the URL is isUpdateUrl + "?version=1.2.0&code=abc";
     * both values are appended without URL encoding.
     */
    public void checkVersion(boolean manualCheck) {
        this.manualCheck = manualCheck;
        String channel = NetUtils.getUmengChannel(context);
        String urls = ApiConfig.isUpdateUrl + "?version=" + AppInfoUtils.getVersionName(context) + "&code=" + channel;
        Logger.logError(TAG, "url = " + urls);

        com.squareup.okhttp.Request r = new com.squareup.okhttp.Request.Builder().url(urls).build();
        executeRequest(r, new BaseActivityCallback(this), manualCheck, getString(R.string.check_version));
    }

    /**
     * Hides the loading dialog first. JSON that does not parse gives a failure toast. respCode 0
     * with isUpdate 1 opens the update dialog, and respCode 0 without an update does nothing. Any
     * other respCode toasts respInfo, but only for manual checks.
     */
    public void onVersionResponse(String response) {
        Logger.logError(TAG, " response:" + response);
        hideLoading();
        versionInfo = NetUtils.fromJson(response, VersionCheckRespModel.class);
        if (versionInfo == null) {
            Toast.makeText(context, R.string.operation_failure, Toast.LENGTH_SHORT).show();
        } else if (versionInfo.respCode == 0) {
            if (versionInfo.isUpdate == 1) {
                // A forced update gets a dialog that cannot be cancelled and has its cancel button
                // hidden; otherwise the dialog is cancelable and keeps cancel. Both show the
                // description plus the readable size.
                if (versionInfo.isForceUpdate == 1) {
                    updateDialog = DialogUtils.showUpdateDialog(context, "新版本更新", versionInfo.description + "\nAPP大小：" + StorageUtils.toReadableSize(versionInfo.size),
                            getString(R.string.update), new BaseDownloadListener(this), false, true);
                } else {
                    updateDialog = DialogUtils.showUpdateDialog(context, "新版本更新", versionInfo.description + "\nAPP大小：" + StorageUtils.toReadableSize(versionInfo.size),
                            getString(R.string.update), new BaseDownloadCallback(this), true, false);
                }
            }
        } else {
            if (manualCheck)
                Toast.makeText(context, versionInfo.respInfo, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Points DownloadManager at the app directory on external storage and deletes any existing
     * file with the derived name. It then adds a task for the url, or starts the existing one.
     */
    void downloadApk(String url) {
        String dir = StorageUtils.getSdcardAppDir(context);
        DownloadManager.getInstance(context).setDownloadDir(dir);

        File file = new File(dir, url.substring(url.lastIndexOf('/')));
        if (file.exists()) {
            file.delete();
        }
        downloadNotStarted = false;
        if (!DownloadManager.getInstance(context).hasTask(url)) {
            DownloadManager.getInstance(context).addTask(url, null);
        } else {
            DownloadManager.getInstance(context).startTask(url);
        }
        // A new listener is added on each call; onStop removes all listeners for the url when it
        // pauses the task.
        DownloadManager.getInstance(context).addListener(url, new ApkDownloadListener(this));
        // The progress dialog is created once and shown again on later calls; its views are looked
        // up again each time and the buttons rewired to this url.
        if (progressDialog == null)
            progressDialog = DialogUtils.showProgressDialog(context, false);
        else {
            progressDialog.show();
        }
        progressText = (TextView) progressDialog.findViewById(R.id.dialog_progress_text);
        progressBar = (ProgressBar) progressDialog.findViewById(R.id.dialog_progress_bar);
        leftButton = (TextView) progressDialog.findViewById(R.id.dialog_progress_btn_confirm);
        rightButton = (TextView) progressDialog.findViewById(R.id.dialog_progress_btn_cancel);

        if (downloadNotStarted)
            leftButton.setText(R.string.start_download);
        else
            leftButton.setText(R.string.pause_download);
        leftButton.setOnClickListener(new BaseDownloadToggleClickListener(this, url));
        rightButton.setOnClickListener(new BaseDownloadCancelClickListener(this, url));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Acts only when a download url is known and DownloadManager reports a download in
        // progress; it removes this url's listeners before pausing the task.
        if (versionInfo != null && !TextUtils.isEmpty(versionInfo.downloadUrl) && DownloadManager.getInstance(context).isDownloading()) {
            DownloadManager.getInstance(context).removeListeners(versionInfo.downloadUrl);
            DownloadManager.getInstance(context).pauseTask(versionInfo.downloadUrl);
        }
    }
}
