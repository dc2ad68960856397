/*
 * Click listener bound to one SettingActivity_ that ignores the clicked view and forwards each
 * click to goBack.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingBackClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click only calls goBack.
        activity.goBack();
    }
}
