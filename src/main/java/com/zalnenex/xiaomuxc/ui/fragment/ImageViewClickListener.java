/*
 * Click listener that ignores which view was clicked and calls startLogin on the fragment it was
 * built with.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

class ImageViewClickListener implements View.OnClickListener {

   final ImageViewFragment_ fragment;

   ImageViewClickListener(ImageViewFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      fragment.startLogin();
   }
}
