package com.zalnenex.xiaomuxc.ui.fragment;

import java.io.IOException;

class StudentListCallback implements com.d.a.k {
    private final StudentFragment fragment;

    StudentListCallback(StudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.d.a.ao request, IOException e) {
        // Transport failures go to showError, which also ends the pull indicator.
        fragment.showError(e.getMessage());
    }

    @Override
    public void a(com.d.a.av response) throws IOException {
        // The raw response body is handed to onStudentsLoaded for JSON parsing.
        fragment.onStudentsLoaded(response.g().f());
    }
}
