package com.zalnenex.xiaomuxc.weibo;

import android.app.Activity;
import android.graphics.Bitmap;

import com.zalnenex.xiaomuxc.util.ImageUtils;
import com.zalnenex.xiaomuxc.util.Logger;
import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.a.g;
import com.sina.weibo.sdk.api.a.j;
import com.sina.weibo.sdk.api.i;
import com.sina.weibo.sdk.d.p;

public class WeiboShareHelper {

    private static final String TAG = WeiboShareHelper.class.getSimpleName();


    public static void shareWebpage(g shareApi, Activity activity, String title,
                                    String desc, String picUrl, String targetUrl) {
        // The result is only logged; the share goes ahead either way.
        boolean register = shareApi.a();
        Logger.logError(TAG, "register = " + register);

        i weibomsg = new i();

        WebpageObject webobj = new WebpageObject();
        webobj.c = p.a();
        webobj.d = title;
        webobj.e = desc;

        // One bitmap serves as both the webpage thumbnail and the attached image.
        Bitmap thumb = ImageUtils.loadBitmap(picUrl);
        webobj.a(thumb);
        webobj.a = targetUrl;
        webobj.g = title;
        weibomsg.c = webobj;

        TextObject textObj = new TextObject();
        textObj.g = desc;
        weibomsg.a = textObj;

        ImageObject imageObj = new ImageObject();
        imageObj.b(thumb);
        weibomsg.b = imageObj;

        j request = new j();
        // The transaction id is the current time in milliseconds, so two shares in the same
        // millisecond get the same id.
        request.a = String.valueOf(System.currentTimeMillis());
        request.c = weibomsg;
        a_2 auth = new a_2(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "");
        b_2 token = WeiboTokenStore.loadToken(activity);
        // With no stored token an empty string is sent. The listener stores a new token after a
        // successful authorization.
        String accessToken = (token == null) ? "" : token.b();
        boolean success = shareApi.a(activity, request, auth, accessToken, new WeiboAuthListener(activity));
        Logger.logError(TAG, "send = " + success);
    }

}
