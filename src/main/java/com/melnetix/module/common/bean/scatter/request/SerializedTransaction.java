package com.melnetix.module.common.bean.scatter.request;

public class SerializedTransaction {
    private String serializedTransaction;
    private String chainId;

    public String getSerializedTransaction() {
        return serializedTransaction;
    }

    public String getChainId() {
        return chainId;
    }
}
