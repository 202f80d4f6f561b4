package com.melnetix.module.common.bean.cloud;

import java.util.List;

public class CloudTransactionRecordListBean {
    private List<CloudTransactionRecordListBean.OrdersBean> orders;

    public List<CloudTransactionRecordListBean.OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {
        private String ID;
        private String entry;
        private boolean empty;
        private String title;
        private String address;
        private String amount;
        private String type;
        private String createDate;
        private String status;

        public String getID() {
            return ID;
        }

        public String getEntry() {
            return entry;
        }

        public boolean isEmpty() {
            return empty;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
