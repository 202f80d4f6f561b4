package com.melnetix.module.common.bean.iris;

import java.util.List;

public class IrisSignTx {
    private String sequence;
    private String account_number;
    private List<IrisSignTx.MsgsBean> msgs;
    private IrisSignTx.FeeBean fee;
    private String memo;
    private String chain_id;

    public String getSequence() {
        return sequence;
    }

    public String getAccount_number() {
        return account_number;
    }

    public List<IrisSignTx.MsgsBean> getMsgs() {
        return msgs;
    }

    public IrisSignTx.FeeBean getFee() {
        return fee;
    }

    public String getMemo() {
        return memo;
    }

    public String getChain_id() {
        return chain_id;
    }

    public static class FeeBean {
        private List<IrisSignTx.FeeBean.AmountBean> amount;
        private String gas;

        public List<IrisSignTx.FeeBean.AmountBean> getAmount() {
            return amount;
        }

        public String getGas() {
            return gas;
        }

        public static class AmountBean {
            private List<IrisSignTx.FeeBean.AmountBean.AmountItemBean> amount;
            private String denom;

            public List<IrisSignTx.FeeBean.AmountBean.AmountItemBean> getAmount() {
                return amount;
            }

            public String getDenom() {
                return denom;
            }

            public static class AmountItemBean {
            }
        }
    }

    public static class MsgsBean {
        private IrisSignTx.MsgsBean.ValueBean value;

        public IrisSignTx.MsgsBean.ValueBean getValue() {
            return value;
        }

        public static class ValueBean {
            private String from_address;
            private String to_address;
            private String amount;

            public String getFrom_address() {
                return from_address;
            }

            public String getTo_address() {
                return to_address;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
