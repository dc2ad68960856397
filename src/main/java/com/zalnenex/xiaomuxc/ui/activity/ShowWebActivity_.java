/*
 * Adds view binding, intent parsing and main-thread dispatch to the web-page activity. onCreate
 * installs this class's notifier, and init_ registers the listener, copies intent extras into
 * fields and requests a title-less window, all before the base onCreate. The later setContentView
 * fires onViewChanged, which binds views and buttons and then calls setupViews. onVersionResponse
 * and showFailure post tasks to a main-looper Handler instead of running in place.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import com.zalnenex.xiaomuxc.ui.widget.ProgressWebView;

public final class ShowWebActivity_
  extends ShowWebActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Receives the listener registered in init_ and calls onViewChanged after every setContentView
   * below.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
  /**
   * Bound to the main looper, so tasks posted from any thread run on the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  /**
   * Lets posted tasks reach the super methods past this class's overrides.
   */
  static void callSuperOnVersionResponse(ShowWebActivity_ activity, String text)
  {
    activity.superOnVersionResponse(text);
  }
  
  static void callSuperShowFailure(ShowWebActivity_ activity, String text)
  {
    activity.superShowFailure(text);
  }
  
  private void init_(Bundle paramBundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras land in fields before the base onCreate and before setupViews, so both can read them.
    readIntentExtras();
    // Window features must be requested before any content view is set, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    initContext();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The value returned here goes back to replaceNotifier after super.onCreate, so init_ and the base
    // onCreate both run between the two calls.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    init_(paramBundle);
    super.onCreate(paramBundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout triggers onViewChanged through the override below, so views are bound
    // only after the base onCreate has run.
    setContentView(R.layout.activity_show_web);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    // The notify call must follow super, since onViewChanged looks up views in the newly set
    // content; the other two overloads keep the same order.
    super.setContentView(paramInt);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  /**
   * The SDK check limits the manual onBackPressed call to versions below API level 5; in every
   * case the event still reaches super.onKeyDown.
   */
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // A repeat count of 0 means only the first press of a held key
    // counts.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    // Each lookup yields null when the layout lacks that id; the listeners below are attached only
    // to views that were found.
    this.webView = ((ProgressWebView)hasViews.findViewById(R.id.web_view));
    this.titleView = ((TextView)hasViews.findViewById(R.id.tv_common_title));
    this.subtitleLayout = ((LinearLayout)hasViews.findViewById(R.id.layout_common_title));
    this.rightButton = ((TextView)hasViews.findViewById(R.id.btn_common_right));
    View backView = hasViews.findViewById(R.id.btn_common_back);
    if (backView != null) {
      backView.setOnClickListener(new ShowWebBackClickListener(this));
    }
    if (this.rightButton != null) {
      this.rightButton.setOnClickListener(new ShowWebShareClickListener(this));
    }
    setupViews();
  }
  
  private void readIntentExtras()
  {
    // With no extras at all, getExtras returns null and every field keeps its current value.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      // Each key is read only when present, so a missing key leaves that field as it was, for
      // example from an earlier intent.
      if (localBundle.containsKey("share_subtitle")) {
        this.shareSubtitle = localBundle.getString("share_subtitle");
      }
      if (localBundle.containsKey("from")) {
        // StartActivity puts a string resource id here, R.string.from_start_ad, which lands in
        // backTarget.
        this.backTarget = localBundle.getInt("from");
      }
      if (localBundle.containsKey("httpUrl")) {
        this.url = localBundle.getString("httpUrl");
      }
      if (localBundle.containsKey("share_image")) {
        this.shareImage = localBundle.getString("share_image");
      }
      if (localBundle.containsKey("title")) {
        this.title = localBundle.getString("title");
      }
      if (localBundle.containsKey("ad_id")) {
        this.adId = localBundle.getString("ad_id");
      }
      if (localBundle.containsKey("share_title")) {
        this.shareTitle = localBundle.getString("share_title");
      }
      if (localBundle.containsKey("recommend_photo")) {
        this.recommendPhoto = localBundle.getString("recommend_photo");
      }
      if (localBundle.containsKey("haveCode")) {
        this.haveCode = localBundle.getBoolean("haveCode");
      }
      if (localBundle.containsKey("share_url")) {
        this.shareUrl = localBundle.getString("share_url");
      }
      if (localBundle.containsKey("is_share")) {
        this.rightButtonMode = localBundle.getInt("is_share");
      }
    }
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    readIntentExtras();
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request code 1287 is acted on, passing the result code and data to onShareResult; other
    // codes reach only the base method.
    switch (paramInt1)
    {
    case 1287:
      onShareResult(paramInt2, paramIntent);
      break;
    default:
      break;
    }
  }
  
  @Override
  public void onVersionResponse(String paramString)
  {
    // Returns at once; the response is handled later, when the main looper runs the task.
    this.mainHandler.post(new ShowWebVersionResponseTask(this, paramString));
  }
  
  @Override
  public void showFailure(String paramString)
  {
    this.mainHandler.post(new ShowWebFailureTask(this, paramString));
  }
  
  private void superOnVersionResponse(String paramString)
  {
    super.onVersionResponse(paramString);
  }
  
  private void superShowFailure(String paramString)
  {
    super.showFailure(paramString);
  }
}
