/*
 * Tests login from the app's start. The seeded coach's credentials open the main screen, store the
 * login id and set a push alias. Malformed phones or passwords are refused before any request, and
 * a wrong password shows the server's message.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity_;

import org.junit.Test;

import java.util.Arrays;

public class LoginActivityTest extends AppTest {

    private void login(String phone, String password) {
        device.type("phoneInput", phone);
        device.type("loginPasswordInput", password);
        device.click("submitButton");
    }

    @Test
    public void seededCoachLogsInAndMainOpens() throws Exception {
        device.launch();
        device.idle(4000);
        login("13800000000", "123456");
        assertEquals(MainActivity_.class, screen());
        assertEquals(1, AppSettings.getLatestLoginId(device.app));
        assertTrue(AppSettings.isJPushAlias(device.app));
        // The alias stored in the push preferences is t1 for login id 1.
        assertEquals("t1", device.app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        assertTrue(stub("log").contains("POST /api/login -> 0 登录成功"));
    }

    @Test
    public void badInputIsRefusedAndAWrongPasswordShowsTheServersAnswer() throws Exception {
        device.launch();
        device.idle(4000);
        device.newToasts();
        // Empty and ten-digit phones fail the phone check. Five characters, and a character
        // outside digits and letters, fail the password check. Only the last attempt reaches the
        // server.
        login("", "123456");
        login("1380000000", "123456");
        login("13800000000", "12345");
        login("13800000000", "12345!");
        login("13800000000", "654321");
        assertEquals(Arrays.asList("请输入正确的手机号", "请输入正确的手机号", "请输入6位数字或字母密码",
                "请输入6位数字或字母密码", "密码错误"), device.newToasts());
        assertEquals(LoginActivity_.class, screen());
        // -1 means no login has been stored.
        assertEquals(-1, AppSettings.getLatestLoginId(device.app));
    }
}
