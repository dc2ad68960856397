/*
 * Lets a click start a version check on the held settings activity; the clicked view is ignored
 * and nothing else happens.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class SettingVersionClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingVersionClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click only calls checkVersionManually.
        activity.checkVersionManually();
    }
}
