package com.melnetix.module.common.bean;

import java.util.List;

public class MdsOrder {
    private String channel;
    private String fromAddress;
    private List<MdsOrder.ItemOrder> items;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setItems(List<MdsOrder.ItemOrder> items) {
        this.items = items;
    }

    public static class ExtendOrder {
        private String address;

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public static class ItemOrder {
        private String money;
        private String productID;
        private MdsOrder.ExtendOrder extend;

        public void setMoney(String money) {
            this.money = money;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setExtend(MdsOrder.ExtendOrder extend) {
            this.extend = extend;
        }
    }
}
