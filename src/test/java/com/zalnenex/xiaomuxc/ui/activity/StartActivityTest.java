/*
 * Checks the splash screen. It logs the start, shows the ad with a skip button when the server has
 * one, and otherwise waits four seconds before moving on. It also covers the toast shown for an ad
 * reply that cannot be parsed.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;

import org.junit.Test;

public class StartActivityTest extends AppTest {

    private View skipButton() {
        // The button is looked up on whichever activity is on top at the time of the call.
        return device.top().findViewById(R.id.start_skip_btn);
    }

    @Test
    public void splashLogsTheStartAndItsAdOpensThePageWhoseBackLeadsToLogin() throws Exception {
        device.launch();
        String log = stub("log");
        // Launching logs the start with its code, flag and MAC address and fetches the ad image.
        assertTrue(log, log.contains("start log: code=official flag=1 mac="));
        assertTrue(log, log.contains("GET /files/ad.png"));
        assertEquals(View.VISIBLE, skipButton().getVisibility());

        device.click("start_ad_image");
        assertEquals(ShowWebActivity_.class, screen());
        assertEquals("春季学车优惠", ((TextView) device.view("tv_common_title")).getText().toString());
        device.back();
        assertEquals(LoginActivity_.class, screen());
    }

    @Test
    public void withoutAnAdTheSplashWaitsFourSecondsAndSkipGoesOnAtOnce() throws Exception {
        // With `show` 0 there is no ad, so the skip button stays invisible. After 3900 ms the
        // splash is still on screen, and 100 ms later, at 4000 ms, login takes over.
        stub("ad", "show", "0");
        device.launch();
        assertEquals(View.INVISIBLE, skipButton().getVisibility());
        device.idle(3900);
        assertEquals(StartActivity_.class, screen());
        device.idle(100);
        assertEquals(LoginActivity_.class, screen());

        stub("ad", "show", "1");
        loginSeededCoach();
        device.launch();
        // With an ad and a logged-in coach, skip goes straight to main without waiting.
        device.click("start_skip_btn");
        assertEquals(MainActivity_.class, screen());
    }

    @Test
    public void anUnparsableAdReplyShowsTheParseErrorToast() {
        // The address answers with an empty body instead of the ad's JSON.
        ApiConfig.startAdUrl = server.baseUrl() + "files/startAd";
        device.launch();
        assertEquals("[数据解析失败]", device.newToasts().toString());
        assertEquals(View.INVISIBLE, skipButton().getVisibility());
    }
}
