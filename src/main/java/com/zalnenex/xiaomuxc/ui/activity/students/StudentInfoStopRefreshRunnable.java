/*
 * Defers the stop-refreshing step of a StudentInfoActivity_ until run is called; unlike the other
 * tasks it carries no message, only the activity.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

/**
 * Keeps a reference to the activity until run, then calls callSuperStopRefreshing.
 */
class StudentInfoStopRefreshRunnable implements Runnable {
  final StudentInfoActivity_ activity;

  StudentInfoStopRefreshRunnable(StudentInfoActivity_ studentInfoActivity) {
    this.activity = studentInfoActivity;
  }

  public void run() {
    StudentInfoActivity_.callSuperStopRefreshing(this.activity);
  }
}
