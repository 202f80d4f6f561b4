package com.melnetix.module.common.bean.cosmos;

import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import java.util.List;

public class CosmosSignTx {
    private String sequence;
    private String account_number;
    private List<CosmosSignTx.MsgsBean> msgs;
    private CosmosSignTx.FeeBean fee;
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

    public List<CosmosSignTx.MsgsBean> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<CosmosSignTx.MsgsBean> msgs) {
        this.msgs = msgs;
    }

    public CosmosSignTx.FeeBean getFee() {
        return fee;
    }

    public void setFee(CosmosSignTx.FeeBean fee) {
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
        private CosmosSignTx.MsgsBean.ValueBean value;
        private String type;

        public CosmosSignTx.MsgsBean.ValueBean getValue() {
            return value;
        }

        public void setValue(CosmosSignTx.MsgsBean.ValueBean value) {
            this.value = value;
        }

        public void setType(String type) {
            this.type = type;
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

    public static class SignaturesBean {
        private String signature;
        private CosmosSignTx.SignaturesBean.PubKeyBean pub_key;

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setPub_key(CosmosSignTx.SignaturesBean.PubKeyBean pub_key) {
            this.pub_key = pub_key;
        }

        public static class PubKeyBean {
            private String type;
            private String value;

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
