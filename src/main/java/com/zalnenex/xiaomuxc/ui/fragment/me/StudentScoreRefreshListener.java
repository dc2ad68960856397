/*
 * Handles pull-to-refresh on the score list by loading more pages. Each pull first stamps the
 * header with the current abbreviated date and time. If the fragment's hasMore is set, it bumps
 * page and calls loadScores(false). Otherwise it shows a "no more" toast and ends the refresh at
 * once.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class StudentScoreRefreshListener implements OnRefreshListener<ListView> {
  final StudentScoreFragment fragment;

  StudentScoreRefreshListener(StudentScoreFragment fragment) {
    this.fragment = fragment;
  }

  // Loads the next page, or tells the user there is nothing more to load.
  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    String label = DateUtils.formatDateTime(this.fragment.activity, System.currentTimeMillis(),
        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    if (this.fragment.hasMore) {
        // page is raised before loadScores, so the load asks for the following page.
        this.fragment.page++;
        this.fragment.loadScores(false);
    } else {
        Toast.makeText(this.fragment.activity, R.string.no_more, Toast.LENGTH_SHORT).show();
        // No load starts on this path, so the refresh is ended here directly.
        this.fragment.stopRefresh();
    }
  }
}
