package com.melnetix.module.main.ui.activity.ethdapp;

import rx.functions.Func2;

import org.web3j.protocol.core.methods.response.EthGetTransactionCount;

class NonceComparator implements Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean> {
    final NonceCheckSubscriber parent;

    NonceComparator(NonceCheckSubscriber parent) {
        this.parent = parent;
    }

    // true when the pending count is ahead of the latest one, i.e. a transaction is still pending
    @Override
    public Boolean call(EthGetTransactionCount networkCount, EthGetTransactionCount cachedCount) {
        return networkCount.getTransactionCount().compareTo(cachedCount.getTransactionCount()) < 0;

    }
}
