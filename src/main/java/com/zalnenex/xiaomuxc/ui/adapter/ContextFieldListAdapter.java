/*
 * Gives FieldListAdapter its Context: create is the only construction path, and it copies the
 * given context into the inherited context field.
 */
package com.zalnenex.xiaomuxc.ui.adapter;

import android.content.Context;

public final class ContextFieldListAdapter extends FieldListAdapter {
  private Context context_;

  private ContextFieldListAdapter(Context context) {
    context_ = context;
    bindContext();
  }

  public static ContextFieldListAdapter create(Context context) {
    return new ContextFieldListAdapter(context);
  }

  private void bindContext() {
    context = context_;
  }
}
