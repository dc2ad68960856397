/*
 * Drives the settings screen from the me tab. It covers the cache size and clearing, the push
 * switch, the version check, and the logout button, whose label and action depend on whether a
 * user is stored. pushedTimeIsScheduled ties the switch to behaviour by delivering a push and
 * checking whether an alarm was set for its time.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class SettingActivityTest extends MeAreaTest {

    /** Whether a pushed lesson time gets its alarm. */
    private boolean pushedTimeIsScheduled() {
        // Three hours ahead, so the lesson time lies in the future and can be given an alarm.
        long time = System.currentTimeMillis() + 3 * 3600000L;
        // The payload carries a list holding that one time, with type 0.
        device.push("{\"time\":[" + time + "],\"type\":0}");
        return scheduled().contains(time);
    }

    @Test
    public void settingsClearTheCacheSwitchPushAndLogOut() throws Exception {
        File cached = new File(device.app.getCacheDir(), "page.html");
        // 4096 zero bytes give the cache a size above zero, which the screen shows in KB.
        Files.write(cached.toPath(), new byte[4096]);
        openMeTab();
        device.click("me_frag_second_layout");
        assertEquals("当前版本V1.0", text("tv_version_code"));
        assertTrue(text("setting_cache_size").endsWith("KB"));
        device.click("setting_cache_layout");
        // After clearing, the size label is empty rather than zero, and the file is gone.
        assertEquals("", text("setting_cache_size"));
        assertFalse(cached.exists());

        device.click("setting_push_check");
        assertFalse(AppSettings.isNotifyEnabled(device.app));
        assertFalse(pushedTimeIsScheduled());
        device.click("setting_push_check");
        assertTrue(AppSettings.isNotifyEnabled(device.app));
        assertTrue(pushedTimeIsScheduled());

        assertEquals("退出登录", text("setting_logout_btn"));
        device.click("setting_logout_btn");
        assertEquals(LoginActivity_.class, screen());
        // Logout leaves only the login screen on the stack and clears the stored user; -1 is the
        // login id when none is stored.
        assertEquals(1, device.stack.size());
        assertNull(AppSettings.getLatestUser(device.app));
        assertEquals(-1, AppSettings.getLatestLoginId(device.app));
    }

    @Test
    public void aManualCheckOffersANewerVersionAndWithoutAStoredUserTheButtonLogsIn() throws Exception {
        stub("version", "version", "1.1", "description", "新增夜间时段");
        // A login id is set but no user is stored, so the button offers to log in, and using it
        // keeps the id.
        AppSettings.setLatestLoginId(device.app, 99);
        device.launch();
        device.idle(4000);
        device.back(); // the check at the start offers it already
        device.clickText("我的");
        device.click("me_frag_second_layout");
        // The stubbed version 1.1 is newer than the shown V1.0, so the manual check opens the
        // update dialog.
        device.click("setting_version_layout");
        assertEquals("新版本更新", text("dialog_title"));
        device.back();

        assertEquals("立即登陆", text("setting_logout_btn"));
        device.click("setting_logout_btn");
        assertEquals(LoginActivity_.class, screen());
        assertEquals(99, AppSettings.getLatestLoginId(device.app));
    }
}
