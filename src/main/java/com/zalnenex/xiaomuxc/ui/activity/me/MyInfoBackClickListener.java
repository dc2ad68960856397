/*
 * Turns any click on its view into a closeActivity call on the held activity; which view was
 * clicked is never checked.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class MyInfoBackClickListener implements View.OnClickListener {
    final MyInfoActivity_ activity;

    MyInfoBackClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
