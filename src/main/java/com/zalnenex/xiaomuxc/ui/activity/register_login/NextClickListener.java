package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final Register2Activity_ activity;

    NextClickListener(Register2Activity_ context) {
        activity = context;
    }

    /**
     * Despite the class name, a click starts the front photo capture.
     */
    @Override
    public void onClick(View view) {
        activity.takeFrontPhoto();
    }
}
