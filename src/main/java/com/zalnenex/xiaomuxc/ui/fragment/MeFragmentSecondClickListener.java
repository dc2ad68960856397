package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

/**
 * Forwards a click to openSettings on the fragment, holding a strong reference to it.
 */
class MeFragmentSecondClickListener implements View.OnClickListener {
    final MeFragment_ fragment;

    MeFragmentSecondClickListener(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openSettings();
    }
}
