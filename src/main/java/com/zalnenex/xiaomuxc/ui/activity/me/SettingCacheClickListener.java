/*
 * Gives a click listener access to the held settings activity so that it can run clearCache; which
 * view was clicked is never checked.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class SettingCacheClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingCacheClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click calls clearCache.
        activity.clearCache();
    }
}
