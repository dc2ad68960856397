/*
 * Builds a MeFragment by creating the MeFragment_ subclass and giving it the argument bundle
 * collected by FragmentBuilder.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class MeFragmentBuilder
        extends FragmentBuilder<MeFragmentBuilder, MeFragment> {

    @Override
    public MeFragment build() {
        MeFragment_ fragment_ = new MeFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
