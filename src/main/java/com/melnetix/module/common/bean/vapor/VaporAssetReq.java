package com.melnetix.module.common.bean.vapor;

public class VaporAssetReq {
    private String accountId;

    public VaporAssetReq() {
    }

    public VaporAssetReq(String accountId) {
        this.accountId = accountId;
    }
}
