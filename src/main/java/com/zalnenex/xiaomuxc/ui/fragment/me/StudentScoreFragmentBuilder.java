/*
 * Builds a StudentScoreFragment as a StudentScoreFragment_ whose arguments hold the values set
 * through the chained withKemu call.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builder class for creating StudentScoreFragment instances.
 */
public class StudentScoreFragmentBuilder extends FragmentBuilder<StudentScoreFragmentBuilder, StudentScoreFragment> {

	public StudentScoreFragmentBuilder() {}

	@Override
	public StudentScoreFragment build() {
		StudentScoreFragment_ fragment_ = new StudentScoreFragment_();
		fragment_.setArguments(args);
		return fragment_;
	}

	/**
	 * Uses the same "kemu" key that ScoreItemClickListener puts into the detail screen's Bundle.
	 */
	public StudentScoreFragmentBuilder withKemu(int kemu) {
		args.putInt("kemu", kemu);
		return this;
	}

}
