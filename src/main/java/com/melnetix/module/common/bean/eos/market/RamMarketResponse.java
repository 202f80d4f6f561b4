package com.melnetix.module.common.bean.eos.market;

import java.util.List;

public class RamMarketResponse {
    private List<RamMarketResponse.RowsBean> rows;

    public List<RamMarketResponse.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private RamMarketResponse.RowsBean.BaseBean base;
        private RamMarketResponse.RowsBean.QuoteBean quote;

        public RamMarketResponse.RowsBean.BaseBean getBase() {
            return base;
        }

        public RamMarketResponse.RowsBean.QuoteBean getQuote() {
            return quote;
        }

        public static class BaseBean {
            private String balance;

            public String getBalance() {
                return balance;
            }
        }

        public static class QuoteBean {
            private String balance;

            public String getBalance() {
                return balance;
            }
        }
    }
}
