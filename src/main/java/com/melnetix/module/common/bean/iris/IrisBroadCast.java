package com.melnetix.module.common.bean.iris;

public class IrisBroadCast {
    private TxResponseBean tx_response;

    public TxResponseBean getTx_response() {
        return tx_response;
    }

    public static class TxResponseBean {
        private int code;
        private String raw_log;
        private String txhash;

        public int getCode() {
            return code;
        }

        public String getRaw_log() {
            return raw_log;
        }

        public String getTxhash() {
            return txhash;
        }
    }
}
