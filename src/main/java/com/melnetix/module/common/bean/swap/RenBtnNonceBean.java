package com.melnetix.module.common.bean.swap;

public class RenBtnNonceBean {
    private String nonce;

    public String getNonce() {
        return nonce;
    }
}
