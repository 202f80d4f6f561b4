package com.melnetix.module.common.bean.eos.trans;

public class EosTransferData {
    private String memo;
    private String from;
    private String quantity;
    private String to;

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
