package com.zalnenex.xiaomuxc;

import android.app.Activity;

import apiserver.ApiServer;
import device.Device;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.zalnenex.xiaomuxc.http.HttpManager;
import com.zalnenex.xiaomuxc.prefs.AppSettings;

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
        // The app has been opened before: the splash leads on past the first-launch guide.
        AppSettings.setFirstLaunch(device.app, false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Class<? extends Activity> screen() {
        return device.top() == null ? null : device.top().getClass();
    }

    /** The seeded coach (id 1) is logged in. */
    protected void loginSeededCoach() {
        AppSettings.setLatestLoginId(device.app, 1);
    }

    /**
     * What another program does to the server's data: /stub/NAME, a POST of the key, value pairs
     * (a GET without any), e.g. stub("log") or stub("sms", "mobile", m) or stub("book", ...).
     */
    protected String stub(String name, String... keyValues) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "stub/" + name);
        if (keyValues.length > 0) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                form.add(keyValues[i], keyValues[i + 1]);
            }
            request.post(form.build());
        }
        return HttpManager.client.newCall(request.build()).execute().body().string();
    }
}
