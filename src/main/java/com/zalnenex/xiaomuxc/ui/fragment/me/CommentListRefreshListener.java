/*
 * Handles a pull from the end of the comment list. It stamps the loading header with the current
 * date and time. It then either requests the next page or, when none remain, shows a toast and
 * ends the pull.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class CommentListRefreshListener implements OnRefreshListener<ListView> {

   final CommentListFragment fragment;

   CommentListRefreshListener(CommentListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
      String label = DateUtils.formatDateTime(fragment.activity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
      refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

      if (fragment.hasMore) {
         // page is increased before the call so that loadComments asks for the next page; no
         // dialog is shown, since the pull header is already visible.
         fragment.page++;
         fragment.loadComments(false);
      } else {
         Toast.makeText(fragment.activity, R.string.no_more_comment, Toast.LENGTH_SHORT).show();
         // Without this call the pull header would stay in its loading state, because no request
         // is sent that would end it.
         fragment.stopRefresh();
      }
   }
}
