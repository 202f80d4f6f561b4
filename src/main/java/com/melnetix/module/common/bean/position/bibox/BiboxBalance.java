package com.melnetix.module.common.bean.position.bibox;

import java.util.List;

public class BiboxBalance {
    private List<BiboxBalance.ResultBean> result;

    public List<BiboxBalance.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private List<BiboxBalance.ResultBean.ResultItemBean> result;

        public List<BiboxBalance.ResultBean.ResultItemBean> getResult() {
            return result;
        }

        public static class ResultItemBean {
        }
    }

    public static class ResultBeanX {

        public static class ResultBean {

            public static class AssetsListBean {
                private String balance;
                private String freeze;
                private String coin_symbol;

                public String getBalance() {
                    return balance;
                }

                public String getFreeze() {
                    return freeze;
                }

                public String getCoin_symbol() {
                    return coin_symbol;
                }
            }
        }
    }
}
