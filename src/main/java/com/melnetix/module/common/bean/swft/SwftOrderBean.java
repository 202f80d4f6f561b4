/*
 * Holds one exchange order as 23 string fields that callers fill through setters and read through
 * getters, and lets the whole order be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in one fixed sequence. The Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence to rebuild a copy with equal values. Amounts,
 * rates, addresses and states all stay strings, so any arithmetic, formatting or state check
 * happens in the code that uses this object.
 */
package com.melnetix.module.common.bean.swft;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing here parses or validates a value, so any getter can return null for a field that was
 * never set or was written as null.
 */
public class SwftOrderBean implements Parcelable {
    /**
     * This field and depositCoinState have no note, but they are parceled exactly like every other
     * field.
     */
    private String changeType;
    /*计费方式*/
    private String choiseFeeType;
    /*转入币种金额*/
    private String depositCoinAmt;
    /*转入币种code*/
    private String depositCoinCode;
    /*闪兑收取用户的手续费*/
    private String depositCoinFeeAmt;
    /*手续费的费率*/
    private String depositCoinFeeRate;
    private String depositCoinState;
    /* 需要转账的目标收件地址*/
    private String destinationAddr;
    /* 备注信息*/
    private String detailState;
    /*订单号*/
    private String orderId;
    /*订单状态*/
    private String orderState;
    /*转入地址*/
    private String platformAddr;
    /*收款金额*/
    private String receiveCoinAmt;
    /* 收币产品名称*/
    private String receiveCoinCode;
    /*收款swft金额*/
    private String receiveSwftAmt;
    /*底层资产退款地址*/
    private String refundAddr;
    /* 退款金额*/
    private String refundCoinAmt;
    /*底层资产退款矿工费*/
    private String refundCoinMinerFee;
    /* 瑞币退款金额*/
    private String refundSwftAmt;
    /*swftCoin费率*/
    private String swftCoinFeeRate;
    /*swftCoin状态*/
    private String swftCoinState;
    /* 瑞币接收地址*/
    private String swftReceiveAddr;
    /* 瑞币退款地址*/
    private String swftRefundAddr;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor; every field starts as null.
     */
    public SwftOrderBean() {
    }

    public String getChangeType() {
        return changeType;
    }

    public String getChoiseFeeType() {
        return choiseFeeType;
    }

    /**
     * The amount is returned exactly as stored, with no number parsing, so a non-numeric or null
     * value reaches the caller unchanged.
     */
    public String getDepositCoinAmt() {
        return depositCoinAmt;
    }

    public String getDepositCoinCode() {
        return depositCoinCode;
    }

    public String getDepositCoinFeeAmt() {
        return depositCoinFeeAmt;
    }

    public String getDepositCoinFeeRate() {
        return depositCoinFeeRate;
    }

    public String getDepositCoinState() {
        return depositCoinState;
    }

    public String getDestinationAddr() {
        return destinationAddr;
    }

    public String getDetailState() {
        return detailState;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPlatformAddr() {
        return platformAddr;
    }

    public String getReceiveCoinAmt() {
        return receiveCoinAmt;
    }

    public String getReceiveCoinCode() {
        return receiveCoinCode;
    }

    public String getReceiveSwftAmt() {
        return receiveSwftAmt;
    }

    public String getRefundAddr() {
        return refundAddr;
    }

    public String getRefundCoinAmt() {
        return refundCoinAmt;
    }

    public String getRefundCoinMinerFee() {
        return refundCoinMinerFee;
    }

    public String getRefundSwftAmt() {
        return refundSwftAmt;
    }

    public String getSwftCoinFeeRate() {
        return swftCoinFeeRate;
    }

    public String getSwftCoinState() {
        return swftCoinState;
    }

    public String getSwftReceiveAddr() {
        return swftReceiveAddr;
    }

    public String getSwftRefundAddr() {
        return swftRefundAddr;
    }

    /**
     * Each setter only replaces the stored reference. A change made after writeToParcel does not
     * reach a copy already built from that parcel.
     */
    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setChoiseFeeType(String choiseFeeType) {
        this.choiseFeeType = choiseFeeType;
    }

    public void setDepositCoinAmt(String depositCoinAmt) {
        this.depositCoinAmt = depositCoinAmt;
    }

    public void setDepositCoinCode(String depositCoinCode) {
        this.depositCoinCode = depositCoinCode;
    }

    public void setDepositCoinFeeAmt(String depositCoinFeeAmt) {
        this.depositCoinFeeAmt = depositCoinFeeAmt;
    }

    public void setDepositCoinFeeRate(String depositCoinFeeRate) {
        this.depositCoinFeeRate = depositCoinFeeRate;
    }

    public void setDepositCoinState(String depositCoinState) {
        this.depositCoinState = depositCoinState;
    }

    public void setDestinationAddr(String destinationAddr) {
        this.destinationAddr = destinationAddr;
    }

    public void setDetailState(String detailState) {
        this.detailState = detailState;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPlatformAddr(String platformAddr) {
        this.platformAddr = platformAddr;
    }

    public void setReceiveCoinAmt(String receiveCoinAmt) {
        this.receiveCoinAmt = receiveCoinAmt;
    }

    public void setReceiveCoinCode(String receiveCoinCode) {
        this.receiveCoinCode = receiveCoinCode;
    }

    public void setReceiveSwftAmt(String receiveSwftAmt) {
        this.receiveSwftAmt = receiveSwftAmt;
    }

    public void setRefundAddr(String refundAddr) {
        this.refundAddr = refundAddr;
    }

    public void setRefundCoinAmt(String refundCoinAmt) {
        this.refundCoinAmt = refundCoinAmt;
    }

    public void setRefundCoinMinerFee(String refundCoinMinerFee) {
        this.refundCoinMinerFee = refundCoinMinerFee;
    }

    public void setRefundSwftAmt(String refundSwftAmt) {
        this.refundSwftAmt = refundSwftAmt;
    }

    public void setSwftCoinFeeRate(String swftCoinFeeRate) {
        this.swftCoinFeeRate = swftCoinFeeRate;
    }

    public void setSwftCoinState(String swftCoinState) {
        this.swftCoinState = swftCoinState;
    }

    public void setSwftReceiveAddr(String swftReceiveAddr) {
        this.swftReceiveAddr = swftReceiveAddr;
    }

    public void setSwftRefundAddr(String swftRefundAddr) {
        this.swftRefundAddr = swftRefundAddr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and the matching readString returns null, so unset fields come
        // back as null rather than as empty strings.
        parcel.writeString(changeType);
        parcel.writeString(choiseFeeType);
        parcel.writeString(depositCoinAmt);
        parcel.writeString(depositCoinCode);
        parcel.writeString(depositCoinFeeAmt);
        parcel.writeString(depositCoinFeeRate);
        parcel.writeString(depositCoinState);
        parcel.writeString(destinationAddr);
        parcel.writeString(detailState);
        parcel.writeString(orderId);
        parcel.writeString(orderState);
        parcel.writeString(platformAddr);
        parcel.writeString(receiveCoinAmt);
        parcel.writeString(receiveCoinCode);
        parcel.writeString(receiveSwftAmt);
        parcel.writeString(refundAddr);
        parcel.writeString(refundCoinAmt);
        parcel.writeString(refundCoinMinerFee);
        parcel.writeString(refundSwftAmt);
        parcel.writeString(swftCoinFeeRate);
        parcel.writeString(swftCoinState);
        parcel.writeString(swftReceiveAddr);
        parcel.writeString(swftRefundAddr);
    }

    /**
     * Rebuilds an order from a parcel written by writeToParcel by reading strings strictly in
     * write order. For example, the eleventh read is orderState because orderState was the
     * eleventh value written. Reading fewer values than were written leaves the remaining values
     * unread, and reading more runs past the data this object wrote.
     */
    protected SwftOrderBean(Parcel in) {
        changeType = in.readString();
        choiseFeeType = in.readString();
        depositCoinAmt = in.readString();
        depositCoinCode = in.readString();
        depositCoinFeeAmt = in.readString();
        depositCoinFeeRate = in.readString();
        depositCoinState = in.readString();
        destinationAddr = in.readString();
        detailState = in.readString();
        orderId = in.readString();
        orderState = in.readString();
        platformAddr = in.readString();
        receiveCoinAmt = in.readString();
        receiveCoinCode = in.readString();
        receiveSwftAmt = in.readString();
        refundAddr = in.readString();
        refundCoinAmt = in.readString();
        refundCoinMinerFee = in.readString();
        refundSwftAmt = in.readString();
        swftCoinFeeRate = in.readString();
        swftCoinState = in.readString();
        swftReceiveAddr = in.readString();
        swftRefundAddr = in.readString();
    }

    /**
     * Android looks up this public static field by name when it unmarshals a SwftOrderBean, so the
     * field name and type must stay as they are. createFromParcel simply delegates to the Parcel
     * constructor.
     */
    public static final Creator<SwftOrderBean> CREATOR = new Creator<SwftOrderBean>() {
        @Override
        public SwftOrderBean createFromParcel(Parcel in) {
            return new SwftOrderBean(in);
        }

        @Override
        public SwftOrderBean[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null; it is used when
            // a typed array of orders is read from a parcel.
            return new SwftOrderBean[size];
        }
    };
}
