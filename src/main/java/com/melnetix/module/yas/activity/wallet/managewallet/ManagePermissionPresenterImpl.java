/*
 * Deletes a stored account and fetches an account's on-chain data for the permission screen,
 * reporting to an attached ManagePermissionView. Both operations rely on state inherited from
 * WalletPresenter: the node config that performs the delete and the switch to another wallet, the
 * active wallet address, and the Rx helpers for the network call. Each view callback is guarded by
 * isViewAttached, but the deletion itself runs whether or not a view is attached.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.data.network.eos.EosApiService;
import app.wallet.core.res.R;

public class ManagePermissionPresenterImpl<V extends ManagePermissionContract.ManagePermissionView> extends WalletPresenter<V>
        implements ManagePermissionContract.ManagePermissionPresenter<V> {

    @Inject
    public ManagePermissionPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void deleteAccount(YasAccountBean accountBean) {
        if (accountBean != null) {
            // A name equal to the active wallet address marks the active account, which needs a
            // switch after deletion. An empty name never matches and takes the plain branch below.
            if (!TextUtils.isEmpty(accountBean.getAccountName()) && accountBean.getAccountName().equals(getActiveWalletAddress())) {
                if (getNodeConfig().deleteAccount(accountBean)) {
                    // first is a status and second the wallet chosen next. Only status 0 forwards
                    // that wallet; 1 sends null, and any value other than 0 or 1 is reported as 2.
                    Pair<Integer, YasAccountBean> activeAcountPair = getNodeConfig().switchToNextWallet(accountBean);
                    if (activeAcountPair.first == 0) {
                        if (isViewAttached()) {
                            getView().returnDeleteSuccess(0, activeAcountPair.second);
                        }
                    } else if (activeAcountPair.first == 1) {
                        if (isViewAttached()) {
                            getView().returnDeleteSuccess(1, null);
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().returnDeleteSuccess(2, null);
                        }
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            } else {
                // Removing an account that is not active needs no switch and reports status 3 on
                // success.
                if (getNodeConfig().deleteAccount(accountBean)) {
                    if (isViewAttached()) {
                        getView().returnDeleteSuccess(3, null);
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            }
        }
    }

    @Override
    public void loadAccount(YasAccountBean accountBean) {
        // Unless a view is attached at call time, nothing is requested and no loading view is
        // shown.
        if (accountBean != null && isViewAttached()) {
            showLoadingView();
            applyRxSchedulers(EosApiService.getInstance().getApi().getAccount(accountBean.getAccountName())).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                @Override
                public void onSubscribe(ChainException o) {
                    super.onSubscribe(o);
                    // Runs after the base callback's own handling of the ChainException.
                    handleEosError(o);
                }

                @Override
                public void onNext(GetAccountResponse getAccountResponse) {
                    // The view may have detached while the request was in flight, so attachment is
                    // checked again before the response is delivered.
                    if (isViewAttached()) {
                        getView().returnAccount(getAccountResponse);
                    }
                }
            }));
        }
    }
}
