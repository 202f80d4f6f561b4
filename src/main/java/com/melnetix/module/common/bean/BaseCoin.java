package com.melnetix.module.common.bean;

import java.util.List;

public class BaseCoin {
    private List<BaseCoin.LegalBean> legal;
    private List<BaseCoin.VirtualBean> virtual;

    public List<BaseCoin.LegalBean> getLegal() {
        return legal;
    }

    public List<BaseCoin.VirtualBean> getVirtual() {
        return virtual;
    }

    public static class LegalBean {
        private String alias;
        private int point;
        private String rmb;
        private String symbol;
        private String name;

        public String getAlias() {
            return alias;
        }

        public int getPoint() {
            return point;
        }

        public String getRmb() {
            return rmb;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getName() {
            return name;
        }
    }

    public static class VirtualBean {
        private String alias;
        private int point;
        private String rmb;
        private String name;

        public String getAlias() {
            return alias;
        }

        public int getPoint() {
            return point;
        }

        public String getRmb() {
            return rmb;
        }

        public String getName() {
            return name;
        }
    }
}
