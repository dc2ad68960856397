/*
 * Defers handling of a version response for a StudentInfoActivity_ until run is called, on
 * whatever thread or handler the task is given to.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

/**
 * Keeps the activity and message until run, then passes both to callSuperOnVersionResponse.
 */
class StudentInfoVersionRunnable implements Runnable {
  final StudentInfoActivity_ activity;
  final String message;

  StudentInfoVersionRunnable(StudentInfoActivity_ studentInfoActivity_, String message) {
    this.activity = studentInfoActivity_;
    this.message = message;
  }

  public void run() {
    StudentInfoActivity_.callSuperOnVersionResponse(this.activity, this.message);
  }
}
