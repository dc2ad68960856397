/*
 * Holds one AddStudentActivity_, set at construction, and turns any click, whatever the view, into
 * a call to that activity's goBack.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import android.view.View;

/**
 * Used only for the generated activity's back button.
 */
class AddStudentBackClickListener implements View.OnClickListener {

    final AddStudentActivity_ activity;

    AddStudentBackClickListener(AddStudentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // goBack runs onBackPressed, which sets the result.
        activity.goBack();
    }
}
