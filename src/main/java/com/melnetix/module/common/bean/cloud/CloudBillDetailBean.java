package com.melnetix.module.common.bean.cloud;

public class CloudBillDetailBean {
    private String tokenID;
    private String amount;
    private String token;
    private String title;
    private String from;
    private String to;
    private String fee;
    private String txID;
    private String createDate;
    private String status;
    private String extra;

    public String getTokenID() {
        return tokenID;
    }

    public String getAmount() {
        return amount;
    }

    public String getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getFee() {
        return fee;
    }

    public String getTxID() {
        return txID;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }

    public String getExtra() {
        return extra;
    }
}
