package com.melnetix.module.common.bean.tortaria;

public class TortariaRpcBean {
    private String result;

    public String getResult() {
        return result;
    }

    public static class ResultBean {

        public static class DataBean {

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
