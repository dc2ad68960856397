/*
 * Click listener that ignores the clicked view and calls openWeb on the MeFragment_ it holds.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

/**
 * Click handler that calls openWeb on the fragment.
 */
class MeAppointRuleClickListener implements View.OnClickListener {

   final MeFragment_ fragment;

   MeAppointRuleClickListener(MeFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      fragment.openWeb();
   }
}
