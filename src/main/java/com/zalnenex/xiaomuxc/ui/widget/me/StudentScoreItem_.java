/*
 * Subclass that inflates the student score layout into itself and assigns its seven child views to
 * the inherited fields. Each constructor registers this view with its own notifier;
 * onFinishInflate then inflates once and notifies it, and onViewChanged looks up every child by
 * id. Views from XML get onFinishInflate from the framework, while views made in code go through
 * build, which calls it directly.
 */
package com.zalnenex.xiaomuxc.ui.widget.me;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentScoreItem_
    extends StudentScoreItem
    implements HasViews, OnViewChangedListener
{

    private boolean viewInflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * The three constructors mirror the parent's so the view can be made in code or from an XML
     * layout with attributes and a style.
     */
    public StudentScoreItem_(Context context) {
        super(context);
        registerListeners();
    }

    public StudentScoreItem_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        registerListeners();
    }

    public StudentScoreItem_(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        registerListeners();
    }

    /**
     * Returns a fully inflated item whose fields are ready for bindStudentScore.
     */
    public static StudentScoreItem build(Context context) {
        StudentScoreItem_ instance = new StudentScoreItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void registerListeners() {
        // Registration is done while this instance's notifier is current, then the previous
        // notifier is restored.
        OnViewChangedNotifier oldViewNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(oldViewNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated into this view twice if onFinishInflate is
        // called more than once.
        if (viewInflated == false) {
            viewInflated = true;
            inflate(getContext(), R.layout.view_student_score_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        // Runs on every call so the parent's hook is never skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must be present in view_student_score_item; a missing one leaves its field null.
        subjectIcon = ((ImageView) hasViews.findViewById(R.id.imgSubject));
        genderIcon = ((ImageView) hasViews.findViewById(R.id.imgGender));
        passPercentText = ((TextView) hasViews.findViewById(R.id.txtPassPercent));
        avgScoreText = ((TextView) hasViews.findViewById(R.id.txtAvgScore));
        avatar = ((ImageView) hasViews.findViewById(R.id.imgAvatar));
        totalText = ((TextView) hasViews.findViewById(R.id.txtTotal));
        nameText = ((TextView) hasViews.findViewById(R.id.txtName));
    }
}
