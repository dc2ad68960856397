package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class ScoreSubmitClickListener implements View.OnClickListener {
    final ScoreInfoActivity_ activity;

    ScoreSubmitClickListener(ScoreInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click only calls goBack. No submission happens in this listener.
        activity.goBack();
    }
}
