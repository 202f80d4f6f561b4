package com.melnetix.module.common.bean.ckb;

import java.util.List;

public class CkbTransactionsBean {
    private List<CkbTransactionsBean.DataBean> data;

    public List<CkbTransactionsBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String attributes;
        private String id;

        public String getAttributes() {
            return attributes;
        }

        public String getId() {
            return id;
        }

        public static class AttributesBean {

            public static class DisplayInputsBean {
                private String address_hash;
                private String capacity;

                public String getAddress_hash() {
                    return address_hash;
                }

                public String getCapacity() {
                    return capacity;
                }
            }

            public static class DisplayOutputsBean {
                private String address_hash;
                private String capacity;

                public String getAddress_hash() {
                    return address_hash;
                }

                public String getCapacity() {
                    return capacity;
                }
            }
        }
    }
}
