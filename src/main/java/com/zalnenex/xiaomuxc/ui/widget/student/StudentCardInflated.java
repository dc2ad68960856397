/*
 * Builds a StudentCard from the student_card layout. create runs the constructor, whose init_
 * registers this view with its own notifier, and then onFinishInflate, which inflates once and
 * fires that notifier. onViewChanged then looks up the card's views and attaches AddClickListener
 * to the action button. bindStudent uses these fields, so cards must come from create.
 */
package com.zalnenex.xiaomuxc.ui.widget.student;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentCardInflated
        extends StudentCard
        implements HasViews, OnViewChangedListener {

    /**
     * Stops a repeated onFinishInflate from inflating the layout into the card a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public StudentCardInflated(Context context) {
        super(context);
        init_();
    }

    /**
     * Use this instead of the constructor; without the onFinishInflate call, the view fields stay
     * null and bindStudent fails.
     */
    public static StudentCard create(Context context) {
        StudentCardInflated instance = new StudentCardInflated(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.student_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily swaps in this instance's notifier so the registration attaches to it, then
     * restores the previous one.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatar = ((ImageView) hasViews.findViewById(R.id.avatar));
        priceView = ((TextView) hasViews.findViewById(R.id.price_view));
        ageView = ((TextView) hasViews.findViewById(R.id.age_view));
        fieldView = ((TextView) hasViews.findViewById(R.id.field_view));
        genderIcon = ((ImageView) hasViews.findViewById(R.id.gender_icon));
        nameView = ((TextView) hasViews.findViewById(R.id.name_view));
        priceIcon = ((ImageView) hasViews.findViewById(R.id.price_icon));
        licenseIcon = ((ImageView) hasViews.findViewById(R.id.license_icon));
        actionButton = ((Button) hasViews.findViewById(R.id.action_button));


        // If the layout has no action_button, nothing is attached; bindStudent would then fail
        // when it sets the button.
        if (actionButton != null) {
            actionButton.setOnClickListener(new AddClickListener(this));
        }
    }

}
