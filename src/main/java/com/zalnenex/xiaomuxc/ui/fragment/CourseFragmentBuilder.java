/*
 * Builds a CourseFragment_ that carries whatever the inherited args bundle holds; this builder
 * adds no arguments of its own.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

public class CourseFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<CourseFragmentBuilder, CourseFragment> {

   public CourseFragment build() {
      CourseFragment_ fragment_ = new CourseFragment_();
      fragment_.setArguments(args);
      return fragment_;
   }

}
