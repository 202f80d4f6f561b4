/*
 * Row model for a multi-type list. Each record reports one of four view types and carries either a
 * header title or a transaction, depending on which constructor built it.
 */
package com.melnetix.module.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EthTransferRecord implements MultiItemEntity {

    /**
     * Two title and content pairs of view types; getItemType returns whatever int was passed in,
     * unchecked.
     */
    public static final int WAITING_TITLE_TX = 0;
    public static final int WAITING_CONTENT_TX = 1;
    public static final int TRANSFER_TITLE_TX= 2;
    public static final int TRANSFER_CONTENT_TX = 3;

    private int mType;

    private String mTitle;

    private TransactionInterface mTransactionInterface;

    /**
     * Header rows: the transaction stays null.
     */
    public EthTransferRecord(int type, String title) {
        this.mType = type;
        this.mTitle = title;
    }

    /**
     * Content rows: the title stays null.
     */
    public EthTransferRecord(int type, TransactionInterface transactionInterface) {
        this.mType = type;
        this.mTransactionInterface = transactionInterface;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public TransactionInterface getTransactionInterface() {
        return mTransactionInterface;
    }

    /**
     * Returns the same value as getItemType.
     */
    public int getType() {
        return mType;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTransactionInterface(TransactionInterface transactionInterface) {
        mTransactionInterface = transactionInterface;
    }

    public void setType(int type) {
        mType = type;
    }
}
