package com.melnetix.module.common.bean.enigma;

import com.melnetix.module.common.bean.cosmos.CosmosSignTx;

import java.util.List;

public class EnigmaTxSignBean {
    private List<EnigmaTxSignBean.MsgsBean> msgs;
    private EnigmaTxSignBean.FeeBean fee;
    private String memo;
    private String chain_id;
    private String account_number;
    private String sequence;

    public List<EnigmaTxSignBean.MsgsBean> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<EnigmaTxSignBean.MsgsBean> msgs) {
        this.msgs = msgs;
    }

    public EnigmaTxSignBean.FeeBean getFee() {
        return fee;
    }

    public void setFee(EnigmaTxSignBean.FeeBean fee) {
        this.fee = fee;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public static class FeeBean {
        private String gas;
        private List<EnigmaTxSignBean.FeeBean.AmountBean> amount;

        public String getGas() {
            return gas;
        }

        public void setGas(String gas) {
            this.gas = gas;
        }

        public List<EnigmaTxSignBean.FeeBean.AmountBean> getAmount() {
            return amount;
        }

        public void setAmount(List<EnigmaTxSignBean.FeeBean.AmountBean> amount) {
            this.amount = amount;
        }

        public static class AmountBean {
            private String denom;
            private String amount;

            public AmountBean() {
            }

            public AmountBean(String amount, String denom) {
                this.amount = amount;
                this.denom = denom;
            }

            public String getDenom() {
                return denom;
            }

            public String getAmount() {
                return amount;
            }
        }
    }

    public static class MsgsBean {
        private String type;
        private CosmosSignTx.MsgsBean.ValueBean value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public CosmosSignTx.MsgsBean.ValueBean getValue() {
            return value;
        }

        public void setValue(CosmosSignTx.MsgsBean.ValueBean value) {
            this.value = value;
        }
    }
}
