package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class ScoreCancelClickListener implements View.OnClickListener {
    final ScoreInfoActivity_ activity;

    ScoreCancelClickListener(ScoreInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click opens the notify dialog. Nothing is cancelled here.
        activity.showNotifyDialog();
    }
}
