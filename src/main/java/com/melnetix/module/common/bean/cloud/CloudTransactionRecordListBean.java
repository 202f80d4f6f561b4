package com.melnetix.module.common.bean.cloud;

public class CloudTransactionRecordListBean {
    private CloudTransactionRecordListBean.OrdersBean orders;

    public CloudTransactionRecordListBean.OrdersBean getOrders() {
        return orders;
    }

    public static class OrdersBean {
        private String ID;
        private String entry;
        private boolean empty;

        public String getID() {
            return ID;
        }

        public String getEntry() {
            return entry;
        }

        public boolean isEmpty() {
            return empty;
        }
    }
}
