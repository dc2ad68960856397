/*
 * First registration screen: it validates a phone number, an SMS code, a password and an agreement
 * checkbox, requests the SMS code, then verifies the code with the server and forwards phone and
 * password to the next step. Both requests sign their form fields with a shared key and a random
 * nonce. Their callbacks feed onSmsCodeResponse and onRegisterResponse, which show the server's
 * message. The view fields and click methods are wired by RegisterActivity_ once the layout
 * exists.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.BaseRespModel;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.activity.ShowWebActivity_;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class RegisterActivity extends BaseActivity {
    private static final String TAG = RegisterActivity.class.getSimpleName();

    TextView sendCodeButton;
    Button confirmButton;
    EditText phoneInput, codeInput, passwordInput;
    TextView titleText;
    ImageButton backButton;
    CheckBox agreeCheckBox;
    /**
     * Resend lock length: 60 × 1000 = 60000 ms, ticked every 1000 ms, so 60 ticks.
     */
    private long countDownMillis = 60L * 1000L;
    /**
     * Set only after a successful SMS request and null until then, which onDestroy checks.
     */
    private RegisterCountdownTimer countDownTimer;

    void init() {
    }

    void initViews() {
        titleText.setText(R.string.register_user);
        // The shared title bar has a right-hand button that this screen does not use.
        confirmButton.setVisibility(View.INVISIBLE);
    }

    void onBackClicked() {
        onBackPressed();
    }

    /**
     * Checks run in a fixed order: phone, code, password, then agreement. Only the first failing
     * check shows a toast. The password is not sent here; it is read again on a successful
     * response.
     */
    void onRegisterClicked() {
        String mobile = phoneInput.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile) && CommonUtil.isPhoneNumber(mobile)) {
            String smsCode = codeInput.getText().toString().trim();
            if (!TextUtils.isEmpty(smsCode) && CommonUtil.isFourDigitCode(smsCode)) {
                String passwd = passwordInput.getText().toString().trim();
                if (!TextUtils.isEmpty(passwd) && CommonUtil.isValidPassword(passwd)) {
                    if (!agreeCheckBox.isChecked()) {
                        Toast.makeText(context, "请同意《青松驾培服务协议》", Toast.LENGTH_SHORT).show();
                    } else {
                        requestRegister(mobile, smsCode);
                    }
                } else {
                    Toast.makeText(context, "请输入6位数字或字母密码", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    void openUserAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("httpUrl", ApiConfig.registerRuleUrl);
        bundle.putString("title", "用户注册服务协议");
        navigateTo(ShowWebActivity_.class, bundle);
    }

    void onSendCodeClicked() {
        String mobile = phoneInput.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile) && CommonUtil.isPhoneNumber(mobile)) {
            requestSmsCode(mobile);
        } else {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the form from mobile and nonce_str and signs it. The sign field is appended after
     * signing, so the signature does not cover itself.
     */
    void requestSmsCode(String mobile) {
        String nonceStr = CommonUtil.generateRandomCode();
        List<SortableKeyValue> kvList = new LinkedList<>();
        kvList.add(new SortableKeyValue("mobile", mobile));
        kvList.add(new SortableKeyValue("nonce_str", nonceStr));
        String sign = NetUtils.buildSign(kvList, ApiConfig.signKey);
        kvList.add(new SortableKeyValue("sign", sign));
        com.squareup.okhttp.RequestBody body = NetUtils.buildRequestBody(kvList);
        String url = ApiConfig.sendVerifySmsUrl;
        Logger.logError(TAG, url);
        // Network failures show the exception message, and a response body goes to
        // onSmsCodeResponse, which RegisterActivity_ posts to the main thread. Unlike
        // requestRegister, this call passes false with no message, and its handler does not call
        // hideLoading.
        executeRequest(new com.squareup.okhttp.Request.Builder().url(url).post(body).build(), new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                showFailure(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(com.squareup.okhttp.Response response) throws IOException {
                onSmsCodeResponse(response.body().string());
            }
        }, false, null);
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
     * A body that does not parse as BaseRespModel gives the generic failure toast. respCode 0
     * means success, and any other code shows the server's respInfo.
     */
    void onSmsCodeResponse(String httpOut) {
        Logger.logError(TAG, " response:" + httpOut);
        BaseRespModel baseRespModel = NetUtils.fromJson(httpOut, BaseRespModel.class);
        if (baseRespModel == null) {
            Toast.makeText(context, R.string.failed_op, Toast.LENGTH_SHORT).show();
        } else {
            if (baseRespModel.respCode == 0) {
                Toast.makeText(context, baseRespModel.respInfo, Toast.LENGTH_SHORT).show();
                // A new timer is made on each success. The send button stays unclickable from
                // here, and nothing in this class makes it clickable again.
                countDownTimer = new RegisterCountdownTimer(this, countDownMillis, 1000L);
                countDownTimer.start();
                sendCodeButton.setClickable(false);
            } else {
                Toast.makeText(context, baseRespModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends code, mobile and nonce_str to the code-verification URL, signed the same way as
     * requestSmsCode. The password is not part of this request.
     */
    void requestRegister(String mobile, String smsCode) {
        String nonceStr = CommonUtil.generateRandomCode();
        List<SortableKeyValue> kvList = new LinkedList<>();
        kvList.add(new SortableKeyValue("code", smsCode));
        kvList.add(new SortableKeyValue("mobile", mobile));
        kvList.add(new SortableKeyValue("nonce_str", nonceStr));
        String sign = NetUtils.buildSign(kvList, ApiConfig.signKey);
        kvList.add(new SortableKeyValue("sign", sign));
        com.squareup.okhttp.RequestBody body = NetUtils.buildRequestBody(kvList);
        String url = ApiConfig.verifyCodeUrl;
        Logger.logError(TAG, url);
        // Passing true with a message goes with the hideLoading call at the top of
        // onRegisterResponse.
        executeRequest(new com.squareup.okhttp.Request.Builder().url(url).post(body).build(), new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                showFailure(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(com.squareup.okhttp.Response response) throws IOException {
                onRegisterResponse(response.body().string());
            }
        }, true, "正在验证");
    }

    void onRegisterResponse(String httpOut) {
        Logger.logError(TAG, " response:" + httpOut);
        // Hidden first so the loading state clears on every outcome, including an unparseable
        // body.
        hideLoading();
        BaseRespModel baseRespModel = NetUtils.fromJson(httpOut, BaseRespModel.class);
        if (baseRespModel == null) {
            Toast.makeText(context, R.string.failed_op, Toast.LENGTH_SHORT).show();
        } else {
            if (baseRespModel.respCode == 0) {
                Toast.makeText(context, baseRespModel.respInfo, Toast.LENGTH_SHORT).show();
                // Phone and password are read again from the inputs when the response arrives and
                // handed to Register2Activity_ under the keys mobile and passwd.
                String mobile = phoneInput.getText().toString().trim();
                String passwd = passwordInput.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                bundle.putString("passwd", passwd);
                navigateTo(Register2Activity_.class, bundle);
            } else {
                Toast.makeText(context, baseRespModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
