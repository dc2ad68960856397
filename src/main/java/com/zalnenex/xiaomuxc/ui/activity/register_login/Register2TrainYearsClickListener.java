/*
 * Holds one Register2Activity_, set at construction and never changed, and turns each click into a
 * call to its showTrainYearsDialog.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.view.View;

class Register2TrainYearsClickListener implements View.OnClickListener {
    final Register2Activity_ activity;

    Register2TrainYearsClickListener(Register2Activity_ context) {
        activity = context;
    }

    /**
     * A click opens the training-years dialog, whatever view carries it.
     */
    @Override
    public void onClick(View view) {
        activity.showTrainYearsDialog();
    }
}
