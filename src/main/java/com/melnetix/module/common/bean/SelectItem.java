package com.melnetix.module.common.bean;

public class SelectItem {
    private String content;
    private boolean select;
    private String arg;

    public SelectItem() {
    }

    public SelectItem(String arg, boolean select) {
        this.arg = arg;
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
