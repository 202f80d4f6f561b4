/*
 * Fetches on-chain asset balances for the active wallet and writes them into token rows.
 * loadBalances sends one RPC through the node config, parses the JSON reply with Gson and matches
 * assets to rows by name. It then calls the view's showTokenMarkets with the same row objects it
 * was given, now changed in place. Errors are only logged, and rows with no matching asset keep
 * their old balance.
 */
package com.melnetix.module.main.ui.fragment.p;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.tortaria.TortariaRpcBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.SubstrateAddressUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import v.k.c.g.f.n.tortaria.TortaRiaRequests;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;

public class TortariaPresenter<V extends TortariaContract.View2> extends WalletPresenter<V> implements TortariaContract.Presenter<V> {
    @Inject
    public TortariaPresenter(Context mContext,
                               WalletApi mWalletApi,
                               PluginProvider mPluginProvider) {

        super(mContext, mWalletApi, mPluginProvider);
    }

    public void loadBalances(List<TokenMarketBean> tokenMarketBeans){
        // Each guard returns silently, so the view gets no callback when the node config, the view
        // or the active wallet is missing.
        if (getNodeConfig() == null)
            return;

        if (!isViewAttached())
            return;

        ActiveWallet activeWallet = getActiveWalletInfo();
        if (activeWallet == null) {
            return ;
        }
        // Captured now so the reply can be checked against whichever wallet is active when it
        // arrives.
        String address = activeWallet.getAddress();

        String pubKey=  SubstrateAddressUtils.addressToPublicKey(address);
        applyRxSchedulers(getNodeConfig().sendRpcRequest(TortaRiaRequests.buildAssetsRequest(pubKey, 0,10))).map(s -> {
            return new Gson().fromJson(s, TortariaRpcBean.class);
        }).subscribe(new BaseSubscriber<TortariaRpcBean>(){

            @Override
            public void onApiError(ApiException e) {
                Log.d("gettoken", "onError: "+e);
            }

            @Override
            public void onNext(TortariaRpcBean chainxassets) {
                if (chainxassets.getResult()!= null && chainxassets.getResult().getData()!= null) {

                    for (TokenMarketBean item : tokenMarketBeans
                         ) {

                        for (int i = 0; i < chainxassets.getResult().getData().size(); i++) {
                            if (item.getSymbol().equals(chainxassets.getResult().getData().get(i).getName())){
                                TortariaRpcBean.ResultBean.DataBean.DetailsBean detailsBean=chainxassets.getResult().getData().get(i).getDetails();
                                // Balance is (free + reservedStaking + reservedStakingRevocation)
                                // / 10^decimals; with decimals 8, free 150000000, reservedStaking
                                // 50000000 and revocation 0 it is 1.5 + 0.5 + 0, giving "2.0".
                                // Dividing by a power of ten always terminates, so divide without
                                // a rounding mode cannot throw, but a negative decimals makes pow
                                // throw.
                                item.setBalance(new BigDecimal(detailsBean.getFree()).divide(BigDecimal.TEN.pow(item.getDecimals())).
                                        add(new BigDecimal(detailsBean.getReservedStaking()).divide(BigDecimal.TEN.pow(item.getDecimals()))).
                                        add(new BigDecimal(detailsBean.getReservedStakingRevocation()).divide(BigDecimal.TEN.pow(item.getDecimals()))).
                                        toPlainString());

                            }

                        }

                    }

                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    // Drops the result if another wallet became active during the request or the
                    // view detached.
                    if (bwa != null && bwa.getAddress().equalsIgnoreCase(address) && isViewAttached()) {
                        getView().showTokenMarkets(tokenMarketBeans);
                    }
                }
            }

        });
    }

}
