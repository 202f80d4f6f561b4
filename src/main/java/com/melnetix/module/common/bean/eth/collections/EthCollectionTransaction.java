package com.melnetix.module.common.bean.eth.collections;

public class EthCollectionTransaction {
    private String from;
    private String to;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
