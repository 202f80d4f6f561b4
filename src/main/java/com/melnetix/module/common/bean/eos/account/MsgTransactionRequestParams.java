package com.melnetix.module.common.bean.eos.account;

public class MsgTransactionRequestParams {
    private String data;
    private boolean isHash;

    public String getData() {
        return data;
    }

    public boolean getIsHash() {
        return isHash;
    }
}
