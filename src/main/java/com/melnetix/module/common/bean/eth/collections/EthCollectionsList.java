/*
 * Wraps a list of collection assets. The list is null until set, and the getter returns the stored
 * list itself, not a copy.
 */
package com.melnetix.module.common.bean.eth.collections;

import java.util.List;

public class EthCollectionsList {

    private List<EthCollectionAsset> assets;

    public List<EthCollectionAsset> getAssets() {
        return assets;
    }

    public void setAssets(List<EthCollectionAsset> assets) {
        this.assets = assets;
    }

}
