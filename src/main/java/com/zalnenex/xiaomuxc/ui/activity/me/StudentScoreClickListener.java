/*
 * Turns any click on its view into a goBack call on the held activity; which view was clicked is
 * never checked.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class StudentScoreClickListener implements View.OnClickListener {
    final StudentScoreActivity_ activity;

    StudentScoreClickListener(StudentScoreActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
