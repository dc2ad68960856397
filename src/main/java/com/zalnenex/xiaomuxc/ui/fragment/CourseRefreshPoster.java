package com.zalnenex.xiaomuxc.ui.fragment;

/**
 * Runnable that calls CourseFragment_.callSuperStopRefreshing on the captured fragment.
 */
class CourseRefreshPoster implements Runnable {
   final CourseFragment_ fragment;

   CourseRefreshPoster(CourseFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      CourseFragment_.callSuperStopRefreshing(fragment);
   }
}
