/*
 * Relays the delete-student request's outcome to StudentFragment. Failures show the exception's
 * localized message. The response body, read as a string, goes to onDeleteResponse.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import java.io.IOException;

class StudentDeleteCallback implements com.squareup.okhttp.Callback {
    private final StudentFragment fragment;

    StudentDeleteCallback(StudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        fragment.showError(e.getLocalizedMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        fragment.onDeleteResponse(response.body().string());
    }
}
