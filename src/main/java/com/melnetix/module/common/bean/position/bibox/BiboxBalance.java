package com.melnetix.module.common.bean.position.bibox;

import java.util.List;

public class BiboxBalance {
    private List<BiboxBalance.ResultBeanX> result;

    public List<BiboxBalance.ResultBeanX> getResult() {
        return result;
    }

    public static class ResultBeanX {
        private BiboxBalance.ResultBeanX.ResultBean result;

        public BiboxBalance.ResultBeanX.ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private List<AssetsListBean> assets_list;

            public List<AssetsListBean> getAssets_list() {
                return assets_list;
            }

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
