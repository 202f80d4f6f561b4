/*
 * The activity calls modifyWalletPassword; the presenter exports the key through WalletCreator,
 * builds the new encrypted value, stores it through the node config and AppDataManager, and
 * reports back to the view. Progress and API errors go through ProgressSubscriber. Success and
 * failure reach the view only through the callbacks defined in the contract, and each step checks
 * that a view is attached.
 */
package com.melnetix.module.torrenix.ui.activity.modify;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.github.ontio.crypto.MnemonicCode;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.trx.org.tron.bip39.BIP39;
import com.melnetix.module.common.utils.trx.org.tron.common.utils.ByteArray;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.utils.wallet.WalletCreator;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import wallet.mobile.core.res.R;

/**
 * Changes a Torrenix wallet password. It exports the private key with the old password and stores
 * it encrypted with the new one.
 */
public class ModifyTorrenixWalletPasswordPresenter<V extends ModifyTorrenixWalletPasswordContract.View2> extends WalletPresenter<V>
implements ModifyTorrenixWalletPasswordContract.Presenter<V>{

    @Inject
    public ModifyTorrenixWalletPasswordPresenter(Context context, WalletApi walletApi, PluginProvider mPlugins) {
        super(context, walletApi, mPlugins);
    }

    @Override
    public void modifyWalletPassword(final TorrenixWalletInfoBean walletInfoBean,
                                     String oldpwd,
                                     final String newPWd) {
        // Input that fails this guard is dropped silently: no error is shown for a null wallet or
        // a blank password.
        if (walletInfoBean != null && !TextUtils.isEmpty(oldpwd) && !TextUtils.isEmpty(newPWd)) {
            // The export is not started at all if no view is attached at call time.
            if (isViewAttached()) {
                // Export the private key with the old password, then re-encrypt it with the new one
                applyRxSchedulers(WalletCreator.exportWallet(walletInfoBean, oldpwd, BackUpWay.PrivateKey)
                ).subscribe(new ProgressSubscriber<Pair<TorrenixWalletInfoBean, String>>(getContext()) {
                    @Override
                    public void onNext(Pair<TorrenixWalletInfoBean, String> mnemonic) {
                        // A null pair from the export ends the flow with no update and no message.
                        if (mnemonic != null) {
                            TorrenixWalletInfoBean walletBean = mnemonic.first;
                            try {
                                // The second element is read as a hex string and turned into
                                // bytes, then BIP39-encoded with the new password; the result is
                                // encrypted again with the new password and the wallet address.
                                String encryptedWords = MnemonicCode.encryptMnemonicCodesStr(
                                        BIP39.encode(ByteArray.fromHexString(mnemonic.second), newPWd),
                                        newPWd,
                                        walletInfoBean.getAddress());
                                // The passed-in bean is the one changed and saved, not the first
                                // element of the pair.
                                walletInfoBean.setEncryptedKey(encryptedWords);
                                // The node config, app data and pay password are updated even if
                                // the view has detached. The result is delivered only while it is
                                // attached.
                                getNodeConfig().updateWallet(walletInfoBean);
                                AppDataManager.getInstance().updateWallet(walletInfoBean);
                                PayPasswordManager.getInstance().savePassword(getContext(), walletInfoBean.getBlockchain(), walletInfoBean.getAddress(), "");
                                if (isViewAttached()) {
                                    getView().returnModifyWalletPasswordSuccess(walletInfoBean);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                if (isViewAttached()) {
                                    showErrorRes(R.string.wallet_password_update_failed);
                                }
                            }
                        }

                    }

                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        showErrorRes(R.string.password_error);
                    }
                });
            }

        }
    }


}
