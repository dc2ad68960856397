/*
 * Handles a pull at the end of the student list. It stamps the loading layout with the current
 * date and time. If hasMore is set, it requests the next page without a progress dialog; otherwise
 * it shows a no-more-data toast and ends the refresh.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StudentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    private final StudentFragment fragment;

    StudentRefreshListener(StudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(fragment.activity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        if (fragment.hasMore) {
            fragment.page++;
            fragment.loadStudents(false);
        } else {
            Toast.makeText(fragment.activity, R.string.no_more_data, Toast.LENGTH_SHORT).show();
            // Needed because no request is sent here, so no callback will end the pull.
            fragment.stopRefresh();
        }
    }

}
