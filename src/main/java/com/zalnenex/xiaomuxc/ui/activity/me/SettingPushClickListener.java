/*
 * Forwards every click, from any view it is set on, to togglePush on the SettingActivity_ given at
 * construction.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class SettingPushClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingPushClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click calls togglePush.
        activity.togglePush();
    }
}
