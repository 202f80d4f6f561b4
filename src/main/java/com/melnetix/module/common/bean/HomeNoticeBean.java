package com.melnetix.module.common.bean;

public class HomeNoticeBean {
    private String img;
    private String content;
    private String footer;
    private String url;
    private int showType;
    private String ID;

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getFooter() {
        return footer;
    }

    public String getUrl() {
        return url;
    }

    public int getShowType() {
        return showType;
    }

    public String getID() {
        return ID;
    }
}
