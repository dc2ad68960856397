package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

/**
 * Click handler that opens course settings on the fragment it was built with.
 */
class CourseClickListener implements View.OnClickListener {
   final CourseFragment_ fragment;

   CourseClickListener(CourseFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      fragment.openCourseSettings();
   }
}
