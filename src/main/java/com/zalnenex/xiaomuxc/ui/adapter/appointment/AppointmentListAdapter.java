/*
 * ListView adapter over a private copy of a student's AppointmentModel list: setData replaces the
 * copy and notifies the list, and getView builds or reuses an AppointmentInfoView and binds it to
 * the appointment at that position. It takes no listener, so its rows only show data.
 */
package com.zalnenex.xiaomuxc.ui.adapter.appointment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnenex.xiaomuxc.model.AppointmentModel;
import com.zalnenex.xiaomuxc.ui.widget.date.AnnotatedAppointmentInfoView;
import com.zalnenex.xiaomuxc.ui.widget.date.AppointmentInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * A student's appointments: date, time and status per row.
 */
public class AppointmentListAdapter extends BaseAdapter {

  /**
   * Set only by AnnotatedAppointmentListAdapter.
   */
  Context context;
  private List<AppointmentModel> appointments = new ArrayList<>();

  public void setData(ArrayList<AppointmentModel> appointments) {
    // A null list is ignored. Otherwise the appointments are copied into this adapter's own list.
    if (appointments != null) {
      this.appointments.clear();
      this.appointments.addAll(appointments);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return appointments.size();
  }

  @Override
  public Object getItem(int position) {
    return appointments.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is just the position, so an id names a different appointment after setData changes
    // the list.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    AppointmentInfoView infoView;
    if (convertView == null) {
      // context is null here unless the adapter came from
      // AnnotatedAppointmentListAdapter.getInstance.
      infoView = AnnotatedAppointmentInfoView.build(context);
    } else {
      // A recycled row is cast without a check, so convertView must be a row this adapter built.
      infoView = (AppointmentInfoView) convertView;
    }

    infoView.bind(appointments.get(position));
    return infoView;
  }
}
