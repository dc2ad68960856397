/*
 * Drives the course screen. Two paired pagers show date pages of five days each and the matching
 * appointment days, and a pull-to-refresh reloads them. loadCourses either rebuilds everything or
 * prepends an earlier date page, then asks the server for courses in that date range. A full
 * reload also resets local reminder alarms and reports the first day's appointments as seen.
 * Status changes and cancellations are sent as signed POST requests, and their callbacks reload or
 * edit the list in place. selectedAppointment must be set before a cancel response arrives,
 * because the cancel handling reads it.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.alarmdb.AlarmStore;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.BaseRespModel;
import com.zalnenex.xiaomuxc.http.resp.CourseListRespModel;
import com.zalnenex.xiaomuxc.http.resp.UpdateAppointmentStatusRespModel;
import com.zalnenex.xiaomuxc.model.AppointmentModel;
import com.zalnenex.xiaomuxc.model.DateAppointmentModel;
import com.zalnenex.xiaomuxc.model.DateModel;
import com.zalnenex.xiaomuxc.model.DateVPModel;
import com.zalnenex.xiaomuxc.orm.AlarmModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.CourseSettingActivity_;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity;
import com.zalnenex.xiaomuxc.ui.adapter.appointment.AppointmentVPAdapter;
import com.zalnenex.xiaomuxc.ui.adapter.appointment.DateTimeVPAdapter;
import com.zalnenex.xiaomuxc.util.AlarmScheduler;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.handmark.pulltorefresh.library.PullToRefreshViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 课程界面
 */
public class CourseFragment extends BaseFragment {

    private static final String TAG = CourseFragment.class.getSimpleName();

    TextView titleText;

    Button actionButton;

    ImageButton backButton;

    PullToRefreshViewPager dateRefreshLayout;

    ViewPager dateViewPager;

    /**
     * Each DateVPModel holds five DateModel slots, so day index i is found at page i / 5, slot i %
     * 5; for example, day 7 is page 1, slot 2.
     */
    DateTimeVPAdapter dateAdapter;

    ArrayList<DateVPModel> dateModels;

    PullToRefreshViewPager appointmentRefreshLayout;

    ViewPager appointmentViewPager;

    AppointmentVPAdapter appointmentAdapter;

    /**
     * One entry per day, in the same day order as the date slots, which lets a day index be used
     * for both pagers.
     */
    ArrayList<DateAppointmentModel> appointmentDays;

    int lastIndex;

    // 当前选择的预约
    AppointmentModel selectedAppointment;

    /**
     * The number of days passed to each new date page.
     */
    private final int pageSize = 5;

    // 是否是第一次加载的状态
    boolean initialLoad = true;

    int pendingPage = 0;

    int currentPage = 0;

    // 刷新的控制位，刷新所有数据
    boolean refreshAll = true;

    void attachActivity() {
        activity = getActivity();
    }

    /**
     * The date pager must be set up before the appointment pager, because setting up the
     * appointment pager starts the first load, which fills dateModels and dateAdapter.
     */
    void initViews() {
        backButton.setVisibility(View.INVISIBLE);
        actionButton.setText(R.string.text_course_settings);
        titleText.setText(R.string.text_tab_appointment);

        initDateViewPager();

        initAppointmentViewPager();
    }

    void initDateViewPager(){
        dateModels = new ArrayList<>();
        dateAdapter = new DateTimeVPAdapter(activity, dateModels);

        dateViewPager = dateRefreshLayout.getRefreshableView();
        dateRefreshLayout.setOnRefreshListener(refreshListener);
        dateAdapter.setOnDateClickListener(new CoursePeriodClickListener(this));
        dateViewPager.addOnPageChangeListener(new CoursePageChangeListener(this));
        dateViewPager.setAdapter(dateAdapter);
    }

    void initAppointmentViewPager() {
        appointmentDays = new ArrayList<>();
        appointmentAdapter = new AppointmentVPAdapter(activity, appointmentDays);
        appointmentAdapter.setOnAppointmentListener(new CourseAppointmentListener(this));
        appointmentViewPager = appointmentRefreshLayout.getRefreshableView();
        appointmentRefreshLayout.setOnRefreshListener(refreshListener);
        appointmentViewPager.addOnPageChangeListener(new CourseTabPageListener(this));
        appointmentViewPager.setAdapter(appointmentAdapter);

        refreshAll = true;

        loadCourses();
    }

    /**
     * 外部调用
     * 重新设置取消状态，加载预约信息
     */
    public void resetAndLoad(){
        ((MainActivity) activity).isPendingLoad = false;
        refreshAll = true;
        loadCourses();
    }

    void loadCourses(){
        // 设置显示
        stopRefreshing();
        if (refreshAll) {
            // 清空数据
            dateModels.clear();
            // A full reload always starts with two date pages, which are ten day slots indexed 0
            // to 9 in onCourseListResponse.
            dateModels.add(new DateVPModel(pageSize, 0, 0));
            dateModels.add(new DateVPModel(pageSize, 1, 0));
            dateAdapter.notifyDataSetChanged();
            dateViewPager.setCurrentItem(0);

            // 装入数据 请求最近7天的所有数据
            Calendar calendar = Calendar.getInstance();
            // The range sent is today up to seven days later, formatted with
            // CommonUtil.dateFormat.
            String start = CommonUtil.dateFormat.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 7);
            String end = CommonUtil.dateFormat.format(calendar.getTime());
            requestCourseList(start, end);

        } else {
            // 先预置时间区域ViewModel
            int currentCount = dateModels.size();
            // The new page goes in front with 1 minus the current page count as its second
            // argument; for example, with two pages it gets -1, and with three pages it gets -2.
            dateModels.add(0, new DateVPModel(pageSize, 1 - currentCount, 0));
            dateAdapter.notifyDataSetChanged();
            dateViewPager.setCurrentItem(0);
            // Slot 4 is the last of the new page's five days. The request below then spans that
            // page's first to fifth dates, so the new page needs at least five dates.
            dateAdapter.setSelectedPosition(4);

            // 查询最新的时间区域
            requestCourseList(CommonUtil.dateFormat.format(dateModels.get(0).dateModels.get(0).date),
                    CommonUtil.dateFormat.format(dateModels.get(0).dateModels.get(4).date));
        }
    }

    void openCourseSettings(){
        openActivity(CourseSettingActivity_.class);
    }

    /**
     * 停止上拉刷新显示
     */
    void stopRefreshing(){
        if (appointmentRefreshLayout != null && appointmentRefreshLayout.isRefreshing()) {
            appointmentRefreshLayout.onRefreshComplete();
        }
        if (dateRefreshLayout != null && dateRefreshLayout.isRefreshing()) {
            dateRefreshLayout.onRefreshComplete();
        }
    }

    void requestCourseList(String start, String end){
        // A value of -1 means no stored login, and then nothing is requested and the screen keeps
        // its current data.
        long tid = AppSettings.getLatestLoginId(activity);

        // 先读取登录信息，然后再发送获取课程列表的请求
        if (tid != -1) {
            String nonceStr = CommonUtil.generateRandomCode();
            List<SortableKeyValue> list = new LinkedList<SortableKeyValue>();
            list.add(new SortableKeyValue("tid", tid + ""));
            list.add(new SortableKeyValue("startDate", start));
            list.add(new SortableKeyValue("endDate", end));
            list.add(new SortableKeyValue("nonce_str", nonceStr));
            // The signature covers tid, startDate, endDate and nonce_str, and the URL below sends
            // those same values, so the two must change together.
            String sign = NetUtils.buildSign(list, ApiConfig.signKey);

            String url = ApiConfig.courseListUrl + "?tid=" + tid + "&startDate=" + start
                    + "&endDate=" + end + "&nonce_str=" + nonceStr + "&sign=" + sign;
            Logger.logError(TAG, "url = " + url);
            com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                    .url(url)
                    .build();
            com.squareup.okhttp.Callback callback = new CourseListCallback(this);
            sendRequest(request, callback, true, getString(R.string.text_loading_courses));
        }
    }

    /**
     * 刷新课程列表后的回调方法
     * @param json resp 返参的json字符串
     */
    void onCourseListResponse(String json){
        Logger.logError(TAG, " response:" + json);
        dismissProgressDialog();
        // 解析报文
        CourseListRespModel resp = NetUtils.fromJson(json, CourseListRespModel.class);
        if (resp == null) {
            Toast.makeText(activity, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
        } else {
            if (resp.respCode == 0) {
                if (resp.courseList != null && resp.courseList.size() > 0) {
                    if (refreshAll) {
                        appointmentDays.clear();
                        appointmentDays.addAll(resp.courseList);
                        appointmentAdapter.notifyDataSetChanged();

                        // 设定标记位置
                        for (int i = 0; i < resp.courseNum; i++) {
                            DateAppointmentModel dm = resp.courseList.get(i);
                            DateModel dateModel = dateModels.get(i / 5).dateModels.get(i % 5);
                            if (dm.isDisplay == 1) {
                                dateModel.showDot = true;
                            }
                        }

                        // 设定可操作位置
                        for (int i = 9; i >= resp.courseNum; i--) {
                            dateModels.get(i / 5).dateModels.get(i % 5).showGray = true;
                        }

                        dateAdapter.notifyDataSetChanged();
                        appointmentViewPager.setCurrentItem(0);
                        // Opening on day 0 also reports that day's appointments as seen, through
                        // hideAppointments.
                        hideAppointments(0);

                        scheduleAlarms();

                    } else {
                        // The earlier days go in front, so the previously shown first day moves to
                        // index 4. pendingPage records the page that is then shown.
                        appointmentDays.addAll(0, resp.courseList);
                        appointmentAdapter.notifyDataSetChanged();
                        pendingPage = 4;
                        appointmentViewPager.setCurrentItem(4);
                    }
                }
            }
        }
    }

    /**
     * 重新设置本地闹钟，当刷新课程列表后
     */
    void scheduleAlarms(){
        ((MainActivity) activity).isAliasSet = true;
        // 保存当前数据库中的闹钟，当不需要时清空数据库中和手机上的闹钟
        ArrayList<AlarmModel> currentList = AlarmStore.loadAlarms(activity);

        // 关闭原有闹钟
        cancelAlarms(currentList);

        // 根据最新预约信息，重新设置闹钟
        for (DateAppointmentModel dm : appointmentDays) {
            if (dm.list != null && dm.list.size() > 0) {
                for (AppointmentModel model : dm.list) {
                    long time = model.course_time;
                    // Each reminder is set 900000 ms, which is 15 minutes, before the course; for
                    // example, a course at 10:00 gets an alarm at 09:45. cancelAlarmFor uses the
                    // same offset to find it again.
                    long target = time - 900000;
                    // 保存闹钟
                    AlarmModel existing = findAlarm(currentList, target);

                    if (existing == null) {
                        // Only future times are stored and scheduled, and past reminders are
                        // dropped because the store was already emptied.
                        if (target > System.currentTimeMillis()) {
                            AlarmModel toSave = new AlarmModel();
                            toSave.is_open = 1;
                            toSave.time = target;
                            toSave.sid = model.sid;
                            toSave.trainerPeriodId = model.trainerPeriodId;
                            AlarmStore.saveAlarm(activity, toSave);
                            // 打开闹钟
                            AlarmScheduler.schedule(activity, target);
                        }
                    } else {
                        // A reminder found in the old list at the same time is saved back with the
                        // new sid and trainerPeriodId but keeps its is_open flag.
                        if (target > System.currentTimeMillis()) {
                            existing.sid = model.sid;
                            existing.trainerPeriodId = model.trainerPeriodId;
                            AlarmStore.saveAlarm(activity, existing);
                            // A reminder that was switched off (is_open not 1) is stored again but
                            // not scheduled.
                            if(existing.is_open == 1){
                                AlarmScheduler.schedule(activity, target);
                            }
                        }
                    }
                }
            }
        }
    }

    void cancelAlarms(ArrayList<AlarmModel> list){
        for (AlarmModel alarm : list) {
            AlarmScheduler.cancel(activity, alarm.time);
        }

        // Deletes all stored alarms, not only those passed in.
        AlarmStore.deleteAllAlarms(activity);
    }

    AlarmModel findAlarm(ArrayList<AlarmModel> list, long time) {
        for (AlarmModel alarm : list) {
            // Matches on exact time only and returns the first hit, or null when none matches.
            if (alarm.time == time) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * 修改预约状态
     * @param tpid
     * @param status
     */
    void updateAppointmentStatus(int tpid, int status) {
        // 发送取消请求
        String nonceStr = CommonUtil.generateRandomCode();

        List<SortableKeyValue> list = new LinkedList<SortableKeyValue>();
        list.add(new SortableKeyValue("status", "" + status));
        list.add(new SortableKeyValue("tid", AppSettings.getLatestLoginId(activity) + ""));
        list.add(new SortableKeyValue("trainerPeriodId", tpid + ""));
        list.add(new SortableKeyValue("nonce_str", nonceStr));

        // The signature is computed before sign is appended, so it covers status, tid,
        // trainerPeriodId and nonce_str.
        String sign = NetUtils.buildSign(list, ApiConfig.signKey);
        list.add(new SortableKeyValue("sign", sign));
        com.squareup.okhttp.RequestBody body = NetUtils.buildRequestBody(list);

        com.squareup.okhttp.Request.Builder requestBuilder = new com.squareup.okhttp.Request.Builder().url(ApiConfig.setAppointStatusUrl)
                .post(body);

        com.squareup.okhttp.Request request = requestBuilder.build();
        com.squareup.okhttp.Callback callback = new CourseStatusCallback(this);
        sendRequest(request, callback, true, getString(R.string.text_setting));
    }

    void onUpdateStatusResponse(String json){
        Logger.logError(TAG, " response:" + json);
        dismissProgressDialog();
        // 解析报文
        UpdateAppointmentStatusRespModel resp = NetUtils.fromJson(json, UpdateAppointmentStatusRespModel.class);
        if (resp == null) {
            Toast.makeText(activity, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
        } else {
            if (resp.respCode == 0) {
                // On success everything is reloaded from today, which also rebuilds the reminder
                // alarms.
                refreshAll = true;
                loadCourses();
                Toast.makeText(activity, resp.respInfo, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, resp.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 取消课程
     * @param tpId
     */
    void cancelCourse(int tpId){
        // 发送取消请求
        String nonceStr = CommonUtil.generateRandomCode();

        List<SortableKeyValue> list = new LinkedList<SortableKeyValue>();
        list.add(new SortableKeyValue("tid", AppSettings.getLatestLoginId(activity) + ""));
        list.add(new SortableKeyValue("trainerPeriodId", tpId + ""));
        list.add(new SortableKeyValue("nonce_str", nonceStr));
        // The signature covers tid, trainerPeriodId and nonce_str, and the sign field is appended
        // after it is computed.
        String sign = NetUtils.buildSign(list, ApiConfig.signKey);
        list.add(new SortableKeyValue("sign", sign));
        com.squareup.okhttp.RequestBody body = NetUtils.buildRequestBody(list);

        com.squareup.okhttp.Request.Builder requestBuilder = new com.squareup.okhttp.Request.Builder().url(ApiConfig.cancelCourseUrl)
                .post(body);

        com.squareup.okhttp.Request request = requestBuilder.build();
        com.squareup.okhttp.Callback callback = new CourseCancelCallback(this);
        sendRequest(request, callback, true, getString(R.string.text_setting));
    }

    /**
     * 取消响应回调
     * @param json resp json字符串
     */
    void onCancelResponse(String json) {
        Logger.logError(TAG, " response:" + json);
        dismissProgressDialog();
        // 解析报文
        BaseRespModel resp = NetUtils.fromJson(json, BaseRespModel.class);
        if (resp == null) {
            Toast.makeText(activity, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
        } else {
            if (resp.respCode == 0) {
                // 取消对应的闹钟
                cancelAlarmFor();

                // 根据预约ID移除对应的预约
                removeAppointment();
                appointmentAdapter.notifyDataSetChanged();

                // The host activity must be a MainActivity for this cast to succeed.
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.isAliasSet = true;
            } else {
                Toast.makeText(activity, resp.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void removeAppointment(){
        // 查找
        boolean found = false;
        for (DateAppointmentModel dm : appointmentDays) {
            if (dm.list != null && dm.list.size() > 0) {
                Iterator<AppointmentModel> iterator = dm.list.iterator();
                while (iterator.hasNext()) {
                    AppointmentModel am = iterator.next();
                    // The first appointment with this trainerPeriodId is removed. The break right
                    // after dm.list.remove stops the iterator from being advanced over the changed
                    // list.
                    if (am.trainerPeriodId == selectedAppointment.trainerPeriodId) {
                        dm.list.remove(am);
                        found = true;
                        break;
                    }
                }
            }
            // Stops scanning the remaining days once one removal has happened.
            if (found) {
                break;
            }
        }
    }

    void cancelAlarmFor(){
        // This uses the same 15-minute offset as scheduleAlarms, so it hits the same scheduled
        // time and stored row.
        long alarmTime = selectedAppointment.course_time - 900000;

        // 手机上的闹钟
        AlarmScheduler.cancel(activity, alarmTime);

        // 关闭数据库中的闹钟
        AlarmStore.deleteAlarmAt(activity, alarmTime);
    }

    /**
     * 隐藏预约，并请求服务器隐藏记录
     *
     * @param position
     */
    void hideAppointments(int position) {
        ArrayList<Integer> idList = new ArrayList<Integer>();
        DateAppointmentModel dm = appointmentDays.get(position);
        // Nothing happens for a day that is already hidden, so revisiting a day sends no second
        // request.
        if (dm.isDisplay == 1) {
            // 准备要传的id列表
            if (dm.list != null) {
                for (AppointmentModel am : dm.list){
                    idList.add(am.trainerPeriodId);
                }
            }

            // The flag and dot are cleared locally before the request and stay cleared even if the
            // request is not sent or fails. For example, position 6 clears page 1, slot 1 and
            // selects slot 1.
            dm.isDisplay = 0;
            dateModels.get(position / 5).dateModels.get(position % 5).showDot = false;
            dateAdapter.notifyDataSetChanged();
            dateAdapter.setSelectedPosition(position % 5);

            // 中间表示取消显示
            // 发送请求，告诉服务器取消显示
            long tid = AppSettings.getLatestLoginId(activity);
            // The request goes out only when the day has appointments and a login is stored. The
            // ids are sent as a JSON array in the body field, and no progress dialog is shown.
            if (idList.size() != 0 && tid != -1) {
                String data = new com.google.gson.Gson().toJson(idList);
                String nonceStr = CommonUtil.generateRandomCode();
                List<SortableKeyValue> list = new LinkedList<SortableKeyValue>();
                list.add(new SortableKeyValue("body", data));
                list.add(new SortableKeyValue("tid", tid + ""));
                list.add(new SortableKeyValue("nonce_str", nonceStr));
                String sign = NetUtils.buildSign(list, ApiConfig.signKey);
                list.add(new SortableKeyValue("sign", sign));
                com.squareup.okhttp.RequestBody body = NetUtils.buildRequestBody(list);

                com.squareup.okhttp.Request.Builder requestBuilder = new com.squareup.okhttp.Request.Builder().url(ApiConfig.postIdsToReadUrl)
                        .post(body);

                com.squareup.okhttp.Request request = requestBuilder.build();
                com.squareup.okhttp.Callback callback = new CourseHideCallback(this);
                sendRequest(request, callback, false, getString(R.string.text_setting));
            }


        }
    }

    /**
     * 隐藏课程时间成功的回调
     * @param json
     */
    void onHideResponse(String json){
        Logger.logError(TAG, " response:" + json);
        dismissProgressDialog();
        // 解析报文
        BaseRespModel resp = NetUtils.fromJson(json, BaseRespModel.class);
        if (resp == null) {
            Toast.makeText(activity, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
        } else {
            // Success needs no local change because hideAppointments already cleared the dot. Only
            // a failure is reported, by toast.
            if (resp.respCode == 0) {
                // do nothing
            } else {
                Toast.makeText(activity, resp.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 拉动刷新监听接口
     */
    com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener refreshListener = new CourseRefreshListener(this);
}
