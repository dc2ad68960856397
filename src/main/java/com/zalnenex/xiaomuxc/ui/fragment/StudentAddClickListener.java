/*
 * Click handler that StudentFragment_ attaches to the add button; it opens the add-student screen
 * through openAddStudent.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

class StudentAddClickListener implements View.OnClickListener {
    private final StudentFragment_ fragment;

    StudentAddClickListener(StudentFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openAddStudent();
    }
}
