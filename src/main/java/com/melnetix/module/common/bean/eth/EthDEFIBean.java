package com.melnetix.module.common.bean.eth;

import java.util.List;

public class EthDEFIBean {
    private List<EthDEFIBean.ListBean> list;

    public List<EthDEFIBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String icon;
        private List<EthDEFIBean.ListBean.AppsBean> apps;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public List<EthDEFIBean.ListBean.AppsBean> getApps() {
            return apps;
        }

        public static class AppsBean {
            private String name;
            private String APR;
            private String account;
            private String icon;
            private List<EthDEFIBean.ListBean.AppsBean.TagsBean> tags;
            private String amount;
            private String locked;
            private String withdrawUrl;
            private String saveUrl;

            public String getName() {
                return name;
            }

            public String getAPR() {
                return APR;
            }

            public String getAccount() {
                return account;
            }

            public String getIcon() {
                return icon;
            }

            public List<EthDEFIBean.ListBean.AppsBean.TagsBean> getTags() {
                return tags;
            }

            public String getAmount() {
                return amount;
            }

            public String getLocked() {
                return locked;
            }

            public String getWithdrawUrl() {
                return withdrawUrl;
            }

            public String getSaveUrl() {
                return saveUrl;
            }

            public static class TagsBean {
                private String label;

                public String getLabel() {
                    return label;
                }
            }
        }
    }
}
