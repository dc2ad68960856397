/*
 * Gives a click listener access to the held settings activity so that it can run logout; which
 * view was clicked is never checked.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class SettingLogoutClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingLogoutClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click calls logout.
        activity.logout();
    }
}
