/*
 * Backs a list of alarms: setAlarms copies the given models into the adapter's own list, and
 * getView binds each model to a recycled or newly built AlarmItemView. The context used to build
 * rows is assigned by a subclass.
 */
package com.zalnenex.xiaomuxc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnenex.xiaomuxc.orm.AlarmModel;
import com.zalnenex.xiaomuxc.ui.widget.AlarmItemView;
import com.zalnenex.xiaomuxc.ui.widget.AlarmItemView_;

import java.util.ArrayList;
import java.util.List;

public class AlarmListAdapter extends BaseAdapter {
  private static final String TAG = AlarmListAdapter.class.getSimpleName();

  /**
   * Set by ContextAlarmListAdapter; getView builds new rows with it.
   */
  Context context;
  private List<AlarmModel> alarms = new ArrayList<>();

  public void setAlarms(List<AlarmModel> alarms) {
    // A null list is ignored and the current alarms remain; otherwise contents are replaced, not
    // appended.
    if (alarms != null) {
      this.alarms.clear();
      this.alarms.addAll(alarms);
      try {
        notifyDataSetChanged();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public int getCount() {
    return alarms.size();
  }

  @Override
  public Object getItem(int position) {
    return alarms.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they do not follow an alarm across setAlarms calls.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    AlarmModel alarmModel = alarms.get(position);

    AlarmItemView itemView;
    if (convertView == null) {
      itemView = AlarmItemView_.build(context);
    } else {
      itemView = (AlarmItemView) convertView;
    }

    itemView.bind(alarmModel);

    return itemView;
  }

}
