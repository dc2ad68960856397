/*
 * Only getInstance can build this StudentAdapter subclass. Its constructor stores the Context, and
 * bindContext copies it into the inherited context field before the instance is returned.
 */
package com.zalnenex.xiaomuxc.ui.adapter.student;

import android.content.Context;

public final class StudentAdapter_ extends StudentAdapter {
  private Context context_;

  /**
   * The inherited context is set during construction, before any getView call.
   */
  private StudentAdapter_(Context context) {
    context_ = context;
    bindContext();
  }

  public static StudentAdapter_ getInstance(Context context) {
    return new StudentAdapter_(context);
  }

  private void bindContext() {
    context = context_;
  }
}
