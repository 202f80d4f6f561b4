/*
 * Holds one wallet address entry: a nullable id, a name, an integer type, an address and a token
 * id string, with getters, setters and two constructors.
 */
package com.melnetix.module.common.data.db.model;

public class WalletAddressBean {

    /**
     * id
     */
    private Long id;


    /**
     * 钱包名字
     */
    private String name;

    /**
     * 钱包类型
     */
    private int type;

    /**
     * 钱包地址
     */
    private String address;

    /**
     * 代币id
     */
    private String tokenId;

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the boxed id, which is null until setId or the full constructor assigns one.
     */
    public Long getId() {

        return id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    /**
     * tokenId is not among the arguments, so it stays null until setTokenId is called.
     */
    public WalletAddressBean(Long id, String name, int type, String address) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.address = address;
    }

    public WalletAddressBean() {

    }
}
