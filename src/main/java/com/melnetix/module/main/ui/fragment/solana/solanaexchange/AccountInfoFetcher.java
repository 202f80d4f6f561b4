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
    final List val$accountPubkeys;
    final String val$baseAccountAddress;
    final String val$quoteAccountAddress;
    final List val$ownOrders;
    final SolanaExchangeDecodedAccountInfo val$decodedAccountInfo;
    final int val$baseDecimals;
    final int val$quoteDecimals;

    AccountInfoFetcher(SolanaExchangePresenterImpl presenter,
                      List accountPubkeys,
                      String baseAccountAddress,
                      String quoteAccountAddress,
                      List ownOrders,
                      SolanaExchangeDecodedAccountInfo decodedAccountInfo,
                      int baseDecimals,
                      int quoteDecimals) {
        this.presenter = presenter;
        this.val$accountPubkeys = accountPubkeys;
        this.val$baseAccountAddress = baseAccountAddress;
        this.val$quoteAccountAddress = quoteAccountAddress;
        this.val$ownOrders = ownOrders;
        this.val$decodedAccountInfo = decodedAccountInfo;
        this.val$baseDecimals = baseDecimals;
        this.val$quoteDecimals = quoteDecimals;
    }

    /**
     * Collects every market program account's pubkey, then requests the base and quote account
     * info and hands both to AccountInfoMerger.
     */
    @Override
    public Observable<SolanaAccountInfoByBase64> call(SolanaProgramAccountInfoByBase64 solanaProgramAccountInfoByBase64) {
        if (solanaProgramAccountInfoByBase64 != null) {
            // Pubkeys are appended without clearing, so entries already in the caller's list are
            // kept. A null response leaves the list unchanged, but both account requests still go
            // out.
            for (int i = 0; i < solanaProgramAccountInfoByBase64.getResult().size(); i++) {
                this.val$accountPubkeys.add(((SolanaProgramAccountInfoByBase64.ResultBean)
                    solanaProgramAccountInfoByBase64.getResult().get(i)).getPubkey());
            }
        }

        return Observable.zip(
            SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(this.val$baseAccountAddress),
            SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(this.val$quoteAccountAddress),
            new AccountInfoMerger(this)
        );
    }
}
