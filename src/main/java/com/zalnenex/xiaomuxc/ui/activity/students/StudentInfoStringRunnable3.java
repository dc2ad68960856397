package com.zalnenex.xiaomuxc.ui.activity.students;

/**
 * Keeps the activity and message until run, then passes both to callSuperOnAppointmentListResponse.
 */
class StudentInfoStringRunnable3 implements Runnable {
  final StudentInfoActivity_ activity;
  final String message;

  StudentInfoStringRunnable3(StudentInfoActivity_ studentInfoActivity_, String message) {
    this.activity = studentInfoActivity_;
    this.message = message;
  }

  public void run() {
    StudentInfoActivity_.callSuperOnAppointmentListResponse(this.activity, this.message);
  }
}
