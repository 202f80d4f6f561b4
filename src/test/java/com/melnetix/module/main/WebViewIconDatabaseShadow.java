package com.melnetix.module.main;

import android.content.ContentResolver;
import android.webkit.WebIconDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric's host has no WebView provider behind WebIconDatabase; the in-app browser only opens it for favicons. */
@Implements(WebIconDatabase.class)
public class WebViewIconDatabaseShadow {

    @Implementation
    public static WebIconDatabase getInstance() {
        return new WebIconDatabase() {
            public void open(String path) { }
            public void close() { }
            public void removeAllIcons() { }
            public void requestIconForPageUrl(String url, IconListener listener) { }
            public void bulkRequestIconForPageUrl(ContentResolver resolver, String where, IconListener listener) { }
            public void retainIconForPageUrl(String url) { }
            public void releaseIconForPageUrl(String url) { }
        };
    }
}
