/*
 * Sends every click to toggle on the given AlarmItemView_, whichever view was clicked.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.view.View;

class AlarmClickListener implements View.OnClickListener {
  final AlarmItemView_ impl;

  AlarmClickListener(AlarmItemView_ impl) {
    this.impl = impl;
  }

  @Override
  public void onClick(View view) {
    impl.toggle();
  }
}
