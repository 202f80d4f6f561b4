/*
 * Turns a QuareNia account lookup into per-token balances. showMarketTokens requests the active
 * wallet's account, and the callback writes a balance string into each TokenMarketBean of the
 * passed list. If the active wallet has not changed, it hands that same list back through the
 * view's showMarketTokens. Amounts are matched to a token when the denom equals its symbol, and
 * are scaled down by 10 to the power of the token's decimals. The list is updated in place, so the
 * caller's beans carry the new balances.
 */
package com.melnetix.module.main.ui.fragment.quarenia;

import android.content.Context;

import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import quarenia.service.QuareNiaServiceHolder;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * Fetches the QuareNia account for the active wallet. Each market token's balance becomes available
 * plus locked plus frozen.
 */
public class QuareNiaBalancePresenter<V extends QuareNiaContract.View2> extends WalletPresenter<V> implements QuareNiaContract.Presenter<V> {

    /**
     * Package-private constructor; instances come from QuareNiaPresenterFactory in the same
     * package, which passes the three injected dependencies through to WalletPresenter.
     */
    @Inject
    QuareNiaBalancePresenter(Context context, WalletApi api, PluginProvider plugins) {
        super(context, api, plugins);
    }

    @Override
    public void showMarketTokens(List<TokenMarketBean> cetMarkets) {
        // With no active wallet, nothing is requested and the view is not called.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {
            String address = activeWallet.getAddress();

            // retry(3L) resubscribes to getAccount up to three more times after an error before
            // the callback sees it. The result is then composed with the view's bindLifecycle and
            // RxSchedulers.ioToMain before subscribing.
            QuareNiaServiceHolder.getInstance().getQuareNiaService()
                    .getAccount(address)
                    .retry(3L)
                    .compose(getView().bindLifecycle())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(newSubscriber(new ResponseCallback<QuareNiaAccount>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                        }

                        @Override
                        public void onNext(QuareNiaAccount quareNiaAccount) {
                            if (quareNiaAccount !=null){

                            String symbol = "";
                            BigDecimal coinsAmount =  new BigDecimal(0), lockedAmount =
                                    new BigDecimal(0), frozenAmount = new BigDecimal(0);

                            List<QuareNiaAccount.Coins> coins =   quareNiaAccount.getResult().getCoins();
                            List<QuareNiaAccount.LockCoins> locked_coins= quareNiaAccount.getResult().getLocked_coins();
                            List<QuareNiaAccount.FrozenCoins> frozen_coins =  quareNiaAccount.getResult().getFrozen_coins();

                            boolean matched;

                            // For each token, all three lists are scanned. The accumulators and
                            // matched are reset first, so one token's sums never leak into the
                            // next. Example with decimals 6: coin "1500000", locked "500000" and
                            // frozen "0" give 1.5, 0.5 and 0, so the balance is "2.0".
                            for (TokenMarketBean cetMarket : cetMarkets
                            ) {
                                matched = false;
                                coinsAmount = new BigDecimal(0);
                                lockedAmount =
                                        new BigDecimal(0);
                                frozenAmount = new BigDecimal(0);
                                symbol = cetMarket.getSymbol();

                                if (coins != null&&coins.size()>0) {
                                    for (QuareNiaAccount.Coins  coin : coins
                                    ) {
                                        // Matching is exact, case-sensitive equality between denom
                                        // and symbol.
                                        if (coin.getDenom().equals(symbol)){
                                            // divide without a MathContext is exact and, with
                                            // decimals of zero or more, cannot throw, because
                                            // dividing by a power of ten always terminates;
                                            // several entries with the same denom add up.
                                            coinsAmount =   coinsAmount.add(new BigDecimal(coin.getAmount()).divide(BigDecimal.TEN
                                                    .pow(cetMarket.getDecimals())));
                                            matched = true;
                                        }

                                    }
                                }

                                if (locked_coins != null&&locked_coins.size()>0) {
                                    for (QuareNiaAccount.LockCoins  coin : locked_coins
                                    ) {
                                        // Locked entries wrap their denom and amount in a nested
                                        // coin object, unlike the other two lists.
                                        if (coin.getCoin().getDenom().equals(symbol)){
                                            lockedAmount =lockedAmount.add(new BigDecimal(coin.getCoin().getAmount())

                                                    .divide(BigDecimal.TEN.pow(cetMarket.getDecimals())));
                                            matched = true;

                                        }

                                    }
                                }

                                if (frozen_coins != null&&frozen_coins.size()>0) {
                                    for (QuareNiaAccount.FrozenCoins  coin : frozen_coins
                                    ) {
                                        if (coin.getDenom().equals(symbol)){
                                            frozenAmount =   frozenAmount.add(new BigDecimal(coin.getAmount()).divide(BigDecimal.TEN
                                                    .pow(cetMarket.getDecimals())));
                                            matched = true;
                                        }
                                    }
                                }

                                // 余额 = 可用 + 锁定 + 冻结
                                BigDecimal balanceAmount =  coinsAmount.add(lockedAmount);

                                balanceAmount =   balanceAmount.add(frozenAmount);
                                   // setBalance mutates the bean inside the caller's list, and
                                   // that same list object is what the view receives.
                                   cetMarket.setBalance(balanceAmount.toPlainString());

                                // A token found in none of the three lists is set to "0".
                                if (!matched) {
                                    cetMarket.setBalance("0");
                                }

                            }


                            // The view is updated only if AppDataManager's wallet still has the
                            // requested address, ignoring case, so a reply for a wallet the user
                            // has left is dropped.
                            BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                            if (walletAbstract != null) {
                                if (walletAbstract.getAddress().equalsIgnoreCase(address)) {
                                    getView().showMarketTokens(cetMarkets);
                                }
                            }}

                            }
                    }));
        }
    }
}
