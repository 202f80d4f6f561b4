package com.melnetix.module.common.bean.cosmos;

public class CosmosNewSignTx {
    private String tx_bytes;
    private String mode = "BROADCAST_MODE_SYNC";

    public CosmosNewSignTx(String tx_bytes) {
        this.tx_bytes = tx_bytes;
    }
}
