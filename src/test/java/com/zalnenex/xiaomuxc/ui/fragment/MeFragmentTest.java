/*
 * Tests the 我的 tab. The first test checks the profile shown after a fetch: name, age, signature,
 * gender icon and rounded portrait, the mobile saved as the latest user, and the rules web page
 * one layout opens. The second test logs in with an id the server refuses. The refusal is toasted
 * and leaves the header empty, and the comments entry then repeats the refusal, or the no-server
 * message once the server is stopped, without leaving MainActivity_.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity_;
import com.zalnenex.xiaomuxc.ui.activity.ShowWebActivity_;
import com.zalnenex.xiaomuxc.ui.activity.me.MeAreaTest;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

public class MeFragmentTest extends MeAreaTest {

    @Test
    public void meTabShowsTheFetchedProfileAndOpensTheAppointmentRules() {
        openMeTab();
        assertEquals("王建国", text("me_frag_head_name"));
        // The age is worked out from the calendar year only.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 1982) + "岁", text("me_frag_head_age"));
        assertEquals("安全第一，耐心教学", text("me_signature"));
        assertEquals(R.mipmap.man, shadowOf(((ImageView) device.view("me_gender")).getDrawable()).getCreatedFromResId());
        assertTrue(((ImageView) device.view("me_frag_head_portrait")).getDrawable() instanceof RoundedBitmapDrawable);
        // The fetched profile is also saved, as the latest user's mobile.
        assertEquals("13800000000", AppSettings.getLatestUser(device.app).mobile);

        // The click is expected to open ShowWebActivity_ showing ApiConfig.appointRuleUrl.
        device.click("me_frag_logout_layout");
        assertEquals(ShowWebActivity_.class, screen());
        assertEquals(ApiConfig.appointRuleUrl, shadowOf((WebView) device.view("web_view")).getLastLoadedUrl());
    }

    @Test
    public void aRefusedOrFailedProfileIsToastedAndKeepsTheCommentsClosed() {
        // A login id that the server answers with 教练不存在 instead of a profile.
        AppSettings.setLatestLoginId(device.app, 99);
        device.launch();
        device.idle(4000);
        device.clickText("我的");
        assertTrue(device.newToasts().contains("教练不存在"));
        // A refused fetch leaves the name empty rather than showing stale data.
        assertEquals("", text("me_frag_head_name"));

        device.click("me_frag_first_layout");
        assertEquals(List.of("教练不存在"), device.newToasts());
        // Stopping the server turns the same click into a connection failure, which gets its own
        // toast and still stays on MainActivity_.
        server.stop();
        device.click("me_frag_first_layout");
        assertEquals(List.of(noServer()), device.newToasts());
        assertEquals(MainActivity_.class, screen());
    }
}
