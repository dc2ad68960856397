/*
 * Builds a MessageFragment by creating the MessageFragment_ subclass and giving it the argument
 * bundle collected by FragmentBuilder.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class MessageFragmentBuilder
        extends FragmentBuilder<MessageFragmentBuilder, MessageFragment> {

    @Override
    public MessageFragment build() {
        MessageFragment_ fragment_ = new MessageFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
