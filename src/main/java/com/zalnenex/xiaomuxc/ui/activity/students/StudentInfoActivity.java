/*
 * Shows one student passed in the "studentModel" extra and lists that student's appointments page
 * by page. showStudent fills the header views from the model and requests the first page. Pulling
 * at the bottom of the scroll view goes to StudentInfoRefreshListener. Each appointment response
 * is appended to appointments and given to the adapter, and hasMore records whether a full page
 * came back.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.AppointmentListRespModel;
import com.zalnenex.xiaomuxc.model.AppointmentModel;
import com.zalnenex.xiaomuxc.model.StudentModel;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.adapter.appointment.AppointmentListAdapter;
import com.zalnenex.xiaomuxc.ui.widget.ListViewForScrollView;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Request.Builder;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

@EActivity(R.layout.activity_coach_info)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class StudentInfoActivity extends BaseActivity {

    private static final String TAG = StudentInfoActivity.class.getSimpleName();

    /**
     * Filled from the intent before init. When it is null, showStudent binds nothing and requests
     * no appointments.
     */
    @Extra("studentModel")
    StudentModel student;

    @ViewById(R.id.titleText)
    TextView titleText;

    @ViewById(R.id.backBtn)
    ImageButton backButton;

    @ViewById(R.id.right_button10)
    Button rightButton;

    @ViewById(R.id.sv_2studentInfo)
    PullToRefreshScrollView scrollView;
    @ViewById(R.id.iv_studentImage)
    ImageView avatarImage;
    @ViewById(R.id.tv_studentName)
    TextView nameText;
    @ViewById(R.id.tv_studentAge)
    TextView ageText;
    @ViewById(R.id.iv_studentSex)
    ImageView genderImage;
    @ViewById(R.id.iv_studentLicense)
    ImageView licenseImage;
    @ViewById(R.id.tv_2priceName)
    TextView priceText;
    @ViewById(R.id.tv_2fieldName)
    TextView fieldText;
    @ViewById(R.id.tv_appointtime)
    TextView appointTimeText;
    @ViewById(R.id.tv_2phoneNum)
    TextView mobileText;


    @ViewById(R.id.lv_2studentAppoint)
    ListViewForScrollView appointmentListView;
    @Bean(AppointmentListAdapter.class)
    AppointmentListAdapter adapter;

    /**
     * Appointments shown so far. Each response appends to it, and it is not cleared in this class.
     */
    ArrayList<AppointmentModel> appointments;

    /**
     * Page sent with the next request. Nothing in this class changes it, so it stays at 1 here.
     */
    int page = 1;
    /**
     * A page with fewer than 20 entries marks the end; 20 or more keeps hasMore true.
     */
    private int pageSize = 20;
    boolean hasMore = true;

    /**
     * Runs before super.onCreate, so the list is ready before showStudent and any response.
     */
    void init() {
        context = this;

        appointments = new ArrayList<>();
    }

    @AfterViews
    void showStudent() {
        titleText.setText(R.string.student_info);
        rightButton.setVisibility(View.INVISIBLE);

        // Only pulling past the bottom fires the refresh listener.
        scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
        scrollView.setOnRefreshListener(new StudentInfoRefreshListener(this));

        if (student != null) {
            // Without a photo URL the avatar keeps its layout image. With one, Glide decodes a
            // center-cropped bitmap, shows the launcher icon meanwhile, and delivers the result to
            // a CircleBitmapTarget for avatarImage.
            if (!TextUtils.isEmpty(student.photo)) {
                Glide.with(context).load(student.photo)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_launcher)
                        .into(new CircleBitmapTarget(this, avatarImage));
            }
            nameText.setText(student.username);
            // Only "C1" sets an image; other types, or none, keep the layout default.
            if ("C1".equals(student.license_type)) {
                licenseImage.setImageResource(R.mipmap.c1certify);
            }

            fieldText.setText(TextUtils.isEmpty(student.field_name) ? "" :
                    student.field_name);

            // Age is the current calendar year minus the first four characters of birth, read as a
            // year. A birth year 30 below the current year shows 30岁 whatever the day within the
            // year. An empty birth clears the text.
            if (!TextUtils.isEmpty(student.birth)) {
                int birthYear = Integer.parseInt(student.birth.substring(0, 4));
                Calendar current = Calendar.getInstance();
                int age = current.get(Calendar.YEAR);

                age = age - birthYear;
                ageText.setText(age + "岁");
            } else {
                ageText.setText("");
            }

            // The two values are joined with no separator.
            priceText.setText(student.enroll_price + student.price_name);
            // sex 1 and 2 pick the gender icon; any other value keeps the layout default.
            if (student.sex == 1){
                genderImage.setImageResource(R.mipmap.man);
            }
            if (student.sex == 2){
                genderImage.setImageResource(R.mipmap.woman);
            }

            appointTimeText.setText(student.appoint_time);
            mobileText.setText(TextUtils.isEmpty(student.mobile) ? "" :
                    student.mobile);

            // The first page is requested with the loading dialog, and only when a student is
            // present.
            loadAppointments(true);
        }

        // The adapter is attached whether or not a student was passed, so the list may stay empty.
        appointmentListView.setAdapter(adapter);
    }

    @Click(R.id.backBtn)
    void goBack() {
        onBackPressed();
    }

    @UiThread
    void stopRefreshing() {
        if (scrollView != null && scrollView.isRefreshing()) {
            scrollView.onRefreshComplete();
        }
    }

    /**
     * Builds a signed GET for one page of the student's appointments. page, sid and a fresh nonce
     * are signed with ApiConfig.signKey and sent unchanged as query parameters, so the signed
     * pairs and the query must stay in step.
     */
    void loadAppointments(boolean showDialog) {

        String baseUrl = ApiConfig.studentAppointmentListUrl;
        String randomCode = CommonUtil.generateRandomCode();

        List<SortableKeyValue> needToCheck = new LinkedList<>();
        needToCheck.add(new SortableKeyValue("page", page + ""));
        needToCheck.add(new SortableKeyValue("sid", student.sid + ""));
        needToCheck.add(new SortableKeyValue("nonce_str", randomCode));

        String checkSum = NetUtils.buildSign(needToCheck, ApiConfig.signKey);

        String url = baseUrl + "?page=" + page + "&sid=" + student.sid
                + "&nonce_str=" + randomCode + "&sign=" + checkSum;
        Logger.logError(TAG, "url = " + url);
        Request request = new Builder().url(url).build();

        executeRequest(request, new StudentInfoCallback(this),
                showDialog, getString(R.string.dialog_loading));
    }

    @UiThread
    void onAppointmentListResponse(String response) {
        Logger.logError(TAG, " response:" + response);

        // Both indicators stop before parsing, so they end even on an unreadable body.
        hideLoading();
        stopRefreshing();

        AppointmentListRespModel appointmentListRespModel = NetUtils
                .fromJson(response, AppointmentListRespModel.class);

        // A null parse shows a server error. A nonzero respCode or a missing list leaves the view
        // unchanged.
        if (appointmentListRespModel == null) {
            Toast.makeText(context, R.string.server_error,
                    Toast.LENGTH_SHORT).show();
        } else {
            if (appointmentListRespModel.respCode == 0) {

                if (appointmentListRespModel.appointmentList != null) {
                    if (appointmentListRespModel.appointmentList.size() < pageSize) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }

                    // Entries are appended to what is already shown, and the whole list is handed
                    // to the adapter again.
                    appointments.addAll(appointmentListRespModel.appointmentList);
                    adapter.setData(appointments);

                }


            }
        }
    }

    @UiThread
    @Override
    public void showFailure(String error) {
        // The pull spinner is ended after the base error handling, since no response will arrive
        // to end it.
        super.showFailure(error);

        stopRefreshing();
    }

}
