/*
 * Click listener bound to one ScoreInfoActivity_ that ignores the clicked view and forwards each
 * click to goBack.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class ScoreBackClickListener implements View.OnClickListener {
    final ScoreInfoActivity_ activity;

    ScoreBackClickListener(ScoreInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click only calls goBack.
        activity.goBack();
    }
}
