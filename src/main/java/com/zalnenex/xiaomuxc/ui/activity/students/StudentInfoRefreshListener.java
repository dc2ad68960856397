/*
 * Treats pull-to-refresh on the student info scroll view as "load more": it stamps the current
 * date and time as the last-updated label, then loads the next page or, with nothing left, ends
 * the refresh.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import android.text.format.DateUtils;
import android.widget.ScrollView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class StudentInfoRefreshListener implements OnRefreshListener<ScrollView> {
  StudentInfoActivity activity;

  StudentInfoRefreshListener(StudentInfoActivity studentInfoActivity) {
    this.activity = studentInfoActivity;
  }

  @Override public void onRefresh(PullToRefreshBase<ScrollView> view) {
    String label = DateUtils.formatDateTime(
        activity.context,
        System.currentTimeMillis(),
        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

    // Update the LastUpdatedLabel
    view.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    if (activity.hasMore) {
      // Incrementing first makes loadAppointments fetch the following page, e.g. page 1 becomes 2.
      activity.page++;
      activity.loadAppointments(false);
    } else {
      Toast.makeText(activity.context, R.string.load_more_done, Toast.LENGTH_SHORT).show();
      // No load starts on this branch, so the refresh is ended directly.
      activity.stopRefreshing();
    }
  }
}
