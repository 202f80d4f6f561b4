/*
 * Fetches the active wallet's balance for one token through the plugin of the current blockchain
 * and hands it to the attached view. loadTokenBalance picks the contract address to send, and the
 * plugin reports back through a callback. showBalance then re-emits the value through the
 * presenter's Rx scheduling before calling returnErc20TokenBalance. Errors from the plugin or from
 * the subscription are shown as a toast instead of being sent to the view.
 */
package com.melnetix.module.rsk.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;

import javax.inject.Inject;

public class RskAssetDetailPresenter<V extends RskAssetDetailContract.View2> extends WalletPresenter<V> implements RskAssetDetailContract.Presenter<V> {
    @Inject
    public RskAssetDetailPresenter(Context context, WalletApi service,
                                   PluginProvider pluginsProvider) {
        super(context, service, pluginsProvider);
    }


    @Override
    public void loadTokenBalance(TokenMarketBean item) {
        // Wallet and chain are read at call time, so a switch of active wallet or chain takes
        // effect on the next load.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        final String from = activeWallet.getAddress();
        // With no wallet address the method returns silently and the view never gets a callback.
        if (TextUtils.isEmpty(from)) {
            return;
        }
        // A null item likewise makes no request and produces no callback.
        if (item != null) {

            // The native RBTC coin has no contract address
            if ("RBTC".equals(item.getSymbol()) && "".equals(item.getAddress())) {
                // Only the exact symbol RBTC with an empty address lands here and sends null as
                // the address. Any other token, including one whose address is itself null, takes
                // the else branch and sends item.getAddress() unchanged.
                getPluginConfig().getPlugin(blockChainBean.getBlockChain()).getTokenBalance(JsParams.buildAlgorithmParams(getService1003(), from, null), new ZalraLixBalanceCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void getBalance(String balance) {
                        // Both branches wrap the balance string with index 0 and pass it on as
                        // received, without parsing it.
                        showBalance(new BalanceAndIndex(balance, 0));
                    }
                });
            } else {
                getPluginConfig().getPlugin(blockChainBean.getBlockChain()).getTokenBalance(JsParams.buildAlgorithmParams(getService1003(), from, item.getAddress()), new ZalraLixBalanceCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void getBalance(String balance) {
                        showBalance(new BalanceAndIndex(balance, 0));
                    }
                });
            }
        }
    }

    private void showBalance(BalanceAndIndex balanceAndIndex) {
        // The known value is wrapped in an Observable so the view update goes through
        // applyRxSchedulers like the presenter's other Rx work.
        applyRxSchedulers(
                rx.Observable.just(balanceAndIndex))
                .subscribe(new BaseSubscriber<BalanceAndIndex>() {
                    @Override
                    public void onApiError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(BalanceAndIndex balanceAndIndex) {
                        // The view may detach while the balance request is pending, and this check
                        // drops the result instead of calling a detached view.
                        if (isViewAttached()) {
                            getView().returnErc20TokenBalance(balanceAndIndex);
                        }


                    }
                });
    }

}
