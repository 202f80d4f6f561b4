package com.melnetix.module.common.bean.simplewallet.login;

public class SimpleLoginRequest {
    private String account;
    private String ref;
    private String timestamp;
    private String sign;
    private SimpleLogin login;

    public SimpleLoginRequest() {
    }

    public SimpleLoginRequest(SimpleLogin login) {
        this.login = login;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
