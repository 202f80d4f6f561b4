/*
 * Holds a regID string; the field is package-private, not private.
 */
package com.melnetix.module.common.bean;

public class RegisterApp {
    String regID;

    public String getRegID() {
        return regID;
    }

    public void setRegID(String regID) {
        this.regID = regID;
    }
}
