/*
 * Tests the 学员 tab, which lists the coach's students. The first test checks the rows and their
 * icons, and that pulling past a short page toasts instead of asking the server again. The other
 * tests check that a row's primary action dials the student, and that the secondary action asks
 * before deleting. A confirmed delete removes the row and cancels only that student's lesson
 * alarms, down to the empty-list text.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

public class StudentFragmentTest extends AppTest {

    private void openStudentTab() {
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        device.clickText("学员");
    }

    private int studentLoads() throws Exception {
        // A limit of -1 keeps trailing empty strings, so a match at the very end of the log still
        // counts.
        return stub("log").split("GET /api/studentList", -1).length - 1;
    }

    private int icon(String idName) {
        return shadowOf(device.<ImageView>view(idName).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theCoachsStudentsAreListedWithTheirIconsAndAShortPageIsTheLast() throws Exception {
        openStudentTab();
        String screen = device.screen();
        assertTrue(screen.contains("\"李明\"") && screen.contains("\"张丽\""));
        // R.drawable resources for the first row, not the R.mipmap ones used on the detail screen.
        assertEquals(R.drawable.free, icon("price_icon"));
        assertEquals(R.drawable.c1_icon, icon("license_icon"));
        assertEquals(R.drawable.man_icon, icon("gender_icon"));

        int loads = studentLoads();
        // The first page was short, so pulling shows 没有更多数据了 and makes no new studentList request.
        device.pull("student_listview");
        assertEquals(List.of("没有更多数据了"), device.newToasts());
        assertEquals(loads, studentLoads());
    }

    @Test
    public void callDialsTheStudentsMobile() {
        openStudentTab();
        device.click("primary_action");
        // The first recorded other-app start, as no earlier step in this test leaves the app.
        Intent dial = device.externals.get(0).intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void deleteAsksThenDropsTheRowAndOnlyThatStudentsAlarm() throws Exception {
        String tomorrow = LocalDate.now().plusDays(1).toString();
        bookLesson(1, tomorrow, 1);
        // The second student's alarm, 15 minutes before the lesson, is the one that must survive
        // the first delete.
        long other = bookLesson(2, tomorrow, 2) - 900000L;
        openStudentTab();
        device.click("secondary_action");
        assertTrue(device.screen().contains("确定删除此学员吗？"));
        // Cancelling the question changes nothing: both lesson alarms stay scheduled.
        device.clickText("取消");
        assertEquals(2, scheduled().size());

        device.click("secondary_action");
        // Confirming removes the first row, 李明, and only his alarm.
        device.clickText("确定");
        assertEquals(List.of("已删除学员李明"), device.newToasts());
        assertFalse(device.screen().contains("李明"));
        assertEquals(List.of(other), scheduled());

        // The remaining row is now first; deleting it leaves the empty-list text and no alarms.
        device.click("secondary_action");
        device.clickText("确定");
        assertTrue(device.screen().contains("还没有新学员哦..."));
        assertEquals(List.of(), scheduled());
    }
}
