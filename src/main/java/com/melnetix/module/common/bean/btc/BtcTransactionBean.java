package com.melnetix.module.common.bean.btc;

import java.util.List;

public class BtcTransactionBean {
    private List<BtcTransactionBean.TxsBean> txs;

    public List<BtcTransactionBean.TxsBean> getTxs() {
        return txs;
    }

    public static class TxsBean {
        private String hash;
        private long result;
        private List<InputsBean> inputs;
        private List<OutputsBean> outputs;
        private long fee;
        private int confirmations;
        private String block_height;
        private String block_time;
        private int size;

        public String getHash() {
            return hash;
        }

        public long getResult() {
            return result;
        }

        public List<InputsBean> getInputs() {
            return inputs;
        }

        public List<OutputsBean> getOutputs() {
            return outputs;
        }

        public long getFee() {
            return fee;
        }

        public int getConfirmations() {
            return confirmations;
        }

        public String getBlock_height() {
            return block_height;
        }

        public String getBlock_time() {
            return block_time;
        }

        public int getSize() {
            return size;
        }

        public static class InputsBean {
            private List<String> prev_addresses;
            private double prev_value;

            public List<String> getPrev_addresses() {
                return prev_addresses;
            }

            public double getPrev_value() {
                return prev_value;
            }
        }

        public static class OutputsBean {
            private List<String> addresses;
            private double value;

            public List<String> getAddresses() {
                return addresses;
            }

            public double getValue() {
                return value;
            }
        }
    }
}
