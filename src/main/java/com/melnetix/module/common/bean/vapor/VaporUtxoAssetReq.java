package com.melnetix.module.common.bean.vapor;

public class VaporUtxoAssetReq {
    private String accountId;
    private String assetId;

    public VaporUtxoAssetReq() {
    }

    public VaporUtxoAssetReq(String accountId, String assetId) {
        this.accountId = accountId;
        this.assetId = assetId;
    }
}
