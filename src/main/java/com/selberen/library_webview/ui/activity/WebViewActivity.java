package com.selberen.library_webview.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.u62au628u637_2;
import com.selberen.library_base.base.BaseActivity;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.library_webview.R;

import me.jessyan.autosize.AutoSize;

import app.payresult.WebViewSetup;

import web.BookGridAdapter;
import web.AgentWebBuilder;

import app.webview.ActivityVipRechargeBinding;
import app.webview.BookCollectionAdapter;

import indicator.IndicatorBuilder;

import android.text.TextUtils;
import kotlin.text.StringsKt;

import app.nav.UpdateCallback;

/**
 * Registered as the header bar's go-back listener in initLoadingDialog.
 */
public final class WebViewActivity extends BaseActivity implements UpdateCallback {

    /*WebView*/
    public FrameLayout webViewParent;
    public BookGridAdapter agentWeb;
    public final BookCollectionAdapter webViewCallback = new BookCollectionAdapter(this);
    public final ActivityVipRechargeBinding webChromeClient = new ActivityVipRechargeBinding();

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
        String url = intent.getStringExtra("url");
        // Without a url, the title and title colour are never applied and nothing loads.
        if ("".equals(url) || null == url) {
            return;
        } else if (TextUtils.isEmpty(url)) {
            return;
        } else {
            /*处理title*/
            title = intent.getStringExtra("title");
            // getStringExtra returns null when the extra is absent, and title must stay non-null.
            title = title == null ? "" : title;
            if (!TextUtils.isEmpty(title)) headerBar.setTitle(title);
            /*处理title文字颜色*/
            int titleColor = intent.getIntExtra("title_color", Color.BLACK);
            headerBar.setTitleColor(titleColor);
            /*校验url*/
            if (TextUtils.isEmpty(url) || !(StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false))) {
                //相同提示3秒内只显示一次
                if (!"无效的url地址".equals(u62au628u637_2.غخززب)
                        || System.currentTimeMillis() - u62au628u637_2.تبط >= 3000L) {
                    // Storing the message and time lets the check above suppress this same text
                    // for the next 3000 ms.
                    u62au628u637_2.غخززب = "无效的url地址";
                    u62au628u637_2.تبط = System.currentTimeMillis();
                    androidx.activity.u62au628u637_2.ءزكتعمساخشتج(4, "无效的url地址", null,
                            new Handler(Looper.getMainLooper()));
                }
                // Nothing is loaded for a bad url, so agentWeb stays null.
                return;
            }

            /*加载网页*/
            try {
                AgentWebBuilder webBuilder = new AgentWebBuilder(this);
                webBuilder.parentLayout = webViewParent;
                // -1 is MATCH_PARENT, so the web view fills its parent in both directions.
                webBuilder.layoutParams = new LinearLayout.LayoutParams(-1, -1);
                AgentWebBuilder builder = (AgentWebBuilder) new IndicatorBuilder(webBuilder).builder;
                builder.useIndicator = false;
                builder.indicatorColor = -1;
                builder.indicatorHeight = -1;
                builder.webChromeClient = webChromeClient;
                builder.webViewClient = webViewCallback;
                // A null parent throws here, the catch below swallows it, and agentWeb stays null.
                if (builder.hostType == 1 && builder.parentLayout == null) {
                    throw new NullPointerException("ViewGroup is null,Please check your parameters .");
                }
                WebViewSetup webSetup = new WebViewSetup(new BookGridAdapter(builder));
                webSetup.prepare();
                // agentWeb is assigned only when every step above succeeds.
                agentWeb = webSetup.load(url);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AutoSize.autoConvertDensityOfGlobal(this);
    }

    /*事件响应*/
    @Override
    public final void onUpdate() {
        // No page was loaded (missing or invalid url, or the load threw), so back simply closes
        // the activity.
        if (agentWeb == null) {
            finish();
            return;
        }
        //获得当前WebView
        if (agentWeb.webCreator.webView.canGoBack()) {
            // Walk back through the WebView history before leaving the activity.
            agentWeb.webCreator.webView.goBack();
        } else {
            finish();
        }
    }
}
