/*
 * Pairs a hex string with a nonce string so both travel as one value; the constructor takes hex
 * first, then nonce.
 */
package com.melnetix.module.common.bean;

public class EthHexAndNonce {

    private String hex;

    private String nonce;

    public EthHexAndNonce(String hex, String nonce) {
        this.hex = hex;
        this.nonce = nonce;
    }

    public String getHex() {
        return hex;
    }

    public String getNonce() {
        return nonce;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
