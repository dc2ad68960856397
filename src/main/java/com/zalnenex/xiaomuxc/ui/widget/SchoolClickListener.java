/*
 * Sends every click to notifySelected on the given SchoolItemView_, whichever view was clicked.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.view.View;

class SchoolClickListener implements View.OnClickListener {
  final SchoolItemView_ impl;

  SchoolClickListener(SchoolItemView_ impl) {
    this.impl = impl;
  }

  @Override
  public void onClick(View view) {
    impl.notifySelected();
  }
}
