/*
 * Opens the score detail screen for a tapped row, passing the chosen student score and the
 * fragment's subject value under "kemu" in a Bundle.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalnenex.xiaomuxc.ui.activity.me.ScoreInfoActivity_;

class ScoreItemClickListener implements AdapterView.OnItemClickListener {
  final StudentScoreFragment fragment;

  ScoreItemClickListener(StudentScoreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Bundle bundle = new Bundle();
    // Row positions are one ahead of list indexes, so position 1 maps to students index 0.
    bundle.putSerializable("studentScoreModel", this.fragment.students.get(position - 1));
    bundle.putInt("kemu", this.fragment.subject);
    this.fragment.openActivity(ScoreInfoActivity_.class, bundle);
  }
}
