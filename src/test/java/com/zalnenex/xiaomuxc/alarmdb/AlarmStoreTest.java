/*
 * Robolectric tests of AlarmStore's save, load and delete calls and of AppSettings' latest-user
 * lookup, run on the test application. setUp clears AppSettings' cached database before each test.
 */
package com.zalnenex.xiaomuxc.alarmdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zalnenex.xiaomuxc.orm.AlarmModel;
import com.zalnenex.xiaomuxc.orm.UserModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlarmStoreTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The static field is set to null by reflection, so AppSettings holds no database object
        // left from an earlier test's application.
        Field database = AppSettings.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(null, null);
    }

    private static AlarmModel alarm(long time, int sid, int open) {
        AlarmModel alarm = new AlarmModel();
        alarm.time = time;
        alarm.sid = sid;
        alarm.is_open = open;
        return alarm;
    }

    private ArrayList<Long> times() {
        ArrayList<Long> times = new ArrayList<>();
        // Times in the order loadAlarms returns them, which is the order the asserts check.
        for (AlarmModel alarm : AlarmStore.loadAlarms(context)) {
            times.add(alarm.time);
        }
        return times;
    }

    @Test
    public void savesLoadsInTimeOrderAndDeletesBySelection() {
        AlarmStore.saveAlarm(context, alarm(500, 1, 1));
        AlarmStore.saveAlarms(context, new ArrayList<>(Arrays.asList(
                alarm(300, 2, 1), alarm(100, 1, 2), alarm(400, 3, 1), alarm(200, 2, 1))));
        // One single save and one batch, given out of order, load back sorted by time.
        assertEquals(Arrays.asList(100L, 200L, 300L, 400L, 500L), times());

        // The selectors carry sid 0 and open 0 yet remove the rows at 100 and 500, so matching is
        // by time alone.
        AlarmStore.deleteAlarms(context, new ArrayList<>(Arrays.asList(alarm(100, 0, 0), alarm(500, 0, 0))));
        assertEquals(Arrays.asList(200L, 300L, 400L), times());

        AlarmStore.deleteAlarmsBySid(context, 2);
        // sid 2 held the 200 and 300 rows, leaving only 400.
        assertEquals(Arrays.asList(400L), times());

        AlarmStore.saveAlarms(context, new ArrayList<>(Arrays.asList(alarm(600, 4, 1), alarm(700, 4, 1))));
        AlarmStore.deleteAlarmsBefore(context, 600);
        // The rows were 400, 600 and 700, and 600 is gone too, so the cutoff itself is deleted.
        assertEquals(Arrays.asList(700L), times());

        AlarmStore.deleteAlarmAt(context, 700);
        // An empty list deletes nothing and must not fail.
        AlarmStore.deleteAlarms(context, new ArrayList<AlarmModel>());
        assertEquals(0, times().size());

        AlarmStore.saveAlarm(context, alarm(800, 5, 1));
        AlarmStore.deleteAllAlarms(context);
        assertEquals(0, times().size());
    }

    @Test
    public void latestUserIsTheRowOfTheStoredLoginId() {
        // null before any login id is stored.
        assertNull(AppSettings.getLatestUser(context));
        UserModel first = new UserModel();
        first.id = 7;
        first.realname = "张三";
        UserModel second = new UserModel();
        second.id = 9;
        second.realname = "李四";
        AppSettings.getDatabase(context).save(first);
        AppSettings.getDatabase(context).save(second);

        AppSettings.setLatestLoginId(context, 7);
        // The stored id picks the row: 7 gives the first user's name even though user 9 was saved
        // later.
        assertEquals("张三", AppSettings.getLatestUser(context).realname);

        AppSettings.setLatestLoginId(context, 8);
        // An id with no row gives null rather than another user.
        assertNull(AppSettings.getLatestUser(context));
    }
}
