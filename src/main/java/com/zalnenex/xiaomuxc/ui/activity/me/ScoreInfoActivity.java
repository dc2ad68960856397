/*
 * Shows one student's exam results: a header item for the student and a pull-to-refresh list of
 * score records fetched page by page from the server. A button asks the server to send that
 * student an exam notice. setupViews binds the header, sets pull-from-end refresh and starts the
 * first load. onScoresLoaded parses the reply and fills the shared scores list handed to the
 * adapter. Both requests sign their parameters with NetUtils.buildSign and report back through
 * callback objects built around this activity.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.BaseRespModel;
import com.zalnenex.xiaomuxc.http.resp.ScoreListRespModel;
import com.zalnenex.xiaomuxc.model.ScoreModel;
import com.zalnenex.xiaomuxc.model.StudentScoreModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.adapter.me.ScoreListAdapter;
import com.zalnenex.xiaomuxc.ui.dialog.DialogUtils;
import com.zalnenex.xiaomuxc.ui.widget.me.StudentScoreItem;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ScoreInfoActivity extends BaseActivity {
    private static final String TAG = ScoreInfoActivity.class.getSimpleName();

    TextView titleView;
    ImageButton backButton;
    Button bottomButton;
    StudentScoreItem scoreView;
    Button actionButton;
    PullToRefreshListView listView;

    ScoreListAdapter adapter;

    /**
     * Records gathered across pages. The list is cleared only when page is 1 and is passed whole
     * to the adapter after each load.
     */
    ArrayList<ScoreModel> scores;
    //学员成绩详情
    StudentScoreModel studentScore;
    // 科目类型，4为科目四
    int kemuType;

    Dialog dialog;
    /**
     * page is 1-based and goes into both the signed list and the query string. hasMore records
     * whether the last page came back full.
     */
    int page = 1;
    private int pageSize = 15;
    boolean hasMore = true;

    void initData(){
        context = this;
        scores = new ArrayList<ScoreModel>();
    }

    void setupViews(){
        titleView.setText("成绩详情");
        bottomButton.setVisibility(View.INVISIBLE);
        // studentScore comes from the intent extras and must be set before this runs, since the
        // header and every request read its sid.
        scoreView.bindStudentScore(studentScore);
        // 设置刷新模式
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new ScoreRefreshListener(this));
        listView.setAdapter(adapter);
        loadScores(true);
    }

    void goBack(){
        onBackPressed();
    }

    void showNotifyDialog(){
        String title="是否通知科目一考试?";
        // Only kemuType 4 selects the subject-four prompt. Any other value, including the default
        // 0 when no extra was passed, shows the subject-one prompt.
        if (kemuType==4){
            title="是否通知科目四考试?";
        }
        dialog = DialogUtils.showUpdateDialog(
                context, "确认", title,
                getString(R.string.notify_exam), new ScoreSubmitCallback(this),
                true, false);
    }

    void stopRefresh() {
        // Guards against a null list and against no refresh being in progress, so calling this
        // after a normal, non-pull load does nothing.
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    /**
     * 加载成绩列表
     */
    void loadScores(boolean needLoading) {
        Long tid = AppSettings.getLatestLoginId(context);
        // -1 marks no logged-in account (logout stores it); in that case nothing is requested and
        // no loading dialog appears. tid is only checked here, not sent.
        if (tid != -1) {
            String nonce_str = CommonUtil.generateRandomCode();
            List<SortableKeyValue> formUrl = new LinkedList<SortableKeyValue>();
            SortableKeyValue sk = new SortableKeyValue("page", page + "");
            formUrl.add(sk);
            sk = new SortableKeyValue("sid", studentScore.sid + "");
            formUrl.add(sk);
            sk = new SortableKeyValue("kemuType", kemuType + "");
            formUrl.add(sk);
            sk = new SortableKeyValue("nonce_str", nonce_str);
            formUrl.add(sk);
            // The four values in formUrl are repeated by hand in the query string below. Any
            // parameter added to one must be added to the other with the same value, including the
            // same nonce_str.
            String sign = NetUtils.buildSign(formUrl, ApiConfig.signKey);
            String url = ApiConfig.studentScoreListByStudentUrl + "?page=" + page + "&sid=" + studentScore.sid + "&kemuType="
                    + kemuType + "&nonce_str=" + nonce_str + "&sign=" + sign;
            Logger.logError(TAG, "url = " + url);

            // needLoading decides whether a loading dialog with the given text is shown while the
            // request runs.
            executeRequest(new Request.Builder().url(url).build(),
                    new ScoreHttpCallback(this),
                    needLoading, getString(R.string.dialog_loading));
        }
    }

    void onScoresLoaded(String response) {
        Logger.logError(TAG, " response:" + response);
        // The dialog and any pull refresh are ended before parsing, so they close even when
        // parsing fails.
        hideLoading();
        stopRefresh();
        ScoreListRespModel resp = NetUtils.fromJson(response,
                ScoreListRespModel.class);
        if(resp == null){
            Toast.makeText(context, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
        } else {
            // A non-zero respCode or a null list leaves scores and hasMore untouched.
            if (resp.respCode == 0 && resp.scoreList != null) {
                // With pageSize 15, a reply of 9 records sets hasMore false. Exactly 15 sets it
                // true, even if no further page exists.
                if (resp.scoreList.size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    scores.clear();
                }
                scores.addAll(resp.scoreList);
                adapter.setScores(scores);
            }
        }
    }

    /**
     * 发送考试通知
     */
    void requestSubmit(){
        String nonce_str = CommonUtil.generateRandomCode();
        List<SortableKeyValue> formUrl = new LinkedList<SortableKeyValue>();
        SortableKeyValue sk = new SortableKeyValue("tid", AppSettings.getLatestLoginId(context) + "");
        formUrl.add(sk);
        sk = new SortableKeyValue("sid", studentScore.sid + "");
        formUrl.add(sk);
        sk = new SortableKeyValue("nonce_str", nonce_str);
        formUrl.add(sk);
        sk = new SortableKeyValue("kemuType", kemuType + "");
        formUrl.add(sk);

        // sign is computed over tid, sid, nonce_str and kemuType and added afterwards, so it is
        // not part of its own input but is still sent in the form body.
        String sign = NetUtils.buildSign(formUrl, ApiConfig.signKey);
        sk = new SortableKeyValue("sign", sign);
        formUrl.add(sk);
        RequestBody requestBody = NetUtils.buildRequestBody(formUrl);
        Logger.logError(TAG, "body=" + requestBody.toString());

        executeRequest(
                new Request.Builder().url(ApiConfig.noticeExamUrl).post(requestBody).build(),
                new ScoreDetailHttpCallback(this),
                true, getString(R.string.dialog_loading));
    }

    void onSubmitResponse(String response){
        Logger.logError(TAG, " response:" + response);
        hideLoading();
        BaseRespModel resp = NetUtils.fromJson(response,
                BaseRespModel.class);
        if(resp == null){
            Toast.makeText(context, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
        } else {
            // Both outcomes show the server's respInfo text; the user sees no difference between
            // success and failure beyond that text.
            if(resp.respCode == 0){
                Toast.makeText(context, resp.respInfo, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, resp.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
