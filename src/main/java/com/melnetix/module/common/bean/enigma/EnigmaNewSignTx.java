/*
 * Builds a signed transaction payload from the fee, message and signature types defined in
 * CosmosSignTx, grouped in TxBean alongside a memo, and pairs it with a mode string. Fields are
 * only stored; no signing or encoding happens here.
 */
package com.melnetix.module.common.bean.enigma;

import com.melnetix.module.common.bean.cosmos.CosmosSignTx;

import java.util.List;

public class EnigmaNewSignTx {

    private TxBean tx;
    /**
     * Starts as "block", so a payload built without calling setMode still carries a mode; setMode
     * replaces it.
     */
    private String mode = "block";

    public String getMode() {
        return mode;
    }

    public TxBean getTx() {
        return tx;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTx(TxBean tx) {
        this.tx = tx;
    }

    public static class TxBean {

        /**
         * Fee, messages and signatures all stay null until set; nothing here checks that they are
         * present or agree with each other.
         */
        private CosmosSignTx.FeeBean fee;
        private String memo;
        private java.util.List<CosmosSignTx.MsgsBean> msg;
        private java.util.List<CosmosSignTx.SignaturesBean> signatures;

        public CosmosSignTx.FeeBean getFee() {
            return fee;
        }

        public String getMemo() {
            return memo;
        }

        public List<CosmosSignTx.MsgsBean> getMsg() {
            return msg;
        }

        public List<CosmosSignTx.SignaturesBean> getSignatures() {
            return signatures;
        }

        public void setFee(CosmosSignTx.FeeBean fee) {
            this.fee = fee;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMsg(List<CosmosSignTx.MsgsBean> msg) {
            this.msg = msg;
        }

        public void setSignatures(List<CosmosSignTx.SignaturesBean> signatures) {
            this.signatures = signatures;
        }
    }
}
