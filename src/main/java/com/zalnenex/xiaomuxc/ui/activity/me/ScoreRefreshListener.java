/*
 * Handles a pull-to-refresh on the score list. It first stamps the last-updated label with the
 * current abbreviated date and time. If the activity's hasMore flag is set, it loads the next
 * page; otherwise it shows the refresh_more toast and ends the refresh.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;
import com.zalnenex.xiaomuxc.R;

class ScoreRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
    final ScoreInfoActivity activity;

    ScoreRefreshListener(ScoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        if (activity.hasMore) {
            // page is raised before loadScores runs, so that call reads the new page number; for
            // example, page 1 becomes 2.
            activity.page++;
            activity.loadScores(false);
        } else {
            Toast.makeText(activity.context, R.string.refresh_more, Toast.LENGTH_SHORT).show();
            // No load starts on this branch, so the refresh is ended here directly.
            activity.stopRefresh();
        }
    }
}
