/*
 * Sets up a WebView once, in its constructor: pages are laid out at screen width and zoomed out to
 * fit, the cache is bypassed, and JavaScript is enabled. Link navigation the page starts itself is
 * not followed.
 */
package com.melnetix.module.common.widgets.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CurrentWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public CurrentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupSettings();
    }

    private void setupSettings() {
        WebSettings settings = this.getSettings();

        settings.setUseWideViewPort(true);
        // 初始缩放比例
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every resource come from the network, never from a cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Returning true tells the WebView the app handled the URL, so it does not load it. Only
        // pages passed directly to loadUrl are shown.
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // 设置使用够执行JS脚本
        settings.setJavaScriptEnabled(true);
    }

}
