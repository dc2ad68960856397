/*
 * Click listener that ignores the clicked view and calls openScores on the MeFragment_ it holds.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

/**
 * Click handler that calls openScores on the fragment.
 */
class MeScoresClickListener implements View.OnClickListener {

   final MeFragment_ fragment;

   MeScoresClickListener(MeFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      fragment.openScores();
   }
}
