/*
 * Plain mutable holder for a log ID, a message and two flags; a new instance has null strings and
 * both flags false until the setters run.
 */
package com.melnetix.module.common.bean;

public class TransLog {

    private String logID;
    private String message;
    /**
     * Accessed through isSafe() and setSafe(boolean), not through accessors named after the field.
     */
    private boolean isSafe;
    private boolean needFace;

    public String getLogID() {
        return logID;
    }

    public String getMessage() {
        return message;
    }

    public boolean isNeedFace() {
        return needFace;
    }

    public boolean isSafe() {
        return isSafe;
    }

    public void setLogID(String logID) {
        this.logID = logID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNeedFace(boolean needFace) {
        this.needFace = needFace;
    }

    public void setSafe(boolean safe) {
        isSafe = safe;
    }


}
