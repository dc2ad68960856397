/*
 * Builds a StudentFragment by creating the StudentFragment_ subclass and giving it the argument
 * bundle collected by FragmentBuilder.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class StudentFragmentBuilder
        extends FragmentBuilder<StudentFragmentBuilder, StudentFragment> {

    @Override
    public StudentFragment build() {
        StudentFragment_ fragment_ = new StudentFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
