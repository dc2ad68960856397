/*
 * Gives a click listener access to the held activity so that it can run submit. The clicked view
 * is ignored, so every view it is attached to acts as a submit button.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity_ activity;

    FeedbackSubmitClickListener(FeedbackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click calls submit.
        activity.submit();
    }
}
