package com.melnetix.module.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MonetaryUnit implements MultiItemEntity {
    private int itemType;
    private int unitType;
    private String alias;
    private String unit;
    private String point;
    private String name;
    private boolean check;
    private int arg;
    private int arg1;
    private String symbol;
    private int arg4;
    private String rmb;

    public MonetaryUnit() {
    }

    public MonetaryUnit(String arg, int arg1) {
        this.arg = arg;
        this.arg1 = arg1;
    }

    public MonetaryUnit(String name, String alias, String symbol, int arg, int arg4, boolean check, String rmb, String point) {
        this.name = name;
        this.alias = alias;
        this.symbol = symbol;
        this.arg = arg;
        this.arg4 = arg4;
        this.check = check;
        this.rmb = rmb;
        this.point = point;
    }

    public int getItemType() {
        return itemType;
    }

    public int getUnitType() {
        return unitType;
    }

    public String getAlias() {
        return alias;
    }

    public String getUnit() {
        return unit;
    }

    public String getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }
}
