package com.melnetix.module.common.bean.position;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WareHouseBean implements MultiItemEntity {
    private String num;
    private int itemType;
    private String name;
    private String buySell;
    private String imgUrl;
    private int type;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuySell() {
        return buySell;
    }

    public void setBuySell(String buySell) {
        this.buySell = buySell;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(int type) {
        this.type = type;
        this.itemType = type;
    }
}
