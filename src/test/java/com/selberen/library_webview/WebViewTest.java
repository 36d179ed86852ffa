/*
 * Checks two web screens under Robolectric. First, the link in the splash screen's privacy dialog
 * starts the web activity with the user-agreement page, and its back button first steps back
 * through the page history and only then closes the screen. Second, the TQA web screen registers a
 * JavaScript interface named "Android" on its WebView.
 */
package com.selberen.library_webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selberen.library_webview.ui.activity.WebViewActivity;
import com.selberen.module_main.ui.activity.h5.tqa.TQAWebViewActivity;
import com.selberen.module_splash.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.launch.TestApp;
import stubs.server.BackendServer;

/** The web screen (opened by the privacy dialog's agreement link) and the TQA page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void agreementLinkOpensThePageAndBackGoesBackInItsHistoryFirst() throws Exception {
        BackendServer server = TestApp.start();
        Application app = RuntimeEnvironment.getApplication();
        // Sets the stored agreement flag to 0 so that the splash screen shows its privacy dialog,
        // which the next lines read from ShadowDialog.
        app.getSharedPreferences("splash", 0).edit().putInt("isAgreen", 0).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView text = ShadowDialog.getLatestDialog().findViewById(com.selberen.module_splash.R.id.privacy_tv_content);
        Spanned spanned = (Spanned) text.getText();
        // The dialog text holds clickable spans. Clicking the first one stands in for the user
        // tapping the agreement link.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        Intent[] sent = new Intent[1];
        // The lambda cannot assign a local variable, so the started intent is kept in a
        // one-element array. Polling continues until some activity has been started.
        TestApp.idleUntil(() -> (sent[0] = shadowOf(app).getNextStartedActivity()) != null);

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, sent[0]).setup().get();
        ShadowWebView page = shadowOf(web.webView);
        assertEquals(server.baseUrl() + "static/pages/user_protocol.html", page.getLastLoadedUrl());
        // While the shadow WebView reports history, the back button must call goBack exactly once
        // and leave the activity running.
        page.setCanGoBack(true);
        web.findViewById(R.id.iv_back).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With no history left, the same button must finish the activity instead.
        page.setCanGoBack(false);
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void tqaPageGetsItsJavaScriptBridge() throws Exception {
        BackendServer server = TestApp.start();
        Intent route = new Intent(RuntimeEnvironment.getApplication(), TQAWebViewActivity.class)
                .putExtra("url", server.baseUrl() + "static/pages/privacy_policy.html");
        TQAWebViewActivity tqa = Robolectric.buildActivity(TQAWebViewActivity.class, route).setup().get();
        assertNotNull(shadowOf(tqa.webView).getJavascriptInterface("Android"));
    }
}
