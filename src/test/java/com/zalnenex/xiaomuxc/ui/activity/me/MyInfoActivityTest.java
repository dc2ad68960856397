/*
 * Covers the profile screen reached from the me tab. Each row edit goes through an input dialog,
 * and the avatar row goes through the camera or gallery and then a crop, both answered with a
 * generated photo. The save button posts the profile and the photo. The tests check what is saved
 * and shown afterwards, that empty input and a bad mobile are refused, and that the screen ignores
 * clicks when opened with no user.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;

import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity_;

import org.junit.Test;

import java.io.File;
import java.util.List;

public class MyInfoActivityTest extends MeAreaTest {

    /**
     * Opens the row's input dialog, types the text and confirms it.
     */
    private void edit(String rowIdName, String text) {
        device.click(rowIdName);
        device.type("dialog_input_content", text);
        device.click("dialog_confirm_cancel_confirm");
    }

    @Test
    public void editedMobileSignatureAndCameraPhotoAreSavedAndShownOnTheMeTab() throws Exception {
        openMeTab();
        device.click("me_frag_edit_layout");
        edit("my_info_mobile_layout", "13800000009");
        edit("my_info_autograph_layout", "周末也可约课");
        device.click("my_info_avatar_layout");
        device.click("take_photo");
        File photo = photo();
        // Answered twice: once for the camera capture and once for the crop that follows it.
        device.answer(photo);
        device.answer(photo);
        device.click("btn_common_right");

        assertEquals(MainActivity_.class, screen());
        // Other toasts may appear while saving, so only the presence of the success message is
        // checked.
        assertTrue(device.newToasts().contains("修改成功"));
        assertEquals("周末也可约课", text("me_signature"));
        String log = stub("log");
        assertTrue(log.contains("POST /api/updateTrainerInfo -> 0"));
        // The app loads the avatar back from the server under id 1 after the save.
        assertTrue(log.contains("GET /files/photo/1.jpg\n"));
        // A fresh profile from the server (the comments link fetches one) has the new mobile.
        device.click("me_frag_first_layout");
        assertEquals("13800000009", AppSettings.getLatestUser(device.app).mobile);
    }

    @Test
    public void emptyInputIsIgnoredAGalleryPhotoIsCroppedAndARefusalKeepsTheScreen() throws Exception {
        openMeTab();
        device.click("me_frag_edit_layout");
        edit("my_info_mobile_layout", "");
        // The empty entry leaves the seeded mobile unchanged.
        assertEquals("13800000000", text("mobile_text"));

        device.click("my_info_avatar_layout");
        device.click("choose_form_gallery");
        assertEquals(Intent.ACTION_PICK, device.externals.get(0).intent.getAction());
        File photo = photo();
        device.answer(photo);
        // After the answer, the first recorded intent carries the chosen photo's file uri.
        assertEquals(Uri.fromFile(photo), device.externals.get(0).intent.getData());
        device.answer(photo);
        // A rounded drawable shows the cropped photo is now the avatar.
        assertTrue(((ImageView) device.view("my_info_avatar")).getDrawable() instanceof RoundedBitmapDrawable);

        // Five digits is not a valid mobile, so the save is refused before any upload, as the log
        // check below confirms.
        edit("my_info_mobile_layout", "12345");
        device.click("btn_common_right");
        assertEquals(List.of("手机号格式不正确"), device.newToasts());
        assertEquals(MyInfoActivity_.class, screen());
        assertFalse(stub("log").contains("/files/photo/"));
    }

    @Test
    public void openedWithoutAUserTheEditsAndSaveDoNothing() {
        // Started directly with no one logged in, so there is no user to edit.
        device.start(new Intent(device.app, MyInfoActivity_.class));
        device.click("my_info_mobile_layout");
        device.click("my_info_autograph_layout");
        device.click("btn_common_right");
        // Neither row opened an input dialog.
        assertNull(device.frontDialog());
        assertEquals(MyInfoActivity_.class, screen());
    }
}
