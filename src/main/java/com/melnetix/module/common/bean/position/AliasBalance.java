package com.melnetix.module.common.bean.position;

public class AliasBalance {
    private String alias;
    private String balance;
    private String imgUrl;
    private String last;
    private double percentChange;
    private double percentChangeWeek;
    private double percentChangeMonth;
    private String typeAlias;

    public AliasBalance() {
    }

    public AliasBalance(String alias) {
        this.alias = alias;
    }

    public AliasBalance(String balance, String alias) {
        this.balance = balance;
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public double getPercentChange() {
        return percentChange;
    }

    public void setPercentChange(double percentChange) {
        this.percentChange = percentChange;
    }

    public double getPercentChangeWeek() {
        return percentChangeWeek;
    }

    public void setPercentChangeWeek(double percentChangeWeek) {
        this.percentChangeWeek = percentChangeWeek;
    }

    public double getPercentChangeMonth() {
        return percentChangeMonth;
    }

    public void setPercentChangeMonth(double percentChangeMonth) {
        this.percentChangeMonth = percentChangeMonth;
    }

    public String getTypeAlias() {
        return typeAlias;
    }

    public void setTypeAlias(String typeAlias) {
        this.typeAlias = typeAlias;
    }
}
