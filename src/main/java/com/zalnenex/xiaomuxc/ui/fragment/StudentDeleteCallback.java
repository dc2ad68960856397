package com.zalnenex.xiaomuxc.ui.fragment;

import java.io.IOException;

class StudentDeleteCallback implements com.d.a.k {
    private final StudentFragment fragment;

    StudentDeleteCallback(StudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.d.a.ao request, IOException e) {
        // Transport failures are reported through showError with the localized message.
        fragment.showError(e.getLocalizedMessage());
    }

    @Override
    public void a(com.d.a.av response) throws IOException {
        // The raw response body is handed to onDeleteResponse for JSON parsing.
        fragment.onDeleteResponse(response.g().f());
    }
}
