/*
 * Settings screen logic: shows the app version, cache size, login state and push preference. It
 * handles back, version check, cache clearing, feedback, about, login or logout and push toggling.
 * refreshViews reads the current state into the views and stores the logged-in user, which logout
 * later consults.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.orm.UserModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;
import com.zalnenex.xiaomuxc.util.ActivityStack;
import com.zalnenex.xiaomuxc.util.AppInfoUtils;
import com.zalnenex.xiaomuxc.util.CacheUtils;

public class SettingActivity extends BaseActivity{
    private static final String TAG = SettingActivity.class.getSimpleName();

    Button rightButton;
    TextView versionView;
    TextView cacheSizeView;
    Button loginButton;
    CheckBox pushCheckBox;
    ImageButton backButton;
    TextView titleView;

    // 当前登录的账号
    UserModel user;

    void initData(){
        context = this;
    }

    void refreshViews(){
        rightButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.title_setting);
        versionView.setText("当前版本V" + AppInfoUtils.getVersionName(context));
        // If the cache size cannot be read, the field is left blank instead of failing the screen.
        try {
            String size = CacheUtils.getCacheSize(context);
            cacheSizeView.setText(size);
        } catch (Exception e){
            e.printStackTrace();
            cacheSizeView.setText("");
        }

        // user is cached here, and logout acts on this stored value rather than on a fresh lookup.
        user = AppSettings.getLatestUser(context);
        if (user != null){
            loginButton.setText("退出登录");
        } else {
            loginButton.setText("立即登陆");
        }
        if (AppSettings.isNotifyEnabled(context)){
            pushCheckBox.setChecked(true);
        } else {
            pushCheckBox.setChecked(false);
        }
    }

    // 返回点击事件
    void goBack(){
        finish();
    }

    // 版本检测
    void checkVersionManually(){
        checkVersion(true);
    }

    // 清除缓存
    void clearCache(){
        showLoading("正在清除缓存");
        // Clearing runs synchronously on the calling thread, between showLoading and hideLoading.
        CacheUtils.clearCache(context);
        hideLoading();
        cacheSizeView.setText("");
    }

    // 意见反馈
    void openFeedback(){
        navigateTo(FeedbackActivity_.class);
    }

    // 关于我们
    void openAboutUs(){
        navigateTo(AboutUsActivity_.class);
    }

    // 退出登录
    void logout(){
        if (user != null){
            // Deletes every stored UserModel and stores -1 as the latest login id, the value other
            // screens check for no login. This happens before all activities are closed and login
            // is opened.
            AppSettings.getDatabase(context).deleteAll(UserModel.class);
            AppSettings.setLatestLoginId(context, -1L);
            // 关闭所有Activities
            ActivityStack.finishAll();
            navigateTo(LoginActivity_.class);
        } else {
            // 跳到登陆界面
            navigateTo(LoginActivity_.class);
        }
    }

    void togglePush(){
        // A CheckBox flips its state before its click listener runs, so isChecked holds the new
        // choice. The saved preference and the push service are changed together.
        if (pushCheckBox.isChecked()){
            AppSettings.setNotify(context, true);
            JPushInterface.resumePush(context);
        }else{
            AppSettings.setNotify(context, false);
            JPushInterface.stopPush(context);
        }
    }
}
