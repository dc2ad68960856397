/*
 * Shows the signed-in user's profile and opens related screens. initView fills the header from the
 * user cached in AppSettings. When no user is cached but a login id exists, it fetches the user
 * with a signed request whose reply comes back through onUserFetched. A successful fetch stores
 * the user and then either redraws the header or, when openComments set openCommentsAfterLoad,
 * opens the comment list instead. editProfile and onProfileEdited form a round trip through
 * request code 1028, re-reading the cached user when it changed.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.UserInfoRespModel;
import com.zalnenex.xiaomuxc.orm.UserModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.ShowWebActivity_;
import com.zalnenex.xiaomuxc.ui.activity.me.CommentListActivity_;
import com.zalnenex.xiaomuxc.ui.activity.me.MyInfoActivity_;
import com.zalnenex.xiaomuxc.ui.activity.me.SettingActivity_;
import com.zalnenex.xiaomuxc.ui.activity.me.StudentScoreActivity_;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class MeFragment extends BaseFragment {
    private static final String TAG = MeFragment.class.getSimpleName();

    TextView nameView;
    TextView ageView;
    TextView signatureView;
    ImageView avatarView;
    ImageView genderView;

    TextView schoolView;
    TextView classView;
    ImageButton backButton;
    Button actionButton;
    TextView titleView;

    UserModel user;

    /**
     * Set only by openComments. It is cleared only by a successful fetch that opens the list; any
     * other response leaves it as it was.
     */
    boolean openCommentsAfterLoad = false;

    void bindActivity() {
        activity = getActivity();
    }

    void initView() {
        backButton.setVisibility(View.INVISIBLE);
        actionButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.title_me);

        user = AppSettings.getLatestUser(activity);
        // A login id of -1 means none is recorded. In that case nothing is fetched and the header
        // stays as the layout shows it.
        if (user == null) {
            long userId = AppSettings.getLatestLoginId(activity);
            if (userId != -1) fetchUser(userId, true);
        } else {
            showUserInfo();
        }
    }

    void showUserInfo() {
        if (user != null) {
            nameView.setText(user.realname);
            // Age is the current year minus the first four characters of birth read as a year,
            // ignoring month and day. A birth shorter than four characters, or one not starting
            // with four digits, throws here.
            int year = Integer.parseInt(user.birth.substring(0, 4));
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int age = currentYear - year;
            ageView.setText(age + "岁");
            if (!TextUtils.isEmpty(user.autograph)) {
                signatureView.setText(user.autograph);
            }
            if (!TextUtils.isEmpty(user.photo)) {
                // Clearing first cancels any earlier load into avatarView, so a late result cannot
                // replace the new avatar.
                Glide.clear(avatarView);
                Glide.with(this).load(user.photo).asBitmap().centerCrop().placeholder(R.mipmap.icon_avatar_default).into(new MeAvatarTarget(this, avatarView));
            }

            ageView.setVisibility(View.VISIBLE);
            genderView.setVisibility(View.VISIBLE);
            schoolView.setVisibility(View.VISIBLE);
            classView.setVisibility(View.VISIBLE);
            // Only 1 and 2 pick an icon; any other value keeps whatever image genderView already
            // shows.
            if (user.sex == 1) {
                genderView.setImageResource(R.mipmap.man);
            }
            if (user.sex == 2) {
                genderView.setImageResource(R.mipmap.female);
            }
        } else {
            nameView.setText(R.string.me_not_login);
            ageView.setVisibility(View.INVISIBLE);
            genderView.setVisibility(View.INVISIBLE);
            avatarView.setImageResource(R.mipmap.icon_avatar_default);
            schoolView.setVisibility(View.INVISIBLE);
            classView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing until a user is loaded. 1028 is the request code that
     * MeFragment_.onActivityResult routes back to onProfileEdited.
     */
    void editProfile() {
        if (user != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            openActivityForResult(MyInfoActivity_.class, bundle, 1028);
        }
    }

    /**
     * resultCode is not checked. Only a non-null result carrying changed=true reloads the user
     * from AppSettings and redraws the header.
     */
    void onProfileEdited(int resultCode, Intent data) {
        if (data != null) {
            if (data.getBooleanExtra("changed", false)) {
                user = AppSettings.getLatestUser(activity);
                showUserInfo();
            }
        }
    }

    /**
     * Fetches even when a user is cached, so the list opens only after a fresh profile has been
     * stored.
     */
    void openComments() {
        openCommentsAfterLoad = true;
        long userId = AppSettings.getLatestLoginId(activity);
        fetchUser(userId, true);
    }

    void openWeb() {
        Bundle bundle = new Bundle();
        bundle.putString("httpUrl", ApiConfig.appointRuleUrl);
        bundle.putString("title", getString(R.string.title_appoint_rule));
        openActivity(ShowWebActivity_.class, bundle);
    }

    void openScores() {
        openActivity(StudentScoreActivity_.class);
    }

    void openSettings() {
        openActivity(SettingActivity_.class);
    }

    /**
     * Each call draws a new nonce_str. The sign is built from the nonce_str and tid pairs with
     * ApiConfig.signKey and is sent in the query string beside them. needProgress decides whether
     * sendRequest shows the loading dialog, and the reply goes to a MeCallback.
     */
    void fetchUser(long userId, boolean needProgress) {
        String nonceStr = CommonUtil.generateRandomCode();
        List<SortableKeyValue> sortableList = new LinkedList<>();
        sortableList.add(new SortableKeyValue("nonce_str", nonceStr));
        sortableList.add(new SortableKeyValue("tid", userId + ""));
        String sign = NetUtils.buildSign(sortableList, ApiConfig.signKey);
        String url = ApiConfig.getTrainerInfoUrl + "?tid=" + userId + "&nonce_str=" + nonceStr +
                "&sign=" + sign;
        Logger.logError(TAG, "url = " + url);
        sendRequest(new com.squareup.okhttp.Request.Builder().url(url).build(), new MeCallback(this), needProgress, getString(R.string.dialog_loading)
               );
    }

    void onUserFetched(String response) {
        Logger.logError(TAG, " response:" + response);
        // Dismissed before parsing, so the dialog closes on every outcome, including a parse
        // failure.
        dismissProgressDialog();
        UserInfoRespModel model = NetUtils.fromJson(response, UserInfoRespModel.class);
        if (model == null) {
            Toast.makeText(activity, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
        } else if (model.respCode == 0) {
            // A respCode of 0 is success. The id is stored as the latest login and the user is
            // saved to the database before the field is replaced.
            AppSettings.setLatestLoginId(activity, model.data.id);
            AppSettings.getDatabase(activity).save(model.data);
            user = model.data;
            if (openCommentsAfterLoad) {
                openActivity(CommentListActivity_.class);
                openCommentsAfterLoad = false;
            } else {
                showUserInfo();
            }
        } else {
            Toast.makeText(activity, model.respInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String errorMessage) {
        dismissProgressDialog();
        // An empty or null message only closes the dialog.
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
