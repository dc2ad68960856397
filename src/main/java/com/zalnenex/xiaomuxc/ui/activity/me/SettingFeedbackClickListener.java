/*
 * Click listener bound to one SettingActivity_; any view it is set on sends its clicks to
 * openFeedback, and the view itself is never read.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class SettingFeedbackClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingFeedbackClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click calls openFeedback.
        activity.openFeedback();
    }
}
