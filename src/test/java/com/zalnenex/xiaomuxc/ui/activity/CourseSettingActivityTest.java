/*
 * Checks the coach's course-setting screen, where slots are shown as pages of days in a
 * pull-to-refresh pager. Each test first runs `openSetting`, which seeds open and booked slots on
 * the server and navigates to the screen. `slotView` and `slot` read a slot's state from its view,
 * and `tap` toggles it. `serverSlots` then reads back what a save stored, so each test can compare
 * the screen with the server.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import static com.zalnenex.xiaomuxc.ui.fragment.CourseFragmentTest.cell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshViewPager;
import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.ui.widget.date.PeriodListView;
import com.zalnenex.xiaomuxc.util.CommonUtil;

import org.junit.Test;

import java.util.List;

public class CourseSettingActivityTest extends AppTest {

    /** The coach has tomorrow's 08:00 and 14:00 slots open, and 李明 booked the 14:00 one; the coach opens the course setting. */
    void openSetting() throws Exception {
        // The number after each date is a period id. As the tests below show, 1 is 08:00, 2 is
        // 09:00, 3 is 10:00 and 5 is 14:00. The slot on day -1 feeds the pull test.
        open(day(1) + " 1", day(1) + " 5", day(-1) + " 3");
        stub("book", "tid", "1", "sid", "1", "date", day(1), "period_id", "5");
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        device.click("action_button");
        assertEquals(CourseSettingActivity_.class, screen());
    }

    /** The slot starting at this time on the time page of that day. */
    View slotView(int plus, String start) {
        // Walks the day pages of the time pager and picks the page whose first course time,
        // formatted, equals `day(plus)`. It then returns the touchable whose start-time text
        // equals `start`. If no slot matches, it throws an AssertionError that names the slot and
        // the day, so a missing slot fails with a clear message instead of a null.
        ViewPager pager = ((PullToRefreshViewPager) device.view("pull_refresh_time")).getRefreshableView();
        for (int i = 0; i < pager.getChildCount(); i++) {
            PeriodListView page = (PeriodListView) pager.getChildAt(i);
            if (CommonUtil.dateFormat.format(page.courseTimes.get(0).date).equals(day(plus))) {
                for (View v : page.getTouchables()) {
                    if (start.equals(((TextView) v.findViewById(R.id.period_start_time)).getText().toString())) {
                        return v;
                    }
                }
            }
        }
        throw new AssertionError("no slot " + start + " on " + day(plus));
    }

    /** The slot as the coach sees it: "open", "booked" or "closed". */
    String slot(int plus, String start) {
        View v = slotView(plus, start);
        // A visible booked mark takes precedence over the colour. Otherwise the selected
        // background colour means open and any other colour means closed.
        boolean booked = v.findViewById(R.id.mark_text).getVisibility() == View.VISIBLE;
        int color = ((ColorDrawable) v.getBackground()).getColor();
        return booked ? "booked" : color == device.app.getColor(R.color.period_bg_selected) ? "open" : "closed";
    }

    void tap(int plus, String start) {
        // Settling runs the click handler's redraw before the next read of the slot's state.
        slotView(plus, start).performClick();
        device.settle();
    }

    /** The coach's slots on the server from tomorrow to +7. */
    String serverSlots() throws Exception {
        // Asks the server for trainer 1's periods from `day(1)` through `day(7)`.
        return api(ApiConfig.getTrainerPeriodUrl, false, "tid", "1", "startDate", day(1), "endDate", day(7));
    }

    @Test
    public void tappingSlotsOpensAndClosesThemAndSaveStoresExactlyThose() throws Exception {
        openSetting();
        assertEquals("open", slot(1, "08:00"));
        assertEquals("booked", slot(1, "14:00"));
        assertEquals("closed", slot(1, "09:00"));
        // The closed 09:00 slot opens and the open 08:00 slot closes. The booked 14:00 slot
        // ignores the tap.
        tap(1, "09:00");
        tap(1, "08:00");
        tap(1, "14:00");
        assertEquals("open", slot(1, "09:00"));
        assertEquals("closed", slot(1, "08:00"));
        assertEquals("booked", slot(1, "14:00"));

        device.click("submit_button");
        assertTrue(device.newToasts().contains("保存成功"));
        String slots = serverSlots();
        // The reply must hold exactly two entries in this order: period 2 (the 09:00 slot just
        // opened), then period 5 (the booked 14:00). Period 1 is gone.
        assertTrue(slots, slots.matches(".*\\[\\{[^}]*\"period_id\":2[^}]*\\},\\{[^}]*\"period_id\":5[^}]*\\}\\].*"));
        assertTrue(slots, slots.contains("\"appoint_status\":1"));
    }

    @Test
    public void theDayCheckboxOpensOrClosesAllItsFreeSlots() throws Exception {
        openSetting();
        // `cell(2)` selects the day after tomorrow on the date strip. The checkbox then opens
        // every free slot of that day.
        device.clickText(cell(2));
        device.click("check_free");
        for (String start : new String[]{"08:00", "09:00", "10:00", "11:00", "14:00", "15:00", "16:00"}) {
            assertEquals(start, "open", slot(2, start));
        }
        device.clickText(cell(1));
        // On tomorrow the checkbox closes 08:00 but leaves the booked 14:00 as it is.
        device.click("check_free");
        assertEquals("closed", slot(1, "08:00"));
        assertEquals("booked", slot(1, "14:00"));
        device.click("submit_button");
        // 8 comes from the seven slots opened on day 2 plus the booked 14:00.
        assertEquals(8, serverSlots().split("period_id").length - 1);
    }

    @Test
    public void pullingShowsTheEarlierWeekWhichCantBeSet() throws Exception {
        openSetting();
        PullToRefreshViewPager time = device.view("pull_refresh_time");
        ViewPager pager = time.getRefreshableView();
        // Pulling prepends earlier days. The time pager then holds 12 days, from -4 through +7.
        device.pull("pull_refresh_time");
        assertTrue(device.screen().contains(cell(-4)));
        assertEquals(12, pager.getAdapter().getCount());
        assertEquals("open", slot(-1, "10:00"));
        // Both a tap on a past slot and the day checkbox are refused with the same toast.
        tap(-1, "10:00");
        assertEquals(List.of("不能设置今天之前的时间"), device.newToasts());
        device.click("check_free");
        assertEquals(List.of("不能设置今天之前的时间"), device.newToasts());
        // the two pagers stay in step over the added week: tomorrow is the first day of the second page
        ((PullToRefreshViewPager) device.view("pull_refresh_date")).getRefreshableView().setCurrentItem(1);
        device.settle();
        // Item 5 is tomorrow, because the five days -4 to 0 come first.
        assertEquals(5, pager.getCurrentItem());
        tap(1, "09:00");
        assertEquals("open", slot(1, "09:00"));
    }

    @Test
    public void appointmentModeLocksEditingUntilFreeModeIsChosen() throws Exception {
        openSetting();
        // The log shows that choosing 带考中 posts `setFree` with reply 0. The checkbox and the save
        // button then stop taking clicks.
        device.click("order_layout");
        device.clickText("带考中");
        assertTrue(stub("log").contains("POST /api/setFree -> 0"));
        assertEquals("带考中", ((TextView) device.view("text_subject")).getText().toString());
        assertFalse(device.view("check_free").isClickable() || device.view("submit_button").isClickable());
        assertTrue(device.screen().contains("带考中，学员暂时不能预约"));

        // The mode is still shown after the screen is closed and reopened.
        device.back();
        device.click("action_button");
        assertEquals("带考中", ((TextView) device.view("text_subject")).getText().toString());
        device.click("order_layout");
        // Choosing 科目二 makes the checkbox and the save button clickable again.
        device.clickText("科目二");
        assertEquals("科目二", ((TextView) device.view("text_subject")).getText().toString());
        assertTrue(device.view("check_free").isClickable() && device.view("submit_button").isClickable());
    }
}
