package com.zalnenex.xiaomuxc.ui.activity;

import static org.junit.Assert.assertEquals;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;

import org.junit.Test;

public class StartActivityTest extends AppTest {

    @Test
    public void launcherLeadsToLoginWhenNobodyIsLoggedIn() {
        device.launch();
        assertEquals(StartActivity_.class, screen());
        device.idle(4000);
        assertEquals(LoginActivity_.class, screen());
    }

    @Test
    public void launcherLeadsToMainTabsWhenALoginIdIsStored() {
        AppSettings.setLatestLoginId(device.app, 1);
        device.launch();
        device.idle(4000);
        assertEquals(MainActivity_.class, screen());
    }
}
