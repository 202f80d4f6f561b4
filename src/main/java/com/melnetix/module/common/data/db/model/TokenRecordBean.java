/*
 * Stores one token record: a nullable id, name, address, symbol, note and a creation time as a
 * long, with plain getters and setters plus an empty and a full constructor. Nothing here formats
 * or checks the values.
 */
package com.melnetix.module.common.data.db.model;

public class TokenRecordBean {


    /**
     * id
     */
    private Long id;

    /**
     * 名字
     */
    private String name;

    /**
     * 地址
     */
    private String address;

    /**
     * 代币符号
     */
    private String symbol;

    /**
     * 备注
     */
    private String note;

    /**
     * 创建时间
     */
    private long createTime;

    public void setId(Long id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    /**
     * createTime is a primitive long, so a bean from the empty constructor reports 0 until
     * setCreateTime is called.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Maps each argument one to one onto the field of the same name, in declaration order.
     */
    public TokenRecordBean(Long id, String name, String address, String symbol, String note, long createTime) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.symbol = symbol;
        this.note = note;
        this.createTime = createTime;
    }

    public TokenRecordBean() {

    }
}
