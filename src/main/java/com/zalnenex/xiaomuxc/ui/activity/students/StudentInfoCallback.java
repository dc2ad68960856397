/*
 * Forwards an OkHttp request's outcome to StudentInfoActivity: a failure's exception message goes
 * to showFailure, and a response body goes to onAppointmentListResponse as text.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

class StudentInfoCallback implements Callback {
  StudentInfoActivity activity;

  StudentInfoCallback(StudentInfoActivity studentInfoActivity) {
    this.activity = studentInfoActivity;
  }

  @Override public void onFailure(Request request, IOException e) {
    activity.showFailure(e.getMessage());
  }

  @Override public void onResponse(Response response) throws IOException {
    // The whole body is read into one string here.
    activity.onAppointmentListResponse(response.body().string());
  }
}
