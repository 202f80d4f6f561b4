package com.melnetix.module.common.bean.information;

import java.io.Serializable;

public class Newsletter implements Serializable {
    private String img;
    private String text;
    private String title;
    private String highLight;
    private boolean extend;
    private String channel;
    private String publishDate;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getHighLight() {
        return highLight;
    }

    public boolean isExtend() {
        return extend;
    }

    public void setExtend(boolean extend) {
        this.extend = extend;
    }

    public String getChannel() {
        return channel;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
