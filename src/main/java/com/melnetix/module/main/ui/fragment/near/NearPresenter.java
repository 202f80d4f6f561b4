/*
 * Requests Near account info for the current wallet's address and hands it to the view together
 * with the caller's token list.
 */
package com.melnetix.module.main.ui.fragment.near;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import near.rpc.NearManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.AppDataManager;

public class NearPresenter<V extends NearContract.NearView> extends WalletPresenter<V> implements NearContract.NearPresenterContract<V> {

    @Inject
    public NearPresenter(Context context, WalletApi mWalletApi, PluginProvider mPluginProvider) {
        super(context, mWalletApi, mPluginProvider);
    }

    @Override
    public void loadAccountInfo(List<TokenMarketBean> list) {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        // With no current wallet, no request is made and the view gets no callback.
        if (wallet != null) {
            // The request goes through NearManager's shared service and is scheduled by
            // applyRxSchedulers.
            applyRxSchedulers(NearManager.getInstance().getService().viewAccount(wallet.getAddress()))
                    .subscribe(newSubscriber(new ResponseCallback<NearAccountInfo>() {

                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            // After the base handling, errors reported here go to handleEosError.
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(NearAccountInfo EosAccountInfo) {
                            // Only non-null replies reach the view, and the list is passed back as
                            // the same reference that was given.
                            if (EosAccountInfo != null) {
                                getView().showNearAccountInfo(EosAccountInfo,list);
                            }
                        }
                    }));
        }
    }
}
