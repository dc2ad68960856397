package com.zalnenex.xiaomuxc.ui.adapter.appointment;

import android.content.Context;

public final class AppointmentListAdapterFactory extends AppointmentListAdapter {
  private Context context_;

  /**
   * The inherited context is set during construction, before any getView call.
   */
  private AppointmentListAdapterFactory(Context context) {
    context_ = context;
    bindContext();
  }

  public static AppointmentListAdapterFactory getInstance(Context context) {
    return new AppointmentListAdapterFactory(context);
  }

  private void bindContext() {
    context = context_;
  }
}
