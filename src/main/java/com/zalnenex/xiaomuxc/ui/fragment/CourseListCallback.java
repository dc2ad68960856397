package com.zalnenex.xiaomuxc.ui.fragment;

import java.io.IOException;

class CourseListCallback implements com.d.a.k {
    private final CourseFragment fragment;

    CourseListCallback(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.d.a.ao request, IOException e) {
        // Transport failures are reported through showError.
        fragment.showError(e.getMessage());
    }

    @Override
    public void a(com.d.a.av response) throws IOException {
        // The raw response body is passed to onCourseListResponse.
        fragment.onCourseListResponse(response.g().f());
    }
}
