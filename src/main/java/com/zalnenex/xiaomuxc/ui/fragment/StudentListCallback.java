/*
 * Relays a student-list request's outcome to StudentFragment. A failure becomes showError with the
 * exception message. The response body, read as a string, goes to onStudentsLoaded.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import java.io.IOException;

class StudentListCallback implements com.squareup.okhttp.Callback {
    private final StudentFragment fragment;

    StudentListCallback(StudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        fragment.showError(e.getMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        fragment.onStudentsLoaded(response.body().string());
    }
}
