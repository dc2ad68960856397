package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

/**
 * Click handler that calls editProfile (opens My info) on the fragment.
 */
class MeEditClickListener implements View.OnClickListener {

   final MeFragment_ fragment;

   MeEditClickListener(MeFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      fragment.editProfile();
   }
}
