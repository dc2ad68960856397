/*
 * Turns any click on its view into a saveInfo call on the held activity; which view was clicked is
 * never checked.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class MyInfoSaveClickListener implements View.OnClickListener {
    final MyInfoActivity_ activity;

    MyInfoSaveClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveInfo();
    }
}
