/*
 * Reaches the feedback screen through settings and checks submission. Trimmed text reaches the
 * server log and the field clears, blank text is refused without a request, and a failed request
 * leaves the typed text in place for another try.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class FeedbackActivityTest extends MeAreaTest {

    private void openFeedback() {
        openMeTab();
        device.click("me_frag_second_layout");
        device.click("setting_feedback_layout");
    }

    @Test
    public void feedbackIsSentAndTheTextCleared() throws Exception {
        openFeedback();
        device.type("etv_feedback_content", " 希望增加夜间时段 ");
        device.click("tv_feedback_submit");
        assertEquals(List.of("感谢您的反馈"), device.newToasts());
        assertEquals("", text("etv_feedback_content"));
        // The log line holds the text without its surrounding spaces, so the screen trims before
        // sending.
        assertTrue(stub("log").contains("feedback from trainer 1: 希望增加夜间时段\n"));
    }

    @Test
    public void blankFeedbackIsNotSentAndAFailureKeepsTheText() throws Exception {
        openFeedback();
        device.type("etv_feedback_content", "   ");
        device.click("tv_feedback_submit");
        assertEquals(List.of("请输入内容"), device.newToasts());
        // No request was made at all, not merely a refused one.
        assertFalse(stub("log").contains("/api/feedback"));

        // With the server stopped, the toast is the connection error and the typed text is kept.
        server.stop();
        device.type("etv_feedback_content", "好用");
        device.click("tv_feedback_submit");
        assertEquals(List.of(noServer()), device.newToasts());
        assertEquals("好用", text("etv_feedback_content"));
    }
}
