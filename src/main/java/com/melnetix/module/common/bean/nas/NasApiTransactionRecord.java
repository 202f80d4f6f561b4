package com.melnetix.module.common.bean.nas;

import java.util.List;

public class NasApiTransactionRecord {
    private NasApiTransactionRecord.DataBean data;

    public NasApiTransactionRecord.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NasApiTransactionRecord.DataBean.TxnListBean> txnList;

        public List<NasApiTransactionRecord.DataBean.TxnListBean> getTxnList() {
            return txnList;
        }

        public static class TxnListBean {
            private String contractAddress;
            private String tokenName;
            private NasApiTransactionRecord.DataBean.TxnListBean.FromBean from;
            private NasApiTransactionRecord.DataBean.TxnListBean.ToBean to;
            private String value;
            private String hash;
            private long timestamp;
            private int status;
            private NasApiTransactionRecord.DataBean.TxnListBean.BlockBean block;
            private String gasPrice;
            private String gasUsed;
            private String data;

            public String getContractAddress() {
                return contractAddress;
            }

            public String getTokenName() {
                return tokenName;
            }

            public NasApiTransactionRecord.DataBean.TxnListBean.FromBean getFrom() {
                return from;
            }

            public NasApiTransactionRecord.DataBean.TxnListBean.ToBean getTo() {
                return to;
            }

            public String getValue() {
                return value;
            }

            public String getHash() {
                return hash;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public int getStatus() {
                return status;
            }

            public NasApiTransactionRecord.DataBean.TxnListBean.BlockBean getBlock() {
                return block;
            }

            public String getGasPrice() {
                return gasPrice;
            }

            public String getGasUsed() {
                return gasUsed;
            }

            public String getData() {
                return data;
            }

            public static class BlockBean {
                private String height;

                public String getHeight() {
                    return height;
                }
            }

            public static class FromBean {
                private String hash;

                public String getHash() {
                    return hash;
                }
            }

            public static class ToBean {
                private String hash;

                public String getHash() {
                    return hash;
                }
            }
        }
    }
}
