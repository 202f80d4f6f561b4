/*
 * Acts as an RxJava flatMap step: it takes a program-accounts result, appends each entry's pubkey
 * to the shared accountPubkeys list, and then requests the base and quote account data together.
 * The two responses are zipped by AccountInfoMerger, which reads this object's fields to parse own
 * orders into ownOrders. Every field is set once in the constructor and holds the caller's own
 * objects, so the lists the caller passed in are the ones that get filled.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import app.chain.solana.SolanaClientProvider;

import com.melnetix.module.common.bean.solana.SolanaAccountInfoByBase64;
import com.melnetix.module.common.bean.solana.SolanaExchangeDecodedAccountInfo;
import com.melnetix.module.common.bean.solana.SolanaProgramAccountInfoByBase64;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

// AccountInfoFetcher - Fetch basic account info
class AccountInfoFetcher implements Func1<SolanaProgramAccountInfoByBase64, Observable<SolanaAccountInfoByBase64>> {
    final SolanaExchangePresenterImpl presenter;
    final List accountPubkeys;
    final String baseAccountAddress;
    final String quoteAccountAddress;
    final List ownOrders;
    final SolanaExchangeDecodedAccountInfo decodedAccountInfo;
    final int baseDecimals;
    final int quoteDecimals;

    AccountInfoFetcher(SolanaExchangePresenterImpl presenter,
                      List accountPubkeys,
                      String baseAccountAddress,
                      String quoteAccountAddress,
                      List ownOrders,
                      SolanaExchangeDecodedAccountInfo decodedAccountInfo,
                      int baseDecimals,
                      int quoteDecimals) {
        this.presenter = presenter;
        this.accountPubkeys = accountPubkeys;
        this.baseAccountAddress = baseAccountAddress;
        this.quoteAccountAddress = quoteAccountAddress;
        this.ownOrders = ownOrders;
        this.decodedAccountInfo = decodedAccountInfo;
        this.baseDecimals = baseDecimals;
        this.quoteDecimals = quoteDecimals;
    }

    @Override
    public Observable<SolanaAccountInfoByBase64> call(SolanaProgramAccountInfoByBase64 solanaProgramAccountInfoByBase64) {
        // A null result skips collecting pubkeys, but both account requests are still made. Keys
        // are appended and never cleared here, so a list reused across calls keeps earlier keys.
        if (solanaProgramAccountInfoByBase64 != null) {
            for (int i = 0; i < solanaProgramAccountInfoByBase64.getResult().size(); i++) {
                this.accountPubkeys.add(
                    solanaProgramAccountInfoByBase64.getResult().get(i).getPubkey());
            }
        }

        return Observable.zip(
            SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(this.baseAccountAddress),
            SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(this.quoteAccountAddress),
            new AccountInfoMerger(this)
        );
    }
}
