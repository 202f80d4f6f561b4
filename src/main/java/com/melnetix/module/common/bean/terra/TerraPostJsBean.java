package com.melnetix.module.common.bean.terra;

import com.melnetix.module.common.data.cosmos.crypto.enc.DappStdSignMsg;

public class TerraPostJsBean {
    private String name;
    private TerraPostJsBean.PayLoad payload;

    public void setName(String name) {
        this.name = name;
    }

    public void setPayload(TerraPostJsBean.PayLoad payload) {
        this.payload = payload;
    }

    public static class PayLoad {
        private boolean success;
        private TerraPostJsBean.Result result;

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setResult(TerraPostJsBean.Result result) {
            this.result = result;
        }
    }

    public static class Result {
        private String code;
        private int height;
        private String raw_log;
        private String txhash;
        private String public_key;
        private int recid;
        private String signature;
        private DappStdSignMsg stdSignMsgData;

        public void setCode(String code) {
            this.code = code;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setRaw_log(String raw_log) {
            this.raw_log = raw_log;
        }

        public void setTxhash(String txhash) {
            this.txhash = txhash;
        }

        public void setPublic_key(String public_key) {
            this.public_key = public_key;
        }

        public void setRecid(int recid) {
            this.recid = recid;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStdSignMsgData(DappStdSignMsg stdSignMsgData) {
            this.stdSignMsgData = stdSignMsgData;
        }
    }
}
