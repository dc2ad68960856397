package com.zalnenex.xiaomuxc.ui.activity.students;

import com.d.a.ao;
import com.d.a.av;
import com.d.a.k;

import java.io.IOException;

class AddStudentCallback implements k {

    final AddStudentActivity activity;

    AddStudentCallback(AddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ao request, IOException e) {
        // The localized message may be null.
        activity.showFailure(e.getLocalizedMessage());
    }

    @Override
    public void a(av response) throws IOException {
        activity.onAddStudentResponse(response.g().f());
    }
}
