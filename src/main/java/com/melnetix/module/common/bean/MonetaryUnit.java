package com.melnetix.module.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MonetaryUnit implements MultiItemEntity {
    private int itemType;
    private String name;
    private String alias;
    private String unit;
    private int unitType;
    private boolean check;
    private String rmb;
    private int point;

    public MonetaryUnit(String name, int itemType) {
        this.name = name;
        this.itemType = itemType;
    }

    public MonetaryUnit(String name, String alias, String unit, int itemType, int unitType, boolean check, String rmb, int point) {
        this.name = name;
        this.alias = alias;
        this.unit = unit;
        this.itemType = itemType;
        this.unitType = unitType;
        this.check = check;
        this.rmb = rmb;
        this.point = point;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitType() {
        return unitType;
    }

    public boolean isCheck() {
        return check;
    }

    public int getPoint() {
        return point;
    }
}
