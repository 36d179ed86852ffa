/*
 * Shows a web page inside the activity: initLoadingDialog reads the "url", "title" and
 * "title_color" extras, sets up the header bar, checks the URL scheme and builds an AgentWeb view
 * inside webViewParent. The activity registers itself as the header bar's go-back listener, and
 * onUpdate either steps back through the page history or closes the activity. When the URL is
 * missing, empty or not http/https, no page is built and agentWeb stays null, so onUpdate just
 * finishes.
 */
package com.selberen.library_webview.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.toast.ToastGuard;
import com.selberen.library_base.base.BaseActivity;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.library_webview.R;

import me.jessyan.autosize.AutoSize;


import web.AgentWeb;
import android.webkit.WebView;

import app.webview.ProgressWebChromeClient;
import app.webview.WebViewClientImpl;


import android.text.TextUtils;
import kotlin.text.StringsKt;

import app.nav.UpdateCallback;

public class WebViewActivity extends BaseActivity implements UpdateCallback {

    /*WebView*/
    public FrameLayout webViewParent;
    public AgentWeb agentWeb;
    public WebView webView;
    public final WebViewClientImpl webViewCallback = new WebViewClientImpl(this);
    public final ProgressWebChromeClient webChromeClient = new ProgressWebChromeClient();

    /*布局*/
    public HeaderBarView headerBar;

    /*其他*/
    public String title = "";

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        /*WebView*/
        webViewParent = findViewById(R.id.webview_fl_wv);

        /*布局*/
        headerBar = findViewById(R.id.webview_hbv_title);
        headerBar.setOnGoBackListener(this);

        /*接受intent*/
        Intent intent = getIntent();
        // A null or empty url returns before the title and color are applied, so the header keeps
        // its layout defaults.
        String url = intent.getStringExtra("url");
        if ("".equals(url) || null == url) {
            return;
        } else if (TextUtils.isEmpty(url)) {
            return;
        } else {
            /*处理title*/
            title = intent.getStringExtra("title");
            // A missing title extra becomes "", so the field is never null after this line; the
            // header title is only replaced when the text is non-empty.
            title = title == null ? "" : title;
            if (!TextUtils.isEmpty(title)) headerBar.setTitle(title);
            /*处理title文字颜色*/
            int titleColor = intent.getIntExtra("title_color", Color.BLACK);
            // The color falls back to Color.BLACK when the extra is absent.
            headerBar.setTitleColor(titleColor);
            /*校验url*/
            if (TextUtils.isEmpty(url) || !(StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false))) {
                //相同提示3秒内只显示一次
                if (!"无效的url地址".equals(ToastGuard.lastText)
                        || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                    // ToastGuard holds shared static state, so the same text shows at most once
                    // per 3000 ms; for example, a second bad URL 1200 ms after the first shows
                    // nothing.
                    ToastGuard.lastText = "无效的url地址";
                    ToastGuard.lastTime = System.currentTimeMillis();
                    // The handler is bound to the main looper, so the toast is posted on the UI
                    // thread.
                    app.toast.Toasts.show(4, "无效的url地址", null,
                            new Handler(Looper.getMainLooper()));
                }
                // An invalid scheme stops here without building a web view, leaving agentWeb null.
                return;
            }

            /*加载网页*/
            try {
                // -1 is MATCH_PARENT, so the web view fills its parent in both directions.
                // A null parent throws here, the catch below swallows it, and agentWeb stays null.
                AgentWeb.CommonBuilder builder = AgentWeb.with(this).setAgentWebParent(webViewParent, new LinearLayout.LayoutParams(-1, -1))
                        .closeIndicator().setWebChromeClient(webChromeClient).setWebViewClient(webViewCallback);
                // go(url) starts loading, and the created WebView is cached in webView.
                agentWeb = builder.createAgentWeb().ready().go(url);
                webView = agentWeb.getWebCreator().getWebView();

            } catch (Exception e) {
                // A failure is only printed; agentWeb and webView may stay null afterwards.
                e.printStackTrace();
            }


        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and reapplies the global AutoSize density conversion for this
        // activity.
        AutoSize.autoConvertDensityOfGlobal(this);
    }

    /*事件响应*/
    @Override
    public final void onUpdate() {
        // agentWeb is null when no page was built, so the back action just closes the screen.
        if (agentWeb == null) {
            finish();
            return;
        }
        //获得当前WebView
        if (agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }
}
