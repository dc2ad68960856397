/*
 * Click listener bound to one Register2Activity_ that forwards each click to takeFrontPhoto.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.view.View;

class Register2FrontCardClickListener implements View.OnClickListener {
    final Register2Activity_ activity;

    Register2FrontCardClickListener(Register2Activity_ context) {
        activity = context;
    }

    /**
     * A click starts the front photo capture, whatever view carries it.
     */
    @Override
    public void onClick(View view) {
        activity.takeFrontPhoto();
    }
}
