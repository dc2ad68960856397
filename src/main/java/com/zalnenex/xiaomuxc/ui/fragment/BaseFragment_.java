/*
 * Extends BaseFragment with the AndroidAnnotations view support. It keeps the inflated root view
 * so findViewById works, routes view-injection notifications through its own notifier, and moves
 * showError onto the main thread.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class BaseFragment_
    extends BaseFragment
    implements org.androidannotations.api.view.HasViews
{

    private View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * A package-level route to the base showError that skips this class's posting override.
     */
    static void callSuperShowError(BaseFragment_ fragment, String errorMessage) {
        fragment.superShowError(errorMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate so that anything registering
        // during creation attaches to this fragment's notifier. The previous notifier is restored
        // afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousAnnotationHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(annotationHelper);
        restoreFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousAnnotationHelper);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root view, so lookups return
        // null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so listeners registered during onCreate see a view
        // hierarchy that is already in place.
        annotationHelper.notifyViewChanged(this);
    }

    private void restoreFromBundle(Bundle savedInstanceState) {
    }

    @Override
    public void showError(final String errorMessage) {
        // The handler uses the main looper, so this method can be called from a network callback
        // thread and the dialog and toast work still happen on the UI thread.
        handler_.post(
            new BaseFragmentMessageRunnable(this, errorMessage));
    }

    private void superShowError(String errorMessage) {
        super.showError(errorMessage);
    }

}
