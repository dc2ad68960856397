/*
 * Extends MyInfoActivity to bind its views, attach its click handlers and move its response
 * callbacks onto the main thread. onCreate makes this instance's OnViewChangedNotifier current
 * while init registers the activity and loads data. setContentView then fires notifyViewChanged,
 * which runs onViewChanged to look up the views, wire the listeners and show the user info.
 * Version, failure and update-response callbacks are posted to a Handler on the main Looper, and
 * static helpers reach the base implementations through private forwarding methods.
 * onActivityResult routes three request codes to the camera, gallery and crop handlers.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyInfoActivity_ extends MyInfoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main Looper. Each callback override posts here so the base-class handling
     * runs on the UI thread.
     */
    private Handler mHandler;

    public MyInfoActivity_()
    {
        mHandler = new Handler(Looper.getMainLooper());
    }

    // Called by the posted runnables to reach the superclass implementations
    static void callSuperOnVersionResponse(MyInfoActivity_ activity, String resp)
    {
        activity.superOnVersionResponse(resp);
    }

    static void callSuperShowFailure(MyInfoActivity_ activity, String message)
    {
        activity.superShowFailure(message);
    }

    static void callSuperHandleUpdateResponse(MyInfoActivity_ activity, String response)
    {
        activity.superHandleUpdateResponse(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // replaceNotifier returns the notifier that was current before. Keeping it lets the code
        // restore it once super.onCreate returns, so the registration made in init lands only on
        // this instance's notifier.
        OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // init runs before super.onCreate and before setContentView. requestWindowFeature must
        // come before content is set, and the listener must be registered before notifyViewChanged
        // fires.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Setting the layout triggers notifyViewChanged, so view lookup and showUserInfo happen
        // here and not earlier.
        setContentView(R.layout.activity_my_info);
    }

    private void init(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initData();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so the fields are rebound whichever overload is
        // used.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Before API 5 the platform did not route the back key to onBackPressed, so the first
        // non-repeated press does it here. The event still goes on to super.
        if(SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        sexView = (TextView)hasViews.findViewById(R.id.my_info_sex);
        mobileView = (TextView)hasViews.findViewById(R.id.mobile_text);
        nameView = (TextView)hasViews.findViewById(R.id.name_text);
        ageView = (TextView)hasViews.findViewById(R.id.my_info_age);
        accountView = (TextView)hasViews.findViewById(R.id.my_info_account);
        headImage = (ImageView)hasViews.findViewById(R.id.my_info_avatar);
        titleView = (TextView)hasViews.findViewById(R.id.tv_common_title);
        autographView = (TextView)hasViews.findViewById(R.id.my_info_autograph);
        backButton = (ImageButton)hasViews.findViewById(R.id.btn_common_back);
        statusView = (TextView)hasViews.findViewById(R.id.my_info_status);
        // The right-hand header button saves. Each listener is attached only when its view is
        // found, so a layout without that id skips it rather than failing.
        View view = hasViews.findViewById(R.id.btn_common_right);
        if(view != null)
            view.setOnClickListener(new MyInfoSaveClickListener(this));
        if(backButton != null)
            backButton.setOnClickListener(new MyInfoBackClickListener(this));
        view = hasViews.findViewById(R.id.my_info_mobile_layout);
        if(view != null)
            view.setOnClickListener(new MyInfoMobileClickListener(this));
        view = hasViews.findViewById(R.id.my_info_autograph_layout);
        if(view != null)
            view.setOnClickListener(new MyInfoAutographClickListener(this));
        view = hasViews.findViewById(R.id.my_info_avatar_layout);
        if(view != null)
            view.setOnClickListener(new MyInfoPhotoClickListener(this));
        // showUserInfo runs last because it writes into the fields bound just above.
        showUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes must match the ones used when the camera, gallery and crop screens
        // were started. Any other code is ignored after the superclass has seen it.
        switch(requestCode)
        {
        case 1430: 
            onCameraResult(resultCode, data);
            break;

        case 8790: 
            onGalleryResult(resultCode, data);
            break;

        case 12342: 
            onCropResult(resultCode, data);
            break;

        default:
            break;
        }
    }

    @Override
    public void onVersionResponse(String resp)
    {
        // Posted rather than called directly so the base handler runs on the main thread. The
        // response string is passed along unchanged.
        mHandler.post(new MyInfoVersionRunnable(this, resp));
    }

    @Override
    public void showFailure(String message)
    {
        mHandler.post(new MyInfoToastRunnable(this, message));
    }

    @Override
    public void handleUpdateResponse(String response)
    {
        mHandler.post(new MyInfoUpdateRunnable(this, response));
    }

    /**
     * Private forwarders call the base implementation directly; calling the overrides above would
     * only post again.
     */
    private void superOnVersionResponse(String resp)
    {
        super.onVersionResponse(resp);
    }

    private void superShowFailure(String message)
    {
        super.showFailure(message);
    }

    private void superHandleUpdateResponse(String response)
    {
        super.handleUpdateResponse(response);
    }
}
