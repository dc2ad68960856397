/*
 * Base class for Robolectric tests that drive the app against an API server. Each test gets a
 * server started before it, a Device built on the server's base URL, and a server stop after it.
 * The helpers let a test read the top screen, change server data through stub calls, make signed
 * API calls as the app does, open slots and book lessons, and read scheduled alarm times.
 */
package com.zalnenex.xiaomuxc;

import android.app.Activity;

import apiserver.ApiServer;
import device.Device;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.HttpManager;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.NetUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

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
        // JUnit runs this after every test, a failed one too, so no server outlives its test.
        server.stop();
    }

    protected Class<? extends Activity> screen() {
        // null when no activity is on top.
        return device.top() == null ? null : device.top().getClass();
    }

    /** What the app shows when a request finds no server at the stopped server's address. */
    protected String noServer() {
        return "Failed to connect to /" + server.baseUrl().replaceAll("^http://|/$", "");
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
        // Without pairs the request stays a GET, the builder's default.
        if (keyValues.length > 0) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < keyValues.length; i += 2) {
                form.add(keyValues[i], keyValues[i + 1]);
            }
            request.post(form.build());
        }
        // The body comes back as text whatever the HTTP status.
        return HttpManager.client.newCall(request.build()).execute().body().string();
    }

    /** The trigger times of the alarms scheduled on the device. */
    protected List<Long> scheduled() {
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : device.scheduledAlarms()) {
            times.add(alarm.getTriggerAtMs());
        }
        return times;
    }

    /**
     * Seeded coach 1 opens this slot (as the course settings screen saves it) and student sid books
     * it; returns the lesson's start (epoch ms).
     */
    protected long bookLesson(int sid, String date, int periodId) throws Exception {
        open(date + " " + periodId);
        String booked = stub("book", "tid", "1", "sid", "" + sid, "date", date, "period_id", "" + periodId);
        // getLong throws JSONException if the reply has no course_time.
        return new JSONObject(booked).getLong("course_time");
    }

    /** A signed call to the API server, as the app makes it: a GET, or a POST when post is set. */
    protected static String api(String url, boolean post, String... keyValues) throws Exception {
        List<SortableKeyValue> list = new LinkedList<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            list.add(new SortableKeyValue(keyValues[i], keyValues[i + 1]));
        }
        // nonce_str is added before signing so the sign covers it, while sign itself is left out
        // of its own input.
        list.add(new SortableKeyValue("nonce_str", CommonUtil.generateRandomCode()));
        list.add(new SortableKeyValue("sign", NetUtils.buildSign(list, ApiConfig.signKey)));
        Request.Builder request = new Request.Builder();
        if (post) {
            request.url(url).post(NetUtils.buildRequestBody(list));
        } else {
            StringBuilder query = new StringBuilder(url);
            for (SortableKeyValue kv : list) {
                // The first pair gets ? unless url already has one, and later pairs get &. Values
                // are Uri-encoded and keys are not. E.g. url u with a=1 gives
                // u?a=1&nonce_str=…&sign=….
                query.append(query.indexOf("?") < 0 ? '?' : '&').append(kv.getKey()).append('=').append(android.net.Uri.encode(kv.getValue()));
            }
            request.url(query.toString());
        }
        return HttpManager.client.newCall(request.build()).execute().body().string();
    }

    /** The coach opens these slots ("date period" pairs) through E29, as the course setting screen saves them. */
    protected static String open(String... datePeriods) throws Exception {
        StringBuilder body = new StringBuilder("[");
        for (String dp : datePeriods) {
            // Each entry splits at a space into date and period id, so neither part may contain a
            // space.
            String[] p = dp.split(" ");
            // Builds the JSON by hand: a comma goes in only once body holds more than "[", and
            // period_id goes in unquoted. E.g. "d 3" gives {"date":"d","period_id":3}.
            body.append(body.length() > 1 ? "," : "").append("{\"date\":\"").append(p[0]).append("\",\"period_id\":").append(p[1]).append('}');
        }
        // The array goes as the body parameter, for coach tid 1, in a signed POST.
        return api(ApiConfig.setTrainerPeriodUrl, true, "body", body + "]", "tid", "1");
    }

    protected static String day(int plus) {
        // ISO yyyy-MM-dd text, the pattern of CommonUtil.dateFormat, counted from today in the
        // default time zone.
        return LocalDate.now().plusDays(plus).toString();
    }
}
