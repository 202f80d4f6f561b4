package com.melnetix.module.common.bean.tortaria;

public class TortariaRpcBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private java.util.List<DataBean> data;

        public java.util.List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private DetailsBean details;

            public String getName() {
                return name;
            }

            public DetailsBean getDetails() {
                return details;
            }

            public static class DetailsBean {
                private String free;
                private String reservedStaking;
                private String reservedStakingRevocation;

                public String getFree() {
                    return free;
                }

                public String getReservedStaking() {
                    return reservedStaking;
                }

                public String getReservedStakingRevocation() {
                    return reservedStakingRevocation;
                }
            }
        }
    }
}
