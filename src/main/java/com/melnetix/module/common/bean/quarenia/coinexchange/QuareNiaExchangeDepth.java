package com.melnetix.module.common.bean.quarenia.coinexchange;

import java.util.List;

public class QuareNiaExchangeDepth {
    private List<QuareNiaExchangeDepth.SellBean> sell;
    private List<QuareNiaExchangeDepth.BuyBean> buy;

    public List<QuareNiaExchangeDepth.SellBean> getSell() {
        return sell;
    }

    public List<QuareNiaExchangeDepth.BuyBean> getBuy() {
        return buy;
    }

    public static class BuyBean {
        private String p;
        private String a;

        public String getP() {
            return p;
        }

        public String getA() {
            return a;
        }
    }

    public static class SellBean {
        private String p;
        private String a;

        public String getP() {
            return p;
        }

        public String getA() {
            return a;
        }
    }
}
