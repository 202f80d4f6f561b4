/*
 * Loads the current wallet's Solana holdings for the balance screen. loadTokenMarketData runs a
 * native balance query and a token-accounts query by program id together and zips them into one
 * SolanaTokenAccounts. If that result has a result section, it goes to the attached view with the
 * caller's market list. Nothing happens when AppDataManager has no wallet.
 */
package com.melnetix.module.main.ui.fragment.solanabalance;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import app.remote.api.WalletApi;
import app.chain.solana.SolanaClientProvider;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.AppDataManager;

import rx.Observable;
import rx.functions.Func2;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class SolanaBalancePresenter<V extends SolanaBalanceContract.View> extends WalletPresenter<V> implements SolanaBalanceContract.Presenter<V> {
    @Inject
    public SolanaBalancePresenter(Context mContext, WalletApi dataManager, PluginProvider pluginProvider) {
        super(mContext, dataManager, pluginProvider);
    }

    @Override
    public void loadTokenMarketData(List<TokenMarketBean> list) {
        final BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        // With no wallet set, no request is made and the view gets no callback.
        if (wallet != null) {
            // zip waits for both responses and emits one combined value; if either request fails,
            // the zipped stream fails and onNext is not called.
            Observable.zip(SolanaClientProvider.getInstance().getRpcClient().getBalance(wallet.getAddress()), SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByProgram(wallet.getAddress(), "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"), new Func2<SolanaBalance, SolanaTokenAccounts, SolanaTokenAccounts>() {

                // Appends the native SOL balance as the last token account
                @Override
                public SolanaTokenAccounts call(SolanaBalance data, SolanaTokenAccounts tokenAccounts) {
                    SolanaTokenAccounts.TokenAccounts tokenAccounts1 = new SolanaTokenAccounts.TokenAccounts();
                    SolanaTokenAccounts.TokenAccount tokenAccount = new SolanaTokenAccounts.TokenAccount();
                    SolanaTokenAccounts.Data data1 = new SolanaTokenAccounts.Data();
                    SolanaTokenAccounts.Parsed parsed = new SolanaTokenAccounts.Parsed();
                    SolanaTokenAccounts.AccountInfo info = new SolanaTokenAccounts.AccountInfo();
                    SolanaTokenAccounts.TokenAmount tokenAmount = new SolanaTokenAccounts.TokenAmount();
                    // A null native value is recorded as "0", so the fragment's BigDecimal parse
                    // still succeeds.
                    if (data.getResult().getValue() != null) {
                        tokenAmount.setAmount(new BigDecimal(data.getResult().getValue().longValue()).toPlainString());
                    } else {
                        tokenAmount.setAmount("0");
                    }
                    // Decimals is fixed at 9 for this entry, but the fragment scales by the market
                    // bean's decimals instead.
                    tokenAmount.setDecimals(9);
                    info.setTokenAmount(tokenAmount);
                    // Mint holds the wallet address, so the fragment's mint comparison matches
                    // this entry only for a bean that carries that address.
                    info.setMint(wallet.getAddress());
                    parsed.setInfo(info);
                    data1.setParsed(parsed);
                    tokenAccount.setData(data1);
                    tokenAccounts1.setAccount(tokenAccount);
                    // Appending changes the fetched object in place, and the fragment relies on
                    // this entry being last.
                    tokenAccounts.getResult().getValue().add(tokenAccounts1);

                    return tokenAccounts;
                }
            }).subscribe(newSubscriber(new ResponseCallback<SolanaTokenAccounts>() {

                @Override
                public void onSubscribe(ChainException e) {

                }

                @Override
                public void onNext(SolanaTokenAccounts solanaTokenAccounts) {
                    // A null response or result section is dropped silently, leaving the view
                    // unchanged.
                    if (solanaTokenAccounts != null && solanaTokenAccounts.getResult() != null) {
                        getView().showTokenBalances(solanaTokenAccounts, list);
                    }
                }
            }));
        }
    }
}
