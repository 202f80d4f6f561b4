package com.melnetix.module.common.bean.cosmos;

public class CosmosBroadCast {
    private CosmosBroadCast.Tx_responseBean tx_response;

    public CosmosBroadCast.Tx_responseBean getTx_response() {
        return tx_response;
    }

    public static class Tx_responseBean {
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
