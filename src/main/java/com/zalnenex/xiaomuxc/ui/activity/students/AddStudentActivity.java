/*
 * Lets the logged-in user search students page by page and add one of them, signing every request
 * with ApiConfig.signKey. A search from the keyboard resets page to 1 and calls loadStudents, and
 * pulling at the list bottom advances page and loads again. Each response either replaces or
 * extends students before it is handed to the adapter. Picking a student in the adapter stores it
 * in selectedStudent and sends addStudent; on success the matching row is flagged isAdd. Tapping a
 * row opens StudentInfoActivity_, and leaving reports RESULT_OK with "changed" once any pick was
 * made.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.BaseRespModel;
import com.zalnenex.xiaomuxc.http.resp.StudentListRespModel;
import com.zalnenex.xiaomuxc.model.StudentModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.adapter.student.StudentListAdapter;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Request.Builder;
import com.squareup.okhttp.RequestBody;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@EActivity(R.layout.activity_add_student)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class AddStudentActivity extends BaseActivity {

    private static final String TAG = AddStudentActivity.class.getSimpleName();

    @ViewById(R.id.search_input)
    EditText searchInput;

    @ViewById(R.id.right_button10)
    Button rightButton;

    @ViewById(R.id.lv_allstudent)
    PullToRefreshListView studentListView;

    @Bean(StudentListAdapter.class)
    StudentListAdapter adapter;

    @ViewById(R.id.titleText)
    TextView titleText;

    @ViewById(R.id.backBtn)
    ImageButton backButton;



    /**
     * Rows shown by the adapter. They are cleared on a page-1 response and appended to on later
     * pages, and StudentItemClickListener indexes them by list position.
     */
    ArrayList<StudentModel> students;

    /**
     * Last student picked in the adapter. It is set before the add request so the response can
     * find its row, and when it is non-null onBackPressed returns a result.
     */
    StudentModel selectedStudent;

    /**
     * Page sent in the next search request, starting at 1. The search listener resets it and the
     * refresh listener increments it.
     */
    int page = 1;
    /**
     * Expected page length: a response with fewer rows than this marks the end of the results.
     */
    private int pageSize = 5;
    /**
     * Read by StudentRefreshListener to choose between loading the next page and showing no_more.
     */
    boolean hasMore = true;

    /**
     * Called before super.onCreate, so the list exists before setupViews or any response uses it.
     */
    void init() {
        context = this;

        students = new ArrayList<>();
    }

    /**
     * Runs once the layout's views are bound. It loads nothing itself, so the list stays empty
     * until the first search.
     */
    @AfterViews
    void setupViews() {
        titleText.setText(R.string.add_student);
        rightButton.setVisibility(View.INVISIBLE);

        searchInput.setOnEditorActionListener(new AddStudentSearchListener(this));

        adapter.setOnStudentClickListener(new StudentPickListener(this));

        // Only pulling past the bottom fires StudentRefreshListener, which fetches the next page.
        studentListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
        studentListView.setOnRefreshListener(new StudentRefreshListener(this));
        studentListView.setOnItemClickListener(new StudentItemClickListener(this));

        studentListView.setAdapter(adapter);
    }

    @Click(R.id.backBtn)
    void goBack() {
        onBackPressed();
    }

    @UiThread
    void stopRefreshing() {
        // The null check covers calls that arrive before views are bound. onRefreshComplete is
        // only needed while a pull is in progress.
        if (studentListView != null && studentListView.isRefreshing()) {
            studentListView.onRefreshComplete();
        }
    }


    @Override
    public void onBackPressed() {
        // selectedStudent is set as soon as a row is picked, whatever the server answered, so any
        // pick asks the caller to refresh.
        if (selectedStudent != null) {
            Intent intent = new Intent();
            intent.putExtra("changed", true);
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    /**
     * Builds a signed GET for one page of search results. The sign covers page, the raw search
     * text and a fresh nonce, while the URL carries the search text through Uri.encode. The three
     * signed pairs must match the query parameters. showDialog is false for pull-to-load, so the
     * refresh spinner is then the only indicator.
     */
    void loadStudents(String search, boolean showDialog) {

        String baseUrl = ApiConfig.studentSearchUrl;
        String randomCode = CommonUtil.generateRandomCode();

        List<SortableKeyValue> needToCheck = new LinkedList<>();
        needToCheck.add(new SortableKeyValue("page", page + ""));
        needToCheck.add(new SortableKeyValue("search", search));
        needToCheck.add(new SortableKeyValue("nonce_str", randomCode));

        String checkSum = NetUtils.buildSign(needToCheck, ApiConfig.signKey);

        String url = baseUrl + "?page=" + page + "&search=" + Uri.encode(search)
                + "&nonce_str=" + randomCode + "&sign=" + checkSum;
        Logger.logError(TAG, "url = " + url);
        Request request = new Builder().url(url).build();

        executeRequest(request, new StudentListCallback(this),
                showDialog, getString(R.string.dialog_loading));
    }

    @UiThread
    void onStudentListResponse(String response) {
        Logger.logError(TAG, " response:" + response);

        // Loading and refresh indicators end before parsing, so they stop even when the body
        // cannot be parsed.
        hideLoading();
        stopRefreshing();

        StudentListRespModel studentListRespModel = NetUtils
                .fromJson(response, StudentListRespModel.class);

        // A null parse result is shown as a server error. A nonzero respCode or a missing
        // studentList changes nothing.
        if (studentListRespModel == null) {
            Toast.makeText(context, R.string.server_error,
                    Toast.LENGTH_SHORT).show();
        } else {
            if (studentListRespModel.respCode == 0) {

                if (studentListRespModel.studentList != null) {
                    // Page 1 means a fresh search, so earlier results are dropped rather than
                    // appended to.
                    if (page == 1) {
                        students.clear();
                    }

                    students.addAll(studentListRespModel.studentList);
                    adapter.setData(students);

                    // With pageSize 5, a page of 3 rows sets hasMore false and stops further
                    // loads. Exactly 5 rows keeps it true, so a following empty page is still
                    // requested.
                    if (studentListRespModel.studentList.size() < pageSize) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }

                }


            }
        }
    }

    @UiThread
    @Override
    public void showFailure(String error) {
        // The base class reports the error, and stopping the refresh here keeps the pull spinner
        // from hanging after a network failure.
        super.showFailure(error);

        stopRefreshing();
    }

    /**
     * Posts the teacher id from the last login together with the chosen sid. The sign is computed
     * over tid, sid and nonce_str and only then appended, so it is sent in the body but is not
     * part of its own input.
     */
    void addStudent(String sid) {
        long tid = AppSettings.getLatestLoginId(context);
        String randomCode = CommonUtil.generateRandomCode();

        List<SortableKeyValue> needToCheck = new LinkedList<>();
        needToCheck.add(new SortableKeyValue("tid", tid + ""));
        needToCheck.add(new SortableKeyValue("sid", sid));
        needToCheck.add(new SortableKeyValue("nonce_str", randomCode));

        String checkSum = NetUtils.buildSign(needToCheck, ApiConfig
                .signKey);
        needToCheck.add(new SortableKeyValue("sign", checkSum));

        RequestBody requestBody = NetUtils.buildRequestBody(needToCheck);
        Request request = new Builder().url(ApiConfig.studentAddUrl)
                .post(requestBody).build();


        executeRequest(request, new AddStudentCallback(this),
                true, getString(R.string.dialog_add_student));

    }

    @UiThread
    void onAddStudentResponse(String response) {
        Logger.logError(TAG, " response:" + response);

        hideLoading();

        BaseRespModel baseRespModel = NetUtils.fromJson(response,
                BaseRespModel.class);
        // The server's respInfo is toasted whether respCode is 0 or not; only on 0 is the list row
        // updated.
        if (baseRespModel == null) {
            Toast.makeText(context, R.string.server_error,
                    Toast.LENGTH_SHORT).show();
        } else {
            if (baseRespModel.respCode == 0) {

                if (selectedStudent != null) {
                    for (StudentModel studentModel : students) {//更新列表中的数据
                        // Only the first row with the picked sid is flagged, and setData is called
                        // again so the adapter redraws it.
                        if (studentModel.sid == selectedStudent.sid) {
                            studentModel.isAdd = true;
                            break;
                        }
                    }

                    adapter.setData(students);
                }
                Toast.makeText(context, baseRespModel.respInfo,
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, baseRespModel.respInfo,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

}
