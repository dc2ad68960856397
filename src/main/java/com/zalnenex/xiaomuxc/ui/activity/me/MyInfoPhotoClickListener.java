/*
 * Forwards every click, from any view it is set on, to showPhotoDialog on the MyInfoActivity_
 * given at construction.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class MyInfoPhotoClickListener implements View.OnClickListener {
    final MyInfoActivity_ activity;

    MyInfoPhotoClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click calls showPhotoDialog.
        activity.showPhotoDialog();
    }
}
