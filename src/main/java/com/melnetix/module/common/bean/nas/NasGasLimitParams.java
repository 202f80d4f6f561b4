package com.melnetix.module.common.bean.nas;

public class NasGasLimitParams {
    private String from;
    private String to;
    private String value;
    private int nonce;
    private String gasLimit;
    private String gasPrice;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setNonce(int nonce) {
        this.nonce = nonce;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }
}
