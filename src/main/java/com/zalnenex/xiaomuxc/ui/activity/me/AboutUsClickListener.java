/*
 * Turns any click on the view it is attached to into a dialHotline call on the held activity;
 * which view was clicked is never checked.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class AboutUsClickListener implements View.OnClickListener {
    final AboutUsActivity_ activity;

    AboutUsClickListener(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialHotline();
    }
}
