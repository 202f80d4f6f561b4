package com.melnetix.module.common.bean.bnb.britenix;

public class BriteNixLogTrans {
    private String amount;
    private String price;
    private boolean isBuy;
    private String from_trade_name;
    private String to_trade_name;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public void setFrom_trade_name(String from_trade_name) {
        this.from_trade_name = from_trade_name;
    }

    public void setTo_trade_name(String to_trade_name) {
        this.to_trade_name = to_trade_name;
    }
}
