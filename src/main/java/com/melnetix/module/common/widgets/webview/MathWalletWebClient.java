/*
 * Drives a WebView's navigation and adds scripts supplied by JsInjectorClient to the pages it
 * loads. setChainConfig picks one of two paths. For the listed chains, bypassInjection is set and
 * the Scatter script is evaluated after each page finishes. Otherwise, shouldInterceptRequest
 * rewrites responses via injectInto, or fetches main-frame GETs through jsInjector.fetch and
 * injects scripts once per page. jsInjected, guarded by lock, records whether that once-per-page
 * injection happened; handleUrl and resetJsInjected clear it. Navigations and intercepted requests
 * are reported through pageCommitListener, which is called without a null test, so it must be set
 * before loading begins.
 */
package com.melnetix.module.common.widgets.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.melnetix.module.common.bean.socket.UrlHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class MathWalletWebClient extends WebViewClient {

    private final JsInjectorClient jsInjector;
    private PageStartedListener pageStartedListener;
    private PageCommitListener pageCommitListener;
    private HistoryUpdateListener historyListener;
    private PageFinishedListener pageFinishedListener;

    private boolean bypassInjection = false;
    private boolean jsInjected = false;

    /**
     * Maps a URI scheme to the UrlHandler that resolveUri applies; schemes with no entry pass
     * through unchanged.
     */
    private final Map<String, UrlHandler> urlHandlers = new HashMap<>();

    /**
     * Guards jsInjected. shouldInterceptRequest runs on WebView's background threads, while
     * handleUrl runs on the UI thread.
     */
    private final Object lock = new Object();

    public MathWalletWebClient(Context applicationContext) {
        this.jsInjector = new JsInjectorClient(applicationContext);
    }

    /**
     * Posts evaluation to the view's message queue, so it runs after the current callback returns.
     * An empty script posts nothing, and any failure while loading the script is only logged.
     */
    private void postInjectedScript(WebView webView) {
        try {
            String scatterJsContent = jsInjector.loadScatterScript();
            if (!TextUtils.isEmpty(scatterJsContent)) {
                webView.post(() -> {
                    webView.evaluateJavascript(scatterJsContent, value -> {
                        Log.e("onReceiveValue", value);
                    });
                });
            }
        } catch (Exception ex) {
            Log.d("TAG", "Some error with ScatterJs js file");
        }
    }

    public void resetJsInjected() {
        synchronized (lock) {
            this.jsInjected = false;
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (this.historyListener != null) {
            this.historyListener.invoke();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only the bypass path adds a script at this point; the other path injects while
        // intercepting resources.
        if (bypassInjection) {
            postInjectedScript(view);
        }

        if (this.pageFinishedListener != null) {
            pageFinishedListener.onPageFinished2(view, url);
        }

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (this.pageStartedListener != null) {
            this.pageStartedListener.onPageStarted2(view, url);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops loading any page whose certificate check fails, without asking the
        // user.
        handler.cancel();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        pageCommitListener.onPageCommit(view, uri.toString());
        // Bypass path: the response is returned exactly as WebViewClient produces it, with no
        // rewrite or proxy fetch.
        if (bypassInjection) {
            return super.shouldInterceptRequest(view, request);
        }

        // A non-null response has its body rewritten via injectInto. A null one goes to
        // interceptRequest, which may fetch the page itself.
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        if (response != null) {
            try {
                InputStream is = response.getData();
                // The buffer is sized by available() and filled by one read call, so the rewritten
                // body is whatever that single read returned.
                int size = is.available();

                byte[] buffer = new byte[size];
                int read = is.read(buffer);
                // A zero-byte read aborts the rewrite; the catch skips setData, so the response
                // keeps its original stream.
                if (read == 0) {
                    throw new IOException("Nothing is read.");
                }

                // Decoding here and getBytes below both use the platform default charset, not the
                // response's declared encoding.
                String content = new String(buffer);

                content = jsInjector.injectInto(content);

                ByteArrayInputStream targetInputStream = new ByteArrayInputStream(content.getBytes());
                response.setData(targetInputStream);
            } catch (IOException e) {
                Log.d("INJECT AFTER_EXTRNAL", "", e);
            }
        } else {
            response = interceptRequest(view, request);
        }
        return response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Used by older WebView builds. It passes false for both main frame and redirect, so
        // handleUrl decides by scheme alone.
        pageCommitListener.onPageCommit(view, url);
        if (bypassInjection) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        return handleUrl(view, url, false, false);
    }

    public void setPageStartedListener(PageStartedListener pageStartedListener) {
        this.pageStartedListener = pageStartedListener;
    }

    public void setPageCommitListener(PageCommitListener pageCommitListener) {
        this.pageCommitListener = pageCommitListener;
    }

    public void setHistoryListener(HistoryUpdateListener historyListener) {
        this.historyListener = historyListener;
    }

    public void setPageFinishedListener(PageFinishedListener pageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener;
    }

    public interface PageCommitListener {
        void onPageCommit(WebView view, String currentUrl);
    }

    public interface PageStartedListener {
        void onPageStarted2(WebView view, String currentUrl);
    }

    public interface HistoryUpdateListener {
        void invoke();
    }

    public interface PageFinishedListener {
        void onPageFinished2(WebView view, String currentUrl);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request == null || view == null) {
            return false;
        }
        String url = request.getUrl().toString();
        pageCommitListener.onPageCommit(view, url);
        if (bypassInjection) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        // isRedirect exists only from API 24; older devices treat every navigation as
        // non-redirect.
        boolean isRedirect = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? request.isRedirect() : false);
        return handleUrl(view, url, request.isForMainFrame(), isRedirect);
    }

    /**
     * Each call overwrites the earlier choice, so the chosen path applies to loads after the
     * latest call. For example, "eos" sets bypassInjection true, while any other value, including
     * null, sets it false.
     */
    public void setChainConfig(String chain, String account, String networkRPC, String evmChain) {
        if ("eos".equals(chain) || "telos".equals(chain)
                || "enu".equals(chain) || "bos".equals(chain)
                || "soltarix".equals(chain) || "yas".equals(chain)) {
            this.bypassInjection = true;
        } else {
            this.bypassInjection = false;
        }
        this.jsInjector.configure(chain, account, networkRPC, evmChain);
    }

    /**
     * A null or empty url yields null, which handleUrl treats as nothing to report.
     */
    String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = Uri.parse(url);
        return resolveUri(uri);
    }

    String resolveUri(Uri uri) {
        if (uri == null) {
            return null;
        }

        if (!urlHandlers.containsKey(uri.getScheme())) {
            return uri.toString();
        }

        return urlHandlers.get(uri.getScheme()).handle(uri);
    }

    private boolean handleUrl(WebView view, String url, boolean isForMainFrame, boolean isRedirect) {
        synchronized (lock) {
            jsInjected = false;
        }

        String _url = this.resolveUrl(url);
        boolean handled = !(url.startsWith("http"));

        if (isForMainFrame && isRedirect) {
            handled = true;
            _url = url;
        }

        if (handled && !TextUtils.isEmpty(_url)) {
            pageCommitListener.onPageCommit(view, _url);
        }

        return handled;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        if (request == null) {
            return null;
        }
        // Requests to this address skip both proxying and injection.
        if (request.getUrl().toString().contains("vendor.example/privacy")) {
            super.shouldInterceptRequest(view, request);
            return null;
        }
        if (request.getMethod().equalsIgnoreCase("GET") && request.isForMainFrame()) {
            HttpUrl importAccountCallback = HttpUrl.parse(request.getUrl().toString());
            // HttpUrl.parse returns null for non-http(s) URLs, which then load normally.
            if (importAccountCallback == null) {
                return null;
            }
            Map<String, String> headers = request.getRequestHeaders();
            ProxyResponse proxyResponse;
            try {
                proxyResponse = jsInjector.fetch(importAccountCallback.toString(), headers);
            } catch (Exception e) {
                return null;
            }
            // sushi pages are served even when the response is marked as skipped
            if (importAccountCallback.toString().contains("sushi")) {
                if (proxyResponse == null) {
                    return null;
                }
            } else {
                if (proxyResponse == null || proxyResponse.skipped) {
                    return null;
                }
            }
            InputStream targetInputStream = new ByteArrayInputStream(proxyResponse.body.getBytes());
            WebResourceResponse webResourceResponse = new WebResourceResponse(
                    proxyResponse.getMimeType(),
                    proxyResponse.getEncoding(),
                    targetInputStream);
            // A proxied page counts as injected, so its later script requests do not inject again.
            synchronized (lock) {
                jsInjected = true;
                return webResourceResponse;
            }
        }
        // Inject the scripts once, on the first script or style resource of the page
        if (request.getMethod().equalsIgnoreCase("GET")
                && (request.getUrl().toString().contains(".js")
                || request.getUrl().toString().contains("json")
                || request.getUrl().toString().contains("css"))) {
            // The check and set share the lock so parallel resource requests cannot inject twice
            // for one page.
            synchronized (lock) {
                if (!jsInjected) {
                    injectScripts(view);
                    jsInjected = true;
                }
            }
        }
        // The default result is discarded; null lets WebView fetch the resource itself.
        super.shouldInterceptRequest(view, request);
        return null;
    }

    private void injectScripts(WebView view) {
        jsInjector.injectScripts(view);
    }
}
