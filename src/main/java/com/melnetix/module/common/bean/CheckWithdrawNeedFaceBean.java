/*
 * Holds a single needFace flag read through isNeedFace, false until set.
 */
package com.melnetix.module.common.bean;

public class CheckWithdrawNeedFaceBean {
    private boolean needFace;

    public boolean isNeedFace() {
        return needFace;
    }

    public void setNeedFace(boolean needFace) {
        this.needFace = needFace;
    }
}
