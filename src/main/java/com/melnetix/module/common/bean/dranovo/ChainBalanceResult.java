package com.melnetix.module.common.bean.dranovo;

import java.util.List;

public class ChainBalanceResult {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<CurrencyBean> currencies;

        public List<CurrencyBean> getCurrencies() {
            return currencies;
        }
    }

    public static class CurrencyBean {
        private String symbol;
        private String available;

        public String getSymbol() {
            return symbol;
        }

        public String getAvailable() {
            return available;
        }
    }
}
