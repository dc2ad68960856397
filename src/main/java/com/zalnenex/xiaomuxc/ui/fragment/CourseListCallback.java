/*
 * Relays a course-list request's outcome to CourseFragment. A network failure becomes showError
 * with the exception message. A response body is read fully as a string and handed to
 * onCourseListResponse.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import java.io.IOException;

class CourseListCallback implements com.squareup.okhttp.Callback {
    private final CourseFragment fragment;

    CourseListCallback(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        fragment.showError(e.getMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        fragment.onCourseListResponse(response.body().string());
    }
}
