/*
 * Sends every click to notifySelected on the given FieldItemView_, whichever view was clicked.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.view.View;

class FieldItemClickListener implements View.OnClickListener {
  final FieldItemView_ impl;

  FieldItemClickListener(FieldItemView_ impl) {
    this.impl = impl;
  }

  @Override
  public void onClick(View view) {
    impl.notifySelected();
  }
}
