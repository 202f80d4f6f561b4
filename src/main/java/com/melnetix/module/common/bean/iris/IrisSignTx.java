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

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public List<IrisSignTx.MsgsBean> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<IrisSignTx.MsgsBean> msgs) {
        this.msgs = msgs;
    }

    public IrisSignTx.FeeBean getFee() {
        return fee;
    }

    public void setFee(IrisSignTx.FeeBean fee) {
        this.fee = fee;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getChain_id() {
        return chain_id;
    }

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }

    public static class FeeBean {
        private List<IrisBalanceResult.ResultBean> amount;
        private String gas;

        public List<IrisBalanceResult.ResultBean> getAmount() {
            return amount;
        }

        public void setAmount(List<IrisBalanceResult.ResultBean> amount) {
            this.amount = amount;
        }

        public String getGas() {
            return gas;
        }

        public void setGas(String gas) {
            this.gas = gas;
        }
    }

    public static class MsgsBean {
        private String type;
        private IrisSignTx.MsgsBean.ValueBean value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public IrisSignTx.MsgsBean.ValueBean getValue() {
            return value;
        }

        public void setValue(IrisSignTx.MsgsBean.ValueBean value) {
            this.value = value;
        }

        public static class ValueBean {
            private String from_address;
            private String to_address;
            private List<IrisBalanceResult.ResultBean> amount;

            public String getFrom_address() {
                return from_address;
            }

            public void setFrom_address(String from_address) {
                this.from_address = from_address;
            }

            public String getTo_address() {
                return to_address;
            }

            public void setTo_address(String to_address) {
                this.to_address = to_address;
            }

            public List<IrisBalanceResult.ResultBean> getAmount() {
                return amount;
            }

            public void setAmount(List<IrisBalanceResult.ResultBean> amount) {
                this.amount = amount;
            }
        }
    }
}
