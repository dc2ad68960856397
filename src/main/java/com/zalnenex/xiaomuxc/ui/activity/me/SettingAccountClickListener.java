package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class SettingAccountClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingAccountClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click only calls goBack. No account screen opens here.
        activity.goBack();
    }
}
