package com.melnetix.module.common.bean.cosmos;

public class CosmosNewSignTx {
    private String arg;

    public CosmosNewSignTx() {
    }

    public CosmosNewSignTx(String arg) {
        this.arg = arg;
    }
}
