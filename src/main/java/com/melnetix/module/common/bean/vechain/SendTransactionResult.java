package com.melnetix.module.common.bean.vechain;

public class SendTransactionResult {
    private String id;

    public String getId() {
        return id;
    }
}
