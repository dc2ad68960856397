/*
 * InputCallback that turns a dialog confirmation into a submit request on ScoreInfoActivity; it
 * holds the plain ScoreInfoActivity type, not ScoreInfoActivity_.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class ScoreSubmitCallback implements InputCallback {
    final ScoreInfoActivity activity;

    ScoreSubmitCallback(ScoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String value, int which) {
        // The entered value and which are ignored. Confirming only calls requestSubmit.
        activity.requestSubmit();
    }
}
