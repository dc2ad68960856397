package com.zalnenex.xiaomuxc.ui.widget;

import android.view.View;

class FieldItemClickListener implements View.OnClickListener {
  final FieldItemViewImpl impl;

  /**
   * Forwards a checkbox click to notifySelected.
   */
  FieldItemClickListener(FieldItemViewImpl impl) {
    this.impl = impl;
  }

  @Override
  public void onClick(View view) {
    impl.notifySelected();
  }
}
