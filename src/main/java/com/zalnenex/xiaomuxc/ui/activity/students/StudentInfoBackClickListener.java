/*
 * Holds one StudentInfoActivity_, set at construction and never changed, and sends its clicks to
 * that activity's goBack.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import android.view.View;

class StudentInfoBackClickListener implements View.OnClickListener {
  final StudentInfoActivity_ activity;

  StudentInfoBackClickListener(StudentInfoActivity_ studentInfoActivity) {
    this.activity = studentInfoActivity;
  }

  /**
   * Every click goes back, whichever view was clicked.
   */
  public void onClick(View view) {
    this.activity.goBack();
  }
}
