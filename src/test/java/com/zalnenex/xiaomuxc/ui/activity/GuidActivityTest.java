/*
 * Checks the first-launch guide: each of its four pages shows its own image and title, a tap on
 * the title opens login, and the guide never appears on a later launch.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;

import org.junit.Test;

public class GuidActivityTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideOnceAndATapLeadsToLogin() {
        // Setting the first-launch flag makes launch route to the guide instead of going
        // elsewhere.
        AppSettings.setFirstLaunch(device.app, true);
        device.launch();
        device.idle(4000);
        assertEquals(GuidActivity_.class, screen());
        int[] images = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};
        int[] titles = {R.string.guide_title_1, R.string.guide_title_2, R.string.guide_title_3, R.string.guide_title_4};
        // `images[page]` and `titles[page]` are expected to match the pager page at the same
        // index.
        for (int page = 0; page < 4; page++) {
            ((ViewPager) device.view("pager")).setCurrentItem(page);
            device.settle();
            ImageView image = device.view("image_view");
            assertEquals(images[page], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(device.app.getString(titles[page]), ((TextView) device.view("image_view_title")).getText().toString());
        }
        // A tap on the title leaves the guide for login.
        device.click("image_view_title");
        assertEquals(LoginActivity_.class, screen());

        // The second launch goes straight to login, which shows that the guide cleared the
        // first-launch flag.
        device.launch();
        device.idle(4000);
        assertEquals(LoginActivity_.class, screen());
    }
}
