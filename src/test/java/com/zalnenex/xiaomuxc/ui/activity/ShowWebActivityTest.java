/*
 * Drives the in-app web page screen through its WebView's shadow. The first test covers the ad
 * page: its progress view, links loaded in place, `tel:` links handed to the dialer and back steps
 * through the history to login. The second covers a chat page whose file input gets a file from
 * the picker. The third covers a page opened without a title bar or share button, where back just
 * closes the screen.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalnenex.xiaomuxc.AppTest;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

public class ShowWebActivityTest extends AppTest {

    @Test
    public void theAdPageLoadsLinksInPlaceDialsAndWalksBackToLogin() {
        device.launch();
        device.click("start_ad_image");
        WebView web = device.view("web_view");
        // The web engine stand-in: it records each page the app loads in the history.
        ShadowWebView engine = shadowOf(web);
        // The ad page is served by the stub server at `page/ad`.
        String ad = server.baseUrl() + "page/ad";
        assertEquals(ad, engine.getLastLoadedUrl());
        // Each loaded page is pushed into the history by hand, so the back steps later have
        // entries to walk.
        engine.pushEntryToHistory(ad);
        // The WebView's first child is its progress view, which stays visible until progress
        // reaches 100.
        View progress = ((ViewGroup) web).getChildAt(0);
        assertEquals(View.VISIBLE, progress.getVisibility());
        engine.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        String rules = server.baseUrl() + "page/appointRule";
        // Returning true means the app loads the link itself in the same view.
        assertTrue(engine.getWebViewClient().shouldOverrideUrlLoading(web, rules));
        assertEquals(rules, engine.getLastLoadedUrl());
        engine.pushEntryToHistory(rules);
        // A `tel:` link starts a dial intent, the last external intent recorded, and the page
        // stays on the rules URL.
        engine.getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        device.settle();
        Intent dial = device.externals.get(device.externals.size() - 1).intent;
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dial.getAction() + " " + dial.getData());
        assertEquals(rules, web.getUrl());

        // The first back steps the history back to the ad page. The second leaves the screen for
        // login.
        device.back();
        assertEquals(ShowWebActivity_.class, screen());
        assertEquals(ad, web.getUrl());
        device.back();
        assertEquals(LoginActivity_.class, screen());
    }

    @Test
    public void theChatPageGetsTheFileItsPickerChose() throws Exception {
        device.start(new Intent(device.app, ShowWebActivity_.class).putExtra("httpUrl", ApiConfig.chatUrl));
        WebView web = device.view("web_view");
        // A one-element array gives the lambda a place to store the URIs the picker returns.
        Uri[][] chosen = {null};
        // The web engine stand-in: the page's file input asks for a file.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        device.settle();
        File photo = new File(device.app.getCacheDir(), "chat.jpg");
        // `device.answer` returns the file as the picker's result. The callback receives its file
        // URI as the only element.
        device.answer(photo);
        assertArrayEquals(new Uri[] {Uri.fromFile(photo)}, chosen[0]);
    }

    @Test
    public void aPageWithoutTitleOrShareHidesThemAndBackOnlyClosesIt() {
        // `page/registerRule` is opened without title or share, so the title bar and its right
        // button are gone. Back then finishes the screen and leaves none.
        device.start(new Intent(device.app, ShowWebActivity_.class).putExtra("httpUrl", server.baseUrl() + "page/registerRule"));
        View titleBar = device.top().findViewById(R.id.layout_common_title);
        assertEquals(View.GONE, titleBar.getVisibility());
        assertEquals(View.GONE, titleBar.findViewById(R.id.btn_common_right).getVisibility());
        device.back();
        assertNull(screen());
    }
}
