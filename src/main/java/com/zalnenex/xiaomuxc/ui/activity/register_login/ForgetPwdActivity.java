/*
 * Resets the password for a phone number passed in by the caller, in two server steps. requestCode
 * sends a signed POST asking for a verification code. On success, onVerifyCodeResponse starts a
 * 60-second countdown and makes the send button unclickable. submit checks the code and both
 * password fields, then resetPassword sends a second signed POST, and onResetResponse closes the
 * screen if the server accepts it. mobile must be set before initViews, which displays it, and
 * before either request, since both send it.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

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
import com.zalnenex.xiaomuxc.http.resp.RegisterRespModel;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;

import java.util.LinkedList;
import java.util.List;

public class ForgetPwdActivity extends BaseActivity {

    private static final String TAG = ForgetPwdActivity.class.getSimpleName();

    void bindActivity() {
        // 将该activity与BaseActivity中的context绑定
        context = this;
    }

    TextView titleView;

    TextView phoneView;

    TextView sendCodeButton;

    EditText codeInput;

    EditText passwordInput;

    EditText confirmInput;

    Button rightButton;

    ImageButton backButton;

    /**
     * Phone number that the code and the reset are tied to; null if the caller passed none.
     */
    String mobile;

    /**
     * Total countdown given to the timer: 60 * 1000 = 60 000 ms, with a 1 000 ms interval set
     * where the timer is created.
     */
    private long countdownMillis = 60 * 1000;

    /**
     * Null until the first code request succeeds, which is why onDestroy checks it before
     * cancelling.
     */
    private ForgetPwdCountdownTimer countDownTimer;

    /**
     * 初始化TitleBar以及手机号码
     */
    void initViews() {
        titleView.setText("忘记密码");
        rightButton.setVisibility(View.INVISIBLE);
        phoneView.setText("手机号：" + mobile);
    }

    /**
     * 重置密码按钮监听事件，校验验证码与两次输入的密码是否一致，通过后提交重置请求
     */
    void submit() {
        // Inputs are trimmed, so leading or trailing spaces never count toward the code or the
        // password.
        String verifycode = codeInput.getText().toString().trim();
        // The checks run in order and stop at the first failure with a single toast, so the user
        // sees one problem at a time.
        if (TextUtils.isEmpty(verifycode) || !CommonUtil.isFourDigitCode(verifycode)) {
            Toast.makeText(context, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password) || !CommonUtil.isValidPassword(password)) {
            Toast.makeText(context, "请输入6位数字或字母密码", Toast.LENGTH_SHORT).show();
            return;
        }
        String confirmPassword = confirmInput.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPassword) || !CommonUtil.isValidPassword(confirmPassword)) {
            Toast.makeText(context, "请输入6位数字或字母密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The format check alone is not enough: two well-formed but different passwords are caught
        // only here.
        if (!password.equals(confirmPassword)) {
            Toast.makeText(context, "两次输入密码不同", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the mobile received from the intent, since this screen has no field for typing a
        // number.
        resetPassword(mobile, password, verifycode);
    }

    /**
     * 返回按钮
     */
    void onBack() {
        this.onBackPressed();
    }

    /**
     * 发送验证码按钮监听事件
     */
    void requestCode() {
        requestVerifyCode(mobile);
    }

    /**
     * 获取验证码，拼接获取验证码请求url，用Post方式提交请求
     *
     * @param mobile 手机号
     */
    void requestVerifyCode(String mobile) {
        String nonce_str = CommonUtil.generateRandomCode();
        List<SortableKeyValue> paramList = new LinkedList<SortableKeyValue>();
        paramList.add(new SortableKeyValue("mobile", mobile));
        paramList.add(new SortableKeyValue("nonce_str", nonce_str));
        // The sign is computed over mobile and nonce_str before it is appended itself, so the body
        // carries three fields but the sign covers only the first two.
        String sign = NetUtils.buildSign(paramList, ApiConfig.signKey);
        paramList.add(new SortableKeyValue("sign", sign));
        com.squareup.okhttp.RequestBody requestBody = NetUtils.buildRequestBody(paramList);
        String url = ApiConfig.verifyCodeUrl;
        Logger.logError(TAG, url);
        // No loading message is passed for this call, and onVerifyCodeResponse correspondingly
        // never calls hideLoading.
        executeRequest(new com.squareup.okhttp.Request.Builder().url(url).post(requestBody).build(), new ForgetPwdVerifyCodeCallback(this), false, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise keep updating this closed screen until it runs out.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 解析实体类内容是否成功，执行验证码定时器方法
     *
     * @param response json类型数据
     */
    void onVerifyCodeResponse(String response) {
        Logger.logError(TAG, " response:" + response);
        BaseRespModel respModel = NetUtils.fromJson(response, BaseRespModel.class);
        if (respModel == null) {
            Toast.makeText(context, R.string.fail_tip, Toast.LENGTH_SHORT).show();
        } else {
            if (respModel.respCode == 0) {
                // The server's respInfo text is shown on success as well as on failure.
                Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT).show();
                // 启动定时器
                countDownTimer = new ForgetPwdCountdownTimer(this, countdownMillis, 1000);
                countDownTimer.start();
                // 设置发送按钮不可点击
                sendCodeButton.setClickable(false);
            } else {
                Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 重置密码，拼接请求url，Post方式提交请求
     *
     * @param mobile 手机号
     * @param password 密码
     * @param code 验证码
     */
    void resetPassword(String mobile, String password, String code) {
        String nonce_str = CommonUtil.generateRandomCode();
        List<SortableKeyValue> paramList = new LinkedList<SortableKeyValue>();
        // The password is encoded before signing, so the sign covers the encoded form and not the
        // typed text.
        paramList.add(new SortableKeyValue("pwd", CommonUtil.encodeString(password)));
        paramList.add(new SortableKeyValue("mobile", mobile));
        paramList.add(new SortableKeyValue("code", code));
        paramList.add(new SortableKeyValue("nonce_str", nonce_str));
        String sign = NetUtils.buildSign(paramList, ApiConfig.signKey);
        paramList.add(new SortableKeyValue("sign", sign));
        com.squareup.okhttp.RequestBody requestBody = NetUtils.buildRequestBody(paramList);
        // Unlike the code request, this call shows the wait text, and onResetResponse closes it
        // with hideLoading.
        executeRequest(new com.squareup.okhttp.Request.Builder().url(ApiConfig.resetPwdUrl).post(requestBody).build(), new ForgetPwdResetCallback(this), true, getString(R.string.wait));
    }

    /**
     * 解析返回实体类，并提示用户重置结果
     *
     * @param response json类型数据
     */
    void onResetResponse(String response) {
        Logger.logError(TAG, " response:" + response);
        hideLoading();
        RegisterRespModel respModel = NetUtils.fromJson(response, RegisterRespModel.class);
        if (respModel == null) {
            Toast.makeText(context, R.string.fail_tip, Toast.LENGTH_SHORT).show();
        } else {
            if (respModel.respCode == 0) {
                Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT).show();
                // The screen closes only on respCode 0, so after a refusal the typed fields stay
                // in place for another try.
                this.finish();
            } else {
                Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
