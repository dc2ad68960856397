/*
 * Drives the push receiver end to end through the `device` harness and checks what each push leads
 * to. Pushed payloads carry a `time` array and a `type`: type 0 adds alarms, and later types take
 * them away again. The first test has the main screen open on its 消息 tab and checks three things
 * together: the scheduled alarms, the rows on that tab and the sound service. The second test
 * checks the other cases: nothing happens while logged out, a notification is posted while main is
 * not running, and the course list reloads while main is showing.
 */
package com.zalnenex.xiaomuxc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

public class JPushReceiverTest extends AppTest {

    /**
     * Absolute epoch-millisecond times one and two hours after the test object is built, so every
     * pushed alarm lies in the future.
     */
    private final long hour = System.currentTimeMillis() + 3600000L, twoHours = hour + 3600000L;

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private int courseLoads() throws Exception {
        // Counts course-list requests in the stub server log. The -1 limit keeps trailing empty
        // pieces, so a match at the very end still counts: "x GET /api/courseList" splits into two
        // pieces, giving 1.
        return stub("log").split("GET /api/courseList", -1).length - 1;
    }

    private int rows() {
        // One 后响铃 appears per alarm row on the screen, so the count equals the number of listed
        // alarms.
        return device.screen().split("后响铃", -1).length - 1;
    }

    @Test
    public void pushedLessonTimesAreScheduledWithASoundThenCancelledAndTheMessageTabFollows() throws Exception {
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        device.clickText("消息");

        // A type 0 push with two times schedules both and lists two rows at once, because the
        // message tab is open.
        device.push("{\"time\":[" + hour + "," + twoHours + "],\"type\":0}");
        assertEquals(List.of(hour, twoHours), scheduled());
        assertEquals(2, rows());
        PlayAudioService player = (PlayAudioService) device.services.get(0);
        ShadowSoundPool sound = shadowOf(player.soundPool);
        // Reporting the sound as loaded lets the service play it, which may happen off this
        // thread, so the loop polls for at most 100 × 20 ms = 2 s.
        sound.notifyResourceLoaded(R.raw.notify, true);
        for (int i = 0; i < 100 && !sound.wasResourcePlayed(R.raw.notify); i++) {
            Thread.sleep(20);
        }
        assertTrue(sound.wasResourcePlayed(R.raw.notify));
        // the system restarts the sound service after its process was killed, with no intent
        assertEquals(Service.START_NOT_STICKY, player.onStartCommand(null, Service.START_FLAG_RETRY, 2));

        // Type 1 with only `hour` removes that alarm and keeps `twoHours`.
        device.push("{\"time\":[" + hour + "],\"type\":1}");
        assertEquals(List.of(twoHours), scheduled());
        assertEquals(1, rows());
        // Removing the last alarm leaves nothing scheduled and no rows, and no notification was
        // posted while main was showing.
        device.push("{\"time\":[" + twoHours + "],\"type\":2}");
        assertEquals(List.of(), scheduled());
        assertEquals(0, rows());
        assertEquals(0, notifications().size());
    }

    @Test
    public void aNoticeWhenMainIsNotShowingAReloadWhenTheCourseTabIsAndNothingWhenLoggedOut() throws Exception {
        // While logged out, a push schedules nothing, starts no service and posts no notification.
        device.push("{\"time\":[" + hour + "],\"type\":0}");
        assertEquals(List.of(), scheduled());
        assertEquals(List.of(), device.services);
        assertEquals(0, notifications().size());

        loginSeededCoach();
        // The second argument is the notice text. Main is not running yet, so the push posts a
        // notification that carries this text and opens `MainActivity_`.
        device.push("{\"time\":[" + hour + "],\"type\":0}", "明天练车");
        assertEquals(List.of(hour), scheduled());
        assertEquals(1, notifications().size());
        assertEquals("明天练车", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity_.class.getName(), shadowOf(notifications().get(0).contentIntent)
                .getSavedIntent().getComponent().getClassName());

        Notification notice = notifications().get(0);
        device.launch();
        device.idle(4000);
        // Once main has launched on its default tab, a push reloads the course list exactly once.
        // The earlier notification stays as the same object, so no new one was posted.
        int loads = courseLoads();
        device.push("{\"time\":[" + twoHours + "],\"type\":0}");
        assertEquals(loads + 1, courseLoads());
        assertSame(notice, notifications().get(0));
    }
}
