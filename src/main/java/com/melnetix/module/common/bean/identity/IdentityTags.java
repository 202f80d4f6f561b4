package com.melnetix.module.common.bean.identity;

public class IdentityTags {
    private String ID;
    private String title;

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }
}
