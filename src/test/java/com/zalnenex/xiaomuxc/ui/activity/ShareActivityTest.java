/*
 * Checks the share sheet opened from the web page's right-hand title button. `share` taps a target
 * and waits for the AndroidAnnotations background threads to finish and for the main thread to
 * apply what they posted. Afterwards the tests count share lines in the stub log, the toasts shown
 * and the reloads of the page underneath. Whether the WeChat and QQ packages are installed decides
 * which targets the sheet accepts.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zalnenex.xiaomuxc.AppTest;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Test;

import java.util.concurrent.ThreadPoolExecutor;

public class ShareActivityTest extends AppTest {

    /**
     * The ad page's WebView is kept so that reloads can still be counted after the sheet closes.
     */
    private WebView web;

    /** The splash ad's page. */
    private void openTheAdPage() {
        device.launch();
        device.click("start_ad_image");
        web = device.view("web_view");
    }

    /** Shares to the target, waiting for the share threads and what they set off. */
    private void share(String target) throws Exception {
        device.click(target);
        // The cast expects the default executor to be a `ThreadPoolExecutor`. The do-while settles
        // the main looper at least once, even if the pool is already idle. It then keeps sleeping
        // 10 ms and settling until no task is active and the queue is empty, and the last settle
        // applies what the final task posted.
        ThreadPoolExecutor shareThreads = (ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR;
        do {
            Thread.sleep(10);
            device.settle();
        } while (shareThreads.getActiveCount() > 0 || !shareThreads.getQueue().isEmpty());
        device.settle();
    }

    private int shareLogs() throws Exception {
        // Counts log lines that record a share of ad 1 by trainer 1, using the same split count as
        // elsewhere.
        return stub("log").split("share log: ad 1 by trainer 1", -1).length - 1;
    }

    @Test
    public void aWeChatShareIsLoggedClosesTheSheetAndReloadsThePage() throws Exception {
        // Installing the WeChat package lets the sheet take WeChat targets.
        device.install("com.tencent.mm");
        loginSeededCoach();
        openTheAdPage();
        device.click("btn_common_right");
        assertEquals(ShareActivity_.class, screen());
        share("share_wechat");
        assertEquals(ShowWebActivity_.class, screen());
        assertTrue(device.newToasts().contains("分享成功"));
        assertEquals(1, shareLogs());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void weiboQqAndQzoneSharesAreLoggedToo() throws Exception {
        // Only the QQ package is installed here.
        device.install("com.tencent.mobileqq");
        loginSeededCoach();
        openTheAdPage();
        for (String target : new String[] {"share_weibo", "share_qqfriend", "share_qzone"}) {
            device.click("btn_common_right");
            share(target);
            assertEquals(ShowWebActivity_.class, screen());
        }
        assertEquals(3, shareLogs());
        assertEquals(3, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void withoutALoginAShareIsNotLoggedAndTheSheetStaysForTheNext() throws Exception {
        device.install("com.tencent.mm");
        openTheAdPage();
        device.click("btn_common_right");
        // Without a login the sheet stays open after each share. Every round shows exactly one
        // 分享成功, and nothing is logged.
        for (int i = 0; i < 2; i++) {
            share("share_wechat");
            assertEquals(ShareActivity_.class, screen());
            // Each result arrives once, however often the sheet was left and resumed.
            assertEquals("[分享成功]", device.newToasts().toString());
        }
        assertEquals(0, shareLogs());
    }

    @Test
    public void theSheetChecksTheAppsAndTheUrlAndCancelOrCloseJustClose() throws Exception {
        loginSeededCoach();
        openTheAdPage();
        device.click("btn_common_right");
        // With neither package installed, the moment and qzone targets are refused with one toast
        // each, and the page is not reloaded.
        share("share_moment");
        share("share_qzone");
        assertEquals("[您还没有安装微信, 您还没有安装QQ]", device.newToasts().toString());
        device.click("share_cancel");
        assertEquals(ShowWebActivity_.class, screen());
        device.click("btn_common_right");
        device.click("share_close");
        assertEquals(ShowWebActivity_.class, screen());
        assertEquals(0, shadowOf(web).getReloadInvocations());

        // The appointment rules page shares without a url.
        device.back();
        device.clickText("我的");
        device.clickText("预约规则");
        WebView rules = device.view("web_view");
        shadowOf(rules).getWebViewClient().shouldOverrideUrlLoading(rules, "native://share");
        device.settle();
        share("share_wechat");
        assertEquals("[分享链接为空]", device.newToasts().toString());
        assertEquals(0, shareLogs());
    }
}
