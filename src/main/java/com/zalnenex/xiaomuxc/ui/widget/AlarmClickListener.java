package com.zalnenex.xiaomuxc.ui.widget;

import android.view.View;

class AlarmClickListener implements View.OnClickListener {
  final AlarmItemViewImpl impl;

  /**
   * Forwards a click on the switch to toggle.
   */
  AlarmClickListener(AlarmItemViewImpl impl) {
    this.impl = impl;
  }

  @Override
  public void onClick(View view) {
    impl.toggle();
  }
}
