/*
 * Binds the message fragment to fragment_message. onCreate registers the fragment on this
 * instance's OnViewChangedNotifier, creates the alarm adapter from the host activity and loads
 * alarms, all before the superclass's onCreate. Once the view exists, onViewChanged binds the
 * list, title and two buttons and calls showAlarms. showError is posted to a main-looper Handler
 * so it runs on the UI thread.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.adapter.ContextAlarmListAdapter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageFragment_ extends MessageFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the runnable posted to the main thread reach the superclass implementation.
    static void callSuperShowError(MessageFragment_ fragment, String errorMessage) {
        fragment.superShowError(errorMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ attaches to the notifier swapped in here. The previous
        // notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null while rootView is unset, which is before onCreateView and after
        // onDestroyView.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, viewGroup, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_message, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before MessageFragment.onDestroyView runs, which then cancels the timer.
        this.rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter and alarm data exist from onCreate on, before showAlarms needs them in
        // onViewChanged.
        this.adapter = ContextAlarmListAdapter.create(this.getActivity());
        this.loadAlarms();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MessageFragmentBuilder builder() {
        return new MessageFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // doneButton is bound to the action_button id.
        this.doneButton = (Button) hasViews.findViewById(R.id.action_button);
        this.listView = (ListView) hasViews.findViewById(R.id.list_view);
        this.titleView = (TextView) hasViews.findViewById(R.id.title);
        this.backButton = (ImageButton) hasViews.findViewById(R.id.back_button);
        // showAlarms uses every bound view without null checks, so it must run after all four
        // assignments.
        this.showAlarms();
    }

    @Override
    public void showError(String errorMessage) {
        // Posted to the main looper, so the error is handled on the UI thread whichever thread
        // reports it.
        this.handler_.post(new MessageFragmentMessageRunnable(this, errorMessage));
    }

    private void superShowError(String errorMessage) {
        super.showError(errorMessage);
    }
}
