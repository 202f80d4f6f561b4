/*
 * A pipeline step that parses each account from the market program query into an open-order bean,
 * using the callback's programId and its base and quote decimals. It appends each bean to the
 * shared openOrders list that SettleFundsBuilder reads. It then requests the minimum rent-exempt
 * balance for size 165, the same space SettleFundsBuilder requests for every account it creates
 * and funds with that balance.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import app.chain.solana.SolanaClientProvider;

import com.melnetix.module.common.bean.solana.SolanaExchangeOpenOrderBean;
import com.melnetix.module.common.bean.solana.SolanaMinimumBalance;
import com.melnetix.module.common.bean.solana.SolanaProgramAccountInfoByBase64;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

// OpenOrderCollector - Collect open orders information
class OpenOrderCollector implements Func1<SolanaProgramAccountInfoByBase64, Observable<SolanaMinimumBalance>> {
    final SwapKeypairCallback keypairCallback;
    final List openOrders;

    OpenOrderCollector(SwapKeypairCallback keypairCallback, List openOrders) {
        this.keypairCallback = keypairCallback;
        this.openOrders = openOrders;
    }

    @Override
    public Observable<SolanaMinimumBalance> call(SolanaProgramAccountInfoByBase64 solanaProgramAccountInfoByBase64) {
        // A null response adds nothing and leaves the list empty, which later makes
        // SettleFundsBuilder skip the settle instruction. The balance request is still made.
        if (solanaProgramAccountInfoByBase64 != null) {
            for (int i = 0; i < solanaProgramAccountInfoByBase64.getResult().size(); i++) {
                SolanaProgramAccountInfoByBase64.ResultBean resultBean =
                    solanaProgramAccountInfoByBase64.getResult().get(i);
                SolanaExchangeOpenOrderBean openOrder =
                    this.keypairCallback.presenter.parseOpenOrder(resultBean,
                        this.keypairCallback.programId,
                        this.keypairCallback.baseDecimals,
                        this.keypairCallback.quoteDecimals);
                this.openOrders.add(openOrder);
            }
        }

        // Get minimum balance for rent exemption
        return SolanaClientProvider.getInstance().getRpcClient()
            .getMinimumBalanceForRentExemption(165);
    }
}
