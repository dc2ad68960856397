/*
 * Click listener bound to one MyInfoActivity_; it never reads which view was clicked and forwards
 * each click to editAutograph.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class MyInfoAutographClickListener implements View.OnClickListener {
    final MyInfoActivity_ activity;

    MyInfoAutographClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click calls editAutograph.
        activity.editAutograph();
    }
}
