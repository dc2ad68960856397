/*
 * ListView adapter over a private copy of one day's AppointmentModel list: setData replaces the
 * copy and notifies the list, and getView builds or reuses an AppointmentItemView and binds it to
 * the appointment at that position together with the shared action listener. The listener is read
 * only at bind time, so a listener set after rows exist reaches only rows bound afterward.
 */
package com.zalnenex.xiaomuxc.ui.adapter.appointment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnenex.xiaomuxc.model.AppointmentModel;
import com.zalnenex.xiaomuxc.ui.widget.date.AnnotatedAppointmentItemView;
import com.zalnenex.xiaomuxc.ui.widget.date.AppointmentActionListener;
import com.zalnenex.xiaomuxc.ui.widget.date.AppointmentItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's appointments, each row with its actions.
 */
public class AppointmentAdapter extends BaseAdapter {

  /**
   * Set only by AnnotatedAppointmentAdapter.
   */
  Context context;
  private List<AppointmentModel> appointments = new ArrayList<>();
  private AppointmentActionListener listener;

  public void setListener(AppointmentActionListener listener) {
    this.listener = listener;
  }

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
    AppointmentItemView itemView;
    if (convertView == null) {
      // context is null here unless the adapter came from AnnotatedAppointmentAdapter.build.
      itemView = AnnotatedAppointmentItemView.build(context);
    } else {
      // A recycled row is cast without a check, so convertView must be a row this adapter built;
      // bind must then overwrite everything the previous appointment set.
      itemView = (AppointmentItemView) convertView;
    }

    itemView.bind(appointments.get(position), listener);
    return itemView;
  }
}
