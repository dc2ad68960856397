/*
 * OkHttp callback for a status update request. It reads the response body in full as text without
 * checking the HTTP status, so error replies also reach the fragment's response handler. An
 * IOException while reading propagates out of onResponse.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import java.io.IOException;

class CourseStatusCallback implements com.squareup.okhttp.Callback {
    private final CourseFragment fragment;

    CourseStatusCallback(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        // Transport failures are reported through showError with the localized message.
        fragment.showError(e.getLocalizedMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        // Status update responses go to onUpdateStatusResponse.
        fragment.onUpdateStatusResponse(response.body().string());
    }
}
