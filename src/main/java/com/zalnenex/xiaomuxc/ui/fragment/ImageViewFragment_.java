/*
 * Connects the image fragment to fragment_image_view. onCreate registers the fragment on its own
 * OnViewChangedNotifier and reads the arguments before the superclass's onCreate. After the view
 * is created, the notifier calls onViewChanged, which binds the image and title views, hooks a
 * click listener on the title and calls showImage. showError is re-routed through a main-looper
 * Handler.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageViewFragment_ extends ImageViewFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the runnable posted to the main thread reach the superclass implementation.
    static void callSuperShowError(ImageViewFragment_ fragment, String errorMessage) {
        fragment.superShowError(errorMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Reading the arguments here, before any view exists, means resId and title are set by the
        // time showImage runs from onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null while rootView is unset, that is, before onCreateView and after
        // onDestroyView.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, viewGroup, savedInstanceState);
        if (this.rootView == null) {
            // Used only when the superclass supplies no view. attachToRoot is false because the
            // container attaches the fragment view itself.
            this.rootView = inflater.inflate(R.layout.fragment_image_view, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.imageView = (ImageView) hasViews.findViewById(R.id.image_view);
        this.titleView = (TextView) hasViews.findViewById(R.id.image_view_title);
        // Only the title view is null-checked; showImage then uses both views without a check.
        if (this.titleView != null) {
            this.titleView.setOnClickListener(new ImageViewClickListener(this));
        }
        this.showImage();
    }

    @Override
    public void showError(String errorMessage) {
        // Queued on the main looper, so the error is handled on the UI thread whichever thread
        // reports it.
        this.handler_.post(new ImageViewMessagePoster(this, errorMessage));
    }

    private void superShowError(String errorMessage) {
        super.showError(errorMessage);
    }
}
