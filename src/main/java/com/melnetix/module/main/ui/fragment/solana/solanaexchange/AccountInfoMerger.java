package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import com.melnetix.module.common.bean.solana.SolanaAccountInfoByBase64;

import rx.functions.Func2;

class AccountInfoMerger implements Func2<SolanaAccountInfoByBase64, SolanaAccountInfoByBase64, SolanaAccountInfoByBase64> {
    final AccountInfoFetcher this$1;

    AccountInfoMerger(AccountInfoFetcher this$1) {
        this.this$1 = this$1;
    }

    /**
     * Rebuilds ownOrders from scratch, base entries first and then quote, and a null account
     * contributes nothing. The flag passed to parseOwnOrders is true for base and false for quote.
     */
    @Override
    public SolanaAccountInfoByBase64 call(SolanaAccountInfoByBase64 baseAccount, SolanaAccountInfoByBase64 quoteAccount) {
        // Clear existing orders
        this.this$1.val$ownOrders.clear();

        // Process base orders
        if (baseAccount != null) {
            this.this$1.this$0.parseOwnOrders(
                baseAccount,
                this.this$1.val$accountPubkeys,
                this.this$1.val$decodedAccountInfo,
                this.this$1.val$baseDecimals,
                this.this$1.val$quoteDecimals,
                this.this$1.val$ownOrders,
                true
            );
        }

        // Process quote orders
        if (quoteAccount != null) {
            this.this$1.this$0.parseOwnOrders(
                quoteAccount,
                this.this$1.val$accountPubkeys,
                this.this$1.val$decodedAccountInfo,
                this.this$1.val$baseDecimals,
                this.this$1.val$quoteDecimals,
                this.this$1.val$ownOrders,
                false
            );
        }

        // The result travels through ownOrders, not the return value, which is always null.
        return null;
    }
}
