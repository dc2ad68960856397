/*
 * Connects FieldListActivity to its layout and the Android lifecycle. onCreate reads the starting
 * extras, and setting the content view then fires onViewChanged. onViewChanged looks up the views,
 * attaches the click listeners and finally calls initViews, which starts the load. Network
 * callbacks are posted to the main looper, so the superclass handlers that touch views and show
 * toasts run on the UI thread. setIntent reads the extras again, so a new intent can replace
 * schoolId and the earlier choice.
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
import android.widget.ListView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.FieldModel;
import com.zalnenex.xiaomuxc.ui.adapter.ContextFieldListAdapter;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FieldListActivity_ extends FieldListActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main looper; each response callback below is posted through it instead of
     * running on the caller's thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Lets the posted tasks run the superclass implementation
    static void callSuperShowFailure(FieldListActivity_ activity, String s) {
        activity.superShowFailure(s);
    }

    static void callSuperOnVersionResponse(FieldListActivity_ activity, String s) {
        activity.superOnVersionResponse(s);
    }

    static void callSuperOnFieldsLoaded(FieldListActivity_ activity, String s) {
        activity.superOnFieldsLoaded(s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while initialize and super.onCreate run, so the
        // registration in initialize lands on this activity's notifier. The previous notifier is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after initialize. It triggers onViewChanged and so initViews and loadFields,
        // which need the adapter and schoolId already set.
        setContentView(R.layout.activity_fieldlist);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is created here, before any view exists, because initViews reads it.
        adapter = ContextFieldListAdapter.create(this);
        readExtras();
        // Android accepts requestWindowFeature only before content is set, so it stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bindActivity();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload reports the new view tree, so onViewChanged binds the views whichever form
        // is used.
        onViewChangedNotifier_.notifyViewChanged( this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged( this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged( this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the framework does not route the back key to onBackPressed, so the
        // first press is forwarded here and repeats are ignored.
        if ((SdkVersionHelper.getSdkInt() < 5)&& (keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.listView));
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        rightButton = ((Button) hasViews.findViewById(R.id.rightButton));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        // A listener is attached only when the layout has that view; initViews runs either way.
        if (backButton!= null) {
            backButton.setOnClickListener(new FieldListClickListener(this));
        }
        if (listView!= null) {
            listView.setOnItemClickListener(new FieldListItemClickListener(this));
        }
        initViews();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // A missing key leaves the current value. On first launch schoolId stays 0 and
            // selectedField stays null; after a new intent the earlier values are kept.
            if (extras_.containsKey("schoolId")) {
                this.schoolId = extras_.getInt("schoolId");
            }
            if (extras_.containsKey("fieldModel")) {
                this.selectedField = ((FieldModel) extras_.getSerializable("fieldModel"));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        readExtras();
    }

    @Override
    public void showFailure(final String msg) {
        mainHandler.post(new FieldListShowFailureTask(this, msg));
    }

    @Override
    public void onVersionResponse(final String json) {
        mainHandler.post(new FieldListVersionResponseTask(this, json));
    }

    @Override
    public void onFieldsLoaded(final String response) {
        // Posting defers the superclass handler to a later turn of the UI thread instead of
        // running it immediately.
        mainHandler.post(new FieldListFieldsLoadedTask(this, response));
    }

    private void superShowFailure(String s) {
        super.showFailure(s);
    }

    private void superOnVersionResponse(String s) {
        super.onVersionResponse(s);
    }

    private void superOnFieldsLoaded(String s) {
        super.onFieldsLoaded(s);
    }
}
