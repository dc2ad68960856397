/*
 * Shows a paged list of comments for the logged-in user, loaded by pulling up from the end of the
 * list. setupListView wires the list, adds an empty-state view and asks for page 1. Each pull
 * advances page through CommentListRefreshListener. loadComments sends a signed GET whose body
 * reaches handleResponse through CommentListCallback. handleResponse merges the page into
 * comments, hands the list to the adapter and uses the page size to decide whether more pages
 * exist. init must run before setupListView, because the latter uses activity and comments.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.CommentListRespModel;
import com.zalnenex.xiaomuxc.model.CommentModel;
import com.zalnenex.xiaomuxc.orm.UserModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.adapter.me.CommentListAdapter;
import com.zalnenex.xiaomuxc.ui.fragment.BaseFragment;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Request.Builder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CommentListFragment extends BaseFragment {
   private static final String TAG = CommentListFragment.class.getSimpleName();

   /**
    * Assigned by the generated subclass from R.id.comment_list_view just before setupListView
    * runs.
    */
   PullToRefreshListView pullToRefreshList;

   CommentListAdapter adapter;

   /**
    * Sent both as the type query parameter and inside the signature; filled from the type fragment
    * argument.
    */
   String type;

   ArrayList<CommentModel> comments;

   /**
    * Next page to request, starting at 1; only the refresh listener increases it, and a reply for
    * page 1 replaces the list instead of appending.
    */
   int page = 1;
   /**
    * A reply with fewer items than this is taken as the last page: with 5, a reply of 3 comments
    * sets hasMore to false.
    */
   private int pageSize = 5;
   /**
    * Read by the refresh listener to choose between loading another page and showing the no-more
    * toast.
    */
   boolean hasMore = true;

   /**
    * Runs from onCreate in the generated subclass, before any view exists, so activity and the
    * list are ready when setupListView runs.
    */
   void init() {
      activity = getActivity();
      comments = new ArrayList<>();
   }

   void setupListView() {
      // Only a pull from the end triggers a refresh, which here means loading the next page; there
      // is no pull-down reload of page 1.
      pullToRefreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
      pullToRefreshList.setOnRefreshListener(new CommentListRefreshListener(this));

      pullToRefreshList.setAdapter(adapter);

      //列表为空时显示的提示
      TextView pullText = new TextView(activity);
      pullText.setText("还没有评价哦...");
      pullText.setTextColor(getResources().getColor(R.color.gray_cecece));
      pullText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
      // minimum size first.
      Drawable drawable = getResources().getDrawable(R.mipmap.icon_no_comment);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      pullText.setCompoundDrawables(null, drawable, null, null);
      pullText.setCompoundDrawablePadding(10);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER;
      pullText.setLayoutParams(params);
      // The list shows this view in place of rows while the adapter is empty.
      pullToRefreshList.setEmptyView(pullText);

      // Loading starts as soon as the list is wired, with the progress dialog shown for the first
      // page.
      loadComments(true);
   }

   /**
    * Ends the pull indicator only when the view exists and is refreshing, so it can follow any
    * load.
    */
   void stopRefresh() {
      if (pullToRefreshList != null && pullToRefreshList.isRefreshing()) {
         pullToRefreshList.onRefreshComplete();
      }
   }

   void loadComments(boolean showDialog) {
      UserModel user = AppSettings.getLatestUser(activity);

      // With no stored user, or a user whose id is 0, the method returns without sending anything.
      if (user != null && user.id != 0) {
         String nonce = CommonUtil.generateRandomCode();
         List<SortableKeyValue> pairs = new LinkedList<>();
         pairs.add(new SortableKeyValue("nonce_str", nonce));
         pairs.add(new SortableKeyValue("page", page + ""));
         pairs.add(new SortableKeyValue("type", type));
         pairs.add(new SortableKeyValue("tid", user.id + ""));

         // The signature covers the same four values that go into the query string, so a parameter
         // added to one must be added to the other.
         String sign = NetUtils.buildSign(pairs, ApiConfig.signKey);

         String url = ApiConfig.trainerCommentUrl + "?tid=" + user.id + "&page=" + page
               + "&type=" + type + "&nonce_str=" + nonce + "&sign=" + sign;
         Logger.logError(TAG, "url = " + url);
         Request request = new Builder().url(url).build();

         // The callback routes the body to handleResponse or the error text to showError;
         // showDialog is false for pages loaded by pulling.
         sendRequest(request, new CommentListCallback(this), showDialog, getString(R.string.progress_dialog_loading_data));
      }
   }

   void handleResponse(String resp) {
      Logger.logError(TAG, " response:" + resp);
      // Dialog and pull indicator are closed before parsing, so both end even when the reply
      // cannot be used.
      dismissProgressDialog();
      stopRefresh();

      // A null result means the body could not be parsed, and only a toast is shown.
      CommentListRespModel respModel = NetUtils.fromJson(resp, CommentListRespModel.class);

      if (respModel == null) {
         //解析数据失败
         Toast.makeText(activity, R.string.error_handling_data, Toast.LENGTH_SHORT).show();
      } else {
         if (respModel.respCode == 0) {
            if (respModel.commentList != null) {
               // Page 1 replaces the list; later pages append to it.
               if (page == 1) {
                  comments.clear();
               }
               // With pageSize 5, a full reply of 5 keeps hasMore true so the next pull asks for
               // the following page, while 0 to 4 items end paging.
               if (respModel.commentList.size() < pageSize) {
                  hasMore = false;
               } else {
                  hasMore = true;
               }
               comments.addAll(respModel.commentList);
               // The adapter receives the same list object on every reply.
               adapter.setComments(comments);
            }
         } else {
            // A non-zero respCode shows the server's respInfo and leaves the list and hasMore
            // unchanged.
            Toast.makeText(activity, respModel.respInfo, Toast.LENGTH_SHORT).show();
         }
      }
   }

   /**
    * Ends the dialog and indicator as handleResponse does, then shows a toast only when the
    * message is non-empty.
    */
   @Override
   public void showError(String message) {
      dismissProgressDialog();
      stopRefresh();
      if (!TextUtils.isEmpty(message))
         Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
   }
}
