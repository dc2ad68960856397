package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.model.FieldModel;
import com.zalnenex.xiaomuxc.model.SchoolModel;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Register2Activity_ extends Register2Activity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    private Handler mainHandler;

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

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(helper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        setContentView(2130968614);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
        restoreSavedState(savedInstanceState);
        requestWindowFeature(1);
        initImagePaths();
    }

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

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews hasViews) {
        serverRadio2 = ((RadioButton) hasViews.findViewById(2131558557));
        birthdayText = ((TextView) hasViews.findViewById(2131558552));
        maleRadio = ((RadioButton) hasViews.findViewById(2131558549));
        certPhotoView = ((ImageView) hasViews.findViewById(2131558567));
        certPhotoBadge = ((ImageView) hasViews.findViewById(2131558568));
        serverRadio1 = ((RadioButton) hasViews.findViewById(2131558556));
        fieldText = ((TextView) hasViews.findViewById(2131558563));
        schoolText = ((TextView) hasViews.findViewById(2131558561));
        addressText = ((TextView) hasViews.findViewById(2131558554));
        backCardBadge = ((ImageView) hasViews.findViewById(2131558574));
        backCardView = ((ImageView) hasViews.findViewById(2131558573));
        frontCardView = ((ImageView) hasViews.findViewById(2131558570));
        frontCardBadge = ((ImageView) hasViews.findViewById(2131558571));
        trainYearsText = ((TextView) hasViews.findViewById(2131558559));
        fieldAddressText = ((TextView) hasViews.findViewById(2131558565));
        nameText = ((TextView) hasViews.findViewById(2131558529));
        femaleRadio = ((RadioButton) hasViews.findViewById(2131558550));
        titleText = ((TextView) hasViews.findViewById(2131558688));
        submitButton = ((Button) hasViews.findViewById(2131558689));
        backButton = ((ImageButton) hasViews.findViewById(2131558687));
        {
            View view = hasViews.findViewById(2131558551);
            if (view != null) {
                view.setOnClickListener(new StepOneClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(2131558562);
            if (view != null) {
                view.setOnClickListener(new Register2ClickListener1(this));
            }
        }
        {
            View view = hasViews.findViewById(2131558547);
            if (view != null) {
                view.setOnClickListener(new Register2ClickListener2(this));
            }
        }
        if (certPhotoView != null) {
            certPhotoView.setOnClickListener(new Register2ClickListener3(this));
        }
        {
            View view = hasViews.findViewById(2131558560);
            if (view != null) {
                view.setOnClickListener(new Register2ClickListener4(this));
            }
        }
        if (backCardView != null) {
            backCardView.setOnClickListener(new Register2ClickListener5(this));
        }
        {
            View view = hasViews.findViewById(2131558546);
            if (view != null) {
                view.setOnClickListener(new Register2ClickListener6(this));
            }
        }
        {
            View view = hasViews.findViewById(2131558553);
            if (view != null) {
                view.setOnClickListener(new Register2ClickListener7(this));
            }
        }
        {
            View view = hasViews.findViewById(2131558512);
            if (view != null) {
                view.setOnClickListener(new Register2ClickListener8(this));
            }
        }
        {
            View view = hasViews.findViewById(2131558558);
            if (view != null) {
                view.setOnClickListener(new StepTwoClickListener(this));
            }
        }
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
        if (frontCardView != null) {
            frontCardView.setOnClickListener(new NextClickListener(this));
        }
        refreshUi();
    }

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

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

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

    public void showFailure(final String message) {
        mainHandler.post(new Register2ShowMessageTask1(this, message));
    }

    public void onVersionResponse(final String response) {
        mainHandler.post(new Register2ShowMessageTask2(this, response));
    }

    public void onRegisterResponse(final String response) {
        mainHandler.post(new Register2ShowMessageTask3(this, response));
    }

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
