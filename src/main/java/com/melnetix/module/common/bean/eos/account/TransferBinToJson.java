package com.melnetix.module.common.bean.eos.account;

public class TransferBinToJson {
    private String to;
    private String quantity;
    private String memo;

    public String getTo() {
        return to;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getMemo() {
        return memo;
    }
}
