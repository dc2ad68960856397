/*
 * Drives the app under Robolectric from launch to the student detail screen and checks it. The
 * main test checks the text fields, the sex and license icons, the avatar's circular rounding and
 * the lesson list, which is paged. The second test checks that a student without a license type
 * still opens. The two helpers read a shown TextView's text, and the resource id that a shown
 * ImageView's drawable was built from.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

public class StudentInfoActivityTest extends AppTest {

    private String text(String idName) {
        return device.<TextView>view(idName).getText().toString();
    }

    private int icon(String idName) {
        // getCreatedFromResId gives the resource the drawable came from, so tests compare it with
        // R.mipmap constants instead of comparing bitmaps.
        return shadowOf(device.<ImageView>view(idName).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aRowOpensTheStudentWithTheirLessonsTwentyAPage() throws Exception {
        // 3 days × 7 periods books 21 lessons, one more than the page of 20 asserted below. So the
        // first pull adds exactly one row, and the second pull has nothing left to load.
        for (int day = 1; day <= 3; day++) {
            for (int period = 1; period <= 7; period++) {
                bookLesson(1, LocalDate.now().plusDays(day).toString(), period);
            }
        }
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        device.clickText("学员");
        // The position is the adapter's own numbering; item() lays the list out at 1080 px wide
        // before picking the child row.
        device.item("list", 1);
        assertEquals(StudentInfoActivity_.class, screen());
        assertEquals("李明", text("tv_studentName"));
        // The age is worked out from the calendar year alone, so the expectation does not move
        // with the month or the day.
        assertEquals((LocalDate.now().getYear() - 1998) + "岁", text("tv_studentAge"));
        assertEquals("3800普通班", text("tv_2priceName"));
        assertEquals("东区训练场", text("tv_2fieldName"));
        assertEquals("周末上午", text("tv_appointtime"));
        assertEquals("13900000001", text("tv_2phoneNum"));
        assertEquals(R.mipmap.man, icon("iv_studentSex"));
        assertEquals(R.mipmap.c1certify, icon("iv_studentLicense"));
        ImageView avatar = device.view("iv_studentImage");
        // The avatar arrives later than the rest of the screen. This polls up to 100 × 50 ms = 5
        // s, settling each time. If it is still not rounded after that, the cast below throws
        // ClassCastException.
        for (int i = 0; i < 100 && !(avatar.getDrawable() instanceof RoundedBitmapDrawable); i++) {
            Thread.sleep(50);
            device.settle();
        }
        assertTrue(((RoundedBitmapDrawable) avatar.getDrawable()).isCircular());

        ListView lessons = device.view("lv_2studentAppoint");
        assertEquals(20, lessons.getCount());
        device.pull("sv_2studentInfo");
        assertEquals(21, lessons.getCount());
        device.pull("sv_2studentInfo");
        assertEquals(List.of("已经全部加载完了"), device.newToasts());
    }

    @Test
    public void aStudentWithNoLicenseTypeOpensToo() throws Exception {
        // the seeded 陈静 has no license type
        api(ApiConfig.studentAddUrl, true, "tid", "1", "sid", "4");
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        device.clickText("学员");
        // clickText climbs from the text to the list row and performs an item click, as a real tap
        // on the row would.
        device.clickText("陈静");
        assertEquals(StudentInfoActivity_.class, screen());
        assertEquals("陈静", text("tv_studentName"));
    }
}
