/*
 * Intercepts every link the activity's web view follows: urls ending in .apk go to the activity's
 * external opener, and all others are reloaded in the same web view with the activity's request
 * headers.
 */
package com.melnetix.module.main.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityWebViewClient extends WebViewClient {

    final WebViewClientActivity activity;

    ActivityWebViewClient(WebViewClientActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (activity.webView != null) {
            if (url.endsWith(".apk")) {
                activity.openExternalUrl(url);
            } else {
                activity.webView.loadUrl(url, activity.requestHeaders);
            }
        }
        // Returning true stops the web view from loading the url itself, so nothing loads at all
        // while the activity's web view is null.
        return true;
    }
}
