/*
 * Click listener that ignores which view was clicked and calls openComments on the MeFragment_
 * passed to its constructor.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

/**
 * Forwards a click to openComments on the fragment, holding a strong reference to it.
 */
class MeCommentsClickListener implements View.OnClickListener {
    final MeFragment_ fragment;

    MeCommentsClickListener(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openComments();
    }
}
