/*
 * Checks the pop-up that appears when a pushed alarm comes due: its text, its looping sound, and
 * what the confirm and close buttons lead to. `pushDueAndLaterAlarm` pushes one alarm already due
 * and one still ahead. `fireAlarms` fires only the due one, and the assertions on `scheduled()`
 * show which alarms remain afterwards.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.orm.AlarmModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;
import com.zalnenex.xiaomuxc.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

public class PopAlarmActivityTest extends AppTest {

    /** Pushes a due alarm and one an hour on. */
    private long[] pushDueAndLaterAlarm() {
        // `due` lies one minute in the past and `later` 3600000 ms after it, so only the first
        // counts as due.
        long due = System.currentTimeMillis() - 60000L, later = due + 3600000L;
        device.push("{\"time\":[" + due + "," + later + "],\"type\":0}");
        return new long[] {due, later};
    }

    @Test
    public void dueAlarmPopsUpWithItsTimeAndSoundAndConfirmBringsBackTheOneMain() throws Exception {
        // The lesson's own alarm sits 900000 ms, or 15 minutes, before the time `bookLesson`
        // returns for tomorrow's booking.
        long lessonAlarm = bookLesson(1, LocalDate.now().plusDays(1).toString(), 1) - 900000L;
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        device.clickText("消息");
        long[] times = pushDueAndLaterAlarm();

        // One alarm fires, and it opens the pop-up showing the due alarm's formatted time.
        assertEquals(1, device.fireAlarms(false));
        assertEquals(PopAlarmActivity_.class, screen());
        assertEquals("学员预约时间" + CommonUtil.dateTimeFormat.format(new Date(times[0])),
                device.<TextView>view("act_pop_alarm_info").getText().toString());
        ShadowSoundPool sound = shadowOf(((PopAlarmActivity) device.top()).pool);
        sound.notifyResourceLoaded(R.raw.alarm, true);
        // the alarm sound, repeated the 3 times the receiver asks for
        assertEquals(3, sound.getResourcePlaybacks(R.raw.alarm).get(0).loop);

        device.clickText("确定");
        // the main screen already open comes to the front, still on its message tab
        assertEquals(MainActivity_.class, screen());
        assertEquals(1, device.stack.size());
        // Confirming removes the fired alarm. The alarm an hour on and the lesson alarm remain.
        assertEquals(List.of(times[1], lessonAlarm), scheduled());
        long next = times[1] + 3600000L;
        // A further push reaches the list of the main screen that was already open, at position 1,
        // and puts no notification text on screen.
        device.push("{\"time\":[" + next + "],\"type\":0}");
        ListView list = device.view("list_view");
        assertEquals(next, ((AlarmModel) list.getItemAtPosition(1)).time);
        assertFalse(device.screen().contains("notification"));
    }

    @Test
    public void closeOnlyClosesAndConfirmWithoutLoginOpensLogin() throws Exception {
        loginSeededCoach();
        long[] times = pushDueAndLaterAlarm();
        // 关闭 finishes the pop-up with no screen left and keeps the later alarm scheduled.
        device.fireAlarms(false);
        device.clickText("关闭");
        assertNull(screen());
        assertEquals(List.of(times[1]), scheduled());

        // A login id of -1 leaves no user logged in. In that state, confirming opens login and
        // every scheduled alarm is cleared.
        AppSettings.setLatestLoginId(device.app, -1);
        device.fireAlarms(true);
        device.clickText("确定");
        assertEquals(LoginActivity_.class, screen());
        assertEquals(List.of(), scheduled());
    }
}
