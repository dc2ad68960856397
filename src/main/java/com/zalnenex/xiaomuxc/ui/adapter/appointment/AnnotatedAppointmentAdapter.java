/*
 * Subclass of AppointmentAdapter whose only way in is build; it keeps the given context and copies
 * it into the inherited package-private context field that getView uses to create rows.
 */
package com.zalnenex.xiaomuxc.ui.adapter.appointment;

import android.content.Context;

public final class AnnotatedAppointmentAdapter extends AppointmentAdapter {
  private Context context_;

  /**
   * The inherited context is set during construction, before any getView call.
   */
  private AnnotatedAppointmentAdapter(Context context) {
    context_ = context;
    bindContext();
  }

  public static AnnotatedAppointmentAdapter build(Context context) {
    return new AnnotatedAppointmentAdapter(context);
  }

  private void bindContext() {
    context = context_;
  }
}
