package com.melnetix.module.common.data.db;

/**
 * A home notice that was already shown, kept per wallet type.
 */
public class NoticeBean {

    private String ID;
    private int walletType;

    public NoticeBean(String ID, int walletType) {
        this.ID = ID;
        this.walletType = walletType;
    }

    public NoticeBean() {
    }

    public String getID() {
        return this.ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getWalletType() {
        return this.walletType;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }
}
