/*
 * WebView activity registered under a router path that, after the base view setup, exposes an ifT
 * bridge object to page JavaScript under the name Android.
 */
package com.selberen.module_main.ui.activity.h5.tqa;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_webview.ui.activity.WebViewActivity;

import y6.ifT;

/**
 * TQA WebView
 *
 */
@StabilityInferred(parameters = 0)
@Route(path = "/main/TQAWebViewActivity")
public final class TQAWebViewActivity extends WebViewActivity {
    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        WebView view = webView;
        // No bridge is added when the base class left webView unset.
        if (view == null) {
            return;
        }
        view.addJavascriptInterface(new ifT(this, webView), "Android");
    }
}
