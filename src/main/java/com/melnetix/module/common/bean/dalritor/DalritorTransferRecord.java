package com.melnetix.module.common.bean.dalritor;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DalritorTransferRecord implements MultiItemEntity {
    private int itemType;
    private String title;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
