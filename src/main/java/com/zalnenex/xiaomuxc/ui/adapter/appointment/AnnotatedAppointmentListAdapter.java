/*
 * Subclass of AppointmentListAdapter whose only way in is getInstance; it keeps the given context
 * and copies it into the inherited package-private context field that getView uses to create rows.
 */
package com.zalnenex.xiaomuxc.ui.adapter.appointment;

import android.content.Context;

public final class AnnotatedAppointmentListAdapter extends AppointmentListAdapter {
  private Context context_;

  /**
   * The inherited context is set during construction, before any getView call.
   */
  private AnnotatedAppointmentListAdapter(Context context) {
    context_ = context;
    bindContext();
  }

  public static AnnotatedAppointmentListAdapter getInstance(Context context) {
    return new AnnotatedAppointmentListAdapter(context);
  }

  private void bindContext() {
    context = context_;
  }
}
