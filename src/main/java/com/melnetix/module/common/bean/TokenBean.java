package com.melnetix.module.common.bean;

public class TokenBean {
    private int fixed;
    private String name;
    private String alias;
    private String img;
    private int type;
    private String ID;
    private int decimals;
    private String address;
    private String gasLimit;
    private String symbol;
    private String subType;

    public int getFixed() {
        return fixed;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public String getID() {
        return ID;
    }

    public int getDecimals() {
        return decimals;
    }

    public String getAddress() {
        return address;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSubType() {
        return subType;
    }
}
