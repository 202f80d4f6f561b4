package com.melnetix.module.common.bean.gas;

public class ActiveGasBean {
    private String gasPrice;
    private String gasLimit;
    private String nonce;
    private String data;

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void update(ActiveGasBean other) {
        this.gasPrice = other.gasPrice != null ? other.gasPrice : gasPrice;
        this.gasLimit = other.gasLimit != null ? other.gasLimit : gasLimit;
        this.nonce = other.nonce != null ? other.nonce : nonce;
        this.data = other.data != null ? other.data : data;
    }
}
