/*
 * Runnable that, when run, passes the stored message to CourseFragment_.callSuperShowError for the
 * stored fragment.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

class CourseErrorPoster implements Runnable {
   final CourseFragment_ fragment;
   final String message;

   CourseErrorPoster(CourseFragment_ fragment, String message) {
      this.fragment = fragment;
      this.message = message;
   }

   @Override
   public void run() {
      CourseFragment_.callSuperShowError(fragment, message);
   }
}
