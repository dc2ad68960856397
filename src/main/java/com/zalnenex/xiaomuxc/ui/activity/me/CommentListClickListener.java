/*
 * Turns any click on its view into a closeActivity call on the held activity; which view was
 * clicked is never checked.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class CommentListClickListener implements View.OnClickListener {
    final CommentListActivity_ activity;

    CommentListClickListener(CommentListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
