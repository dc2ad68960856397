/*
 * Wires Register2Activity to its layout and lifecycle. Before the layout is set, onCreate reads
 * intent extras, restores saved state and sets the image paths; setContentView then fires
 * onViewChanged, which binds every view, attaches click listeners and calls refreshUi.
 * onActivityResult routes results by request code to the base handlers. Network callbacks are
 * posted to the main thread before the base response handlers run.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.FieldModel;
import com.zalnenex.xiaomuxc.model.SchoolModel;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Register2Activity_ extends Register2Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier collects the listener registered during initialize, and every setContentView
     * call fires it.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    private Handler mainHandler;

    /**
     * The handler is bound to the main looper, so responses delivered on any thread run their UI
     * work on the main thread.
     */
    public Register2Activity_() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // Lets the posted tasks run the superclass implementation
    static void callSuperShowFailure(Register2Activity_ activity, String s) {
        activity.superShowFailure(s);
    }

    static void callSuperOnVersionResponse(Register2Activity_ activity, String s) {
        activity.superOnVersionResponse(s);
    }

    static void callSuperOnRegisterResponse(Register2Activity_ activity, String s) {
        activity.superOnRegisterResponse(s);
    }

    /**
     * This activity's notifier is swapped in so the registration in initialize lands in helper,
     * then the previous notifier is put back. initialize runs before super.onCreate and
     * setContentView because requestWindowFeature must come before any content is set. It also
     * makes sure the restored fields and image paths exist before onViewChanged calls refreshUi.
     */
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(helper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        setContentView(R.layout.activity_register2);
    }

    /**
     * Extras and saved state are read first, so refreshUi later sees mobile, password and the
     * restored values; the window feature and the image paths follow.
     */
    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
        restoreSavedState(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initImagePaths();
    }

    /**
     * Every setContentView overload notifies helper, so views are bound whichever one is used.
     */
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        helper.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    /**
     * Below SDK 5, the first non-repeated back key press is routed to onBackPressed; the key event
     * still goes on to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Views are found by id, and each listener is attached only when its view exists, so a layout
     * without one of these ids just leaves that action unwired. refreshUi runs last because it
     * writes into the views bound here.
     */
    public void onViewChanged(HasViews hasViews) {
        serverRadio2 = ((RadioButton) hasViews.findViewById(R.id.register_server_radio2));
        birthdayText = ((TextView) hasViews.findViewById(R.id.register_birthday_text));
        maleRadio = ((RadioButton) hasViews.findViewById(R.id.register_male_radio));
        certPhotoView = ((ImageView) hasViews.findViewById(R.id.register_cert_photo));
        certPhotoBadge = ((ImageView) hasViews.findViewById(R.id.register_cert_badge));
        serverRadio1 = ((RadioButton) hasViews.findViewById(R.id.register_server_radio1));
        fieldText = ((TextView) hasViews.findViewById(R.id.register_field_text));
        schoolText = ((TextView) hasViews.findViewById(R.id.register_school_text));
        addressText = ((TextView) hasViews.findViewById(R.id.register_address_text));
        backCardBadge = ((ImageView) hasViews.findViewById(R.id.register_back_badge));
        backCardView = ((ImageView) hasViews.findViewById(R.id.register_back_card));
        frontCardView = ((ImageView) hasViews.findViewById(R.id.register_front_card));
        frontCardBadge = ((ImageView) hasViews.findViewById(R.id.register_front_badge));
        trainYearsText = ((TextView) hasViews.findViewById(R.id.register_train_years_text));
        fieldAddressText = ((TextView) hasViews.findViewById(R.id.register_field_address_text));
        nameText = ((TextView) hasViews.findViewById(R.id.name_text));
        femaleRadio = ((RadioButton) hasViews.findViewById(R.id.register_female_radio));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_common_title));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_common_right));
        backButton = ((ImageButton) hasViews.findViewById(R.id.btn_common_back));
        {
            View view = hasViews.findViewById(R.id.register_birthday_layout);
            if (view != null) {
                view.setOnClickListener(new Register2BirthdayClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.register_field_layout);
            if (view != null) {
                view.setOnClickListener(new Register2FieldClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.register_name_layout);
            if (view != null) {
                view.setOnClickListener(new Register2NameClickListener(this));
            }
        }
        if (certPhotoView != null) {
            certPhotoView.setOnClickListener(new Register2CertPhotoClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.register_school_layout);
            if (view != null) {
                view.setOnClickListener(new Register2SchoolClickListener(this));
            }
        }
        if (backCardView != null) {
            backCardView.setOnClickListener(new Register2BackCardClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.register_agreement);
            if (view != null) {
                view.setOnClickListener(new Register2AgreementClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.register_address_layout);
            if (view != null) {
                view.setOnClickListener(new Register2AddressClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.register_next);
            if (view != null) {
                view.setOnClickListener(new Register2NextClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.register_train_years_layout);
            if (view != null) {
                view.setOnClickListener(new Register2TrainYearsClickListener(this));
            }
        }
        if (backButton != null) {
            backButton.setOnClickListener(new Register2BackClickListener(this));
        }
        if (frontCardView != null) {
            frontCardView.setOnClickListener(new Register2FrontCardClickListener(this));
        }
        refreshUi();
    }

    /**
     * Only keys that are present are copied, so absent extras keep the earlier values; mobile and
     * password are read here and later required by submitRegistration.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("passwd")) {
                password = extras_.getString("passwd");
            }
            if (extras_.containsKey("mobile")) {
                mobile = extras_.getString("mobile");
            }
        }
    }

    /**
     * Extras are re-read so a newly set intent replaces mobile and password.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    /**
     * The base writes its state first, then these same keys are written again; restoreSavedState
     * reads them.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("cardidFlag", cardStep);
        savedInstanceState.putSerializable("fieldModel", fieldModel);
        savedInstanceState.putString("address", idAddress);
        savedInstanceState.putSerializable("schoolModel", schoolModel);
        savedInstanceState.putString("tyears", trainYears);
        savedInstanceState.putString("name", realName);
        savedInstanceState.putBoolean("have2", haveBackCard);
        savedInstanceState.putString("birthday", birthday);
        savedInstanceState.putBoolean("have3", haveCert);
        savedInstanceState.putBoolean("have1", haveFrontCard);
    }

    /**
     * On a first launch the bundle is null and the fields keep their defaults; a missing key gives
     * 0, false or null.
     */
    private void restoreSavedState(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            cardStep = savedInstanceState.getInt("cardidFlag");
            fieldModel = ((FieldModel) savedInstanceState.getSerializable("fieldModel"));
            idAddress = savedInstanceState.getString("address");
            schoolModel = ((SchoolModel) savedInstanceState.getSerializable("schoolModel"));
            trainYears = savedInstanceState.getString("tyears");
            realName = savedInstanceState.getString("name");
            haveBackCard = savedInstanceState.getBoolean("have2");
            birthday = savedInstanceState.getString("birthday");
            haveCert = savedInstanceState.getBoolean("have3");
            haveFrontCard = savedInstanceState.getBoolean("have1");
        }
    }

    /**
     * Codes 2839 and 29900 match openSchoolList and openFieldList, 12321 matches cropImage, and
     * 8790 and 11210 carry the gallery and camera results. Any other code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  8790:
                onGalleryResult(resultCode, data);
                break;
            case  11210:
                onCameraResult(resultCode, data);
                break;
            case  12321:
                onCropResult(resultCode, data);
                break;
            case  29900:
                onFieldResult(resultCode, data);
                break;
            case  2839:
                onSchoolResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Each callback posts a task to mainHandler that later runs the base implementation, so the UI
     * work happens on the main thread even when the callback arrives on another thread.
     */
    public void showFailure(final String message) {
        mainHandler.post(new Register2ShowFailureTask(this, message));
    }

    public void onVersionResponse(final String response) {
        mainHandler.post(new Register2VersionResponseTask(this, response));
    }

    public void onRegisterResponse(final String response) {
        mainHandler.post(new Register2RegisterResponseTask(this, response));
    }

    /**
     * These private bridges exist because super calls can only be made from inside this class; the
     * static helpers above let the posted tasks reach them.
     */
    private void superShowFailure(String s) {
        super.showFailure(s);
    }

    private void superOnVersionResponse(String s) {
        super.onVersionResponse(s);
    }

    private void superOnRegisterResponse(String s) {
        super.onRegisterResponse(s);
    }

}
