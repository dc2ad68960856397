/*
 * Adds view binding and main-thread dispatch to the splash activity. onCreate installs this
 * class's notifier, then init_ makes the window full-screen and title-less and calls
 * initAfterInject, which starts the requests, all before the base onCreate. setContentView then
 * fires onViewChanged, binding the ad image and skip button with their click listeners. The four
 * response methods are each posted to a main-looper Handler instead of running in place.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

public final class StartActivity_
  extends StartActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
  /**
   * Bound to the main looper, so response handling always lands on the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  /**
   * Lets posted tasks reach the super methods past this class's overrides.
   */
  static void callSuperShowFailure(StartActivity_ activity, String text)
  {
    // Static and package-visible so a task class in this package can reach the private super
    // wrapper.
    activity.superShowFailure(text);
  }
  
  static void callSuperOnVersionResponse(StartActivity_ activity, String text)
  {
    activity.superOnVersionResponse(text);
  }
  
  static void callSuperOnStartAdResponse(StartActivity_ activity, String text)
  {
    activity.superOnStartAdResponse(text);
  }
  
  static void callSuperOnInitResult(StartActivity_ activity, String text)
  {
    activity.superOnInitResult(text);
  }
  
  private void init_(Bundle paramBundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Full screen and no title must both be set before setContentView,
    // hence this runs before super.onCreate.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The requests start before any view exists, while adImage and skipButton are still null.
    initAfterInject();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    init_(paramBundle);
    super.onCreate(paramBundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Triggers onViewChanged through the override below, binding the views after the base
    // onCreate.
    setContentView(R.layout.activity_start);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    // Notifying after super lets onViewChanged find views in the content just set.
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
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // The manual onBackPressed applies only below API level 5; the event always continues to
    // super.onKeyDown.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    // A lookup returns null when the layout lacks the id, and that view then gets no listener.
    this.skipButton = ((TextView)hasViews.findViewById(R.id.start_skip_btn));
    this.adImage = ((ImageView)hasViews.findViewById(R.id.start_ad_image));
    if (this.adImage != null) {
      this.adImage.setOnClickListener(new StartAdClickListener(this));
    }
    if (this.skipButton != null) {
      this.skipButton.setOnClickListener(new StartSkipClickListener(this));
    }
    // initAfterViews runs last, after both views and their listeners are set.
    initAfterViews();
  }
  
  @Override
  public void showFailure(String paramString)
  {
    this.mainHandler.post(new StartShowErrorTask(this, paramString));
  }
  
  @Override
  public void onVersionResponse(String paramString)
  {
    this.mainHandler.post(new StartShowStatusTask(this, paramString));
  }
  
  @Override
  public void onStartAdResponse(String paramString)
  {
    // onCreate runs on the main thread, so this task cannot run before it returns, by which time
    // the ad image and skip button are bound.
    this.mainHandler.post(new StartShowMessageTask(this, paramString));
  }
  
  @Override
  public void onInitResult(String paramString)
  {
    this.mainHandler.post(new StartShowInfoTask(this, paramString));
  }
  
  /**
   * Each private wrapper calls the base version directly, skipping the posting override above.
   */
  private void superShowFailure(String paramString)
  {
    super.showFailure(paramString);
  }
  
  private void superOnVersionResponse(String paramString)
  {
    super.onVersionResponse(paramString);
  }
  
  private void superOnStartAdResponse(String paramString)
  {
    super.onStartAdResponse(paramString);
  }
  
  private void superOnInitResult(String paramString)
  {
    super.onInitResult(paramString);
  }
}
