/*
 * Describes one swap venue and the chain it sits on, using five string fields: a name, an image
 * reference, a URL, a chain identifier and a chain name. All are plain getters and setters with no
 * checks, and each returns null until set.
 */
package com.melnetix.module.common.bean.dapp;

public class TokenSwapDexInfo {
    /**
     * dexName : xxxx
     * dexImg : url
     * dexUrl : url
     * chainID : xxxx
     * chainName : xxxx
     */

    private String dexName;
    private String dexImg;
    private String dexUrl;
    private String chainID;
    private String chainName;

    public String getChainID() {
        return chainID;
    }

    public String getChainName() {
        return chainName;
    }

    public String getDexImg() {
        return dexImg;
    }

    public String getDexName() {
        return dexName;
    }

    public String getDexUrl() {
        return dexUrl;
    }

    public void setChainID(String chainID) {
        this.chainID = chainID;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public void setDexImg(String dexImg) {
        this.dexImg = dexImg;
    }

    public void setDexName(String dexName) {
        this.dexName = dexName;
    }

    public void setDexUrl(String dexUrl) {
        this.dexUrl = dexUrl;
    }
}
