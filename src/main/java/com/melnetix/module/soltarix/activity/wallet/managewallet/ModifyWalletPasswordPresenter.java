package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.wallet.core.res.R;

/**
 * Re-encrypts a stored key under a new password and stores it again.
 */
public class ModifyWalletPasswordPresenter<V extends ModifyWalletPasswordContract.View2> extends WalletPresenter<V>
        implements ModifyWalletPasswordContract.Presenter<V> {

    @Inject
    public ModifyWalletPasswordPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void modifyWalletPassword(SoltaRixKeysInfoBean keysInfo, String blockchain, String oldPassword, String newPassword) {
        if (keysInfo == null || !isViewAttached()) return;
        showLoadingView();
        applyRxSchedulers(keysInfo.getWalletKeypair(oldPassword, newPassword))
                .subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(WalletKeypairBean keypair) {
                        if (getNodeConfig().saveSoltaRixKeys(keysInfo)) {
                            PayPasswordManager.getInstance().savePassword(getContext(), blockchain, keysInfo.getBelongAccount(), "");
                            if (isViewAttached()) {
                                getView().returnModifyWalletPasswordSuccess(keysInfo.getPublicKey());
                            }
                        } else {
                            showErrorMessage(getContext().getString(R.string.wallet_password_update_failed));
                        }
                    }
                }));
    }
}
