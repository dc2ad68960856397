package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.view.View;

class StepOneClickListener implements View.OnClickListener {
    final Register2Activity_ activity;

    StepOneClickListener(Register2Activity_ context) {
        activity = context;
    }

    /**
     * A click opens the birthday date picker, whatever view carries it.
     */
    @Override
    public void onClick(View view) {
        activity.showBirthdayPicker();
    }
}
