package com.melnetix.module.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public class UrlUtils {

    /**
     * The host of a URL in lower case without a leading "www.", so that every page of one site
     * gives the same key: "https://WWW.Example.com/a?b" gives "example.com". A text without a
     * scheme is read as an http URL; one without any host is returned trimmed and lower-cased.
     */
    public static String normalizeHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String text = url.trim();
        Uri uri = Uri.parse(text.contains("://") ? text : "http://" + text);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return text.toLowerCase(Locale.ROOT);
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.startsWith("www.") ? host.substring(4) : host;
    }
}
