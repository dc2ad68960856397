/*
 * Shows the students for the latest login id in a paged pull-to-refresh list and lets the user add
 * or delete them. Each load sends a signed GET, and StudentListCallback passes the reply to
 * onStudentsLoaded. That method replaces the list on page 1 and appends on later pages.
 * StudentRefreshListener shares page and hasMore to fetch further pages. A delete uses the
 * selectedStudent set by StudentActionListener and sends a signed POST. On success it also cancels
 * and removes that student's stored alarms.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.alarmdb.AlarmStore;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.BaseRespModel;
import com.zalnenex.xiaomuxc.http.resp.StudentListRespModel;
import com.zalnenex.xiaomuxc.model.StudentModel;
import com.zalnenex.xiaomuxc.orm.AlarmModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity;
import com.zalnenex.xiaomuxc.ui.activity.students.AddStudentActivity_;
import com.zalnenex.xiaomuxc.ui.adapter.student.StudentAdapter;
import com.zalnenex.xiaomuxc.util.AlarmScheduler;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StudentFragment extends BaseFragment {

    private static final String TAG = StudentFragment.class.getSimpleName();

    Button addButton;

    PullToRefreshListView listView;

    StudentAdapter adapter;

    ImageButton addImageButton;

    TextView titleView;

    ArrayList<StudentModel> students;

    StudentModel selectedStudent;

    /**
     * The next page to request, starting at 1. It is reset to 1 after a student is added, and
     * bumped by StudentRefreshListener.
     */
    int page = 1;

    private int pageSize = 5;

    /**
     * Cleared when a reply has fewer than pageSize rows. E.g. 3 rows with a pageSize of 5 means
     * the next pull shows a no-more-data toast instead of loading.
     */
    boolean hasMore = true;

    /**
     * Called from StudentFragment_.initAnnotations during onCreate, before any view exists.
     */
    void initData() {
        activity = getActivity();
        students = new ArrayList<>();
    }

    /**
     * Needs the views bound by StudentFragment_.onViewChanged. PULL_FROM_END makes a pull at the
     * bottom load the next page rather than reload from the top.
     */
    void initViews() {
        addImageButton.setVisibility(View.INVISIBLE);
        addButton.setText("添加");
        titleView.setText(R.string.title_student);
        adapter.setActionListener(new StudentActionListener(this));
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new StudentRefreshListener(this));
        listView.setOnItemClickListener(new StudentItemClickListener(this));
        listView.setAdapter(adapter);
        TextView emptyView = new TextView(activity);
        emptyView.setText("还没有新学员哦...");
        emptyView.setTextColor(getResources().getColor(R.color.window_background));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Drawable drawable = getResources().getDrawable(R.drawable.zanwuxueyuan);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum dimensions.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        emptyView.setCompoundDrawables(null, drawable, null, null);
        emptyView.setCompoundDrawablePadding(10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        emptyView.setLayoutParams(params);
        listView.setEmptyView(emptyView);
        // The first load shows the progress dialog; later pages load without it.
        loadStudents(true);
    }

    /**
     * Ends only a refresh that is running. listView is null-checked because this can run before
     * views are bound.
     */
    void stopRefresh() {
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    /**
     * The request code must match the case in StudentFragment_.onActivityResult.
     */
    void openAddStudent() {
        openActivityForResult(AddStudentActivity_.class, 1829);
    }

    /**
     * resultCode is ignored. Only an intent with changed set to true reloads from page 1.
     */
    void onAddResult(int resultCode, Intent data) {
        if (data != null) {
            boolean changed = data.getBooleanExtra("changed", false);
            if (changed) {
                page = 1;
                loadStudents(true);
            }
        }
    }

    /**
     * The sign covers page, tid and a fresh nonce_str, all signed with signKey. The URL carries
     * exactly these three values plus the sign.
     */
    void loadStudents(boolean showProgress) {
        long tid = AppSettings.getLatestLoginId(activity);
        String url = ApiConfig.studentListUrl;
        String nonceStr = CommonUtil.generateRandomCode();
        List<SortableKeyValue> list = new LinkedList<SortableKeyValue>();
        list.add(new SortableKeyValue("page", "" + page));
        list.add(new SortableKeyValue("tid", "" + tid));
        list.add(new SortableKeyValue("nonce_str", nonceStr));
        String sign = NetUtils.buildSign(list, ApiConfig.signKey);
        String fullUrl = url + "?page=" + page + "&tid=" + tid + "&nonce_str=" + nonceStr + "&sign=" + sign;
        Logger.logError(TAG, "url = " + fullUrl);
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder().url(fullUrl).build();
        sendRequest(request, new StudentListCallback(this), showProgress, getString(R.string.load_hint));
    }


    /**
     * Progress and the pull are ended before parsing, so they close even on a bad reply. A reply
     * that fails to parse shows an unknown-error toast. A non-zero respCode or a missing list
     * leaves the rows unchanged and shows no message.
     */
    void onStudentsLoaded(String resp) {
        Logger.logError(TAG, " response:" + resp);
        dismissProgressDialog();
        stopRefresh();
        StudentListRespModel respModel = NetUtils.fromJson(resp, StudentListRespModel.class);
        if (respModel != null) {
            if (respModel.respCode == 0 && respModel.studentList != null) {
                if (respModel.studentList.size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }

                // Replacing on page 1 keeps a reload after an add from duplicating rows.
                if (page == 1) {
                    students.clear();
                }
                students.addAll(respModel.studentList);
                adapter.setStudents(students);
            }
        } else {
            Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        stopRefresh();
    }

    /**
     * Does nothing if no student is selected. Unlike the list load, the sign is added to the
     * parameters themselves and sent in a POST body.
     */
    void deleteStudent() {
        if (selectedStudent != null) {
            long tid = AppSettings.getLatestLoginId(activity);
            String nonceStr = CommonUtil.generateRandomCode();

            List<SortableKeyValue> list = new LinkedList<SortableKeyValue>();
            list.add(new SortableKeyValue("tid", "" + tid));
            list.add(new SortableKeyValue("sid", "" + selectedStudent.sid));
            list.add(new SortableKeyValue("nonce_str", nonceStr));
            String sign = NetUtils.buildSign(list, ApiConfig.signKey);
            list.add(new SortableKeyValue("sign", sign));
            com.squareup.okhttp.RequestBody body = NetUtils.buildRequestBody(list);
            com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder().url(ApiConfig.studentDelUrl)
                    .post(body).build();
            sendRequest(request, new StudentDeleteCallback(this), true, getString(R.string.deleting_hint));
        }
    }

    /**
     * On respCode 0, removes the first row whose sid matches, cancels each of that student's
     * stored alarms by time, deletes them from the store, refreshes the adapter and sets two flags
     * on the host. Any other code only shows respInfo.
     */
    void onDeleteResponse(String resp) {
        Logger.logError(TAG, " response:" + resp);
        dismissProgressDialog();
        BaseRespModel respModel = NetUtils.fromJson(resp, BaseRespModel.class);
        if (respModel != null) {
            if (respModel.respCode == 0) {
                for (StudentModel studentModel : students) {
                    if (studentModel.sid == selectedStudent.sid) {
                        students.remove(studentModel);
                        // Stopping right after remove keeps the for-each from stepping over a
                        // modified list, which would throw ConcurrentModificationException.
                        break;
                    }
                }
                // 删除闹钟
                List<AlarmModel> alarmModels = AlarmStore.loadAlarms(activity);
                // Only the selected student's alarms are cancelled and removed from the store.
                for (AlarmModel alarmModel : alarmModels) {
                    if (alarmModel.sid == selectedStudent.sid) {
                        AlarmScheduler.cancel(activity, alarmModel.time);
                    }
                }
                AlarmStore.deleteAlarmsBySid(activity, selectedStudent.sid);
                // The casts that follow require the host activity to be a MainActivity.
                adapter.setStudents(students);
                ((MainActivity) activity).isPendingLoad = true;
                ((MainActivity) activity).isAliasSet = true;
                Toast.makeText(activity, respModel.respInfo, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, respModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }
    }
}
