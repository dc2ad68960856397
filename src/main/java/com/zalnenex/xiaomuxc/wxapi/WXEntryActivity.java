/*
 * Activity that receives results from the WeChat SDK and relays them as app-wide broadcasts.
 * onCreate hands its launch intent to the SDK, which calls back onResp; that maps the error code
 * to one of three actions, sends the broadcast and closes the activity.
 */
package com.zalnenex.xiaomuxc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXEntryActivity.class.getSimpleName();

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches the intent to onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_ENTRY_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent();
        // The error text is added only when present, so receivers must expect the extra to be
        // missing.
        if (!TextUtils.isEmpty(resp.errStr)) {
            intent.putExtra("errStr", resp.errStr);
        }
        // Receivers tell the outcome apart by the action alone.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK://分享成功
                intent.setAction("com.wx.share.success");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://分享取消
                intent.setAction("com.wx.share.cancel");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://分享被拒绝
            // Authorization denied falls through to default, so every code other than success and
            // cancel is sent as a failure.
            default:
                intent.setAction("com.wx.share.fail");
                break;
        }
        sendBroadcast(intent);
        // Finishes at once, as the activity only relays the result.
        finish();
    }
}
