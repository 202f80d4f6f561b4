// Stand-in for the WalletConnect v1 client's session com.ixdarex.walletconnect.models.session.WCSession (no registry serves it): parses "wc:topic@version?bridge=..&key=..".
package com.ixdarex.walletconnect.models.session;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WCSession {
    public static final Companion Companion = new Companion();

    private final String topic;
    private final String version;
    private final String bridge;
    private final String key;

    public WCSession(String topic, String version, String bridge, String key) {
        this.topic = topic;
        this.version = version;
        this.bridge = bridge;
        this.key = key;
    }

    public String getTopic() {
        return topic;
    }

    public String getVersion() {
        return version;
    }

    public String getBridge() {
        return bridge;
    }

    public String getKey() {
        return key;
    }

    public static final class Companion {
        private Companion() {
        }

        public WCSession from(String uri) {
            if (uri == null || !uri.startsWith("wc:")) {
                return null;
            }
            int at = uri.indexOf('@');
            int query = uri.indexOf('?');
            if (at < 0 || query < at) {
                return null;
            }
            String bridge = null;
            String key = null;
            for (String pair : uri.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String value;
                try {
                    value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
                String name = pair.substring(0, eq);
                if ("bridge".equals(name)) {
                    bridge = value;
                } else if ("key".equals(name)) {
                    key = value;
                }
            }
            if (bridge == null || key == null) {
                return null;
            }
            return new WCSession(uri.substring(3, at), uri.substring(at + 1, query), bridge, key);
        }
    }
}
