/*
 * Extends ShareActivity to load the share content from the launch extras, bind the share screen
 * and move work between threads. onCreate reads the extras in init_, then sets share_activity,
 * whose view notification runs onViewChanged to attach the click listeners and call
 * setupShareViews. Methods that update the UI or handle a result are overridden to post a task to
 * a main-looper Handler. The three share methods are overridden to hand a task to
 * BackgroundExecutor, so a share click returns at once. The static callSuper helpers give package
 * classes a way to run the base versions that these overrides replace.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.os.Build;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

public final class ShareActivity_
    extends ShareActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    static void callSuperOnShareSuccess(ShareActivity_ activity) {
        activity.superOnShareSuccess();
    }

    static void callSuperShareToQq(ShareActivity_ activity, int flag) {
        activity.superShareToQq(flag);
    }

    static void callSuperShareToWeChat(ShareActivity_ activity, int type) {
        activity.superShareToWeChat(type);
    }

    static void callSuperOnShareFailure(ShareActivity_ activity) {
        activity.superOnShareFailure();
    }

    static void callSuperShowError(ShareActivity_ activity, String message) {
        activity.superShowError(message);
    }

    static void callSuperHandleResponse(ShareActivity_ activity, String response) {
        activity.superHandleResponse(response);
    }

    static void callSuperShareToWeibo(ShareActivity_ activity) {
        activity.superShareToWeibo();
    }

    static void callSuperOnVersionResponse(ShareActivity_ activity, String resp) {
        activity.superOnVersionResponse(resp);
    }

    static void callSuperShowFailure(ShareActivity_ activity, String msg) {
        activity.superShowFailure(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered while init_ and the superclass onCreate run attach to this
        // instance's notifier, which setContentView then fires.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.share_activity);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before prepare and before the views are bound, so setupShareViews and
        // the click handlers see the share fields.
        readIntentExtras();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        prepare();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR the back key is not routed to onBackPressed, so a first, non-repeated press
        // calls it here before the superclass handles the event.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // codeView is both bound and given a click listener here; its id is the one onShareClick
        // treats as the QR-code button.
        this.codeView = ((TextView) finder.findViewById(R.id.share_tcode));
        View wechatView = finder.findViewById(R.id.share_wechat);
        // A view missing from the layout is skipped rather than given a listener.
        if (wechatView!= null) {
            wechatView.setOnClickListener(new ShareWeChatClickListener(this));
        }
        View momentView = finder.findViewById(R.id.share_moment);
        if (momentView!= null) {
            momentView.setOnClickListener(new ShareMomentClickListener(this));
        }
        View weiboView = finder.findViewById(R.id.share_weibo);
        if (weiboView!= null) {
            weiboView.setOnClickListener(new ShareWeiboClickListener(this));
        }
        View qqFriendView = finder.findViewById(R.id.share_qqfriend);
        if (qqFriendView!= null) {
            qqFriendView.setOnClickListener(new ShareQqFriendClickListener(this));
        }
        View qzoneView = finder.findViewById(R.id.share_qzone);
        if (qzoneView!= null) {
            qzoneView.setOnClickListener(new ShareQzoneClickListener(this));
        }
        if (codeView!= null) {
            codeView.setOnClickListener(new ShareCodeClickListener(this));
        }
        View cancelView = finder.findViewById(R.id.share_cancel);
        if (cancelView!= null) {
            cancelView.setOnClickListener(new ShareCancelClickListener(this));
        }
        View closeView = finder.findViewById(R.id.share_close);
        if (closeView!= null) {
            closeView.setOnClickListener(new ShareCloseClickListener(this));
        }
        // setupShareViews runs last because it reads codeView and needs the views in place.
        setupShareViews();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // The keys match those ShowWebActivity.launchShareActivity puts in its Bundle; an
            // absent key leaves the field unchanged, which on a first launch means null strings
            // and haveCode false.
            if (extras_.containsKey("share_title")) {
                shareTitle = extras_.getString("share_title");
            }
            if (extras_.containsKey("haveCode")) {
                haveCode = extras_.getBoolean("haveCode");
            }
            if (extras_.containsKey("share_image")) {
                shareImage = extras_.getString("share_image");
            }
            if (extras_.containsKey("share_subtitle")) {
                shareSubtitle = extras_.getString("share_subtitle");
            }
            if (extras_.containsKey("share_url")) {
                shareUrl = extras_.getString("share_url");
            }
            if (extras_.containsKey("ad_id")) {
                adId = extras_.getString("ad_id");
            }
            if (extras_.containsKey("recommend_photo")) {
                recommendPhoto = extras_.getString("recommend_photo");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading keeps the share fields in step with whatever intent is set later.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void onVersionResponse(final String resp) {
        // Each of these UI-facing overrides returns at once, and its task runs later on the main
        // thread in the order it was posted.
        handler_.post(new ShareStatusTask(this, resp));
    }

    @Override
    public void showFailure(final String msg) {
        handler_.post(new ShareErrorTask(this, msg));
    }

    @Override
    public void showError(final String message) {
        handler_.post(new ShareShowErrorTask(this, message));
    }

    @Override
    public void onShareSuccess() {
        handler_.post(new ShareFinishTask(this));
    }

    @Override
    public void onShareFailure() {
        handler_.post(new ShareResetTask(this));
    }

    @Override
    public void handleResponse(final String response) {
        handler_.post(new ShareMessageTask(this, response));
    }

    @Override
    public void shareToQq(final int flag) {
        // flag is passed through unchanged: onShareClick sends 0 for the QQ friend button and 1
        // for QZone.
        org.androidannotations.api.BackgroundExecutor.execute(new ShareToQqTask(this, "", 0, "", flag));
    }

    @Override
    public void shareToWeibo() {
        org.androidannotations.api.BackgroundExecutor.execute(new ShareToWeiboTask(this, "", 0, ""));
    }

    @Override
    public void shareToWeChat(final int type) {
        // type is passed through unchanged: onShareClick sends 0 for the WeChat friend button and
        // 1 for Moments.
        org.androidannotations.api.BackgroundExecutor.execute(new ShareToWeChatTask(this, "", 0, "", type));
    }

    /**
     * Private bridges to the base implementations, reachable from outside only through the static
     * callSuper helpers.
     */
    private void superOnVersionResponse(String resp) {
        super.onVersionResponse(resp);
    }

    private void superShowFailure(String msg) {
        super.showFailure(msg);
    }

    private void superShowError(String message) {
        super.showError(message);
    }

    private void superOnShareSuccess() {
        super.onShareSuccess();
    }

    private void superOnShareFailure() {
        super.onShareFailure();
    }

    private void superHandleResponse(String response) {
        super.handleResponse(response);
    }

    private void superShareToQq(int flag) {
        super.shareToQq(flag);
    }

    private void superShareToWeibo() {
        super.shareToWeibo();
    }

    private void superShareToWeChat(int type) {
        super.shareToWeChat(type);
    }

}
