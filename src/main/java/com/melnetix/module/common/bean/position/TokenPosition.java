package com.melnetix.module.common.bean.position;

import java.util.List;

public class TokenPosition {
    private List<TokenPosition.TickersBean> tickers;
    private String baseCoin;

    public List<TokenPosition.TickersBean> getTickers() {
        return tickers;
    }

    public String getBaseCoin() {
        return baseCoin;
    }

    public static class TickersBean {
        private String alias;
        private String last;
        private String img;
        private double percentChange;
        private double percentChangeWeek;
        private double percentChangeMonth;

        public String getAlias() {
            return alias;
        }

        public String getLast() {
            return last;
        }

        public String getImg() {
            return img;
        }

        public double getPercentChange() {
            return percentChange;
        }

        public double getPercentChangeWeek() {
            return percentChangeWeek;
        }

        public double getPercentChangeMonth() {
            return percentChangeMonth;
        }
    }
}
