/*
 * Carries out wallet deletion and export for whichever view is attached through the
 * WalletPresenter base. Deletion goes through the node config. If the deleted wallet is the active
 * one, the config also resets the active wallet, and the returned code picks which view callback
 * runs. Export runs WalletCreator.exportWallet on the base class's Rx schedulers under a
 * ProgressSubscriber. For BackUpWay.PrivateKey, a successful export hands the key to the view. For
 * any other way, it only asks the view to confirm deletion, so the export doubles as a password
 * check before delete.
 */
package com.melnetix.module.torrenix.ui.activity.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.wallet.WalletCreator;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.torrenix.R;

public class ManageWalletPresenter<V extends ManageWalletContract.ManageWalletView> extends WalletPresenter<V>
    implements ManageWalletContract.ManageWalletPresenterContract<V> {

  @Inject
  public ManageWalletPresenter(
      Context mContext,
      WalletApi mWalletApi,
      PluginProvider pluginProvider) {
    super(mContext, mWalletApi, pluginProvider);
  }

    @Override
    public void deleteWallet(TorrenixWalletInfoBean walletInfoBean) {
        // A null wallet, a missing node config or a detached view ends in the generic
        // delete-failed message, and nothing is deleted.
        if (walletInfoBean != null && getNodeConfig() != null && isViewAttached()) {
            // Compares against the active address, so only deleting the active wallet triggers a
            // reset of the active wallet.
            if (!TextUtils.isEmpty(walletInfoBean.getAddress()) && walletInfoBean.getAddress().equals(getActiveWalletAddress())) {
                if (getNodeConfig().deleteWallet(walletInfoBean)) {
                    // first: 0 = deleted, 1 = another wallet became active, otherwise no wallet left
                    Pair<Integer, TorrenixWalletInfoBean> result = getNodeConfig().resetActiveWallet(walletInfoBean);
                    // The view is checked again in each branch because it may have detached
                    // between the first check and the result.
                    if(result.first == 0)
                    {
                        if(isViewAttached()) {getView().returnDeleteWalletSuccess(result.second);}
                    }else if(result.first == 1)
                    {
                        if(isViewAttached()){getView().returnNewActiveWallet();}
                    }else
                    {
                        if(isViewAttached()) {getView().openNoWalletActivity();}
                    }
                }else {
                    showErrorRes(R.string.delete_wallet_failed);
                }

            } else {
                // A non-active wallet needs no reset, so success reports null as the replacement
                // wallet.
                if (getNodeConfig().deleteWallet(walletInfoBean)) {
                    if (isViewAttached()) {getView().returnDeleteWalletSuccess(null);}
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            }
        } else {
            showErrorRes(R.string.delete_wallet_failed);
        }
    }

    @Override
    public void exportWallet(TorrenixWalletInfoBean walletInfo, String password, BackUpWay operate) {
        // An empty password, a null wallet or a detached view returns without any message or
        // export.
        if (walletInfo != null && !TextUtils.isEmpty(password) && isViewAttached()) {
                applyRxSchedulers(WalletCreator.exportWallet(walletInfo, password, operate))
                        .subscribe(new ProgressSubscriber<Pair<TorrenixWalletInfoBean, String>>(getContext()) {
                            @Override
                            public void onNext(Pair<TorrenixWalletInfoBean, String> walletPrivateKeyPair) {
                                // The key (second of the pair) is used only for PrivateKey; for
                                // DeleteWallet the pair is ignored and the user is asked to
                                // confirm.
                                if (operate == BackUpWay.PrivateKey) {
                                    if (isViewAttached()) {getView().openBackUpPrivateKeyActivity(walletPrivateKeyPair.second);}
                                }else {
                                    if (isViewAttached()) {getView().showDeleteWalletDialog();}
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                // The subscriber's own error handling runs first, then the
                                // password-error text is shown for any ApiException, whatever its
                                // cause.
                                super.onError(e);
                                ManageWalletPresenter.this.showErrorRes(R.string.password_error);
                            }
                        });
        }
    }
}
