/*
 * Presenter of the Solana asset screen that asks a Solana RPC client for the active wallet's token
 * accounts of one mint and tells the attached view whether any exist. Loading is shown before the
 * request and hidden on both success and failure. Context, API and plugin access are handed to
 * WalletPresenter.
 */
package com.melnetix.module.solana.activity.assets;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.chain.solana.SolanaClientProvider;
import app.wallet.core.common.http.exception.ApiException;
import com.wallet.app.res.R;

public class SolanaAssetPresenter<V extends AssetContract.AssetViewContract> extends WalletPresenter<V> implements AssetContract.AssetPresenterContract<V> {

    @Inject
    public SolanaAssetPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void queryTokenAccounts(String tokenAddress, boolean add) {
        getView().showLoading();
        // The owner address is read from whichever wallet is active in the node config at call
        // time.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();

        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(activeWallet.getAddress(), tokenAddress)).subscribe(
        new BaseSubscriber<SolanaTokenAccounts>() {

            @Override
            public void onFailure(ApiException e) {
                // A failure is shown as a toast and still clears the loading indicator.
                handleErrorWithToast(e);
                getView().hideLoading();
            }

            @Override
            public void onNext(SolanaTokenAccounts bean) {
                // A missing or empty value list counts as no account: the view gets the add-token
                // tip instead of hasTokenAccount, and add is not passed on.
                if(bean != null && bean.getResult().getValue() != null && bean.getResult().getValue().size() > 0) {
                    getView().hasTokenAccount(bean, add);
                }else{
                    getView().onError(R.string.solana_add_token_tip);
                }
                getView().hideLoading();
            }
        });
    }

    @Override
    public void refreshWallet(int index) {
        getNodeConfig().getActiveWallet();
    }
}
