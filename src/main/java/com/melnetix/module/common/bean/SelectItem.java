package com.melnetix.module.common.bean;

public class SelectItem {
    private String content;
    private boolean select;

    public SelectItem(String content, boolean select) {
        this.content = content;
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
