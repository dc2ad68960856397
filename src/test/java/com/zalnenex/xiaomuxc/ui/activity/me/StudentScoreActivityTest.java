/*
 * Checks the student score list opened from the me tab's header. It covers the summary figures,
 * switching between subject tabs, opening a row's detail, the message when no more pages exist,
 * and the toasts when the server is down.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class StudentScoreActivityTest extends MeAreaTest {

    @Test
    public void bothSubjectsListTheStudentsAndARowOpensItsDetail() {
        openMeTab();
        device.click("me_frag_header_layout");
        assertEquals(StudentScoreActivity_.class, screen());
        assertEquals(2, rows());
        assertEquals("考试次数：2次", text("txtTotal"));
        // The summary covers the two seeded results of subject one: two exams, an average of 89,
        // and one of the two passed.
        assertEquals("平均分：89", text("txtAvgScore"));
        assertEquals("通过率：50%", text("txtPassPercent"));

        device.clickText("科目四");
        assertEquals(1, rows());
        device.clickText("李明");
        assertEquals(ScoreInfoActivity_.class, screen());
        assertEquals("96分", text("txtScore"));
    }

    @Test
    public void pullingPastTheLastPageSaysSoAndAFailedLoadIsToasted() {
        openMeTab();
        device.click("me_frag_header_layout");
        pullUp();
        assertEquals(List.of("没有更多了"), device.newToasts());

        device.back();
        server.stop();
        device.click("me_frag_header_layout");
        assertEquals(StudentScoreActivity_.class, screen());
        // Opening with the server down gives two connection-error toasts, so two requests fail.
        assertEquals(List.of(noServer(), noServer()), device.newToasts());
    }
}
