/*
 * Runs the splash screen. After injection it loads app settings, sends a signed startup report and
 * a start-ad request, and posts a delayed message with what code 2000. That message is cancelled
 * in onStop and navigateNext and re-armed in onRestart. A successful ad response with a thumbnail
 * stores the ad, shows its image and reveals the skip button; tapping the image opens the ad page
 * in ShowWebActivity_. navigateNext picks the guide, login or main screen and then finishes the
 * splash.
 */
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

public class StartActivity
  extends BaseActivity
{
  private static final String logTag = StartActivity.class.getSimpleName();
  /**
   * Set only by a successful ad response with a thumbnail; openAd does nothing while it is null.
   */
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
    // context must be set before AppSettings.init and the two requests, which all read it.
    this.context = this;
    // A failing settings init is only printed; startup still sends both requests and arms the
    // timer.
    try
    {
      AppSettings.init(this.context);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    requestInit();
    requestStartAd();
    // 2000 is the message's what code and 4000 the delay in milliseconds; onStop and navigateNext
    // remove it by the same code.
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
    // A restart arms a fresh 4-second delay, since onStop dropped the earlier one.
    this.timeoutHandler.sendEmptyMessageDelayed(2000, 4000L);
  }
  
  void navigateNext()
  {
    // Cancels the pending message so it cannot fire after this screen has moved on.
    this.timeoutHandler.removeMessages(2000);
    // The guide comes first until it has been left once; -1 means nobody has logged in yet
    if (AppSettings.isFirstLaunch(this.context)) {
      navigateTo(GuidActivity_.class);
    } else if (AppSettings.getLatestLoginId(this.context) == -1L) {
      navigateTo(LoginActivity_.class);
    } else {
      navigateTo(MainActivity_.class);
    }
    // finish drops the splash from the back stack, so Back does not return to it.
    finish();
  }
  
  void openAd()
  {
    // An ad with a thumbnail but an empty url makes a tap on the image do nothing.
    if ((this.adModel != null) && (!TextUtils.isEmpty(this.adModel.url)))
    {
      Bundle extras = new Bundle();
      extras.putString("httpUrl", this.adModel.url);
      extras.putString("title", this.adModel.title);
      extras.putInt("is_share", this.adModel.is_share);
      extras.putString("share_image", this.adModel.share_image);
      extras.putString("share_url", this.adModel.share_url);
      extras.putString("share_title", this.adModel.share_title);
      extras.putString("share_subtitle", this.adModel.share_subtitle);
      extras.putString("ad_id", this.adModel.id);
      // from carries a string resource id, which ShowWebActivity_ reads into backTarget.
      extras.putInt("from", R.string.from_start_ad);
      navigateTo(ShowWebActivity_.class, extras);
      finish();
    }
  }
  
  void skipSplash()
  {
    navigateNext();
  }
  
  void requestInit()
  {
    String channel = NetUtils.getUmengChannel(this.context);
    Logger.logError(logTag, "UMENG_CHANNEL value:" + channel);
    String mac = NetUtils.getDeviceMac(this.context);
    Logger.logError(logTag, "mac :" + mac);
    String nonce = CommonUtil.generateRandomCode();
    List<SortableKeyValue> params = new LinkedList<>();
    params.add(new SortableKeyValue("code", channel));
    params.add(new SortableKeyValue("flag", "1"));
    params.add(new SortableKeyValue("mac", mac));
    params.add(new SortableKeyValue("nonce_str", nonce));
    // the signature covers all parameters added above
    String sign = NetUtils.buildSign(params, ApiConfig.signKey);
    // The sign pair is added after signing, so it is not part of its own input.
    params.add(new SortableKeyValue("sign", sign));
    com.squareup.okhttp.RequestBody body = NetUtils.buildRequestBody(params);
    executeRequest(new com.squareup.okhttp.Request.Builder().url(ApiConfig.postRunLogUrl).post(body).build(), new StartInitCallback(this), false, null);
  }
  
  void onInitResult(String result)
  {
    Logger.logError(logTag, "result = = " + result);
  }
  
  void requestStartAd()
  {
    String str = ApiConfig.startAdUrl;
    Logger.logError(logTag, "url = " + str);
    executeRequest(new com.squareup.okhttp.Request.Builder().url(str).build(), new StartAdCallback(this), false, null);
  }
  
  void onStartAdResponse(String response)
  {
    Logger.logError(logTag, " response:" + response);
    // A null parse shows a toast and leaves the skip button in its layout state.
    StartAdRespModel respModel = NetUtils.fromJson(response, StartAdRespModel.class);
    if (respModel == null) {
      Toast.makeText(this.context, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
    } else if (respModel.respCode == 0) {
      if ((respModel.ad != null) && (!TextUtils.isEmpty(respModel.ad.thumb))) {
        this.adModel = respModel.ad;
        Glide.with(this.context).load(respModel.ad.thumb).placeholder(R.mipmap.icon_start_ad_default).into(this.adImage);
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
