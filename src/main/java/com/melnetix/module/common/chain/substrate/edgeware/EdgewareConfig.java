package com.melnetix.module.common.chain.substrate.edgeware;

import polkadot.config.PolkadotConfig;

/**
 * Node settings for Edgeware, a Substrate chain whose nodes are addressed like Polkadot's.
 */
public class EdgewareConfig {

    public static String resolveNodeUrl(String url) {
        return PolkadotConfig.normalizeNode(url);
    }
}
