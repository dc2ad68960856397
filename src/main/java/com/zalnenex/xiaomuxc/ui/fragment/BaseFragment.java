/*
 * Base for the app's fragments. It caches the host activity, reports page start and end to the
 * Umeng analytics agent, and opens other activities with optional extras. sendRequest checks the
 * network, can show one progress dialog and enqueues an OkHttp call that onPause cancels. Subclass
 * callbacks close that dialog through dismissProgressDialog or showError.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.HttpManager;
import com.zalnenex.xiaomuxc.ui.dialog.DialogUtils;
import com.zalnenex.xiaomuxc.util.NetUtils;

public class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Set in onCreate, so it is null until then.
     */
    public Activity activity;
    protected Dialog progressDialog;

    /**
     * Holds only the most recently enqueued call, since each sendRequest overwrites it.
     */
    private com.squareup.okhttp.Call pendingRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // TAG is BaseFragment's own constant, so every subclass reports under this same page name.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Cancels only a call that is not already cancelled, so a pause stops the latest in-flight
        // request and its callback.
        if (pendingRequest != null && !pendingRequest.isCanceled()) {
            pendingRequest.cancel();
        }
    }

    public void showProgressDialog(String message){
        if (progressDialog == null) {
            // The dialog is created once with the first message given. Later calls reuse it and do
            // not pass their message to it.
            progressDialog = DialogUtils.showMessageDialog(getActivity(), message, true);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog(){
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void openActivity(Class activityClass) {
        openActivity(activityClass, null);
    }

    /**
     * 进入到下一个页面
     * @param activityClass
     * @param bundle 可能要传入参数
     */
    public void openActivity(Class activityClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activityClass);
        // 传入参数
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class activityClass, Bundle bundle, int code) {
        Intent intent = new Intent(getActivity(), activityClass);
        // 传入参数
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, code);
    }

    protected void openActivityForResult(Class activityClass, int code) {
        startActivityForResult(new Intent(getActivity(), activityClass), code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 发送http请求
     *
     * @param request        接口对象
     * @param callback       结果回调
     * @param showProgress   是否显示进度条
     * @param message        进度条上显示的文字
     */
    protected void sendRequest(com.squareup.okhttp.Request request, com.squareup.okhttp.Callback callback, boolean showProgress, String message) {
        // 检查网络
        if (NetUtils.isNetworkConnected(activity)) {
            // 显示进度条
            if (showProgress) {
                showProgressDialog(message);
            }
            // 发送请求
            pendingRequest = HttpManager.enqueue(request, callback);
        } else {
            // Without a network no call is enqueued, no dialog is shown and the callback never
            // runs, so the caller gets no response at all.
            Toast.makeText(activity, R.string.error_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }


    public void showError(String errorMessage) {
        dismissProgressDialog();
        // A null or empty message only closes the dialog and shows no toast.
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
