/*
 * Tests the three-step trainer registration. Step one takes a phone, a code read back from the
 * server's sms stub and a password, and passes the phone and password to step two in the intent.
 * Step two collects the profile through input dialogs, a date picker, school and field lists and
 * three photos, each captured or picked and then cropped. Step three leads back to login, where
 * the new account works. Each test starts its flow from launch with askCode, which stepOne and the
 * other helpers need first.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity_;
import com.zalnenex.xiaomuxc.ui.activity.ShowWebActivity_;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

public class RegisterActivityTest extends AppTest {

    /**
     * A number the server does not yet know, unlike the seeded coach's 13800000000, which it
     * reports as taken.
     */
    private static final String MOBILE = "13700000007";

    private String text(String idName) {
        return ((TextView) device.view(idName)).getText().toString();
    }

    /** From the start: login, register, the phone typed and a code asked for; the code sent. */
    private String askCode(String mobile) throws Exception {
        device.launch();
        device.idle(4000);
        device.click("registerButton");
        device.type("phoneInput", mobile);
        device.click("sendCodeButton");
        // The sms stub answers with the message sent to this mobile. When none was sent, the
        // answer has no code field and null is returned, as happens for an already registered
        // number.
        String sms = stub("sms", "mobile", mobile);
        return sms.contains("\"code\"") ? sms.replaceAll(".*\"code\":\"(\\d+)\".*", "$1") : null;
    }

    private void stepOne(String code, String password) {
        device.type("codeInput", code);
        device.type("passwordInput", password);
        device.click("register_next");
    }

    private void input(String rowIdName, String text) {
        device.click(rowIdName);
        device.type("dialog_input_content", text);
        device.click("dialog_confirm_cancel_confirm");
    }

    /** The camera or gallery, then the crop, answered with a small real JPEG. */
    private void photo(String imageIdName, String source, String action) throws Exception {
        // One cache path is reused for every answer, and 8 by 6 pixels keeps the image small but
        // decodable.
        File jpeg = new File(device.app.getCacheDir(), "answer.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        device.click(imageIdName);
        device.click(source);
        // The last external launch must be the requested camera or gallery action. Answering it
        // with the file leads to a crop request, which is answered the same way.
        assertEquals(action, device.externals.get(device.externals.size() - 1).intent.getAction());
        device.answer(jpeg);
        assertEquals("com.android.camera.action.CROP", device.externals.get(device.externals.size() - 1).intent.getAction());
        device.answer(jpeg);
    }

    @Test
    public void stepOneSendsACodeCountsDownAndVerifiesIt() throws Exception {
        String code = askCode(MOBILE);
        assertEquals(Collections.singletonList("验证码已发送"), device.newToasts());
        assertEquals("60秒", text("sendCodeButton"));
        // One second of app time takes the countdown from 60 to 59, and the rest of the sixty
        // seconds restores the button.
        device.idle(1000);
        assertEquals("59秒", text("sendCodeButton"));
        assertFalse(device.view("sendCodeButton").isClickable());
        device.idle(59000);
        assertEquals("获取验证码", text("sendCodeButton"));
        assertTrue(device.view("sendCodeButton").isClickable());

        device.click("register_agreement");
        assertEquals(ShowWebActivity_.class, screen());
        // The agreement link opens the web screen with the rules address passed as httpUrl.
        assertEquals(ApiConfig.registerRuleUrl, device.top().getIntent().getStringExtra("httpUrl"));
        device.back();

        stepOne(code, "abc123");
        assertEquals(Register2Activity_.class, screen());
        // Step two receives the phone and password as intent extras.
        assertEquals(MOBILE, device.top().getIntent().getStringExtra("mobile"));
        assertEquals("abc123", device.top().getIntent().getStringExtra("passwd"));
    }

    @Test
    public void stepOneChecksInOrderAndShowsTheServersRefusals() throws Exception {
        // The seeded coach's number is refused as registered, so no code is sent and the button
        // stays clickable.
        assertEquals(null, askCode("13800000000"));
        assertEquals(Collections.singletonList("该手机号已注册"), device.newToasts());
        assertTrue(device.view("sendCodeButton").isClickable());
        // Each stepOne breaks one rule: a ten-digit phone, a three-digit code, a five-character
        // password, then the agreement box unchecked. After the box is checked again, the code
        // 1234 passes the local checks and the server refuses it as wrong.
        device.type("phoneInput", "1370000000");
        stepOne("1234", "abc123");
        device.type("phoneInput", MOBILE);
        stepOne("123", "abc123");
        stepOne("1234", "abc12");
        device.click("register_agree_check");
        stepOne("1234", "abc123");
        device.click("register_agree_check");
        stepOne("1234", "abc123");
        assertEquals(Arrays.asList("请输入正确的手机号", "请输入正确的验证码", "请输入6位数字或字母密码",
                "请同意《青松驾培服务协议》", "验证码错误"), device.newToasts());
        // With the server stopped, the raw connection error is toasted, no dialog is left open and
        // the screen stays on step one.
        server.stop();
        stepOne("1234", "abc123");
        assertTrue(device.newToasts().get(0).startsWith("Failed to connect"));
        assertEquals(null, device.frontDialog());
        assertEquals(RegisterActivity_.class, screen());
    }

    @Test
    public void stepsTwoAndThreeRegisterATrainerWhoThenLogsIn() throws Exception {
        String code = askCode(MOBILE);
        stepOne(code, "abc123");
        // Drops the step-one toasts, so only the missing-field messages below remain.
        device.newToasts();

        // Each next press with a field still missing adds one toast. The order matches the list
        // asserted after the photos: name, birthday, address, years, school, field, then the three
        // photos.
        device.click("register_next");
        input("register_name_layout", "周海");
        device.click("register_female_radio");
        device.click("register_server_radio2");
        device.click("register_next");
        device.click("register_birthday_layout");
        DatePickerDialog picker = (DatePickerDialog) device.frontDialog();
        // The month is zero-based, so 0 is January, shown as 1 in the text.
        picker.updateDate(1985, 0, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle();
        assertEquals("1985-1-20", text("register_birthday_text"));
        // opened again, the picker shows the chosen January
        device.click("register_birthday_layout");
        assertEquals(0, ((DatePickerDialog) device.frontDialog()).getDatePicker().getMonth());
        device.back();
        device.click("register_next");
        input("register_address_layout", "江城市解放路1号");
        device.click("register_next");
        input("register_train_years_layout", "8");
        // The accepted years entry is shown with a year suffix.
        assertEquals("8年", text("register_train_years_text"));
        device.click("register_next");
        device.click("register_school_layout");
        assertEquals(SchoolListActivity_.class, screen());
        // Picks the third row of the school list, and the screen returns showing its name.
        device.item("school_list_view", 2);
        assertEquals("新城驾校", text("register_school_text"));
        device.click("register_next");
        device.click("register_field_layout");
        assertEquals(FieldListActivity_.class, screen());
        // Picking the second field fills in both its name and its address.
        device.item("listView", 1);
        assertEquals("北站训练场", text("register_field_text"));
        assertEquals("北站路9号", text("register_field_address_text"));
        device.click("register_next");
        // The front card comes from the camera, the back card from the gallery and the certificate
        // from the camera, each followed by a crop.
        photo("register_front_card", "take_photo", MediaStore.ACTION_IMAGE_CAPTURE);
        device.click("register_next");
        photo("register_back_card", "choose_form_gallery", Intent.ACTION_PICK);
        device.click("register_next");
        photo("register_cert_photo", "take_photo", MediaStore.ACTION_IMAGE_CAPTURE);
        assertEquals(Arrays.asList("真实姓名不能为空", "生日不能为空", "身份证地址不能为空", "教龄不能为空",
                "所属驾校不能为空", "场地不能为空", "请上传身份证正面照片", "请上传身份证反面照片", "请上传教练证照片"),
                device.newToasts());

        device.click("register_next");
        assertEquals(Register3Activity_.class, screen());
        // The server log shows a new trainer with id 2 for this mobile, after the seeded coach's
        // id 1.
        assertTrue(stub("log").contains("registered trainer 2 " + MOBILE));

        device.click("register_next");
        assertEquals(LoginActivity_.class, screen());
        device.type("phoneInput", MOBILE);
        device.type("loginPasswordInput", "abc123");
        device.click("submitButton");
        assertEquals(MainActivity_.class, screen());
        // The new account's id is stored as the latest login.
        assertEquals(2, AppSettings.getLatestLoginId(device.app));
    }

    @Test
    public void stepTwoRefusesYearsOutside1To50AndAFieldBeforeASchool() throws Exception {
        String code = askCode(MOBILE);
        stepOne(code, "abc123");
        device.newToasts();
        // 0 and 51 are refused and leave the text empty, while 50 and 1 are accepted, so the
        // allowed range is 1 to 50 inclusive.
        input("register_train_years_layout", "0");
        input("register_train_years_layout", "51");
        assertEquals("", text("register_train_years_text"));
        input("register_train_years_layout", "50");
        assertEquals("50年", text("register_train_years_text"));
        input("register_train_years_layout", "1");
        assertEquals("1年", text("register_train_years_text"));
        // The field list needs a school chosen first, so the screen stays on step two.
        device.click("register_field_layout");
        assertEquals(Arrays.asList("教龄输入错误", "教龄输入错误", "请先选择驾校"), device.newToasts());
        assertEquals(Register2Activity_.class, screen());
    }
}
