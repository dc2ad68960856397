/*
 * PagerAdapter that builds a fresh AppointmentDayView for each page from the caller's days list
 * and the action listener, adds it to the container and uses the view itself as the page key.
 * destroyItem removes that view again, and no view is kept or reused between pages.
 */
package com.zalnenex.xiaomuxc.ui.adapter.appointment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenex.xiaomuxc.model.DateAppointmentModel;
import com.zalnenex.xiaomuxc.ui.widget.date.AnnotatedAppointmentDayView;
import com.zalnenex.xiaomuxc.ui.widget.date.AppointmentActionListener;
import com.zalnenex.xiaomuxc.ui.widget.date.AppointmentDayView;

import java.util.ArrayList;

/**
 * One page of appointments per day. The list is the caller's own: it changes the days and calls
 * notifyDataSetChanged itself.
 */
public class AppointmentVPAdapter extends PagerAdapter {

  Context context;
  private ArrayList<DateAppointmentModel> days;
  private AppointmentActionListener listener;

  public AppointmentVPAdapter(Context context, ArrayList<DateAppointmentModel> days) {
    this.context = context;
    this.days = days;
  }

  /**
   * Pages already built keep the listener they were bound with; only pages built later get the new
   * one.
   */
  public void setOnAppointmentListener(AppointmentActionListener listener) {
    this.listener = listener;
  }

  @Override
  public int getCount() {
    // The caller's live list is read on every call, so days must not be null.
    return days.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the view itself as the key, so identity is enough to match them.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    AppointmentDayView dayView = AnnotatedAppointmentDayView.build(context);
    dayView.bind(days.get(position), listener);
    container.addView(dayView);
    return dayView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    // Pages are rebuilt on every change, so days added in front or appointments removed show.
    return POSITION_NONE;
  }
}
