package com.zalnenex.xiaomuxc.ui.fragment;

import java.io.IOException;

class CourseDeleteCallback implements com.squareup.okhttp.Callback {
    private final CourseFragment fragment;

    CourseDeleteCallback(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        // Transport failures are reported through showError with the localized message.
        fragment.showError(e.getLocalizedMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        // Delete responses go to onUpdateStatusResponse, the same handler used for status updates.
        fragment.onUpdateStatusResponse(response.body().string());
    }
}
