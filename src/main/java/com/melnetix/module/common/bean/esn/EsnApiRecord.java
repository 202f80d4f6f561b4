package com.melnetix.module.common.bean.esn;

import java.util.List;

public class EsnApiRecord {
    private List<EsnApiRecord.ResultBean> result;

    public List<EsnApiRecord.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String from;
        private String to;
        private String value;
        private String hash;
        private String timeStamp;
        private String blockNumber;
        private long gasPrice;
        private String gasUsed;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getValue() {
            return value;
        }

        public String getHash() {
            return hash;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getBlockNumber() {
            return blockNumber;
        }

        public long getGasPrice() {
            return gasPrice;
        }

        public String getGasUsed() {
            return gasUsed;
        }
    }
}
