package com.melnetix.module.common.bean.eth.collections;

public class EthCollectionEvent {
    private String timestamp;
    private EthCollectionTransaction transaction;
    private String type;

    public String getTimestamp() {
        return timestamp;
    }

    public EthCollectionTransaction getTransaction() {
        return transaction;
    }

    public String getType() {
        return type;
    }
}
