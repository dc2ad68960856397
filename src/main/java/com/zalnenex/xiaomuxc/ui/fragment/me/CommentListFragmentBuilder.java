/*
 * Builds a CommentListFragment by creating a CommentListFragment_ and giving it the argument
 * bundle filled by chained withType calls.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builder class for creating CommentListFragment instances.
 */
public class CommentListFragmentBuilder extends FragmentBuilder<CommentListFragmentBuilder, CommentListFragment> {

	public CommentListFragmentBuilder() {}

	@Override
	public CommentListFragment build() {
		CommentListFragment_ fragment_ = new CommentListFragment_();
		fragment_.setArguments(args);
		return fragment_;
	}

	/**
	 * Stores the type under the key "type" and returns this so more setters or build can follow.
	 */
	public CommentListFragmentBuilder withType(String type) {
		args.putString("type", type);
		return this;
	}

}
