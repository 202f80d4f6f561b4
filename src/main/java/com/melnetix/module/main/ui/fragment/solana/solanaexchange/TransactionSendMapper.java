/*
 * Sends a signed transaction, using its getBase58 string, through the RPC client and emits the
 * node's response.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import app.chain.solana.SolanaClientProvider;

import com.melnetix.module.common.bean.solana.SolanaSendTransactionRsp;
import com.melnetix.module.common.bean.solana.SolanaTransaction;

import rx.Observable;
import rx.functions.Func1;

class TransactionSendMapper implements Func1<SolanaTransaction, Observable<SolanaSendTransactionRsp>> {
    final SwapKeypairCallback keypairCallback;

    TransactionSendMapper(SwapKeypairCallback keypairCallback) {
        this.keypairCallback = keypairCallback;
    }

    @Override
    public Observable<SolanaSendTransactionRsp> call(SolanaTransaction solanaTransaction) {
        if (solanaTransaction != null) {
            return SolanaClientProvider.getInstance().getRpcClient()
                    .sendTransaction(solanaTransaction.getBase58());
        }
        // A null transaction, which comes from a missing block hash, becomes a single null
        // response so the subscriber still runs and shows the failure message.
        return Observable.just((SolanaSendTransactionRsp) null);
    }
}
