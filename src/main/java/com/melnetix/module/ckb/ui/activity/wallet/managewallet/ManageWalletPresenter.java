/*
 * Deletes a wallet through the node config and tells the attached view which follow-up to take.
 * Deleting a non-active wallet reports success with null. Deleting the active wallet also calls
 * switchActiveWallet and branches on the code it returns.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.remote.api.WalletApi;

import javax.inject.Inject;

import app.wallet.core.ckb.R;

public class ManageWalletPresenter<V extends ManageWalletContract.View2> extends WalletPresenter<V> implements ManageWalletContract.Presenter<V> {

    @Inject
    public ManageWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void deleteWallet(BaseWalletAbstract walletBean) {
        // A null wallet or a detached view stops here with delete_wallet_failed, and nothing is
        // deleted.
        if (walletBean == null || !isViewAttached()) {
            showErrorRes(R.string.delete_wallet_failed);
            return;
        }
        //判断是否是当前钱包地址
        if (TextUtils.isEmpty(walletBean.getAddress()) || !walletBean.getAddress().equals(this.getActiveWalletAddress())) {
            //不是当前钱包地址
            if (this.getNodeConfig().deleteWallet(walletBean)) {
                if (isViewAttached()) getView().returnDeleteWalletSuccess(null);
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
        } else {
            //当前钱包地址
            if (this.getNodeConfig().deleteWallet(walletBean)) {
                // Code 0 passes result.second to the view as a wallet, and code 1 calls
                // returnNewActiveWallet. Any other code, for example 2, opens the no-wallet
                // screen.
                Pair<Integer, Object> result = this.getNodeConfig().switchActiveWallet(walletBean);
                if (result.first == 0) {
                    if (isViewAttached())
                        getView().returnDeleteWalletSuccess((BaseWalletAbstract) result.second);
                } else if (result.first == 1) {
                    if (isViewAttached()) getView().returnNewActiveWallet();
                } else {
                    if (isViewAttached()) getView().openNoWalletActivity();
                }
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
        }

    }
}
