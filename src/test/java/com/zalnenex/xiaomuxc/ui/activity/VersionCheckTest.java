/*
 * Checks the update flow that runs when main starts: version dialog, APK download, pause, cancel
 * and installer intent. `slowApk` holds APK transfers on the latch, so the tests can pause or
 * cancel a download midway. `finishDownloads` releases the latch, waits for the download threads
 * and returns the installer intent if one was started. `releaseNetwork` always runs last, so no
 * transfer stays held and the interceptor is removed from the client the tests share.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.okhttp.Interceptor;
import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.HttpManager;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipFile;

public class VersionCheckTest extends AppTest {

    /** Holds the APK's transfer until released, so that the download can be paused or cancelled mid-way. */
    private final CountDownLatch network = new CountDownLatch(1);
    /**
     * Only requests ending in `.apk` wait on the latch. An interrupt is wrapped in IOException,
     * the only checked exception `intercept` may throw.
     */
    private final Interceptor slowApk = chain -> {
        if (chain.request().urlString().endsWith(".apk")) {
            try {
                network.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        return chain.proceed(chain.request());
    };

    @After
    public void releaseNetwork() {
        // Releases any held transfer so no download thread stays blocked, then removes the
        // interceptor from the static client, which would otherwise keep slowing APK requests in
        // later tests.
        network.countDown();
        HttpManager.client.interceptors().remove(slowApk);
    }

    private void enterMainWithVersion(String force) throws Exception {
        // The stub offers version 2.0 with the given force flag. Entering main runs the check and
        // shows its dialog.
        stub("version", "version", "2.0", "force", force, "description", "新功能");
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        assertEquals(MainActivity_.class, screen());
    }

    private String text(String idName) {
        return ((TextView) device.view(idName)).getText().toString();
    }

    /** The pause/resume button of the progress dialog, shown or (once the download is done) not. */
    private String toggleText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_progress_btn_confirm)).getText().toString();
    }

    /** Lets the download threads finish and the app take in what they sent; the installer, if started. */
    private Intent finishDownloads() throws Exception {
        // `countDown` does nothing further once the latch is at zero. The loop polls at most 500 ×
        // 10 ms = 5 s for live threads named "download", settling each round so that their posted
        // progress is applied. It then returns the first external intent with the package-archive
        // MIME type, or null if none was started.
        network.countDown();
        for (int i = 0; i < 500; i++) {
            device.settle();
            boolean running = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                running |= thread.getName().equals("download") && thread.isAlive();
            }
            if (!running) {
                break;
            }
            Thread.sleep(10);
        }
        device.settle();
        for (Device.External external : device.externals) {
            if ("application/vnd.android.package-archive".equals(external.intent.getType())) {
                return external.intent;
            }
        }
        return null;
    }

    @Test
    public void enteringMainWithANewerVersionDownloadsTheApkAndInstallsIt() throws Exception {
        enterMainWithVersion("0");
        assertEquals("新版本更新", text("dialog_title"));
        // The message starts with the description, followed by a size line. The cancel button is
        // shown because the update is not forced.
        assertTrue(text("dialog_confirm_cancel_context").startsWith("新功能\nAPP大小："));
        assertEquals(View.VISIBLE, device.view("dialog_confirm_cancel_cancel").getVisibility());

        device.click("dialog_confirm_cancel_confirm");
        Intent install = finishDownloads();
        assertNotNull(install);
        File apk = new File(install.getData().getPath());
        // With external storage present, the APK lands under `qihong` there, named after the
        // version.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "qihong/xiaomuxc-2.0.apk"), apk);
        // The asset inside the archive shows that the file saved is the 2.0 build the server sent.
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("xiaomuxc 2.0\n", new String(zip.getInputStream(zip.getEntry("assets/version.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        // Once done, both sides of the progress text show the file's length in bytes with "B", for
        // example "1024B/1024B". The bar reads 100 and the dialog is closed.
        String size = apk.length() + "B";
        assertEquals(size + "/" + size, ((TextView) progress.findViewById(R.id.dialog_progress_text)).getText().toString());
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.dialog_progress_bar)).getProgress());
    }

    @Test
    public void withoutExternalStorageTheApkDownloadsIntoTheAppsOwnFiles() throws Exception {
        // With external storage unmounted, the same path is used under the app's files directory
        // instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        enterMainWithVersion("0");
        device.click("dialog_confirm_cancel_confirm");
        Intent install = finishDownloads();
        assertEquals(new File(device.app.getFilesDir(), "qihong/xiaomuxc-2.0.apk"), new File(install.getData().getPath()));
    }

    @Test
    public void aPausedDownloadResumesToTheInstall() throws Exception {
        HttpManager.client.interceptors().add(slowApk);
        enterMainWithVersion("0");
        device.click("dialog_confirm_cancel_confirm");
        // The toggle reads 暂停下载 while the download runs and 开始下载 after a pause.
        assertEquals("暂停下载", toggleText());
        device.click("dialog_progress_btn_confirm");
        assertEquals("开始下载", toggleText());
        // Even with the latch released, the paused download starts no installer and its dialog
        // stays up.
        assertNull(finishDownloads());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Resuming restarts the download, and it runs through to the installer.
        device.click("dialog_progress_btn_confirm");
        assertEquals("暂停下载", toggleText());
        assertNotNull(finishDownloads());
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndItsDownloadCanBeCancelled() throws Exception {
        HttpManager.client.interceptors().add(slowApk);
        enterMainWithVersion("1");
        // A forced update hides the cancel button, and back leaves the dialog in place.
        assertEquals(View.GONE, device.frontDialog().findViewById(R.id.dialog_confirm_cancel_cancel).getVisibility());
        device.back();
        assertEquals("新版本更新", text("dialog_title"));

        device.click("dialog_confirm_cancel_confirm");
        // Cancelling from the progress dialog closes every dialog. The released transfer then
        // starts no installer.
        device.click("dialog_progress_btn_cancel");
        assertNull(device.frontDialog());
        assertNull(finishDownloads());
    }

    @Test
    public void aServerErrorOnTheVersionCheckShowsOnlyOnAManualCheck() throws Exception {
        // The server knows no version check at this address and answers with an error.
        ApiConfig.isUpdateUrl = server.baseUrl() + "api/isUpdateOld";
        loginSeededCoach();
        device.launch();
        device.idle(4000);
        // The automatic check on launch does not show the error.
        assertFalse(device.newToasts().toString().contains("isUpdateOld"));

        device.clickText("我的");
        device.clickText("设置");
        device.clickText("检查更新");
        // A manual check from settings shows the server's error text as a toast.
        assertTrue(device.newToasts().contains("没有这个接口: /api/isUpdateOld"));
    }
}
