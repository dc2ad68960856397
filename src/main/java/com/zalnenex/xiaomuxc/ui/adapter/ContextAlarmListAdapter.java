/*
 * Gives AlarmListAdapter its Context: create is the only construction path, and it copies the
 * given context into the inherited context field.
 */
package com.zalnenex.xiaomuxc.ui.adapter;

import android.content.Context;

public final class ContextAlarmListAdapter extends AlarmListAdapter {
  private Context context_;

  private ContextAlarmListAdapter(Context context) {
    context_ = context;
    bindContext();
  }

  public static ContextAlarmListAdapter create(Context context) {
    return new ContextAlarmListAdapter(context);
  }

  private void bindContext() {
    context = context_;
  }
}
