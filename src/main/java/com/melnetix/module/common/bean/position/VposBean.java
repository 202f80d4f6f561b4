package com.melnetix.module.common.bean.position;

public class VposBean {
    private String alias;
    private String asset;
    private String decimals;

    public String getAlias() {
        return alias;
    }

    public String getAsset() {
        return asset;
    }

    public String getDecimals() {
        return decimals;
    }
}
