/*
 * Builds a StudentActionCard from the student_action_card layout. create runs the constructor,
 * whose init_ registers this view with its own notifier, and then onFinishInflate, which inflates
 * once and fires the notifier. onViewChanged then fills the card's view fields and attaches the
 * primary and secondary click listeners. bindStudent depends on those fields, so cards must come
 * from create.
 */
package com.zalnenex.xiaomuxc.ui.widget.student;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentActionCardInflated
        extends StudentActionCard
        implements HasViews, OnViewChangedListener {

    /**
     * Stops a repeated onFinishInflate from inflating the layout into the card a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StudentActionCardInflated(Context context) {
        super(context);
        init_();
    }

    /**
     * Use this instead of the constructor; without the onFinishInflate call, the view fields stay
     * null.
     */
    public static StudentActionCard create(Context context) {
        StudentActionCardInflated instance = new StudentActionCardInflated(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.student_action_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }

        super.onFinishInflate();

    }

    /**
     * Temporarily swaps in this instance's notifier, so the registration attaches to it and not to
     * a notifier shared with other views.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ageView = ((TextView) hasViews.findViewById(R.id.age_view));
        priceIcon = ((ImageView) hasViews.findViewById(R.id.price_icon));
        nameView = ((TextView) hasViews.findViewById(R.id.name_view));
        licenseIcon = ((ImageView) hasViews.findViewById(R.id.license_icon));
        avatar = ((ImageView) hasViews.findViewById(R.id.avatar));
        fieldView = ((TextView) hasViews.findViewById(R.id.field_view));
        priceView = ((TextView) hasViews.findViewById(R.id.price_view));
        genderIcon = ((ImageView) hasViews.findViewById(R.id.gender_icon));

        // The layout may leave out either action view; in that case the button gets no listener
        // and its callback never fires.
        View primary = hasViews.findViewById(R.id.primary_action);
        if (primary != null) {
            primary.setOnClickListener(new PrimaryClickListener(this));
        }

        View secondary = hasViews.findViewById(R.id.secondary_action);
        if (secondary != null) {
            secondary.setOnClickListener(new SecondaryClickListener(this));
        }
    }
}
