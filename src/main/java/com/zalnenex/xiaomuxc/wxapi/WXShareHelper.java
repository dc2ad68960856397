/*
 * Sends a web page link to WeChat as a titled message with a thumbnail, either to a chat or to the
 * timeline. It registers the app id, builds the page object and message, loads the icon, fills a
 * request and sends it through the given API; the outcome comes back separately through
 * WXEntryActivity.
 */
package com.zalnenex.xiaomuxc.wxapi;

import android.content.Context;

import com.zalnenex.xiaomuxc.util.ImageUtils;
import com.zalnenex.xiaomuxc.util.Logger;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

public class WXShareHelper {

    private static final String TAG = WXShareHelper.class.getSimpleName();

    public static void shareWebpage(IWXAPI api, int scence, Context context,
                                    String title, String desc, String iconUrl,
                                    String shareUrl) {
        // Registration happens on each share, before the request is sent.
        api.registerApp("YOUR_WX_SHARE_APP_ID"); //注册应用AppId
        WXWebpageObject webpagePesc = new WXWebpageObject();
        webpagePesc.webpageUrl = shareUrl; //设置分享链接
        WXMediaMessage webpageMsg = new WXMediaMessage(webpagePesc);
        webpageMsg.title = title;
        webpageMsg.description = desc;
        //图标转换成byte
        webpageMsg.setThumbImage(ImageUtils.loadBitmap(iconUrl));
        SendMessageToWX.Req sendReq = new SendMessageToWX.Req();
        // The current time in milliseconds is the request's transaction string.
        sendReq.transaction = String.valueOf(System.currentTimeMillis());
        sendReq.message = webpageMsg;
        // A scence of 0 targets a chat session; any other value posts to the timeline.
        sendReq.scene = scence == 0
                ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        boolean sent = api.sendReq(sendReq);
        // The send result is only logged; callers learn the outcome from the broadcasts
        // WXEntryActivity sends.
        Logger.logError(TAG, "sent = " + sent);
    }
}
