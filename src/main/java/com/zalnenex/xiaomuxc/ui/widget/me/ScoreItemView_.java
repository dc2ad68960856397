/*
 * Subclass that inflates the score layout into itself and assigns its three text views. The
 * constructor registers this view with a private notifier, build forces onFinishInflate, and the
 * single inflation triggers onViewChanged, which fills the fields bindScore reads.
 */
package com.zalnenex.xiaomuxc.ui.widget.me;

import android.content.Context;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScoreItemView_
    extends ScoreItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ScoreItemView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // Registration happens while this instance's notifier is current; the old notifier is put
        // back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Entry point for code; the framework does not call onFinishInflate for views created this
     * way.
     */
    public static ScoreItemView build(Context context) {
        ScoreItemView_ instance = new ScoreItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation runs only on the first call, so calling onFinishInflate twice does not
        // duplicate the children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_score_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from view_score_item would leave the matching field null and make bindScore
        // fail.
        timeText = ((TextView) hasViews.findViewById(R.id.txtTime));
        scoreText = ((TextView) hasViews.findViewById(R.id.txtScore));
        rankText = ((TextView) hasViews.findViewById(R.id.txtRank));
    }
}
