/*
 * Sends user feedback to the server. submit trims the typed text and, if any remains, sendFeedback
 * builds a signed form POST to the feedback URL. The POST carries the content, a random nonce and
 * the latest login id. The reply comes back through FeedbackHttpCallback to handleResponse, which
 * parses it and reports the server's message in a toast.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.BaseRespModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.LinkedList;
import java.util.List;

/**
 * 意见反馈
 *
 */
public class FeedbackActivity extends BaseActivity {

    private static final String TAG = FeedbackActivity.class.getSimpleName();

    ImageButton backButton;

    Button rightButton;

    TextView titleView;

    EditText contentEdit;

    void initContext() {

    }

    void initViews() {
        // INVISIBLE hides the unused right header button but keeps its space in the layout.
        rightButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.title_feedback);
    }

    void closeActivity() {
        finish();
    }

    void submit() {
        String content = contentEdit.getText().toString().trim();

        // Input that is only whitespace trims to an empty string and is refused here, so no
        // request is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            sendFeedback(content);
        }
    }

    void sendFeedback(String content) {
        String nonce = CommonUtil.generateRandomCode();

        List<SortableKeyValue> params = new LinkedList<SortableKeyValue>();
        params.add(new SortableKeyValue("content", content));
        params.add(new SortableKeyValue("nonce_str", nonce));

        long uid = AppSettings.getLatestLoginId(context);
        params.add(new SortableKeyValue("tid", uid + ""));

        // The sign is computed from the three params already in the list and then appended last,
        // so it does not cover itself. Any param added after this point would be unsigned.
        String sign = NetUtils.buildSign(params, ApiConfig.signKey);
        params.add(new SortableKeyValue("sign", sign));

        RequestBody body = NetUtils.buildRequestBody(params);

        Request request = new Request.Builder()
                .url(ApiConfig.feedbackUrl)
                .post(body)
                .build();

        executeRequest(request, new FeedbackHttpCallback(this), false, null);
    }

    void handleResponse(String response) {
        Logger.logError(TAG, " response:" + response);
        BaseRespModel resp = NetUtils.fromJson(response, BaseRespModel.class);

        // When fromJson returns null, the generic parse-error toast is shown and nothing else
        // happens.
        if (resp == null) {
            Toast.makeText(context, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
            return;
        }

        // Both outcomes toast the server's respInfo. Only respCode 0 also clears the input, so the
        // same text is not sent again.
        if(resp.respCode == 0){
            Toast.makeText(context, resp.respInfo, Toast.LENGTH_SHORT).show();
            contentEdit.setText("");
        }else{
            Toast.makeText(context, resp.respInfo, Toast.LENGTH_SHORT).show();
        }

    }

}
