/*
 * Click listener that ignores which view was clicked and calls openCourseSettings on the
 * CourseFragment_ it holds, so one instance can serve several views.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

/**
 * Click handler that opens course settings on the fragment it was built with.
 */
class CourseSettingsClickListener implements View.OnClickListener {
   final CourseFragment_ fragment;

   CourseSettingsClickListener(CourseFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      fragment.openCourseSettings();
   }
}
