package com.zalnenex.xiaomuxc.ui.activity.students;

import com.d.a.ao;
import com.d.a.av;
import com.d.a.k;

import java.io.IOException;

class StudentListCallback implements k {

    final AddStudentActivity activity;

    StudentListCallback(AddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ao request, IOException e) {
        // The exception message may be null.
        activity.showFailure(e.getMessage());
    }

    @Override
    public void a(av response) throws
            IOException {
        activity.onStudentListResponse(response.g()
                .f());
    }
}
