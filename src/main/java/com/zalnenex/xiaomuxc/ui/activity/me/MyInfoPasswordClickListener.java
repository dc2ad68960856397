package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class MyInfoPasswordClickListener implements View.OnClickListener {
    final MyInfoActivity_ activity;

    MyInfoPasswordClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click calls showPhotoDialog. No password change happens here.
        activity.showPhotoDialog();
    }
}
