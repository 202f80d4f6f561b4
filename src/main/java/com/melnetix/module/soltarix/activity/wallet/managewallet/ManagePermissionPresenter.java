package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.soltarix.SoltaRixManager;
import app.wallet.core.res.R;

/**
 * Loads the on-chain account with the keys stored for it, and deletes an account with its keys.
 */
public class ManagePermissionPresenter<V extends ManagePermissionContract.View2> extends WalletPresenter<V>
        implements ManagePermissionContract.Presenter<V> {

    @Inject
    public ManagePermissionPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void fetchAccount(SoltaRixAccountBean account, boolean showLoading) {
        if (account == null || !isViewAttached()) return;
        if (showLoading) {
            showLoadingView();
        }
        applyRxSchedulers(SoltaRixManager.getInstance().getApi().getAccount(account.getAccountName()))
                .subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(GetAccountResponse response) {
                        if (isViewAttached()) {
                            getView().returnAccount(response, getNodeConfig().findSoltaRixKeyList(account.getAccountName()));
                        }
                    }
                }));
    }

    @Override
    public void deleteWallet(SoltaRixAccountBean account, SoltaRixKeysInfoBean keysInfo) {
        if (account == null) return;
        boolean active = account.getAccountName() != null && account.getAccountName().equals(getActiveWalletAddress());
        if (!getNodeConfig().deleteAccount(account)) {
            showErrorRes(R.string.delete_wallet_failed);
            return;
        }
        if (keysInfo != null) {
            getNodeConfig().deleteSoltaRixKeys(keysInfo);
        }
        if (!isViewAttached()) return;
        if (active) {
            Pair<Integer, SoltaRixAccountBean> next = getNodeConfig().switchToNextWallet(account);
            if (next.first == 0) {
                getView().returnDeleteSuccess(0, next.second);
            } else if (next.first == 1) {
                getView().returnDeleteSuccess(1, null);
            } else {
                getView().returnDeleteSuccess(2, null);
            }
        } else {
            getView().returnDeleteSuccess(3, null);
        }
    }
}
