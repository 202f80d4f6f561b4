/*
 * Backs the account screen. fetchAccount asks the BOS RPC service for an account's chain data and
 * hands it to the view. deleteAccount removes a stored account and reports a numbered outcome. The
 * attached view, the active wallet address and the node config all come from WalletPresenter.
 * Results can arrive after the view has gone, so each view call is guarded by isViewAttached.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import eos.bos.BosManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import wallet.kit.core.res.R;

public class BosAccountPresenterImpl<V extends BosAccountContract.BosAccountView> extends WalletPresenter<V>
        implements BosAccountContract.BosAccountPresenter<V> {

    @Inject
    public BosAccountPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void fetchAccount(BosAccountBean account) {
        // A null account or a detached view returns at once, before the loading indicator is
        // shown.
        if (account == null || !isViewAttached()) return;
        showLoadingView();
        // The lookup is keyed only by the account name.
        applyRxSchedulers(BosManager.getInstance().getEosRpcService().getAccount(account.getAccountName()))
                .subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // The base callback runs first, and then the shared EOS error handler
                        // deals with the failure.
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(GetAccountResponse response) {
                        // The response may come back after the screen has closed, so attachment is
                        // checked again here.
                        if (isViewAttached()) {
                            getView().returnAccount(response);
                        }
                    }
                }));
    }

    @Override
    public void deleteAccount(BosAccountBean account) {
        if (account == null) return;

        // The primary branch runs only when the name is non-empty and equals the active wallet
        // address. Any other account takes the else branch, where only the BOS account record is
        // removed.
        if (!TextUtils.isEmpty(account.getAccountName())
                && account.getAccountName().equals(getActiveWalletAddress())) {
            // 主账户
            if (getNodeConfig().deleteBosAccount(account)) {
                // Once the record is gone, the wallet is removed too. A first value of 0 sends
                // code 0 with pair.second, 1 sends code 1, and any other value sends code 2. Codes
                // 1 and 2 carry null.
                Pair<Integer, BosAccountBean> pair = getNodeConfig().deleteWalletWithResult(account);
                if (pair.first == 0) {
                    if (isViewAttached()) {
                        getView().returnDeleteSuccess(0, pair.second);
                    }
                } else if (pair.first == 1) {
                    if (isViewAttached()) {
                        getView().returnDeleteSuccess(1, null);
                    }
                } else {
                    if (isViewAttached()) {
                        getView().returnDeleteSuccess(2, null);
                    }
                }
            } else {
                // If the record cannot be removed, the wallet deletion is skipped and only the
                // error message appears.
                showErrorRes(R.string.delete_wallet_failed);
            }
        } else {
            // 非主账户
            if (getNodeConfig().deleteBosAccount(account)) {
                // Secondary accounts report code 3, which keeps them apart from the three
                // primary-account outcomes.
                if (isViewAttached())
                    getView().returnDeleteSuccess(3, null);
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
        }
    }
}
