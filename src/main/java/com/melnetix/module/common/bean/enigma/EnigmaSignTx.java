package com.melnetix.module.common.bean.enigma;

import com.melnetix.module.common.bean.cosmos.CosmosSignTx;

import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import java.util.List;

public class EnigmaSignTx {
    private EnigmaSignTx.TxBean tx;
    private String mode;

    public EnigmaSignTx.TxBean getTx() {
        return tx;
    }

    public void setTx(EnigmaSignTx.TxBean tx) {
        this.tx = tx;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public static class TxBean {
        private List<EnigmaSignTx.TxBean.SignaturesBean> signatures;
        private String memo;
        private List<EnigmaSignTx.TxBean.MsgBean> msg;
        private EnigmaSignTx.TxBean.FeeBean fee;

        public List<EnigmaSignTx.TxBean.SignaturesBean> getSignatures() {
            return signatures;
        }

        public void setSignatures(List<EnigmaSignTx.TxBean.SignaturesBean> signatures) {
            this.signatures = signatures;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMsg(List<EnigmaSignTx.TxBean.MsgBean> msg) {
            this.msg = msg;
        }

        public void setFee(EnigmaSignTx.TxBean.FeeBean fee) {
            this.fee = fee;
        }

        public static class FeeBean {
            private String gas;
            private List<IrisBalanceResult.ResultBean> amount;

            public void setGas(String gas) {
                this.gas = gas;
            }

            public void setAmount(List<IrisBalanceResult.ResultBean> amount) {
                this.amount = amount;
            }
        }

        public static class MsgBean {
            private String type;
            private CosmosSignTx.MsgsBean.ValueBean value;

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(CosmosSignTx.MsgsBean.ValueBean value) {
                this.value = value;
            }
        }

        public static class SignaturesBean {
            private String signature;
            private EnigmaSignTx.TxBean.SignaturesBean.PubKeyBean pub_key;

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public void setPub_key(EnigmaSignTx.TxBean.SignaturesBean.PubKeyBean pub_key) {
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
}
