/*
 * Share screen that sends a web link to WeChat friends or Moments, Weibo, QQ friends or QZone, or
 * shows a QR-code image dialog, then reports a successful share to the server. setupShareViews
 * sets the code entry's visibility, registers the WeChat result receiver and creates the WeChat
 * API. Each share button first checks for a share URL and, for WeChat and QQ, for the installed
 * client, then hands the title, subtitle, image and URL to the matching helper. Results come back
 * three ways: WeChat actions reach the registered receiver, Weibo goes through onNewIntent into
 * onResponse, and QQ goes through onActivityResult to qqListener. onShareSuccess posts a signed
 * report, and handleResponse closes the screen with a shareOk result.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.BaseRespModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.qqshare.QqShareHelper;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.zalnenex.xiaomuxc.weibo.WeiboShareHelper;
import com.zalnenex.xiaomuxc.wxapi.WXShareHelper;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.LinkedList;
import java.util.List;

/**
 * 分享
 * */
public class ShareActivity extends BaseActivity implements IWeiboHandler.Response {

	private static final String TAG = ShareActivity.class.getSimpleName();

    /**
     * Static, so the Weibo API created by the latest shareToWeibo outlives this instance and is
     * what onNewIntent hands Weibo responses to; it stays null until some instance has shared to
     * Weibo.
     */
    private static IWeiboShareAPI weiboApi;

    String shareTitle;

    String shareSubtitle;
    
    String shareImage;

    String shareUrl;

    String adId;

    boolean haveCode;

    String recommendPhoto;

    TextView codeView;

    Tencent tencent;

    IWXAPI wxApi;

    ShareResultReceiver shareReceiver;

    //QQ分享Listener
    private IUiListener qqListener = new ShareAuthListener(this);

    void prepare() {

    }

    /**
     * 绘制好了再执行
     */
    void setupShareViews() {
        // codeView must already be bound; haveCode false, which is its value when the extra is
        // absent, hides the QR-code entry.
        if (haveCode) {
            codeView.setVisibility(View.VISIBLE);
        } else {
            codeView.setVisibility(View.GONE);
        }

        shareReceiver = new ShareResultReceiver(this);
        // Registered once, so that the result WeChat sends while this screen is paused arrives
        // once. These action strings must match the ones used by whatever broadcasts WeChat share
        // results.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.wx.share.cancel");
        filter.addAction("com.wx.share.fail");
        filter.addAction("com.wx.share.success");
        registerReceiver(shareReceiver, filter);
        //使用appId调用sdk
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in setupShareViews.
        unregisterReceiver(shareReceiver);
    }

    /**
     * 点击分享触发
     */
    void onShareClick(View view) {
        switch (view.getId()) {
            case R.id.share_wechat:
                // Every share target except the QR code checks the URL first, so an empty or null
                // shareUrl stops with a toast before any client is contacted; Weibo has no
                // installed-client check.
                if (TextUtils.isEmpty(shareUrl)) {
                    Toast.makeText(context, R.string.share_url_empty, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!wxApi.isWXAppInstalled()) {
                    Toast.makeText(context, R.string.wechat_not_install, Toast.LENGTH_SHORT).show();
                    return;
                }
                // 0: 微信好友
                shareToWeChat(0);
                break;
            case R.id.share_moment:
                if (TextUtils.isEmpty(shareUrl)) {
                    Toast.makeText(context, R.string.share_url_empty, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!wxApi.isWXAppInstalled()) {
                    Toast.makeText(context, R.string.wechat_not_install, Toast.LENGTH_SHORT).show();
                    return;
                }
                // 1: 朋友圈
                shareToWeChat(1);
                break;
            case R.id.share_weibo:
            	if (TextUtils.isEmpty(shareUrl)) {
                    Toast.makeText(context, R.string.share_url_empty, Toast.LENGTH_LONG).show();
                    return;
                }
                shareToWeibo();
                break;
            case R.id.share_qqfriend:
                    if (TextUtils.isEmpty(shareUrl)) {
                    Toast.makeText(context, R.string.share_url_empty, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!QqShareHelper.isQqInstalled(context)) {
                    Toast.makeText(context, R.string.qq_not_install, Toast.LENGTH_SHORT).show();
                    return;
                }
                shareToQq(0);
                break;
            case R.id.share_qzone:
                if (TextUtils.isEmpty(shareUrl)) {
                	Toast.makeText(context, R.string.share_url_empty, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!QqShareHelper.isQqInstalled(context)) {
                    Toast.makeText(context, R.string.qq_not_install, Toast.LENGTH_SHORT).show();
                    return;
                }
                shareToQq(1);
                break;
            case R.id.share_tcode:
                showShareDialog(context);
                break;
            case R.id.share_close:
            case R.id.share_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // tencent is created only in shareToQq, so results that arrive before any QQ share are not
        // passed to the QQ SDK.
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.logError(TAG,"-----onNewIntent------");

        if (weiboApi != null) {
            //请务必调用这个方法，将微博传递的数据交个微博SDK解析
            Logger.logError(TAG,"--------handleWeiboResponse-------");
            // The Weibo SDK parses the returned intent and reports back through onResponse on this
            // activity.
            weiboApi.handleWeiboResponse(intent,this);
        }
    }

    void shareToWeChat(int type) {
        WXShareHelper.shareWebpage(wxApi, type, context, shareTitle, shareSubtitle, shareImage, shareUrl);
    }

    void shareToWeibo() {
    	// A new API object is created on every Weibo share and replaces the static one.
    	weiboApi = WeiboShareSDK.createWeiboAPI(context,
                "YOUR_WEIBO_APP_KEY");

        WeiboShareHelper.shareWebpage(weiboApi, this, shareTitle, shareSubtitle, shareImage, shareUrl);
    }

    void shareToQq(int flag) {
    	// A new instance is created for each QQ share; keeping it in tencent is what lets
    	// onActivityResult forward results.
    	tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        QqShareHelper.shareToQq(this, shareTitle, shareSubtitle, shareImage, shareUrl, tencent, qqListener, flag);
    }
    
    @Override
    public void onResponse(BaseResponse baseResp) {
        Logger.logError(TAG, "--------weiboResponse--onResponse------");
        // 0: 成功, 1: 取消, 2: 失败
        switch (baseResp.errCode) {
        // A cancel is routed to onShareFailure, only code 2 shows the SDK's errMsg appended to the
        // share_fail text, and any other code is ignored.
        case 0:
        	onShareSuccess();
            break;
        case 1:
        	onShareFailure();
            break;
        case 2:
            showError(getString(R.string.share_fail)+ "Error Message: " + baseResp.errMsg);
            break;
        default:
            break;
        }
    }

    /**
     * 显示二维码Dialog
     */
    public Dialog showShareDialog(Context context) {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.share_action_dialog, null);
        ImageView image = (ImageView) dialogView.findViewById(R.id.dialog_image);

        // The image loads only when a recommend photo URL exists; otherwise the ImageView stays as
        // inflated. The dialog is returned so a caller could dismiss it, though onShareClick
        // ignores it.
        if (!TextUtils.isEmpty(recommendPhoto)) {
            Glide.with(this).load(recommendPhoto).into(image);
        }

        // Zero spacing lets the inflated layout, created with no parent, fill the dialog.
        dialog.setView(dialogView, 0, 0, 0, 0);
        dialog.show();
        return dialog;
    }

    @Override
    public void finish() {
        // Every close path, including cancel, close and the finish after a report, plays the
        // alpha_exit fade, which matches the alpha_enter used when ShowWebActivity opens this
        // screen.
        super.finish();
        overridePendingTransition(0,R.anim.alpha_exit);
    }

    /**
     * 分享成功回调
     */
    void onShareSuccess() {
        Toast.makeText(context, R.string.share_success, Toast.LENGTH_LONG).show();
        long latestId = AppSettings.getLatestLoginId(context);
        // The report is sent only for an ad share by a stored login; for a latest login id of 42
        // and ad id "7", reportShare receives uid "42".
        if (!TextUtils.isEmpty(adId) && latestId != -1) {
            reportShare("" + latestId, adId);
        }
    }

    void onShareFailure() {
        Toast.makeText(context, R.string.share_failure, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示操作出现的错误信息
     */
    void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    void reportShare(String uid, String adId) {
        String nonceStr = CommonUtil.generateRandomCode();
        // Parameters are added as ad_id, nonce_str, uid, and the signature is computed over those
        // three with the sign key before the sign entry itself is appended, so sign is never part
        // of its own input; the random nonce makes each request's signature differ.
        List<SortableKeyValue> params = new LinkedList<SortableKeyValue>();
        params.add(new SortableKeyValue("ad_id", adId));
        params.add(new SortableKeyValue("nonce_str", nonceStr));
        params.add(new SortableKeyValue("uid", uid));
        String sign = NetUtils.buildSign(params, ApiConfig.signKey);
        params.add(new SortableKeyValue("sign", sign));
        com.squareup.okhttp.RequestBody body = NetUtils.buildRequestBody(params);
        Logger.logError(TAG, ApiConfig.shareLogUrl);
        ShareResponseCallback callback = new ShareResponseCallback(this);
        executeRequest(new com.squareup.okhttp.Request.Builder().url(ApiConfig.shareLogUrl).post(body).build(), callback, true, getString(R.string.doing));
    }

    void handleResponse(String response) {
        Logger.logError(TAG, " response:" + response);
        hideLoading();
        BaseRespModel baseResp = NetUtils.fromJson(response, BaseRespModel.class);
        // A response that cannot be parsed shows the busy message and leaves the screen open; a
        // parsed one with a non-zero respCode shows respInfo but still falls through to return
        // shareOk true and close.
        if (baseResp == null) {
            Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            return;
        } else if (baseResp.respCode != 0) {
            Toast.makeText(context, baseResp.respInfo, Toast.LENGTH_SHORT).show();
        }
        Intent result = new Intent();
        // ShowWebActivity.onShareResult reloads its page when this extra is true.
        result.putExtra("shareOk", true);
        setResult(RESULT_OK, result);
        finish();
    }

}
