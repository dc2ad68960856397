/*
 * Tests searching for students to add, as the seeded coach. Results page by five. Students already
 * added show a disabled added button and a price icon, and adding one toasts and relabels its
 * button. Back returns to the student tab, whose list then pages through the added students.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity_;

import org.junit.Test;

import java.util.List;

public class AddStudentActivityTest extends AppTest {

    private int rows() {
        ListView list = device.view("list");
        // Header and footer views are subtracted, so only data rows are counted.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private void search(String text) {
        device.type("search_input", text);
        // The search runs on the keyboard's action, not while typing.
        device.imeAction("search_input");
    }

    @Test
    public void searchPagesAddedStudentsAreMarkedAndBackPagesThemIntoTheStudentList() throws Exception {
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        device.clickText("学员");
        device.click("student_add_btn");
        assertEquals(AddStudentActivity_.class, screen());
        search("1390000");
        // Six students match the prefix: five on the first page, one more after a pull, and
        // nothing on the next pull.
        assertEquals(5, rows());
        Button bound = device.view("action_button");
        assertEquals("已添加", bound.getText().toString());
        assertFalse(bound.isEnabled());
        // The icon is checked by the resource it was created from.
        assertEquals(R.drawable.free, shadowOf(device.<ImageView>view("price_icon").getDrawable()).getCreatedFromResId());
        device.pull("lv_allstudent");
        assertEquals(6, rows());
        device.pull("lv_allstudent");
        assertEquals(List.of("没有更多了"), device.newToasts());

        // Each name search leaves a single match, so clicking the add text presses that row's
        // button.
        for (String name : new String[] {"赵强", "陈静", "刘洋", "李娜"}) {
            search(name);
            device.clickText("添加");
            assertEquals(List.of("已添加学员" + name), device.newToasts());
            assertEquals("已添加", device.<Button>view("action_button").getText().toString());
        }

        device.back();
        assertEquals(MainActivity_.class, screen());
        // The student list shows five rows on its first page and a sixth after a pull: the four
        // just added and two already added.
        assertEquals(5, rows());
        device.pull("student_listview");
        assertEquals(6, rows());
        device.pull("student_listview");
        assertEquals(List.of("没有更多数据了"), device.newToasts());
    }
}
