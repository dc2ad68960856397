/*
 * Runnable that defers a showError call: run passes the stored message to
 * ImageViewFragment_.callSuperShowError for the stored fragment.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

class ImageViewMessagePoster implements Runnable {

   final ImageViewFragment_ fragment;
   final String message;

   ImageViewMessagePoster(ImageViewFragment_ fragment, String message) {
      this.fragment = fragment;
      this.message = message;
   }

   @Override
   public void run() {
      ImageViewFragment_.callSuperShowError(fragment, message);
   }
}
