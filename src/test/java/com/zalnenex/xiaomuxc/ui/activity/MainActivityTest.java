/*
 * Logs in through the login form and checks that main's four tabs move its pager. It also checks
 * that the push alias is set on a later launch only while the stored flag in SYS_CONFIG says no
 * alias has been set yet.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.prefs.AppSettings;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void mainShowsTheFourTabsAndSetsThePushAliasOnce() {
        device.launch();
        device.idle(4000);
        device.type("phoneInput", "13800000000");
        device.type("loginPasswordInput", "123456");
        device.click("submitButton");
        assertEquals(MainActivity_.class, screen());
        // Clicking the tabs in order ends on 我的 at index 3, and 学员 then returns the pager to index
        // 2.
        for (String tab : new String[] {"预约", "消息", "学员", "我的"}) {
            device.clickText(tab);
        }
        assertEquals(3, ((ViewPager) device.view("act_main_vp")).getCurrentItem());
        device.clickText("学员");
        assertEquals(2, ((ViewPager) device.view("act_main_vp")).getCurrentItem());

        // The alias is set by main when the stored user has none yet, and only then.
        SharedPreferences push = device.app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        // Clearing the push preferences and removing `JPushAlias` makes the stored user count as
        // having no alias.
        push.edit().clear().commit();
        device.app.getSharedPreferences("SYS_CONFIG", Context.MODE_PRIVATE).edit().remove("JPushAlias").commit();
        device.launch();
        device.idle(4000);
        assertEquals(MainActivity_.class, screen());
        // On relaunch, main sets the alias `t1` and records that it has done so.
        assertEquals("t1", push.getString("alias", null));
        assertTrue(AppSettings.isJPushAlias(device.app));
        // This time the push store is cleared but the flag is kept, so the next launch sets no
        // alias.
        push.edit().clear().commit();
        device.launch();
        device.idle(4000);
        assertEquals(MainActivity_.class, screen());
        assertNull(push.getString("alias", null));
    }
}
