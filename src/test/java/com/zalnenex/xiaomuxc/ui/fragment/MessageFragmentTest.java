/*
 * Tests the 消息 tab, which lists one alarm for each booked lesson, set 15 minutes before it. The
 * first test checks the clock, date and countdown texts, and that a row's switch takes its alarm
 * off and back on; the state survives reopening the tab. The second test works offline: alarms
 * pushed earlier are still listed, a past one is dropped, and the list redraws once a minute.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageFragmentTest extends AppTest {

    private String text(String idName) {
        return device.<TextView>view(idName).getText().toString();
    }

    private void openMessageTab() {
        device.launch();
        device.idle(4000);
        device.clickText("消息");
    }

    @Test
    public void lessonAlarmsAreListedAndTheSwitchTurnsOneOffAndOn() throws Exception {
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // bookLesson's time minus 900000 ms (15 minutes) is the alarm trigger that scheduled() is
        // compared with.
        long first = bookLesson(1, tomorrow, 1) - 900000L;
        long second = bookLesson(2, tomorrow, 5) - 900000L;
        loginSeededCoach();
        openMessageTab();
        // Period 1 gives a 07:45 alarm, shown in 12-hour form with 上午; period 5 gives 01:45 下午.
        assertEquals("07:45 上午", text("clockText"));
        assertEquals(tomorrow, text("dateText"));
        // Each unit of the countdown is optional, so a countdown of only minutes, or of days and
        // hours, matches as well.
        assertTrue(text("statusText").matches("(\\d+天)?(\\d+小时)?(\\d+分)?后响铃"));
        assertTrue(device.screen().contains("01:45 下午"));

        // Turning off the first row leaves only the second lesson's alarm scheduled. Reopening the
        // tab must keep both the text and the schedule.
        device.click("switchBox");
        assertEquals("未开启", text("statusText"));
        assertEquals(List.of(second), scheduled());
        openMessageTab();
        assertEquals("未开启", text("statusText"));
        assertEquals(List.of(second), scheduled());

        device.click("switchBox");
        assertTrue(text("statusText").endsWith("后响铃"));
        assertTrue(scheduled().contains(first));
    }

    @Test
    public void offlineTheTabDropsPastAlarmsAndRedrawsEveryMinute() throws Exception {
        loginSeededCoach();
        long now = System.currentTimeMillis();
        // Pushed while the server still answers: one time a minute in the past and one an hour
        // ahead.
        device.push("{\"time\":[" + (now - 60000L) + "," + (now + 3600000L) + "],\"type\":0}");
        server.stop();
        openMessageTab();
        ListView list = device.view("list_view");
        assertEquals(1, list.getCount());
        // Whether this reads 59分 or 1小时 depends on how many milliseconds passed since now was
        // taken.
        assertTrue(text("statusText").matches("(59分|1小时)后响铃"));

        // A one-element array so the anonymous observer can change the count.
        int[] redraws = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        // Advancing the main looper by 60 s should cause exactly one data change, the minute's
        // redraw.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(1, redraws[0]);
    }
}
