/*
 * Passes the outcome of a student search to AddStudentActivity. A network failure goes to
 * showFailure with the exception message, and a response body goes to onStudentListResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

class StudentListCallback implements Callback {

    final AddStudentActivity activity;

    StudentListCallback(AddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        activity.showFailure(e.getMessage());
    }

    @Override
    public void onResponse(Response response) throws
            IOException {
        // The body is read in full on the callback thread before the @UiThread handler takes it.
        activity.onStudentListResponse(response.body()
                .string());
    }
}
