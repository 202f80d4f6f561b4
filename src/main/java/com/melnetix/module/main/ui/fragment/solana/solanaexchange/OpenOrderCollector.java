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
    final SwapKeypairCallback this$1;
    final List val$openOrders;

    OpenOrderCollector(SwapKeypairCallback this$1, List openOrders) {
        this.this$1 = this$1;
        this.val$openOrders = openOrders;
    }

    @Override
    public Observable<SolanaMinimumBalance> call(SolanaProgramAccountInfoByBase64 solanaProgramAccountInfoByBase64) {
        if (solanaProgramAccountInfoByBase64 != null) {
            for (int i = 0; i < solanaProgramAccountInfoByBase64.getResult().size(); i++) {
                SolanaProgramAccountInfoByBase64.ResultBean resultBean =
                    (SolanaProgramAccountInfoByBase64.ResultBean) solanaProgramAccountInfoByBase64.getResult().get(i);
                SolanaExchangeOpenOrderBean openOrder =
                    this.this$1.this$0.parseOpenOrder(resultBean,
                        this.this$1.val$programId,
                        this.this$1.val$baseDecimals,
                        this.this$1.val$quoteDecimals);
                this.val$openOrders.add(openOrder);
            }
        }

        // Get minimum balance for rent exemption
        return SolanaClientProvider.getInstance().getRpcClient()
            .getMinimumBalanceForRentExemption(165);
    }
}
