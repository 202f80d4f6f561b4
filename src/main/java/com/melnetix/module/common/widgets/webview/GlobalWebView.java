/*
 * Builds a WebView for dApp pages with all its settings fixed during construction: JavaScript, DOM
 * storage, geolocation, file and content access, multiple windows, zoom, no caching and an
 * extended user agent. The constructor creates one MathWalletWebClient and one
 * MathWalletChromWebViewClient and installs them on the view. The two listener setters then pass
 * the host's callbacks into those same instances, so they only take effect after construction.
 * clearHistoryLater defers clearing history to the view's message queue.
 */
package com.melnetix.module.common.widgets.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melnetix.module.common.utils.AppVersionUtils;

public class GlobalWebView extends WebView {

    /**
     * Created and installed as the WebViewClient in initSettings. The page callbacks from
     * setWebViewClientListener reach this instance.
     */
    private MathWalletWebClient webClient;
    /**
     * Installed as the WebChromeClient. setChromWebViewClientListener routes all eight host
     * callbacks through it.
     */
    private MathWalletChromWebViewClient chromWebViewClient;
    /**
     * Kept so getMathWalletWebClient can build a client later from the same context.
     */
    private final Context context;

    @SuppressLint("SetJavaScriptEnabled")
    public GlobalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Runs inside the constructor, so the settings and both clients are in place before any
        // page is loaded.
        initSettings(context);
    }

    private void initSettings(Context context) {
        WebSettings settings = this.getSettings();
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);

        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        // The platform's default agent string is kept as the prefix. Two app tokens follow, each
        // carrying the version name from AppVersionUtils, then a Chrome token and a fixed
        // lowercase tag as the last word.
        settings.setUserAgentString(String.format("%s ExampleApp/%s DemoClient/%s Chrome/68.0.3440.106 %s", settings.getUserAgentString(), AppVersionUtils.getVersionName(this.getContext()), AppVersionUtils.getVersionName(this.getContext()), "democlient"));
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);

        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Passing true also removes the disk cache. With LOAD_NO_CACHE below, each page starts
        // from a fresh network fetch.
        this.clearCache(true);

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21. Compatibility mode lets HTTPS pages load
        // some plain HTTP subresources instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webClient = new MathWalletWebClient(context);
        this.setWebViewClient(webClient);

        chromWebViewClient = new MathWalletChromWebViewClient(context);
        this.setWebChromeClient(chromWebViewClient);

    }

    public MathWalletChromWebViewClient getMathWalletChromWebViewClient() {
        return chromWebViewClient;
    }

    /**
     * Returns the client installed in initSettings. It builds a new one from the stored context
     * only when the field is null.
     */
    public MathWalletWebClient getMathWalletWebClient() {
        if(webClient == null) {
            webClient = new MathWalletWebClient(context);
        }
        return webClient;
    }

    /**
     * Hands each listener to its matching setter on the installed chrome client, one per event
     * kind. The whole step is skipped when chromWebViewClient is null.
     */
    public void setChromWebViewClientListener(MathWalletChromWebViewClient.FilePickerListener currentActivity,
                                              MathWalletChromWebViewClient.ProgressChangedListener currentActivity1,
                                              MathWalletChromWebViewClient.CreateViewListener currentActivity2,
                                              MathWalletChromWebViewClient.JsAlertListener dAppBrowserFragment,
                                              MathWalletChromWebViewClient.JsPromptListener currentActivity3,
                                              MathWalletChromWebViewClient.ReceivedIconListener dAppBrowserFragment1,
                                              MathWalletChromWebViewClient.PermissionRequestListener currentActivity4,
                                              MathWalletChromWebViewClient.ConsoleMessageListener dAppBrowserFragment2) {
        if (chromWebViewClient != null) {
            chromWebViewClient.setOnOpenFilePickerListener(currentActivity);
            chromWebViewClient.setOnProgressChangedListener(currentActivity1);
            chromWebViewClient.setOnCreateViewListener(currentActivity2);
            chromWebViewClient.setOnJsAlertListener(dAppBrowserFragment);
            chromWebViewClient.setOnJsPromptListener(currentActivity3);
            chromWebViewClient.setOnReceivedIconListener(dAppBrowserFragment1);
            chromWebViewClient.setOnPermissionRequestListener(currentActivity4);
            chromWebViewClient.setOnConsoleMessageListener(dAppBrowserFragment2);
        }
    }

    /**
     * Registers the four page-lifecycle callbacks on the installed client and then calls
     * resetJsInjected on it. This method dereferences webClient directly, so it relies on
     * initSettings having created it.
     */
    public void setWebViewClientListener(MathWalletWebClient.PageCommitListener activity,
                                         MathWalletWebClient.HistoryUpdateListener activity1,
                                         MathWalletWebClient.PageStartedListener currentActivity,
                                         MathWalletWebClient.PageFinishedListener dAppBrowserFragment) {
        webClient.setPageCommitListener(activity);
        webClient.setHistoryListener(activity1);
        webClient.setPageStartedListener(currentActivity);
        webClient.setPageFinishedListener(dAppBrowserFragment);
        webClient.resetJsInjected();
    }

    /**
     * post queues clearHistory on the view's UI thread to run after the messages already waiting
     * there, instead of clearing immediately.
     */
    public void clearHistoryLater() {
        this.post(this::clearHistory);
    }
}
