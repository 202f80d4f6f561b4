/*
 * Holds one order's details as strings. They fall into a source token group (amount, decimals, ID,
 * logo, name), a matching target token group, a fee token group, refund figures, a rate, an order
 * number, a status and a creation date. Getters and setters only read or overwrite a single field;
 * nothing is computed, checked or shared between them.
 */
package com.melnetix.module.common.bean.swft;

public class SwftCloudOrderDetailBean {

    /**
     * The date is stored as text in whatever format it arrives; no parsing or time zone handling
     * happens here.
     */
    private String createDate;
    /**
     * fee is the amount alone; the four fields after it describe the fee's token and are set
     * separately, so they can disagree with it.
     */
    private String fee;
    private String feeTokenDecimals;
    private String feeTokenID;
    private String feeTokenLogo;
    private String feeTokenName;
    /**
     * orderNo is an ordinary settable field with no uniqueness or format check in this class.
     */
    private String orderNo;
    /**
     * rate is stored as given and not derived from sourceAmount and targetAmount, so nothing here
     * ensures the three are consistent.
     */
    private String rate;
    /**
     * realSourceAmount and sourceAmount are kept side by side with no relation enforced; neither
     * is recomputed when the other, or refundSourceAmount, changes.
     */
    private String realSourceAmount;
    /**
     * refundFee and refundSourceAmount stay null unless set explicitly; this class does not treat
     * a null refund as zero.
     */
    private String refundFee;
    private String refundSourceAmount;
    private String sourceAmount;
    /**
     * Decimals fields are text, so a value such as a non-numeric string is accepted and only fails
     * where it is parsed.
     */
    private String sourceTokenDecimals;
    private String sourceTokenID;
    private String sourceTokenLogo;
    private String sourceTokenName;
    /**
     * status is free text; no set of allowed values is checked.
     */
    private String status;
    private String targetAmount;
    private String targetTokenDecimals;
    private String targetTokenID;
    private String targetTokenLogo;
    private String targetTokenName;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFeeTokenDecimals() {
        return feeTokenDecimals;
    }

    public void setFeeTokenDecimals(String feeTokenDecimals) {
        this.feeTokenDecimals = feeTokenDecimals;
    }

    public String getFeeTokenID() {
        return feeTokenID;
    }

    public void setFeeTokenID(String feeTokenID) {
        this.feeTokenID = feeTokenID;
    }

    public String getFeeTokenLogo() {
        return feeTokenLogo;
    }

    public void setFeeTokenLogo(String feeTokenLogo) {
        this.feeTokenLogo = feeTokenLogo;
    }

    public String getFeeTokenName() {
        return feeTokenName;
    }

    public void setFeeTokenName(String feeTokenName) {
        this.feeTokenName = feeTokenName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRealSourceAmount() {
        return realSourceAmount;
    }

    public void setRealSourceAmount(String realSourceAmount) {
        this.realSourceAmount = realSourceAmount;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getRefundSourceAmount() {
        return refundSourceAmount;
    }

    public void setRefundSourceAmount(String refundSourceAmount) {
        this.refundSourceAmount = refundSourceAmount;
    }

    public String getSourceAmount() {
        return sourceAmount;
    }

    public void setSourceAmount(String sourceAmount) {
        this.sourceAmount = sourceAmount;
    }

    public String getSourceTokenDecimals() {
        return sourceTokenDecimals;
    }

    public void setSourceTokenDecimals(String sourceTokenDecimals) {
        this.sourceTokenDecimals = sourceTokenDecimals;
    }

    public String getSourceTokenID() {
        return sourceTokenID;
    }

    public void setSourceTokenID(String sourceTokenID) {
        this.sourceTokenID = sourceTokenID;
    }

    public String getSourceTokenLogo() {
        return sourceTokenLogo;
    }

    public void setSourceTokenLogo(String sourceTokenLogo) {
        this.sourceTokenLogo = sourceTokenLogo;
    }

    public String getSourceTokenName() {
        return sourceTokenName;
    }

    public void setSourceTokenName(String sourceTokenName) {
        this.sourceTokenName = sourceTokenName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(String targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getTargetTokenDecimals() {
        return targetTokenDecimals;
    }

    public void setTargetTokenDecimals(String targetTokenDecimals) {
        this.targetTokenDecimals = targetTokenDecimals;
    }

    public String getTargetTokenID() {
        return targetTokenID;
    }

    public void setTargetTokenID(String targetTokenID) {
        this.targetTokenID = targetTokenID;
    }

    public String getTargetTokenLogo() {
        return targetTokenLogo;
    }

    public void setTargetTokenLogo(String targetTokenLogo) {
        this.targetTokenLogo = targetTokenLogo;
    }

    public String getTargetTokenName() {
        return targetTokenName;
    }

    public void setTargetTokenName(String targetTokenName) {
        this.targetTokenName = targetTokenName;
    }
}
