/*
 * Tests the password reset screen, reached from login with the typed phone number. The first test
 * requests a code, watches the sixty-second resend lock, reads the sent code from the server's sms
 * stub and resets the password, after which only the new password logs in. The second test feeds
 * invalid input one step at a time and checks that each refusal's toast appears in order, along
 * with the server's own refusals.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity_;

import org.junit.Test;

import java.util.Arrays;

public class ForgetPwdActivityTest extends AppTest {

    private String text(String idName) {
        return ((TextView) device.view(idName)).getText().toString();
    }

    private void openFromLogin(String phone) {
        device.launch();
        device.idle(4000);
        device.type("phoneInput", phone);
        device.click("forgetButton");
    }

    private void submit(String code, String password, String confirmation) {
        device.type("codeInput", code);
        device.type("passwordInput", password);
        device.type("confirmInput", confirmation);
        device.click("submitButton");
    }

    private void login(String password) {
        device.type("phoneInput", "13800000000");
        device.type("loginPasswordInput", password);
        device.click("submitButton");
    }

    @Test
    public void aResetCodeSetsANewPasswordThatAloneLogsIn() throws Exception {
        openFromLogin("13800000000");
        assertEquals(ForgetPwdActivity_.class, screen());
        assertEquals("手机号：13800000000", text("phoneView"));
        // Clears the toasts from launch, so the list checked at the end holds only this flow's
        // messages.
        device.newToasts();
        device.click("sendCodeButton");
        // The button turns into a countdown and cannot be clicked. After sixty seconds of app time
        // it returns to its label and can be pressed again.
        assertEquals("60秒", text("sendCodeButton"));
        assertFalse(device.view("sendCodeButton").isClickable());
        device.idle(60000);
        assertEquals("获取验证码", text("sendCodeButton"));
        assertTrue(device.view("sendCodeButton").isClickable());
        // The sms stub returns the message sent to this mobile, and the regex keeps only the
        // digits of its code field.
        String code = stub("sms", "mobile", "13800000000").replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
        submit(code, "abc789", "abc789");
        assertEquals(LoginActivity_.class, screen());
        // The old password is refused and the new one logs in, which gives the final error toast
        // and the main screen.
        login("123456");
        login("abc789");
        assertEquals(Arrays.asList("验证码已发送", "密码已重置，请重新登录", "密码错误"), device.newToasts());
        assertEquals(MainActivity_.class, screen());
    }

    @Test
    public void checksInOrderAndTheServersRefusalsAreShown() throws Exception {
        // A ten-digit phone is refused on the login screen, so the reset screen does not open.
        openFromLogin("1380000000");
        assertEquals(LoginActivity_.class, screen());
        device.type("phoneInput", "13711111111");
        device.click("forgetButton");
        device.click("sendCodeButton");
        // The server refuses to send to an unregistered number, so the button never starts its
        // countdown.
        assertTrue(device.view("sendCodeButton").isClickable());
        // Each submit breaks one rule in turn: a three-digit code, a five-character password, an
        // empty confirmation, then a mismatched one. The last submit is valid and reaches the
        // server, which again answers that the number is unregistered.
        submit("123", "abc789", "abc789");
        submit("1234", "abc78", "abc789");
        submit("1234", "abc789", "");
        submit("1234", "abc789", "abc780");
        submit("1234", "abc789", "abc789");
        assertEquals(Arrays.asList("请输入正确的手机号", "该手机号未注册", "请输入正确的验证码", "请输入6位数字或字母密码",
                "请输入6位数字或字母密码", "两次输入密码不同", "该手机号未注册"), device.newToasts());
        assertEquals(ForgetPwdActivity_.class, screen());
    }
}
