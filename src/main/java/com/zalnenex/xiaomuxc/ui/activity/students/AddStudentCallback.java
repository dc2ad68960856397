/*
 * Passes the outcome of an add-student request to its activity. A network failure goes to
 * showFailure with the localized message, and a response body goes to onAddStudentResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

class AddStudentCallback implements Callback {

    final AddStudentActivity activity;

    AddStudentCallback(AddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        activity.showFailure(e.getLocalizedMessage());
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // The body is read in full on the callback thread before the @UiThread handler takes it.
        activity.onAddStudentResponse(response.body().string());
    }
}
