package com.zalnenex.xiaomuxc.ui.widget;

import android.view.View;

class SchoolClickListener implements View.OnClickListener {
  final SchoolItemViewImpl impl;

  /**
   * Forwards a checkbox click to notifySelected.
   */
  SchoolClickListener(SchoolItemViewImpl impl) {
    this.impl = impl;
  }

  @Override
  public void onClick(View view) {
    impl.notifySelected();
  }
}
