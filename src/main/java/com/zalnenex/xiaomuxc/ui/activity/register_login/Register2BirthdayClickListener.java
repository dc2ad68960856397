/*
 * Click listener bound to one Register2Activity_ whose single job is calling showBirthdayPicker on
 * each click.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.view.View;

class Register2BirthdayClickListener implements View.OnClickListener {
    final Register2Activity_ activity;

    Register2BirthdayClickListener(Register2Activity_ context) {
        activity = context;
    }

    /**
     * A click opens the birthday date picker, whatever view carries it.
     */
    @Override
    public void onClick(View view) {
        activity.showBirthdayPicker();
    }
}
