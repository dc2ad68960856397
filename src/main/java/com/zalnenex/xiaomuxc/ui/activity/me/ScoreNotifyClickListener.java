/*
 * Click listener bound to one ScoreInfoActivity_; whichever view is clicked, it forwards to
 * showNotifyDialog and never reads the view.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class ScoreNotifyClickListener implements View.OnClickListener {
    final ScoreInfoActivity_ activity;

    ScoreNotifyClickListener(ScoreInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click opens the notify dialog.
        activity.showNotifyDialog();
    }
}
