/*
 * Wraps one order's details in a plain holder: two strings, resCode and resMsg, sit beside data,
 * which holds the order as a nested DataBean. Both classes only store and return values through
 * getters and setters, with no parsing, checks or Parcelable support. DataBean repeats every field
 * of SwftOrderBean and adds tradeState and dealReceiveCoinAmt.
 */
package com.melnetix.module.common.bean.swft;

/**
 * Unlike SwftOrderBean, this class is not Parcelable, so an instance cannot be put into an Intent
 * or Bundle as a Parcelable. Any check of resCode against an expected value is left to the caller.
 */
public class SwftOrderDetailBean {

    /**
     * Stays null until setData is called, and getData returns it unchecked, so callers must guard
     * against null before reading any order field.
     */
    private DataBean data;
    /**
     * Kept as a string, so comparing it is a text comparison, not a numeric one; for example "0"
     * and "00" count as different values here.
     */
    private String resCode;
    private String resMsg;

    public DataBean getData() {
        return data;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    /**
     * Static nested, so a DataBean can be created and passed to setData without an existing
     * SwftOrderDetailBean. It carries 25 strings: the 23 of SwftOrderBean plus tradeState and
     * dealReceiveCoinAmt. Copying one into a SwftOrderBean for parceling therefore drops those two
     * values.
     */
    public static class DataBean {

        /**
         * Has no counterpart in SwftOrderBean, though each record entry in SwftRecordBean also
         * carries a tradeState string.
         */
        private String tradeState;
        /*swftCoin费率*/
        private String swftCoinFeeRate;
        /* 备注信息*/
        private String detailState;
        /* 收币产品名称*/
        private String receiveCoinCode;
        /*手续费的费率*/
        private String depositCoinFeeRate;
        /*瑞币退款地址*/
        private String swftRefundAddr;
        /*收款Coin金额*/
        private String dealReceiveCoinAmt;
        /*收款swft金额*/
        private String receiveSwftAmt;
        /* 需要转账的目标收件地址*/
        private String destinationAddr;
        /* 瑞币接收地址*/
        private String swftReceiveAddr;
        /*收款金额*/
        private String receiveCoinAmt;
        /*订单号*/
        private String orderId;
        /*计费方式*/
        private String choiseFeeType;
        /* 退款金额*/
        private String refundCoinAmt;
        /**
         * Stored separately from swftCoinState and orderState, and no rule here ties the three
         * states together.
         */
        private String depositCoinState;
        /* 转入币种code*/
        private String depositCoinCode;
        /* 瑞币退款金额*/
        private String refundSwftAmt;
        /*闪兑收取用户的手续费*/
        private String depositCoinFeeAmt;
        /*底层资产退款矿工费*/
        private String refundCoinMinerFee;
        /*底层资产退款地址*/
        private String refundAddr;
        private String swftCoinState;
        /* 转入币种金额*/
        private String depositCoinAmt;
        /**
         * orderState and tradeState are independent strings; nothing here derives one from the
         * other, so each must be set on its own.
         */
        private String orderState;

        /**
         * The field order differs from SwftOrderBean. That does no harm here, because nothing in
         * this class writes or reads fields by position.
         */
        private String changeType;

        private String platformAddr;

        public String getTradeState() {
            return tradeState;
        }

        public void setTradeState(String tradeState) {
            this.tradeState = tradeState;
        }

        public String getChangeType() {
            return changeType;
        }

        public String getChoiseFeeType() {
            return choiseFeeType;
        }

        /**
         * Separate from getReceiveCoinAmt; both are returned as stored, and nothing here relates
         * the two amounts.
         */
        public String getDealReceiveCoinAmt() {
            return dealReceiveCoinAmt;
        }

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

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public void setChoiseFeeType(String choiseFeeType) {
            this.choiseFeeType = choiseFeeType;
        }

        public void setDealReceiveCoinAmt(String dealReceiveCoinAmt) {
            this.dealReceiveCoinAmt = dealReceiveCoinAmt;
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

        /**
         * Like the other setters, this neither trims nor checks the address, so an empty string
         * and null remain distinct values.
         */
        public void setSwftReceiveAddr(String swftReceiveAddr) {
            this.swftReceiveAddr = swftReceiveAddr;
        }

        public void setSwftRefundAddr(String swftRefundAddr) {
            this.swftRefundAddr = swftRefundAddr;
        }
    }
}
