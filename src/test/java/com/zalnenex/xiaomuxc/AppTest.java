package com.zalnenex.xiaomuxc;

import android.app.Activity;

import apiserver.ApiServer;
import device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test runs the app on a fresh device stand-in against a fresh API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;
    protected Device device;

    @Before
    public void startDevice() throws Exception {
        server = ApiServer.start(0);
        device = new Device(server.baseUrl(), null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Class<? extends Activity> screen() {
        return device.top() == null ? null : device.top().getClass();
    }
}
