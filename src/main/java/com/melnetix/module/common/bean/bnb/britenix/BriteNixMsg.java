package com.melnetix.module.common.bean.bnb.britenix;

public class BriteNixMsg {
    private String quantity;
    private String price;
    private int side;
    private String symbol;
    private String refid;
    private int price_precision;
    private String sender;
    private int timeinforce;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(int price_precision) {
        this.price_precision = price_precision;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setTimeinforce(int timeinforce) {
        this.timeinforce = timeinforce;
    }
}
