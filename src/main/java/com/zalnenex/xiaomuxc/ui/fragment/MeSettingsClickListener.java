/*
 * Click listener that ignores which view was clicked and calls openSettings on the MeFragment_
 * passed to its constructor.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

/**
 * Forwards a click to openSettings on the fragment, holding a strong reference to it.
 */
class MeSettingsClickListener implements View.OnClickListener {
    final MeFragment_ fragment;

    MeSettingsClickListener(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openSettings();
    }
}
