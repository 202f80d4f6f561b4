/*
 * Combines the zipped base and quote account responses. Each non-null response goes to the
 * presenter's parseOwnOrders together with the fetcher's shared lists, decimals and decoded market
 * info, with true marking the base side and false the quote side.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import com.melnetix.module.common.bean.solana.SolanaAccountInfoByBase64;

import rx.functions.Func2;

class AccountInfoMerger implements Func2<SolanaAccountInfoByBase64, SolanaAccountInfoByBase64, SolanaAccountInfoByBase64> {
    final AccountInfoFetcher fetcher;

    AccountInfoMerger(AccountInfoFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public SolanaAccountInfoByBase64 call(SolanaAccountInfoByBase64 baseAccount, SolanaAccountInfoByBase64 quoteAccount) {
        // Clear existing orders
        this.fetcher.ownOrders.clear();

        // Process base orders
        if (baseAccount != null) {
            this.fetcher.presenter.parseOwnOrders(
                baseAccount,
                this.fetcher.accountPubkeys,
                this.fetcher.decodedAccountInfo,
                this.fetcher.baseDecimals,
                this.fetcher.quoteDecimals,
                this.fetcher.ownOrders,
                true
            );
        }

        // Process quote orders
        if (quoteAccount != null) {
            this.fetcher.presenter.parseOwnOrders(
                quoteAccount,
                this.fetcher.accountPubkeys,
                this.fetcher.decodedAccountInfo,
                this.fetcher.baseDecimals,
                this.fetcher.quoteDecimals,
                this.fetcher.ownOrders,
                false
            );
        }

        // The emitted value is always null. The parsed orders reach the caller only through the
        // fetcher's ownOrders list, which is cleared first so that each call replaces its contents
        // rather than adding to them.
        return null;
    }
}
