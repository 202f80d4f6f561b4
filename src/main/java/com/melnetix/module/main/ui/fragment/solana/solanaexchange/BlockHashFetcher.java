/*
 * A pipeline step that requests a recent block hash once the settle-funds instructions have been
 * built.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import app.chain.solana.SolanaClientProvider;

import com.melnetix.module.common.bean.solana.SolanaBlockHash;

import rx.Observable;
import rx.functions.Func1;

// BlockHashFetcher - Fetch the latest block hash
class BlockHashFetcher implements Func1<Boolean, Observable<SolanaBlockHash>> {
    final SwapKeypairCallback keypairCallback;

    BlockHashFetcher(SwapKeypairCallback keypairCallback) {
        this.keypairCallback = keypairCallback;
    }

    @Override
    public Observable<SolanaBlockHash> call(Boolean hasRentBalance) {
        // The incoming flag is not read, so the request is made whether SettleFundsBuilder
        // returned true or false.
        return SolanaClientProvider.getInstance().getRpcClient().getRecentBlockHash();
    }
}
