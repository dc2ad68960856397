package com.zalnenex.xiaomuxc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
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
        long due = System.currentTimeMillis() - 60000L, later = due + 3600000L;
        device.push("{\"time\":[" + due + "," + later + "],\"type\":0}");
        return new long[] {due, later};
    }

    @Test
    public void dueAlarmPopsUpWithItsTimeAndSoundAndConfirmOpensMain() throws Exception {
        long lessonAlarm = bookLesson(1, LocalDate.now().plusDays(1).toString(), 1) - 900000L;
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        device.clickText("消息");
        long[] times = pushDueAndLaterAlarm();

        assertEquals(1, device.fireAlarms(false));
        assertEquals(PopAlarmActivity_.class, screen());
        assertEquals("学员预约时间" + CommonUtil.dateTimeFormat.format(new Date(times[0])),
                device.<TextView>view("act_pop_alarm_info").getText().toString());
        ShadowSoundPool sound = shadowOf(((PopAlarmActivity) device.top()).pool);
        sound.notifyResourceLoaded(R.raw.alarm, true);
        // the alarm sound, repeated the 3 times the receiver asks for
        assertEquals(3, sound.getResourcePlaybacks(R.raw.alarm).get(0).loop);

        device.clickText("确定");
        assertEquals(MainActivity_.class, screen());
        assertEquals(List.of(lessonAlarm), scheduled());
        device.clickText("消息");
        assertEquals(1, device.<ListView>view("list_view").getCount());
    }

    @Test
    public void closeOnlyClosesAndConfirmWithoutLoginOpensLogin() throws Exception {
        loginSeededCoach();
        long[] times = pushDueAndLaterAlarm();
        device.fireAlarms(false);
        device.clickText("关闭");
        assertNull(screen());
        assertEquals(List.of(times[1]), scheduled());

        AppSettings.setLatestLoginId(device.app, -1);
        device.fireAlarms(true);
        device.clickText("确定");
        assertEquals(LoginActivity_.class, screen());
        assertEquals(List.of(), scheduled());
    }
}
