/*
 * Holds one page fetched by JsInjectorClient.fetch: body, URL, MIME type, encoding, and a skipped
 * flag that interceptRequest checks before serving it.
 */
package com.melnetix.module.common.widgets.webview;

public class ProxyResponse {
    final String body;
    final String url;
    final String encoding;
    final String mimeType;
    final boolean skipped;

    /**
     * statusCode is accepted but not stored.
     */
    public ProxyResponse(String body, int statusCode, String url, String mimeType, String encoding, boolean skipped) {
        this.body = body;
        this.url = url;
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.skipped = skipped;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getBody() {
        return body;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSkipped() {
        return skipped;
    }
}
