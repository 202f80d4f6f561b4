/*
 * Carries a wallet's nickname, address, blockchain, authority and a map of extended public keys,
 * with no behavior beyond storing and returning them. The constructors fill progressively more
 * fields, and anything not passed stays null.
 */
package com.melnetix.module.common.bean;

import java.util.HashMap;

public class WalletMessage {
    private String nickname;
    private String address;
    private String blockchain;
    private String authority;
    /**
     * Kept by reference: changes the caller makes to the map after construction or
     * setExtendPublicKeys show through getExtendPublicKeys.
     */
    private HashMap<String, String> extendPublicKeys;


    public String getAddress() {
        return address;
    }

    public String getAuthority() {
        return authority;
    }

    public String getBlockchain() {
        return blockchain;
    }

    public HashMap<String, String> getExtendPublicKeys() {
        return extendPublicKeys;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setBlockchain(String blockchain) {
        this.blockchain = blockchain;
    }

    public void setExtendPublicKeys(HashMap<String, String> extendPublicKeys) {
        this.extendPublicKeys = extendPublicKeys;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Sets only nickname and address; blockchain, authority and extendPublicKeys remain null.
     */
    public WalletMessage(String nickname, String address) {
        this.nickname = nickname;
        this.address = address;
    }

    public WalletMessage() {

    }

    public WalletMessage(String nickname, String address, String blockchain, String authority) {
        this.nickname = nickname;
        this.address = address;
        this.blockchain = blockchain;
        this.authority = authority;
    }

    /**
     * The map argument is stored as given, not copied, and may be null.
     */
    public WalletMessage(String nickname, String address, String blockchain, String authority, HashMap<String, String> extendPublicKeys) {
        this.nickname = nickname;
        this.address = address;
        this.blockchain = blockchain;
        this.authority = authority;
        this.extendPublicKeys = extendPublicKeys;
    }

}
