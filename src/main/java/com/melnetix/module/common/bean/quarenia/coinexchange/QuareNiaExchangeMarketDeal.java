package com.melnetix.module.common.bean.quarenia.coinexchange;

import java.util.List;

public class QuareNiaExchangeMarketDeal {
    private List<QuareNiaExchangeMarketDeal.Order_Data> data;
    private List<String> timesid;

    public List<QuareNiaExchangeMarketDeal.Order_Data> getData() {
        return data;
    }

    public List<String> getTimesid() {
        return timesid;
    }

    public static class Order_Data {
        private String time;
        private String curr_stock;
        private int side;
        private String price;

        public String getTime() {
            return time;
        }

        public String getCurr_stock() {
            return curr_stock;
        }

        public int getSide() {
            return side;
        }

        public String getPrice() {
            return price;
        }
    }
}
