/*
 * Holds a single hasAliveImg flag with getter and setter, false until set.
 */
package com.melnetix.module.common.bean;

public class AliveImgCheck {
    boolean hasAliveImg;

    public boolean isHasAliveImg() {
        return hasAliveImg;
    }

    public void setHasAliveImg(boolean hasAliveImg) {
        this.hasAliveImg = hasAliveImg;
    }
}
