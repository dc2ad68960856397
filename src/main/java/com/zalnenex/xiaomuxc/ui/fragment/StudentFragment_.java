/*
 * Adds the lifecycle wiring to StudentFragment. onCreate creates the adapter and calls initData.
 * onCreateView inflates fragment_students, and onViewCreated triggers onViewChanged, which binds
 * the views, attaches the add listener and runs initViews. Results for request code 1829 go to
 * onAddResult. showError, onDeleteResponse, stopRefresh and onStudentsLoaded are posted to a
 * main-looper handler, so OkHttp callbacks can call them from any thread.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.adapter.student.StudentAdapter_;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentFragment_
        extends StudentFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only while initAnnotations registers this
        // listener; the previous notifier is restored afterward.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public View findViewById(int id) {
        // With no root view, before onCreateView or after onDestroyView, lookups return null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_students, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Runs before super.onCreate, so the adapter and the students list exist before views are
     * bound.
     */
    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = StudentAdapter_.getInstance(getActivity());
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    public static StudentFragmentBuilder builder() {
        return new StudentFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        addButton = (Button) hasViews.findViewById(R.id.student_add_btn);
        listView = (PullToRefreshListView) hasViews.findViewById(R.id.student_listview);
        addImageButton = (ImageButton) hasViews.findViewById(R.id.title_img_button);
        titleView = (TextView) hasViews.findViewById(R.id.title_txt_string);
        if (addButton != null) {
            addButton.setOnClickListener(new StudentAddClickListener(this));
        }
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1829:
                onAddResult(resultCode, data);
                break;
        }
    }

    @Override
    public void showError(final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                 // The base showError calls stopRefresh, which dispatches to this class and posts
                 // again, so the pull ends one handler message later.
                 StudentFragment_.super.showError(error);
            }
        });
    }

    @Override
    public void onDeleteResponse(final String resp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                StudentFragment_.super.onDeleteResponse(resp);
            }
        });
    }

    @Override
    public void stopRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                StudentFragment_.super.stopRefresh();
            }
        });
    }

    @Override
    public void onStudentsLoaded(final String resp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                StudentFragment_.super.onStudentsLoaded(resp);
            }
        });
    }
}
