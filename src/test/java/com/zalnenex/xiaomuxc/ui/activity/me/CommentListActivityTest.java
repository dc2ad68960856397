/*
 * Opens the comment list from the me tab's first row and checks its filter tabs and paging against
 * the stubbed server. The first test stubs one low-scored comment before the list opens, so the
 * tab labels must show counts that include it. The second stubs three high-scored comments to push
 * the total past one page of five.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

public class CommentListActivityTest extends MeAreaTest {

    @Test
    public void commentsOpenWithTheFreshCountsAndShowStarsAndTags() throws Exception {
        openMeTab();
        // Stubbed after the me tab is open but before the list opens, so the list must fetch its
        // counts again rather than reuse older ones.
        stub("comment", "tid", "1", "sid", "2", "score", "1", "content", "又迟到了", "tags", "不准时,态度差");
        device.click("me_frag_first_layout");
        assertEquals(CommentListActivity_.class, screen());
        // The all-comments tab lists four rows, so the 50% good and bad rates below each stand for
        // two rows.
        device.clickText("4 评论数");
        assertEquals(4, rows());
        assertEquals("又迟到了", text("txtContent"));
        // The newest comment comes first, so the first row holds the stubbed comment with its
        // score of 1.
        assertEquals(1f, ((RatingBar) device.view("ratingBar")).getRating(), 0f);
        ViewGroup tags = device.view("tagContainer");
        // Child 1 is the second entry of the comma-separated tags string.
        assertEquals("态度差", ((TextView) tags.getChildAt(1)).getText().toString());

        device.clickText("50% 好评率");
        assertEquals(2, rows());
        assertEquals("技术好，车况不错", text("txtContent"));
        device.clickText("50% 差评率");
        assertEquals(2, rows());
    }

    @Test
    public void commentsPageByFive() throws Exception {
        for (int i = 0; i < 3; i++) {
            stub("comment", "tid", "1", "sid", "1", "score", "5", "content", "好" + i);
        }
        openMeTab();
        device.click("me_frag_first_layout");
        // Pages hold five rows. The seeded comments plus the three stubbed make six, so one pull
        // adds the last row and the next pull finds nothing more.
        assertEquals(5, rows());
        pullUp();
        assertEquals(6, rows());
        pullUp();
        assertEquals(List.of("没有更多评价了"), device.newToasts());
    }
}
