package com.zalnenex.xiaomuxc.ui.activity.students;

/**
 * Keeps a reference to the activity until run, then calls callSuperStopRefreshing.
 */
class StudentInfoUpdateRunnable implements Runnable {
  final StudentInfoActivity_ activity;

  StudentInfoUpdateRunnable(StudentInfoActivity_ studentInfoActivity) {
    this.activity = studentInfoActivity;
  }

  public void run() {
    StudentInfoActivity_.callSuperStopRefreshing(this.activity);
  }
}
