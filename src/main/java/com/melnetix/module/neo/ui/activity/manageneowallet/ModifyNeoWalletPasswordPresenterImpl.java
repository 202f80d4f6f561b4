/*
 * Changes a NEO wallet's password in three steps: it decrypts the stored keystore with the old
 * password, re-encrypts the recovered key under the new one, and saves the result. All of this is
 * one Rx chain, which restores by encrypted key, flatMaps into a restore by private key, and then
 * maps the new keystore into the caller's bean and persists it. On success the subscriber updates
 * app data, clears the saved pay password and notifies the view. A null result or an error is
 * reported as a failure.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.neoutils.NeoWalletHelper;

import rx.Observable;
import rx.functions.Func1;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.core.wallet.neo.R;

public class ModifyNeoWalletPasswordPresenterImpl<V extends ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView> extends WalletPresenter<V>
        implements ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordPresenter<V> {

    @Inject
    public ModifyNeoWalletPasswordPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void modifyWalletPassword(NeoWalletInfoBean walletInfoBean, String oldPwd, String newPwd) {
        // Returns silently, with no error message, when there is no wallet or no attached view.
        if (walletInfoBean ==null || !isViewAttached()) {
            return;
        }

        // Takes the old password and the stored keystore. The second string of the emitted pair is
        // the recovered key that the next step re-encrypts.
        Observable<NeoWalletInfoBean> observable = NeoWalletHelper.restoreNeoWalletByEncryptedKey(oldPwd, walletInfoBean.getKeystore())
                .flatMap(new Func1<Pair<NeoWalletInfoBean, String>, Observable<NeoWalletInfoBean>>() {
                    @Override
                    public Observable<NeoWalletInfoBean> call(Pair<NeoWalletInfoBean, String> neoWalletInfoBeanStringPair) {
                        // Builds a wallet from the recovered key under newPwd. Only the keystore
                        // of that wallet is used afterwards.
                        return NeoWalletHelper.restoreNeoWalletByPrivateKey(neoWalletInfoBeanStringPair.second, newPwd);
                    }
                })
                .map(new Func1<NeoWalletInfoBean, NeoWalletInfoBean>() {
                    @Override
                    public NeoWalletInfoBean call(NeoWalletInfoBean neoWalletInfoBean) {
                        // The caller's bean is changed in place, so it holds the new keystore even
                        // if the save below fails.
                        walletInfoBean.setKeystore(neoWalletInfoBean.getKeystore());
                        // removeWallet comes from the base presenter. When it returns false the
                        // chain emits null, and onNext turns that into the update-failed message.
                        if (removeWallet(walletInfoBean)) {
                            return walletInfoBean;
                        }
                        return null;
                    }                })

                ;

        applyRxSchedulers(observable)
                .subscribe(new ProgressSubscriber<NeoWalletInfoBean>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);

                        // Failures from any step of the chain end here and are shown through
                        // handleErrorWithToast after the superclass's onError has run.
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(NeoWalletInfoBean neoWalletInfoBean) {
                        if (neoWalletInfoBean != null) {
                            // Runs even if the view has detached. The saved pay password for
                            // this blockchain and address is overwritten with an empty string.
                            AppDataManager.getInstance().updateWallet(neoWalletInfoBean);
                            PayPasswordManager.getInstance()
                                    .savePassword(getContext(), neoWalletInfoBean.getBlockchain(), neoWalletInfoBean.getAddress(), "");
                            if (isViewAttached()) {
                                getView().returnModifyWalletPasswordSuccess(neoWalletInfoBean);
                            }
                        } else {
                            showErrorMessage(getContext().getString(R.string.wallet_password_update_failed));
                        }
                    }
                });

    }
}
