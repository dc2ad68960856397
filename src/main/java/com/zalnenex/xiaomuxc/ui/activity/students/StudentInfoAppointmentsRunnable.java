/*
 * Defers handling of an appointment-list response for a StudentInfoActivity_ until run is called;
 * both fields are final, so what run passes on is fixed at construction.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

/**
 * Keeps the activity and message until run, then passes both to callSuperOnAppointmentListResponse.
 */
class StudentInfoAppointmentsRunnable implements Runnable {
  final StudentInfoActivity_ activity;
  final String message;

  StudentInfoAppointmentsRunnable(StudentInfoActivity_ studentInfoActivity_, String message) {
    this.activity = studentInfoActivity_;
    this.message = message;
  }

  public void run() {
    StudentInfoActivity_.callSuperOnAppointmentListResponse(this.activity, this.message);
  }
}
