package com.melnetix.module.common.bean;

public class ConfirmMdsOrder {
    private ConfirmMdsOrder.Extend extendsX;
    private String orderNo;
    private String orderID;

    public void setExtendsX(ConfirmMdsOrder.Extend extendsX) {
        this.extendsX = extendsX;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public static class Extend {
        private String transactionHash;
        private String faceHash;

        public void setTransactionHash(String transactionHash) {
            this.transactionHash = transactionHash;
        }

        public void setFaceHash(String faceHash) {
            this.faceHash = faceHash;
        }
    }
}
