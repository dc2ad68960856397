package com.zalnenex.xiaomuxc.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.StartAdRespModel;
import com.zalnenex.xiaomuxc.model.AdModel;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Splash screen: starts the init and ad requests, then moves on through skipSplash, openAd or the
 * delayed message.
 */
public class StartActivity
  extends BaseActivity
{
  private static final String logTag = StartActivity.class.getSimpleName();
  private AdModel adModel;
  ImageView adImage;
  Handler timeoutHandler = new StartActivityHandler(this);
  TextView skipButton;
  
  void initAfterViews()
  {
    Logger.logDebug(logTag, "@initAfterViews");
  }
  
  void initAfterInject()
  {
    Logger.logDebug(logTag, "@AfterInject");
    // Set first because AppSettings.init and both requests use context.
    this.context = this;
    try
    {
      AppSettings.init(this.context);
    }
    catch (Exception localException)
    {
      // A failed settings init is only printed, and startup goes on.
      localException.printStackTrace();
    }
    requestInit();
    requestStartAd();
    // Posted after both requests start; onStop removes it and onRestart posts it again with the
    // full 4000 ms rather than the time left.
    this.timeoutHandler.sendEmptyMessageDelayed(2000, 4000L);
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    this.timeoutHandler.removeMessages(2000);
  }
  
  @Override
  protected void onRestart()
  {
    super.onRestart();
    this.timeoutHandler.sendEmptyMessageDelayed(2000, 4000L);
  }
  
  void navigateNext()
  {
    // Drops the pending message so it is not delivered after navigation has already happened.
    this.timeoutHandler.removeMessages(2000);
    // The guide comes first until it has been left once; -1 means nobody has logged in yet
    if (AppSettings.isFirstLaunch(this.context)) {
      navigateTo(GuidActivity_.class);
    } else if (AppSettings.getLatestLoginId(this.context) == -1L) {
      navigateTo(LoginActivity_.class);
    } else {
      navigateTo(MainActivity_.class);
    }
    // Finishing keeps the splash out of the back stack.
    finish();
  }
  
  void openAd()
  {
    // Does nothing until onStartAdResponse has stored an ad with a non-empty url.
    if ((this.adModel != null) && (!TextUtils.isEmpty(this.adModel.url)))
    {
      Bundle localBundle = new Bundle();
      // Keys must match those read in ShowWebActivity_.readIntentExtras.
      localBundle.putString("httpUrl", this.adModel.url);
      localBundle.putString("title", this.adModel.title);
      localBundle.putInt("is_share", this.adModel.is_share);
      localBundle.putString("share_image", this.adModel.share_image);
      localBundle.putString("share_url", this.adModel.share_url);
      localBundle.putString("share_title", this.adModel.share_title);
      localBundle.putString("share_subtitle", this.adModel.share_subtitle);
      localBundle.putString("ad_id", this.adModel.id);
      localBundle.putInt("from", R.string.from_start_ad);
      navigateTo(ShowWebActivity_.class, localBundle);
      finish();
    }
  }
  
  void skipSplash()
  {
    navigateNext();
  }
  
  void requestInit()
  {
    String str1 = NetUtils.getUmengChannel(this.context);
    Logger.logError(logTag, "UMENG_CHANNEL value:" + str1);
    String str2 = NetUtils.getDeviceMac(this.context);
    Logger.logError(logTag, "mac :" + str2);
    String str3 = CommonUtil.generateRandomCode();
    List<SortableKeyValue> localLinkedList = new LinkedList<>();
    localLinkedList.add(new SortableKeyValue("code", str1));
    localLinkedList.add(new SortableKeyValue("flag", "1"));
    localLinkedList.add(new SortableKeyValue("mac", str2));
    localLinkedList.add(new SortableKeyValue("nonce_str", str3));
    // the signature covers all parameters added above
    String str4 = NetUtils.buildSign(localLinkedList, ApiConfig.signKey);
    // "sign" is added after buildSign, so it is not part of its own input.
    localLinkedList.add(new SortableKeyValue("sign", str4));
    com.squareup.okhttp.RequestBody localar = NetUtils.buildRequestBody(localLinkedList);
    executeRequest(new com.squareup.okhttp.Request.Builder().url(ApiConfig.postRunLogUrl).post(localar).build(), new StartInitCallback(this), false, null);
  }
  
  void onInitResult(String paramString)
  {
    Logger.logError(logTag, "result = = " + paramString);
  }
  
  void requestStartAd()
  {
    String str = ApiConfig.startAdUrl;
    Logger.logError(logTag, "url = " + str);
    executeRequest(new com.squareup.okhttp.Request.Builder().url(str).build(), new StartAdCallback(this), false, null);
  }
  
  void onStartAdResponse(String paramString)
  {
    Logger.logError(logTag, " response:" + paramString);
    StartAdRespModel localStartAdRespModel = NetUtils.fromJson(paramString, StartAdRespModel.class);
    // An unparsable response shows a short toast and leaves the skip button as it was.
    if (localStartAdRespModel == null) {
      Toast.makeText(this.context, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
    } else if (localStartAdRespModel.respCode == 0) {
      if ((localStartAdRespModel.ad != null) && (!TextUtils.isEmpty(localStartAdRespModel.ad.thumb))) {
        // adModel is stored only when a thumbnail exists, so an ad without one can never be
        // opened.
        this.adModel = localStartAdRespModel.ad;
        Glide.with(this.context).load(localStartAdRespModel.ad.thumb).placeholder(R.mipmap.icon_start_ad_default).into(this.adImage);
        this.skipButton.setVisibility(View.VISIBLE);
      } else {
        // INVISIBLE hides the button but keeps its space; a nonzero respCode does the same.
        this.skipButton.setVisibility(View.INVISIBLE);
      }
    } else {
      this.skipButton.setVisibility(View.INVISIBLE);
    }
  }
}
