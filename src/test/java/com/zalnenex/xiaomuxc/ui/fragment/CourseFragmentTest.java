/*
 * Tests the coach's course tab, where a date bar pager and an appointment pager show the same
 * week. The tests check that the two pagers stay in step, that dots mark days with unseen
 * bookings, and that opening a day marks it seen. They also cover completing, penalising and
 * cancelling a booking, dialing a student, pulling for earlier days, and lesson alarms set 15
 * minutes before. bookAndLaunch supplies the shared state: three bookings made before the coach
 * logs in and launches. findCell locates a day's cell by its MM/dd text, so cell and findCell must
 * format days the same way.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshViewPager;
import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.alarmdb.AlarmStore;
import com.zalnenex.xiaomuxc.orm.AlarmModel;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class CourseFragmentTest extends AppTest {

    /** A day as the date bar shows it. */
    public static String cell(int plus) {
        // findCell compares with String.equals, so this pattern has to reproduce the date bar's
        // text character for character.
        return DateTimeFormatter.ofPattern("MM/dd").format(LocalDate.now().plusDays(plus));
    }

    static long at(int plus, String time) {
        // Gives epoch milliseconds in the system zone, the unit of ShadowAlarmManager trigger
        // times, so expected alarm times compare directly.
        return LocalDate.now().plusDays(plus).atTime(java.time.LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Students book lessons: 李明 tomorrow 08:00 and the day after 09:00, 张丽 tomorrow 14:00; the coach opens the course tab. */
    void bookAndLaunch() throws Exception {
        // Opens exactly the three slots that the book calls below use. Going by the comment above,
        // period 1 is 08:00, period 2 is 09:00 and period 5 is 14:00.
        open(day(1) + " 1", day(1) + " 5", day(2) + " 2");
        stub("book", "tid", "1", "sid", "1", "date", day(1), "period_id", "1");
        // The only booking with kemu 3; the day's page later shows 科目三练车 for it and 科目二练车 for 李明's
        // bookings, which send no kemu.
        stub("book", "tid", "1", "sid", "2", "date", day(1), "period_id", "5", "kemu", "3");
        stub("book", "tid", "1", "sid", "1", "date", day(2), "period_id", "2");
        loginSeededCoach();
        device.launch();
        device.idle(4000);
    }

    ViewPager pager(String idName) {
        return ((PullToRefreshViewPager) device.view(idName)).getRefreshableView();
    }

    /** The cell of this day on the date bar (any of its pages). */
    View dateCell(int plus) {
        // Searches the whole front window, pages the pager is not showing included. Returns null
        // when no cell has that text, and dot() then throws NullPointerException.
        return findCell(device.front(), cell(plus));
    }

    static View findCell(View v, String text) {
        // Both the id and the text must match. The cell is the text's parent, which holds the
        // date_dot sibling and the clickable state.
        if (v.getId() == R.id.cell_date_text && text.equals(((TextView) v).getText().toString())) {
            return (View) v.getParent();
        }
        // The search is depth-first and the first match wins. The instanceof test in the condition
        // ends the loop at once for leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findCell(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    boolean dot(int plus) {
        // Only VISIBLE counts as a dot; INVISIBLE and GONE both read as no dot.
        return dateCell(plus).findViewById(R.id.date_dot).getVisibility() == View.VISIBLE;
    }

    String log() throws Exception {
        // The server's request log, one entry per call such as "GET /api/courseList -> 0", which
        // the tests search and count.
        return stub("log");
    }

    @Test
    public void courseTabShowsTheWeekDayByDayInStepWithTheDateBar() throws Exception {
        bookAndLaunch();
        String screen = device.screen();
        // The first page of the bar runs from today, cell(0), to cell(4): five days a page.
        assertTrue(screen, screen.contains("学员预约") && screen.contains(cell(0)) && screen.contains(cell(4)));
        assertTrue(log().contains("GET /api/courseList -> 0"));
        // 8 pages are today plus seven days, 0 to 7. The bar's second page holds days 5 to 9, so
        // days 8 and 9 have no appointment page; below they are not clickable.
        assertEquals(8, pager("appointment_refresh_layout").getAdapter().getCount());
        // Days 1 and 2 carry bookings from bookAndLaunch; days 0 and 3 have none.
        assertTrue(dot(1) && dot(2));
        assertFalse(dot(0) || dot(3));

        device.clickText(cell(1));
        screen = device.screen();
        assertTrue(screen, screen.contains("李明") && screen.contains("08:00-09:00") && screen.contains("科目二练车")
                && screen.contains("13900000001") && screen.contains("张丽") && screen.contains("科目三练车"));
        ImageView subject = device.view("appointment_course_icon");
        assertEquals(R.mipmap.icon_k2, shadowOf(subject.getDrawable()).getCreatedFromResId());

        // swiping the appointments onto day 5 turns the date bar to its second page; days 8 and 9 are grey
        pager("appointment_refresh_layout").setCurrentItem(5);
        device.settle();
        assertEquals(1, pager("date_refresh_layout").getCurrentItem());
        assertFalse(dateCell(8).isClickable() || dateCell(9).isClickable());
        assertTrue(dateCell(7).isClickable());
        pager("appointment_refresh_layout").setCurrentItem(4);
        device.settle();
        assertEquals(0, pager("date_refresh_layout").getCurrentItem());
        // swiping the date bar moves the appointments to the page's first day
        pager("date_refresh_layout").setCurrentItem(1);
        device.settle();
        assertEquals(5, pager("appointment_refresh_layout").getCurrentItem());
        device.clickText(cell(7));
        assertEquals(7, pager("appointment_refresh_layout").getCurrentItem());
    }

    @Test
    public void viewingADayMarksItsAppointmentsSeen() throws Exception {
        bookAndLaunch();
        device.clickText(cell(1));
        assertFalse(dot(1));
        assertTrue(log().contains("POST /api/postIdsToRead -> 0"));

        // a booking message reloads the list: the seen day stays clear, the unseen one keeps its dot
        device.push("{\"time\":[],\"type\":1}");
        // Counts occurrences by splitting on the pattern. Without a limit, split drops trailing
        // empty strings, so this count relies on every match being followed by more log text. The
        // 2 counts the first load plus the reload caused by the push.
        assertEquals(2, log().split("GET /api/courseList").length - 1);
        assertFalse(dot(1));
        assertTrue(dot(2));
    }

    @Test
    public void completeAndPenaltyChangeTheStatusAndHideTheActions() throws Exception {
        bookAndLaunch();
        device.clickText(cell(1));
        // Clicks the first shown 完成 in tree order, i.e. the first booking row of the day.
        device.clickText("完成");
        assertTrue(device.newToasts().contains("已完成"));
        // Reopens the day so the row is read again after the change.
        device.clickText(cell(1));
        String screen = device.screen();
        // The format is Device.describe's: class, #id name, (disabled) for a view that is not
        // enabled, then the quoted text.
        assertTrue(screen, screen.contains("Button #action_btn (disabled) \"已完成\""));

        device.clickText("迟到惩罚");
        assertTrue(device.screen().contains("此操作将触发强制惩罚措施"));
        device.click("dialog_confirm_cancel_confirm");
        assertTrue(device.newToasts().contains("已屏蔽该学员2日预约权限"));
        device.clickText(cell(1));
        screen = device.screen();
        // After the penalty the row shows its label, and neither the penalty action nor the cancel
        // action remains.
        assertTrue(screen, screen.contains("\"屏蔽2日预约权限\"") && !screen.contains("迟到惩罚") && !screen.contains("取消预约"));
    }

    @Test
    public void cancellingAnAppointmentFreesItsSlotAndAlarm() throws Exception {
        bookAndLaunch();
        // One alarm per booking made in bookAndLaunch.
        assertEquals(3, device.scheduledAlarms().size());
        device.clickText(cell(1));
        device.clickText("取消预约");
        device.click("dialog_confirm_cancel_confirm");
        String screen = device.screen();
        assertFalse(screen, screen.contains("李明"));
        assertTrue(screen.contains("张丽"));
        assertEquals(2, device.scheduledAlarms().size());
        assertEquals(2, AlarmStore.loadAlarms(device.app).size());
        // Student 2 booking the same slot succeeds with respCode 0, which shows the cancelled slot
        // was freed on the server.
        assertTrue(stub("book", "tid", "1", "sid", "2", "date", day(1), "period_id", "1").contains("\"respCode\":0"));
    }

    @Test
    public void checkInDialsTheStudent() throws Exception {
        bookAndLaunch();
        device.clickText(cell(1));
        device.clickText("13900000002");
        // The dialer is another app, so the intent is only recorded in externals; the last entry
        // is the newest start.
        Intent dial = device.externals.get(device.externals.size() - 1).intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getData().toString());
    }

    @Test
    public void pullingAtTheStartLoadsTheFiveEarlierDays() throws Exception {
        open(day(-2) + " 3");
        stub("book", "tid", "1", "sid", "2", "date", day(-2), "period_id", "3");
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        device.pull("appointment_refresh_layout");
        // One pull at the start adds five earlier days: the bar grows from 2 to 3 pages and the
        // appointments from 8 to 13 pages.
        assertEquals(3, pager("date_refresh_layout").getAdapter().getCount());
        assertEquals(13, pager("appointment_refresh_layout").getAdapter().getCount());
        assertTrue(device.screen().contains(cell(-5)));
        device.clickText(cell(-2));
        assertTrue(device.screen().contains("张丽"));
        // the date bar's pull goes back another five days
        device.pull("date_refresh_layout");
        // The bar's pull adds five more days, 13 + 5 = 18, reaching cell(-10).
        assertEquals(18, pager("appointment_refresh_layout").getAdapter().getCount());
        assertTrue(device.screen().contains(cell(-10)));
    }

    @Test
    public void lessonAlarmsFifteenMinutesBeforeKeepTheirOnOff() throws Exception {
        AlarmModel off = new AlarmModel();
        // 900000 ms is 15 minutes, so this is a stored, switched-off alarm for 张丽's 14:00 lesson
        // tomorrow, saved before any booking is loaded.
        off.time = at(1, "14:00") - 900000;
        off.is_open = 2;
        AlarmStore.saveAlarm(device.app, off);
        bookAndLaunch();
        List<Long> times = new ArrayList<>();
        device.scheduledAlarms().forEach(a -> times.add(a.getTriggerAtMs()));
        // Only the two lessons whose alarms are on get scheduled; the 14:00 one stays off.
        assertEquals(List.of(at(1, "08:00") - 900000, at(2, "09:00") - 900000), times);
        ArrayList<AlarmModel> stored = AlarmStore.loadAlarms(device.app);
        assertEquals(3, stored.size());
        // The stored entry at index 1 still has is_open 2, so loading the bookings kept the
        // earlier off setting instead of overwriting it.
        assertEquals(2, stored.get(1).is_open);
    }
}
