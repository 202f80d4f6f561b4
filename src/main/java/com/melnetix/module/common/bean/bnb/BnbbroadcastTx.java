package com.melnetix.module.common.bean.bnb;

public class BnbbroadcastTx {
    private String signedTxString;

    public String getSignedTxString() {
        return signedTxString;
    }
}
