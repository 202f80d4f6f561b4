package com.melnetix.module.telos.activity.wallet.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.telos.api.TelosManager;
import app.wallet.core.res.R;

/**
 * Loads a Telos account's permissions from the node and deletes the account from the local store.
 */
public class TelosWalletManagePresenter<V extends TelosWalletManageContract.TelosWalletManageView> extends WalletPresenter<V>
        implements TelosWalletManageContract.Presenter<V> {

    @Inject
    public TelosWalletManagePresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void getAccount(TelosAccountBean accountBean) {
        if (accountBean != null && isViewAttached()) {
            showLoadingView();
            applyRxSchedulers(TelosManager.getInstance().getRpcClient().getAccount(accountBean.getAccountName()))
                    .subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(GetAccountResponse response) {
                            if (isViewAttached()) {
                                getView().returnAccount(response);
                            }
                        }
                    }));
        }
    }

    @Override
    public void deleteWallet(TelosAccountBean accountBean) {
        if (accountBean == null) {
            return;
        }
        boolean active = !TextUtils.isEmpty(accountBean.getAccountName()) && accountBean.getAccountName().equals(getActiveWalletAddress());
        if (!getNodeConfig().deleteWallet(accountBean)) {
            showErrorRes(R.string.delete_wallet_failed);
            return;
        }
        if (!active) {
            if (isViewAttached()) {
                getView().returnDeleteSuccess(3, null);
            }
            return;
        }
        Pair<Integer, TelosAccountBean> result = getNodeConfig().deleteWalletWithResult(accountBean);
        if (isViewAttached()) {
            if (result.first == 0) {
                getView().returnDeleteSuccess(0, result.second);
            } else if (result.first == 1) {
                getView().returnDeleteSuccess(1, null);
            } else {
                getView().returnDeleteSuccess(2, null);
            }
        }
    }
}
