/*
 * A WebView that configures itself on construction, loads a bundled asset page and reports through
 * a ProgressCallback. PageLoadClient calls onSuccess whenever a page finishes, and JsBridge,
 * exposed to page scripts as the global zalralix, hands each postMessage string to showMessage.
 * Settings, clients and the JS interface are all in place before the first loadUrl. Remote content
 * debugging follows the app's debuggable flag.
 */
package com.melnetix.module.common.widgets.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callback.ProgressCallback;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ZalraLixWebView extends WebView {

    private final Context context;
    private final ProgressCallback callback;

    public ZalraLixWebView(Context context, ProgressCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        initSettings();
        setupWebView();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false); // 隐藏缩放按钮
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setGeolocationEnabled(true);

        // Long.MAX_VALUE removes any app cache size limit.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Every resource is fetched from the network, ignoring the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTP subresources are blocked inside HTTPS pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        WebView.setWebContentsDebuggingEnabled(
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
    private void setupWebView() {
        setWebViewClient(new PageLoadClient());
        // A plain WebChromeClient keeps WebView's default dialog and progress handling.
        setWebChromeClient(new WebChromeClient());
        addJavascriptInterface(new JsBridge(), "zalralix");
        loadUrl("file:///android_asset/index.html");
    }

    /**
     * Callable from any thread; observeOn hands the url to the main thread, where WebView requires
     * loadUrl to run.
     */
    public void loadUrlAsync(final String url) {
        // Loads the url on the main thread
        Observable.just(url).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String s) {
                        loadUrl(url);
                    }
                });

    }
    final class PageLoadClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("webviewload","finsh");
            // Fires for every finished page, including the initial asset page; a null callback is
            // tolerated.
            if (null != callback)
                callback.onSuccess();
        }
    }

    final class JsBridge {
        /**
         * 向web暴露的方法
         */
        @JavascriptInterface
        public void postMessage(final String message) {
            // WebView calls JavascriptInterface methods on a background thread, so showMessage
            // receives the message off the main thread.
            Log.e("message", message);
            if (null != callback)
                callback.showMessage(message);
        }

    }

}
