package com.zalnenex.xiaomuxc.ui.activity.students;

/**
 * Keeps the activity and message until run, then passes both to callSuperShowFailure.
 */
class StudentInfoStringRunnable2 implements Runnable {
  final StudentInfoActivity_ activity;
  final String message;

  StudentInfoStringRunnable2(StudentInfoActivity_ studentInfoActivity_, String message) {
    this.activity = studentInfoActivity_;
    this.message = message;
  }

  public void run() {
    StudentInfoActivity_.callSuperShowFailure(this.activity, this.message);
  }
}
