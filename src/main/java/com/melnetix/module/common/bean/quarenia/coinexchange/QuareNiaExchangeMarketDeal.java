package com.melnetix.module.common.bean.quarenia.coinexchange;

import java.util.List;

public class QuareNiaExchangeMarketDeal {
    private List<QuareNiaExchangeMarketDeal.Order_Data> data;
    private List<Long> timesid;

    public List<QuareNiaExchangeMarketDeal.Order_Data> getData() {
        return data;
    }

    public List<Long> getTimesid() {
        return timesid;
    }

    public static class Order_Data {
        private long time;
        private String curr_stock;
        private int side;
        private String price;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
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
