/*
 * Builds a DateBar from the date_bar_cell layout. create calls the constructor and then
 * onFinishInflate. The constructor's init_ registers this view with its own OnViewChangedNotifier.
 * onFinishInflate inflates the layout once and fires that notifier. onViewChanged then looks up
 * container, which bindDates needs.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DateBarInflated
    extends DateBar
    implements HasViews, OnViewChangedListener {


    /**
     * Ensures the layout is inflated only once, even when onFinishInflate is called by both create
     * and the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DateBarInflated(Context context) {
        super(context);
        init_();
    }

    /**
     * Use this instead of the constructor: without the onFinishInflate call, container stays null
     * and bindDates would fail.
     */
    public static DateBar create(Context context) {
        DateBarInflated instance = new DateBarInflated(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.date_bar_cell, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier for the registration and then restores the previous
        // one, so the listener is tied to this view only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        container = ((LinearLayout) hasViews.findViewById(R.id.container));
    }

}
