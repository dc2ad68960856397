/*
 * Click listener that ignores the clicked view and forwards every click to closeActivity on the
 * FeedbackActivity_ it was built with.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {
    final FeedbackActivity_ activity;

    FeedbackBackClickListener(FeedbackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click calls closeActivity.
        activity.closeActivity();
    }
}
