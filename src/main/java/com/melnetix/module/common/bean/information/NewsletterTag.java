/*
 * Holds a tag and its highLight string, set through the setters or the two-argument constructor.
 */
package com.melnetix.module.common.bean.information;

public class NewsletterTag {
    private String highLight;
    private String tag;

    public NewsletterTag() {}

    public String getHighLight() {
        return highLight;
    }

    public String getTag() {
        return tag;
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Arguments come as (tag, highLight), the reverse of the field order, so callers must pass
     * them in that order.
     */
    public NewsletterTag(String tag, String highLight) {
        this.highLight = highLight;
        this.tag = tag;
    }
}
