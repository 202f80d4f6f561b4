package com.melnetix.module.common.bean;

public class UnsignedW3Transaction {
    private String value;
    private String from;
    private String gas;
    private String gasPrice;
    private String to;
    private String data;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFrom() {
        return from;
    }

    public String getGas() {
        return gas;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getTo() {
        return to;
    }

    public String getData() {
        return data;
    }
}
