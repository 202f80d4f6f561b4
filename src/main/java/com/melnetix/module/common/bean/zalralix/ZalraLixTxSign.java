package com.melnetix.module.common.bean.zalralix;

import com.google.gson.internal.LinkedTreeMap;

public class ZalraLixTxSign {
    private String from;
    private LinkedTreeMap<String, Object> fee;
    private Object msgs;
    private String memo;
    private Object msg;
    private String type;
    private String chain_id;
    private int source;
    private Integer acceleration;
    private String account_number;
    private String sequence;
    private String data;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public LinkedTreeMap<String, Object> getFee() {
        return fee;
    }

    public Object getMsgs() {
        return msgs;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setAcceleration(Integer acceleration) {
        this.acceleration = acceleration;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setData(String data) {
        this.data = data;
    }
}
