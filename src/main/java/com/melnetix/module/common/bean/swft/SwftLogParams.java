/*
 * Collects the parameters of one log entry as strings: an order number, a user ID, a source token
 * with its amount, a target token with its amount, and a fee token with its amount. It offers
 * plain getters and setters with no checks or conversion.
 */
package com.melnetix.module.common.bean.swft;

public class SwftLogParams {

    /**
     * feeToken : string
     * feeTokenNum : string
     * orderNo : string
     * target : string
     * targetNum : string
     * token : string
     * tokenNum : string
     * userID : string
     */

    private String feeToken;
    /**
     * Each amount field (feeTokenNum, targetNum, tokenNum) sits beside the token it counts;
     * nothing links a pair, so a token set without its amount leaves the amount null.
     */
    private String feeTokenNum;
    private String orderNo;
    private String target;
    private String targetNum;
    private String token;
    private String tokenNum;
    /**
     * userID is stored exactly as supplied, without checks on presence or format.
     */
    private String userID;

    public String getFeeToken() {
        return feeToken;
    }

    public void setFeeToken(String feeToken) {
        this.feeToken = feeToken;
    }

    public String getFeeTokenNum() {
        return feeTokenNum;
    }

    public void setFeeTokenNum(String feeTokenNum) {
        this.feeTokenNum = feeTokenNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenNum() {
        return tokenNum;
    }

    public void setTokenNum(String tokenNum) {
        this.tokenNum = tokenNum;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
