/*
 * Adds argument handling to the date picker dialog. In onCreate, before super.onCreate, it copies
 * the "day", "year" and "month" arguments into the fields that onCreateDialog later reads.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DatePickerFragment_ extends DatePickerFragment implements HasViews {
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // No fallback layout is inflated, so if super returns null, rootView stays null and
        // findViewById returns null.
        this.rootView = super.onCreateView(inflater, viewGroup, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    /**
     * Registers no view listener; reading the arguments is the only setup.
     */
    private void init_(Bundle savedInstanceState) {
        this.readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DatePickerFragmentBuilder builder() {
        return new DatePickerFragmentBuilder();
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        // A missing bundle or key leaves that field at 0, which onCreateDialog treats as unset.
        // For example, a bundle with only "year" opens on month 0 (January) of that year, with
        // today's day.
        if (args != null) {
            if (args.containsKey("day")) {
                this.dayOfMonth = args.getInt("day");
            }

            if (args.containsKey("year")) {
                this.year = args.getInt("year");
            }

            if (args.containsKey("month")) {
                this.month = args.getInt("month");
            }
        }

    }
}
