package com.zalnenex.xiaomuxc.ui.fragment;

import java.io.IOException;

class CourseDeleteCallback implements com.d.a.k {
    private final CourseFragment fragment;

    CourseDeleteCallback(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.d.a.ao request, IOException e) {
        // Transport failures are reported through showError with the localized message.
        fragment.showError(e.getLocalizedMessage());
    }

    @Override
    public void a(com.d.a.av response) throws IOException {
        // Delete responses go to onUpdateStatusResponse, the same handler used for status updates.
        fragment.onUpdateStatusResponse(response.g().f());
    }
}
