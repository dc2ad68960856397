/*
 * Only getInstance can build this StudentListAdapter subclass. Its constructor stores the Context,
 * and bindContext copies it into the inherited context field that getView uses to create cards.
 */
package com.zalnenex.xiaomuxc.ui.adapter.student;

import android.content.Context;

public final class StudentListAdapterFactory extends StudentListAdapter {
  private Context context_;

  /**
   * The inherited context is set during construction, before any getView call.
   */
  private StudentListAdapterFactory(Context context) {
    context_ = context;
    bindContext();
  }

  public static StudentListAdapterFactory getInstance(Context context) {
    return new StudentListAdapterFactory(context);
  }

  private void bindContext() {
    context = context_;
  }
}
