/*
 * Shows the fields for one school, fetched from the server, and returns the field the user taps to
 * the calling screen as the activity result. loadFields sends a signed GET request, and
 * onFieldsLoaded fills the adapter from the reply. A tap goes through onFieldSelected to
 * returnSelectedField, which marks the field, sets the result and closes the screen. schoolId and
 * any earlier choice must be set before initViews runs, because initViews hands that choice to the
 * adapter and then starts the load.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.FieldListRespModel;
import com.zalnenex.xiaomuxc.model.FieldModel;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.adapter.FieldListAdapter;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;

import java.util.LinkedList;
import java.util.List;

public class FieldListActivity extends BaseActivity {

    private static final String TAG = FieldListActivity.class.getSimpleName();

    void bindActivity() {
        // 将该activity与BaseActivity中的context绑定
        context = this;
    }

    TextView titleView;

    ImageButton backButton;

    Button rightButton;

    ListView listView;

    FieldListAdapter adapter;

    /**
     * School whose fields are requested; stays 0 unless it is set before loading.
     */
    int schoolId;

    /**
     * The earlier choice, or null; it is replaced by the tapped field just before the result is
     * returned.
     */
    FieldModel selectedField;

    /**
     * 初始化TitleBar，添加adapter监听器，绑定adapter数据
     * 加载数据
     */
    void initViews() {
        titleView.setText(R.string.title_fieldlist);
        rightButton.setVisibility(View.INVISIBLE);

        adapter.setListener(new FieldSelectListener(this));
        adapter.setSelectedField(selectedField);

        listView.setAdapter(adapter);
        loadFields();
    }

    /**
     * 返回键监听事件
     */
    void onBack() {
        this.finish();
    }

    /**
     * 每项点击事件
     *
     * @param field 项目实体类
     */
    void onFieldSelected(FieldModel field) {
        returnSelectedField(field);
    }

    /**
     * 结束Activity，返回intent中包含所选择的场地
     *
     * @param field 场地实体类
     */
    void returnSelectedField(FieldModel field) {
        selectedField = field;
        adapter.setSelectedField(selectedField);
        // Redraws the rows so the new choice shows as marked before the screen closes.
        adapter.notifyDataSetChanged();
        Intent data = new Intent();
        // This is the same key the screen reads its starting choice from, so a caller can pass the
        // result straight back in next time.
        data.putExtra("fieldModel", selectedField);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 拼接获取场地列表Url并发送请求
     */
    void loadFields() {
        String nonce_str = CommonUtil.generateRandomCode();
        List<SortableKeyValue> paramList = new LinkedList<SortableKeyValue>();
        paramList.add(new SortableKeyValue("schoolId", "" + schoolId));
        paramList.add(new SortableKeyValue("nonce_str", nonce_str));
        // The sign covers exactly schoolId and nonce_str, so any parameter added to the URL must
        // also go into paramList or the sign will not cover it.
        String sign = NetUtils.buildSign(paramList, ApiConfig.signKey);
        String url = ApiConfig.getCarfieldBySchoolUrl + "?schoolId=" + schoolId + "&nonce_str="
                + nonce_str + "&sign=" + sign;
        Logger.logError(TAG, "url = " + url);
        executeRequest(new com.squareup.okhttp.Request.Builder().url(url).build(), new FieldListActivityCallback(this), true, getString(R.string.loading));
    }

    /**
     * 实体类转换，解析实体类内容
     *
     * @param response json类型数据
     */
    void onFieldsLoaded(String response) {
        Logger.logError(TAG, " response:" + response);
        // Closes the loading indicator opened with the request, before the reply is parsed, so it
        // goes away on every outcome.
        hideLoading();
        FieldListRespModel respModel = NetUtils.fromJson(response, FieldListRespModel.class);
        // Null means the reply could not be parsed; the generic failure tip is shown and the list
        // is left as it was.
        if (respModel == null) {
            Toast.makeText(context, R.string.fail_tip, Toast.LENGTH_SHORT).show();
        } else {
            if (respModel.respCode == 0) {
                // A success reply with no list (respCode 0, carfieldList missing) keeps the
                // current rows and shows no message.
                if (respModel.carfieldList != null) {
                    adapter.setFields(respModel.carfieldList);
                }
            } else {
                // Any non-zero respCode shows the server's respInfo text unchanged.
                Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
