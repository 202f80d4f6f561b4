/*
 * Holds a JSON-RPC reply about a chain's state: an id and a protocol version string at the top
 * level, plus a nested ResultBean of counters and rates, which in turn nests a
 * ShardingStructureBean of per-shard peer counts. Each class only stores values through plain
 * getters and setters, with no parsing or checking, so whatever fills it decides every value.
 */
package com.melnetix.module.common.bean.torrenix;

import java.util.List;

/**
 * The result field stays null until setResult is called, so callers must handle a reply that has
 * no result before reading any counter.
 */
public class TorrenixBlockChainInfoBean {

    private String id;
    private String jsonrpc;
    private ResultBean result;

    public String getId() {
        return id;
    }

    public String getJsonrpc() {
        return jsonrpc;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The block counts, transaction counts and epochs are kept as String, while NumPeers and
     * TransactionRate are int and the two block rates are double. Callers must parse the string
     * counts before doing arithmetic, and an unset int or double reads as 0 rather than null.
     */
    public static class ResultBean {

        /**
         * The field names begin with capitals and the setter parameters reuse those names, so
         * every setter needs this. to reach the field.
         */
        private String CurrentDSEpoch;
        private String CurrentMiniEpoch;
        private double DSBlockRate;
        private String NumDSBlocks;
        /**
         * This single total is separate from ShardingStructureBean.NumPeers, which holds one count
         * per shard.
         */
        private int NumPeers;
        private String NumTransactions;
        private String NumTxBlocks;
        private String NumTxnsDSEpoch;
        private String NumTxnsTxEpoch;
        private ShardingStructureBean ShardingStructure;
        private int TransactionRate;
        private double TxBlockRate;

        public String getCurrentDSEpoch() {
            return CurrentDSEpoch;
        }

        public String getCurrentMiniEpoch() {
            return CurrentMiniEpoch;
        }

        public double getDSBlockRate() {
            return DSBlockRate;
        }

        public String getNumDSBlocks() {
            return NumDSBlocks;
        }

        public int getNumPeers() {
            return NumPeers;
        }

        public String getNumTransactions() {
            return NumTransactions;
        }

        public String getNumTxBlocks() {
            return NumTxBlocks;
        }

        public String getNumTxnsDSEpoch() {
            return NumTxnsDSEpoch;
        }

        public String getNumTxnsTxEpoch() {
            return NumTxnsTxEpoch;
        }

        public ShardingStructureBean getShardingStructure() {
            return ShardingStructure;
        }

        public int getTransactionRate() {
            return TransactionRate;
        }

        public double getTxBlockRate() {
            return TxBlockRate;
        }

        public void setCurrentDSEpoch(String CurrentDSEpoch) {
            this.CurrentDSEpoch = CurrentDSEpoch;
        }

        public void setCurrentMiniEpoch(String CurrentMiniEpoch) {
            this.CurrentMiniEpoch = CurrentMiniEpoch;
        }

        public void setDSBlockRate(double DSBlockRate) {
            this.DSBlockRate = DSBlockRate;
        }

        public void setNumDSBlocks(String NumDSBlocks) {
            this.NumDSBlocks = NumDSBlocks;
        }

        public void setNumPeers(int NumPeers) {
            this.NumPeers = NumPeers;
        }

        public void setNumTransactions(String NumTransactions) {
            this.NumTransactions = NumTransactions;
        }

        public void setNumTxBlocks(String NumTxBlocks) {
            this.NumTxBlocks = NumTxBlocks;
        }

        public void setNumTxnsDSEpoch(String NumTxnsDSEpoch) {
            this.NumTxnsDSEpoch = NumTxnsDSEpoch;
        }

        public void setNumTxnsTxEpoch(String NumTxnsTxEpoch) {
            this.NumTxnsTxEpoch = NumTxnsTxEpoch;
        }

        public void setShardingStructure(ShardingStructureBean ShardingStructure) {
            this.ShardingStructure = ShardingStructure;
        }

        public void setTransactionRate(int TransactionRate) {
            this.TransactionRate = TransactionRate;
        }

        public void setTxBlockRate(double TxBlockRate) {
            this.TxBlockRate = TxBlockRate;
        }

        /**
         * The setter keeps the list it is given rather than a copy, so later changes to that list
         * show through getNumPeers. The value is null until it is set.
         */
        public static class ShardingStructureBean {

            private List<Integer> NumPeers;

            public List<Integer> getNumPeers() {
                return NumPeers;
            }

            public void setNumPeers(List<Integer> NumPeers) {
                this.NumPeers = NumPeers;
            }
        }
    }
}
