/*
 * Click listener that forwards each click, from any view, to goBack on the Register2Activity_
 * given at construction.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.view.View;

class Register2BackClickListener implements View.OnClickListener {
    final Register2Activity_ activity;

    Register2BackClickListener(Register2Activity_ context) {
        activity = context;
    }

    /**
     * A click runs goBack on the activity, not onBackPressed directly.
     */
    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
