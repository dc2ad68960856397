/*
 * Handles a pull at the bottom of the student list. It either loads the next page of the current
 * search or reports that no more results exist.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;

class StudentRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {

    final AddStudentActivity activity;

    StudentRefreshListener(AddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView>
                                  refreshView) {
        // The pull header's last-updated label shows the current date and time in abbreviated
        // form.
        String label = DateUtils.formatDateTime(activity
                .context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        // 更新显示的label
        refreshView.getLoadingLayoutProxy()
                .setLastUpdatedLabel(label);
        // page is advanced before the request, and the search text is read again from the input.
        // Editing the text without pressing search therefore changes which search the next page
        // belongs to.
        if (activity.hasMore) {
            activity.page++;
            String searchStr = activity.searchInput.getText().toString()
                    .trim();
            activity.loadStudents(searchStr, false);
        } else {

            // With no request made, nothing else would end the pull, so stopRefreshing is called
            // here after the no_more toast.
            Toast.makeText(activity.context,
                    R.string.no_more, Toast.LENGTH_SHORT)
                    .show();

            activity.stopRefreshing();
        }
    }
}
