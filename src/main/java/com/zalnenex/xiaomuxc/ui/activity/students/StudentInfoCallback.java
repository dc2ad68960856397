package com.zalnenex.xiaomuxc.ui.activity.students;

import com.d.a.ao;
import com.d.a.av;
import com.d.a.k;

import java.io.IOException;

class StudentInfoCallback implements k {
  StudentInfoActivity activity;

  StudentInfoCallback(StudentInfoActivity studentInfoActivity) {
    this.activity = studentInfoActivity;
  }

  @Override public void a(ao request, IOException e) {
    // getMessage() can return null, so showFailure may receive null.
    activity.showFailure(e.getMessage());
  }

  @Override public void a(av response) throws IOException {
    // An IOException from reading the response leaves this method.
    activity.onAppointmentListResponse(response.g().f());
  }
}
