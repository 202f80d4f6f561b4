package app.wallet.core.base.net.util;

import android.text.TextUtils;

public final class UrlFormatter {

    private UrlFormatter() {
    }

    public static String format(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.contains("://")) {
            return trimmed;
        }
        return "http://" + trimmed;
    }
}
