/*
 * Both fields are final and set once, so run always acts on the fragment and message given at
 * construction, however late it is run.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

/**
 * Runnable that passes the captured message to CourseFragment_.callSuperOnUpdateStatusResponse.
 */
class CourseStatusPoster implements Runnable {
   final CourseFragment_ fragment;
   final String message;

   CourseStatusPoster(CourseFragment_ fragment, String message) {
      this.fragment = fragment;
      this.message = message;
   }

   @Override
   public void run() {
      CourseFragment_.callSuperOnUpdateStatusResponse(fragment, message);
   }
}
