/*
 * Groups two lists of TransactionRecord, transactions and logs, with a lastBlock string that
 * starts as "0"; it only stores and returns these values.
 */
package com.melnetix.module.common.bean;

import java.util.List;

public class TransactionRecordBean {
    /**
     * Lists are stored and handed out by reference and stay null until set.
     */
    private List<TransactionRecord> transactions;

    private List<TransactionRecord> logs;

    private String lastBlock = "0";

    public String getLastBlock() {
        return lastBlock;
    }

    public List<TransactionRecord> getLogs() {
        return logs;
    }

    public List<TransactionRecord> getTransactions() {
        return transactions;
    }

    public void setLastBlock(String lastBlock) {
        this.lastBlock = lastBlock;
    }

    public void setLogs(List<TransactionRecord> logs) {
        this.logs = logs;
    }

    public void setTransactions(List<TransactionRecord> transactions) {
        this.transactions = transactions;
    }
}
