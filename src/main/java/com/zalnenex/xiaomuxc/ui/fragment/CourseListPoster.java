/*
 * Runnable that captures a CourseFragment_ and a message, so the message reaches
 * callSuperOnCourseListResponse on whatever thread the runnable is later run.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

/**
 * Runnable that passes the captured message to CourseFragment_.callSuperOnCourseListResponse.
 */
class CourseListPoster implements Runnable {
   final CourseFragment_ fragment;
   final String message;

   CourseListPoster(CourseFragment_ fragment, String message) {
      this.fragment = fragment;
      this.message = message;
   }

   @Override
   public void run() {
      CourseFragment_.callSuperOnCourseListResponse(fragment, message);
   }
}
