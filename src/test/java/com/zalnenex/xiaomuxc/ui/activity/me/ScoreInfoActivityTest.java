/*
 * Opens a student's score detail from the score list on the me tab. It checks the history list,
 * its paging by fifteen and the exam-notice button. The button's confirm dialog names the chosen
 * subject, and only confirming sends a notice.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class ScoreInfoActivityTest extends MeAreaTest {

    private void openDetailOfLiMing() throws Exception {
        openMeTab();
        device.click("me_frag_header_layout");
        device.clickText("李明");
    }

    @Test
    public void detailShowsTheHistoryAndNotifiesTheStudentAfterConfirming() throws Exception {
        openDetailOfLiMing();
        assertEquals("李明", text("txtName"));
        // The student's seeded history holds two exam results, and the first row is labelled as
        // attempt 1.
        assertEquals(2, rows());
        assertEquals("第1次", text("txtRank"));

        device.click("action_btn");
        assertEquals("是否通知科目一考试?", text("dialog_confirm_cancel_context"));
        device.click("dialog_confirm_cancel_confirm");
        assertEquals(List.of("已通知李明参加科目一考试"), device.newToasts());
        // The server log shows the notice sent for trainer 1, student 1 and subject one.
        assertTrue(stub("log").contains("exam notice: trainer 1 -> student 1 科目一"));
    }

    @Test
    public void historyPagesByFifteenAndCancellingTheSubjectFourNoticeSendsNothing() throws Exception {
        // Fourteen stubbed scores plus the student's two seeded ones make sixteen. The first page
        // is full at fifteen, and one pull adds the last.
        for (int i = 0; i < 14; i++) {
            stub("score", "sid", "1", "kemuType", "1", "score", "60");
        }
        openDetailOfLiMing();
        assertEquals(15, rows());
        pullUp();
        assertEquals(16, rows());
        pullUp();
        assertEquals(List.of("没有更多成绩了"), device.newToasts());

        // Back on the score list, switching to subject four and reopening the same student changes
        // the subject named in the dialog.
        device.back();
        device.clickText("科目四");
        device.clickText("李明");
        device.click("action_btn");
        assertEquals("是否通知科目四考试?", text("dialog_confirm_cancel_context"));
        device.click("dialog_confirm_cancel_cancel");
        // Cancelling sends no request.
        assertFalse(stub("log").contains("noticeExam"));
    }
}
