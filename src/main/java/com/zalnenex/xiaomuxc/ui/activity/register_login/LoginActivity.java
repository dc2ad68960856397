/*
 * Login screen: checks the typed phone number and password, sends a signed POST and, on success,
 * saves the returned user id and sets a push alias from it. It can also open registration, or open
 * password reset with the typed number, which that screen reads under the "mobile" key. The reply
 * arrives in onLoginResponse, which on success hands off to the LoginAliasCallback passed with the
 * alias request.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.RegisterRespModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;

import java.util.LinkedList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();

    void bindActivity() {
        // 将该activity与BaseActivity中的context绑定
        context = this;
    }

    TextView titleView;

    EditText phoneInput;

    EditText passwordInput;

    Button rightButton;

    ImageButton backButton;

    /**
     * 初始化TitleBar
     */
    void initViews() {
        titleView.setText(R.string.title_login);
        backButton.setVisibility(View.INVISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
    }

    /**
     * 登录按钮监听事件
     */
    void onLogin() {
        // The phone is checked before the password, so at most one toast is shown per tap.
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !CommonUtil.isPhoneNumber(phone)) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password) || !CommonUtil.isValidPassword(password)) {
            Toast.makeText(context, "请输入6位数字或字母密码", Toast.LENGTH_SHORT).show();
            return;
        }

        login(phone, password);
    }

    /**
     * 注册监听事件
     */
    void openRegister() {
        navigateTo(RegisterActivity_.class);
    }

    /**
     * 忘记密码监听事件
     */
    void openForgetPwd() {
        // Reset needs a valid number here because the reset screen only displays it and has no
        // field for changing it.
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !CommonUtil.isPhoneNumber(phone)) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mobile", phone);

        navigateTo(ForgetPwdActivity_.class, bundle);
    }

    /**
     * 用Post方式发送用户登录请求
     *
     * @param phone 电话号码
     * @param password 密码
     */
    void login(String phone, String password) {
        String nonce_str = CommonUtil.generateRandomCode();
        List<SortableKeyValue> paramList = new LinkedList<SortableKeyValue>();
        // The password is encoded before signing, and its key here is "passwd".
        paramList.add(new SortableKeyValue("passwd", CommonUtil.encodeString(password)));
        paramList.add(new SortableKeyValue("mobile", phone));
        paramList.add(new SortableKeyValue("nonce_str", nonce_str));
        // The sign covers passwd, mobile and nonce_str and is then appended as the fourth field.
        String sign = NetUtils.buildSign(paramList, ApiConfig.signKey);
        paramList.add(new SortableKeyValue("sign", sign));
        com.squareup.okhttp.RequestBody requestBody = NetUtils.buildRequestBody(paramList);
        executeRequest(new com.squareup.okhttp.Request.Builder().url(ApiConfig.loginUrl).post(requestBody).build(), new LoginCallback(this), true, getString(R.string.wait));
    }

    /**
     * 读取并保存用户id，设置极光推送别名
     *
     * @param response json类型数据
     */
    void onLoginResponse(String response) {
        Logger.logError(TAG, " response:" + response);
        RegisterRespModel respModel = NetUtils.fromJson(response, RegisterRespModel.class);
        if (respModel == null) {
            // Both failure branches close the loading indicator before showing their toast.
            hideLoading();
            Toast.makeText(context, R.string.fail_tip, Toast.LENGTH_SHORT).show();
        } else {
            if (respModel.respCode == 0) {
                // The id is saved before the alias is requested.
                AppSettings.setLatestLoginId(context, respModel.tid);
                // The alias is "t" followed by the id; for example, tid 42 gives "t42".
                JPushInterface.setAlias(context, "t" + respModel.tid, new LoginAliasCallback(this));
            } else {
                hideLoading();
                Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
