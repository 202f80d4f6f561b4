package com.melnetix.module.common.bean.bnb.britenix;

import java.util.List;

public class BriteNixOrder {
    private List<BriteNixOrder.OrderBean> order;

    public List<BriteNixOrder.OrderBean> getOrder() {
        return order;
    }

    public static class OrderBean {
        private String symbol;
        private String owner;
        private String orderId;
        private int side;
        private String orderCreateTime;
        private String price;
        private String quantity;
        private String cumulateQuantity;

        public String getSymbol() {
            return symbol;
        }

        public String getOwner() {
            return owner;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getSide() {
            return side;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getCumulateQuantity() {
            return cumulateQuantity;
        }
    }
}
