package com.melnetix.module.common.bean.terra;

public class TerraAccountInfo {
    private TerraAccountInfo.ResultBean result;

    public TerraAccountInfo.ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private TerraAccountInfo.ResultBean.ValueBean value;

        public TerraAccountInfo.ResultBean.ValueBean getValue() {
            return value;
        }

        public static class ValueBean {
            private String account_number;
            private String sequence;

            public String getAccount_number() {
                return account_number;
            }

            public String getSequence() {
                return sequence;
            }
        }
    }
}
