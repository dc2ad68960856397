/*
 * Shares a web page to Weibo as one multi-message that bundles a webpage card, the description as
 * text and the picture as an image. The token stored by WeiboTokenStore is sent with the request.
 * WeiboAuthListener receives any authorization result and saves the new token.
 */
package com.zalnenex.xiaomuxc.weibo;

import android.app.Activity;
import android.graphics.Bitmap;

import com.zalnenex.xiaomuxc.util.ImageUtils;
import com.zalnenex.xiaomuxc.util.Logger;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboShareHelper {

    private static final String TAG = WeiboShareHelper.class.getSimpleName();


    public static void shareWebpage(IWeiboShareAPI shareApi, Activity activity, String title,
                                    String desc, String picUrl, String targetUrl) {
        boolean register = shareApi.registerApp();
        // The registration result is only logged; the share goes ahead either way.
        Logger.logError(TAG, "register = " + register);

        WeiboMultiMessage weibomsg = new WeiboMultiMessage();

        WebpageObject webobj = new WebpageObject();
        webobj.identify = Utility.generateGUID();
        webobj.title = title;
        webobj.description = desc;

        // The same bitmap loaded from picUrl serves as the card thumbnail and as the image object.
        Bitmap thumb = ImageUtils.loadBitmap(picUrl);
        webobj.setThumbImage(thumb);
        webobj.actionUrl = targetUrl;
        webobj.defaultText = title;
        weibomsg.mediaObject = webobj;

        TextObject textObj = new TextObject();
        textObj.text = desc;
        weibomsg.textObject = textObj;

        ImageObject imageObj = new ImageObject();
        imageObj.setImageObject(thumb);
        weibomsg.imageObject = imageObj;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds gives each request its transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weibomsg;
        AuthInfo auth = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "");
        Oauth2AccessToken token = WeiboTokenStore.loadToken(activity);
        // loadToken returns a token object for any non-null activity, with empty fields when
        // nothing was saved; only null becomes an empty string here.
        String accessToken = (token == null) ? "" : token.getToken();
        boolean success = shareApi.sendRequest(activity, request, auth, accessToken, new WeiboAuthListener(activity));
        Logger.logError(TAG, "send = " + success);
    }

}
