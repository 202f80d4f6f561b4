package com.melnetix.module.common.bean.tortaria;

public class TortariaTransferMsg {
    private String amount;
    private String to;
    private String token;
    private String memo;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
