/*
 * Turns any click on its view into an openAboutUs call on the held settings activity; which view
 * was clicked is never checked.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class SettingAboutClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingAboutClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAboutUs();
    }
}
