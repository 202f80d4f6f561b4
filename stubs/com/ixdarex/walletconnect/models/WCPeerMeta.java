// Stand-in for the WalletConnect v1 client's peer description com.ixdarex.walletconnect.models.WCPeerMeta (no registry serves it).
package com.ixdarex.walletconnect.models;

import java.util.Collections;
import java.util.List;

public class WCPeerMeta {
    private final String name;
    private final String url;
    private final String description;
    private final List<String> icons;

    public WCPeerMeta(String name, String url, String description, List<String> icons) {
        this.name = name;
        this.url = url;
        this.description = description;
        this.icons = icons;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getIcons() {
        return icons == null ? Collections.<String>emptyList() : icons;
    }
}
