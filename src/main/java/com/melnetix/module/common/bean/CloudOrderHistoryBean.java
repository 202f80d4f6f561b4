package com.melnetix.module.common.bean;

public class CloudOrderHistoryBean {
    private String orderNo;
    private boolean finished;
    private String sourceAmount;
    private String targetAmount;
    private String sourceTokenDecimals;
    private String targetTokenDecimals;
    private String sourceTokenName;
    private String targetTokenName;
    private String createDate;
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getSourceAmount() {
        return sourceAmount;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public String getSourceTokenDecimals() {
        return sourceTokenDecimals;
    }

    public String getTargetTokenDecimals() {
        return targetTokenDecimals;
    }

    public String getSourceTokenName() {
        return sourceTokenName;
    }

    public String getTargetTokenName() {
        return targetTokenName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }
}
