/*
 * Subclass that inflates the comment layout into itself and wires its five child views into the
 * inherited fields. The constructor registers this view with its own notifier; onFinishInflate
 * then inflates once and notifies, which calls onViewChanged to look up each child by id. After
 * that, bindComment can use the fields.
 */
package com.zalnenex.xiaomuxc.ui.widget.me;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentItemView_
    extends CommentItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommentItemView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // The notifier is swapped in only for the registration and the previous one restored, so
        // the listener is tied to this instance's notifier without disturbing any other notifier
        // that was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CommentItemView build(Context context) {
        CommentItemView_ instance = new CommentItemView_(context);
        // A view made in code does not get onFinishInflate from the framework, so build calls it
        // to inflate and fill the fields before returning.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen once; a second call would otherwise add the layout's
        // children to this view again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_comment_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent hook still runs on every call, inflated or not.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through this view, so the ids must exist in view_comment_item or the fields
        // stay null.
        tagContainer = ((LinearLayout) hasViews.findViewById(R.id.tagContainer));
        contentText = ((TextView) hasViews.findViewById(R.id.txtContent));
        ratingBar = ((RatingBar) hasViews.findViewById(R.id.ratingBar));
        ctimeText = ((TextView) hasViews.findViewById(R.id.txtCTime));
        usernameText = ((TextView) hasViews.findViewById(R.id.txtUserName));
    }
}
