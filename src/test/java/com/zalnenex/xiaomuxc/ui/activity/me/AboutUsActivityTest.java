/*
 * Walks from the me tab through settings into the about screen. It checks the shown version, and
 * checks that tapping the call row hands the system a dial intent for a fixed number.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

public class AboutUsActivityTest extends MeAreaTest {

    @Test
    public void aboutShowsTheVersionAndTheCallRowDials() {
        openMeTab();
        device.click("me_frag_second_layout");
        device.click("setting_about_layout");
        assertEquals(AboutUsActivity_.class, screen());
        assertEquals("V1.0", text("tv_version_code"));
        device.click("layout_call");
        // The last recorded external launch is the one the call row has just made.
        Intent dial = device.externals.get(device.externals.size() - 1).intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
