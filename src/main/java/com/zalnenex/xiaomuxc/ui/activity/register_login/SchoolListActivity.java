/*
 * Lets the user pick a school from a server list and returns the choice to the caller. initViews
 * sets up the adapter with the preselected school and requests the list. The response fills the
 * adapter, and tapping a school stores it as the result and closes the screen.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.app.Activity;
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
import com.zalnenex.xiaomuxc.http.resp.SchoolListRespModel;
import com.zalnenex.xiaomuxc.model.SchoolModel;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.adapter.SchoolListAdapter;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class SchoolListActivity extends BaseActivity {
    private static final String TAG = SchoolListActivity.class.getSimpleName();

    ListView schoolListView;
    Button confirmButton;
    TextView titleText;
    ImageButton backButton;
    /**
     * Preselected school, possibly null. It is marked in the adapter and replaced by the user's
     * pick.
     */
    SchoolModel selectedSchool;
    SchoolListAdapter schoolAdapter;

    void setActivityContext() {
        context = this;
    }

    void initViews() {
        titleText.setText(R.string.select_school);
        confirmButton.setVisibility(View.INVISIBLE);
        schoolAdapter.setListener(new SchoolListSelectionListener(this));
        schoolAdapter.setSelectedSchool(selectedSchool);
        schoolListView.setAdapter(schoolAdapter);
        requestSchoolList();
    }

    void onBackClicked() {
        // Closing without setResult leaves the caller with Activity.RESULT_CANCELED.
        finish();
    }

    void onSchoolSelected(SchoolModel schoolModel) {
        selectSchool(schoolModel);
    }

    void selectSchool(SchoolModel schoolModel) {
        selectedSchool = schoolModel;
        schoolAdapter.setSelectedSchool(selectedSchool);
        schoolAdapter.notifyDataSetChanged();
        // The choice goes back under the key schoolModel, the same key SchoolListActivity_ reads
        // the preselection from.
        Intent intent = new Intent();
        intent.putExtra("schoolModel", selectedSchool);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    void requestSchoolList() {
        String nonceStr = CommonUtil.generateRandomCode();
        List<SortableKeyValue> kvList = new LinkedList<>();
        kvList.add(new SortableKeyValue("nonce_str", nonceStr));
        String sign = NetUtils.buildSign(kvList, ApiConfig.signKey);
        // This is a GET request. The signature covers only nonce_str, and both values go in the
        // query string.
        String url = ApiConfig.getSchoolUrl + "?nonce_str=" + nonceStr + "&sign=" + sign;
        Logger.logError(TAG, "url = " + url);
        executeRequest(new com.squareup.okhttp.Request.Builder().url(url).build(), new SchoolListCallback(this), true, getString(R.string.loading_school_list));
    }

    void onSchoolListResponse(String httpOut) {
        Logger.logError(TAG, " response:" + httpOut);
        // Hidden before parsing, so the loading state clears even when the body is bad.
        hideLoading();
        SchoolListRespModel respModel = NetUtils.fromJson(httpOut, SchoolListRespModel.class);
        if (respModel == null) {
            Toast.makeText(context, R.string.failed_op, Toast.LENGTH_SHORT).show();
        } else {
            if (respModel.respCode == 0) {
                // A missing list leaves the adapter's current schools in place.
                if (respModel.schoolList != null) schoolAdapter.setSchools(respModel.schoolList);
            } else {
                Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
