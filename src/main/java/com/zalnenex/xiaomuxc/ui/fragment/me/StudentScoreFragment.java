/*
 * Shows a paged list of student scores for the logged-in trainer, filtered by a subject number and
 * loaded by pulling up from the end. setupListView wires refresh and item-click listeners, adds an
 * empty-state view and loads page 1. loadScores sends a signed GET whose result reaches
 * handleResponse through ScoreRequestCallback. handleResponse merges the page into students and
 * passes the list to the adapter. page and hasMore are package-visible, so the classes given this
 * fragment can read and change them.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.StudentScoreListRespModel;
import com.zalnenex.xiaomuxc.model.StudentScoreModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.adapter.me.StudentScoreListAdapter;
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

public class StudentScoreFragment extends BaseFragment {

   private static final String TAG = StudentScoreFragment.class.getSimpleName();

   PullToRefreshListView pullToRefreshList;

   StudentScoreListAdapter adapter;

   /**
    * Sent as kemuType in both the query and the signature; set from the kemu argument and 0 when
    * that argument is absent.
    */
   int subject;

   ArrayList<StudentScoreModel> students;

   /**
    * Next page to request; a reply for page 1 replaces the list, and later pages append.
    */
   int page = 1;
   /**
    * Replies with fewer rows than this end paging: 7 rows set hasMore to false, while 10 keep it
    * true.
    */
   private int pageSize = 10;
   boolean hasMore = true;

   /**
    * Called from onCreate in the generated subclass, before setupListView, which needs both
    * activity and students.
    */
   void init() {
      activity = getActivity();
      students = new ArrayList<>();
   }

   void setupListView() {
      // Refresh fires only on a pull at the end of the list.
      pullToRefreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
      pullToRefreshList.setOnRefreshListener(new StudentScoreRefreshListener(this));
      pullToRefreshList.setOnItemClickListener(new ScoreItemClickListener(this));
      pullToRefreshList.setAdapter(adapter);

      //列表为空时显示的提示
      TextView pullText = new TextView(activity);
      pullText.setText("还没有成绩哦...");
      pullText.setTextColor(getResources().getColor(R.color.gray_cfcfcf));
      pullText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      // Bounds are set because setCompoundDrawables draws nothing without them.
      Drawable drawable = getResources().getDrawable(R.mipmap.icon_no_score);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      pullText.setCompoundDrawables(null, drawable, null, null);
      pullText.setCompoundDrawablePadding(10);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER;
      pullText.setLayoutParams(params);
      pullToRefreshList.setEmptyView(pullText);

      // The first page is requested with the progress dialog once the list is ready.
      loadScores(true);
   }

   void stopRefresh() {
      if (pullToRefreshList != null && pullToRefreshList.isRefreshing()) {
         pullToRefreshList.onRefreshComplete();
      }
   }

   void loadScores(boolean showDialog) {

      long trainerId = AppSettings.getLatestLoginId(activity);

      // A stored id of -1 skips the request entirely.
      if (trainerId != -1) {
         String nonce = CommonUtil.generateRandomCode();

         List<SortableKeyValue> pairs = new LinkedList<>();
         pairs.add(new SortableKeyValue("page", page + ""));
         pairs.add(new SortableKeyValue("tid", trainerId + ""));
         pairs.add(new SortableKeyValue("kemuType", subject + ""));
         pairs.add(new SortableKeyValue("nonce_str", nonce));

         // The four signed values are the same four that go into the query string, so they must
         // change together.
         String sign = NetUtils.buildSign(pairs, ApiConfig.signKey);
         String url = ApiConfig.studentScoreListUrl + "?page=" + page + "&tid=" + trainerId
               + "&kemuType=" + subject + "&nonce_str=" + nonce + "&sign=" + sign;
         Logger.logError(TAG, "url = " + url);

         Request request = new Builder()
               .url(url)
               .build();

         sendRequest(request, new ScoreRequestCallback(this), showDialog, getString(R.string.progress_dialog_loading_data));
      }
   }

   void handleResponse(String resp) {
      Logger.logError(TAG, " response:" + resp);
      dismissProgressDialog();
      // Closed first, so both end whatever the reply contains.
      stopRefresh();

      StudentScoreListRespModel respModel = NetUtils.fromJson(resp, StudentScoreListRespModel.class);
      // null means the body could not be parsed.
      if (respModel == null) {
         Toast.makeText(activity, R.string.error_handling_data, Toast.LENGTH_SHORT).show();
      } else {
         // A non-zero respCode or a missing list changes nothing and shows no message.
         if (respModel.respCode == 0 && respModel.studentList != null) {
            if (respModel.studentList.size() < pageSize) {
               hasMore = false;
            } else {
               hasMore = true;
            }
            // Cleared after the hasMore check and before adding, so page 1 holds only the new
            // rows.
            if (page == 1) students.clear();
            students.addAll(respModel.studentList);
            // The same list object goes to the adapter on every reply.
            adapter.setStudentScores(students);
         }
      }
   }
}
