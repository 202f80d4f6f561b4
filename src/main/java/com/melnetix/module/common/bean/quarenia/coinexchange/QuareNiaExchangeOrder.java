package com.melnetix.module.common.bean.quarenia.coinexchange;

import java.util.List;

public class QuareNiaExchangeOrder {
    private QuareNiaExchangeOrder.Creat_Order create_order_info;
    private QuareNiaExchangeOrder.Fill_Order fill_order_info;
    private QuareNiaExchangeOrder.Cancel_Order cancel_order_info;

    public QuareNiaExchangeOrder.Creat_Order getCreate_order_info() {
        return create_order_info;
    }

    public QuareNiaExchangeOrder.Fill_Order getFill_order_info() {
        return fill_order_info;
    }

    public QuareNiaExchangeOrder.Cancel_Order getCancel_order_info() {
        return cancel_order_info;
    }

    public static class Cancel_Order {
        private List<QuareNiaExchangeOrder.Cancel_Order.DataBean> data;
        private List<String> timesid;

        public List<QuareNiaExchangeOrder.Cancel_Order.DataBean> getData() {
            return data;
        }

        public List<String> getTimesid() {
            return timesid;
        }

        public static class DataBean extends QuareNiaExchangeOrder.Order_Data {
        }
    }

    public static class Creat_Order {
        private List<QuareNiaExchangeOrder.Creat_Order.DataBean> data;
        private List<String> timesid;

        public List<QuareNiaExchangeOrder.Creat_Order.DataBean> getData() {
            return data;
        }

        public List<String> getTimesid() {
            return timesid;
        }

        public static class DataBean extends QuareNiaExchangeOrder.Order_Data {
        }
    }

    public static class Fill_Order {
        private List<QuareNiaExchangeOrder.Fill_Order.DataBean> data;
        private List<String> timesid;

        public List<QuareNiaExchangeOrder.Fill_Order.DataBean> getData() {
            return data;
        }

        public List<String> getTimesid() {
            return timesid;
        }

        public static class DataBean extends QuareNiaExchangeOrder.Order_Data {
        }
    }

    public static class Order_Data {
        private String trading_pair;
        private String sender;
        private String order_id;
        private int side;
        private String time;
        private String price;
        private String quantity;
        private String deal_stock;

        public String getTrading_pair() {
            return trading_pair;
        }

        public String getSender() {
            return sender;
        }

        public String getOrder_id() {
            return order_id;
        }

        public int getSide() {
            return side;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getDeal_stock() {
            return deal_stock;
        }
    }
}
