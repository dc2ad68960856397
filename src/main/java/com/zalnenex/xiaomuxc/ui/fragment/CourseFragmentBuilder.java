package com.zalnenex.xiaomuxc.ui.fragment;

public class CourseFragmentBuilder extends org.androidannotations.api.a.b_2<CourseFragmentBuilder, CourseFragment> {

   /**
    * Always returns the CourseFragment_ subclass, not a plain CourseFragment.
    */
   public CourseFragment build() {
      CourseFragment_ fragment_ = new CourseFragment_();
      fragment_.setArguments(a);
      return fragment_;
   }

}
