/*
 * Changes a BTC wallet's password by recovering its mnemonic with the old password and
 * re-encrypting it with the new one. changePassword picks the encrypted key and key type from the
 * address type and recovers the key pair. A map step then encrypts the phrase against the wallet's
 * encrypt address and saves the wallet through the node config. On success the subscriber updates
 * the app-level wallet copy, saves an empty pay password and notifies the view. A null result
 * shows an update failure, and an ApiException shows a password error.
 */
package com.melnetix.module.btc.ui.activity.modify;

import android.content.Context;

import com.github.ontio.crypto.MnemonicCode;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.wallet.BtcWalletManager;

import rx.functions.Func1;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import v.app.core.resources.R;

public class ModifyBtcWalletPwdPresenter<V extends ModifyBtcWalletPwdContract.View2> extends WalletPresenter<V> implements ModifyBtcWalletPwdContract.Presenter<V> {

    @Inject
    public ModifyBtcWalletPwdPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void changePassword(final BtcWalletInfoBean walletInfo, String oldPassword, final String newPassword) {
        // Only an attached view with a non-null wallet of type 0 goes further; every other case
        // returns with no feedback.
        if (isViewAttached() && walletInfo != null && walletInfo.getWalletType() == 0) {

            String encryptKey = null;
            final int keyType;
            // Address type 0 selects the key from getSetWitEncryptedKey with keyType 0, and any
            // other address type selects the normal key with keyType 1. The same keyType later
            // decides which field receives the re-encrypted key.
            if (walletInfo.getAddressType() == 0) {
                keyType = 0;
                encryptKey = walletInfo.getSetWitEncryptedKey();
            } else {
                keyType = 1;
                encryptKey = walletInfo.getNormalEncryptedKey();
            }
            // Recovery always uses BackUpWay.Mnemonic, because the map step reads getMnemonic from
            // the result. It takes the encrypt address, whereas BtcManagePresenter passes the root
            // address.
            applyRxSchedulers(BtcWalletManager.recoverKeypair(
                    getContext(),
                    walletInfo.getEncryptAddress(),
                    oldPassword,
                    BackUpWay.Mnemonic,
                    encryptKey, keyType)
                    .map(new Func1<KeypairsBean, BtcWalletInfoBean>() {
                        @Override
                        public BtcWalletInfoBean call(KeypairsBean mnemonic) {


                            if (mnemonic != null) {
                                //ONTSDK 用新密码重新加密助记词
                                try {

                                    // The encrypt address is passed as the third argument, the
                                    // same address used for recovery above.
                                    String normalEncryptedKey = MnemonicCode.encryptMnemonicCodesStr(
                                            mnemonic.getMnemonic(), newPassword, walletInfo.getEncryptAddress());
                                    // The bean is changed before saving; if the save fails the
                                    // previous key is put back and null is reported.
                                    final String previousKey = keyType == 0
                                            ? walletInfo.getSetWitEncryptedKey() : walletInfo.getNormalEncryptedKey();
                                    if (keyType == 0) {
                                        walletInfo.setSetWitEncryptedKey(normalEncryptedKey);
                                    } else {
                                        walletInfo.setNormalEncryptedKey(normalEncryptedKey);
                                    }
                                    if (getNodeConfig().updateWallet(walletInfo)) {

                                        return walletInfo;

                                    } else {
                                        if (keyType == 0) {
                                            walletInfo.setSetWitEncryptedKey(previousKey);
                                        } else {
                                            walletInfo.setNormalEncryptedKey(previousKey);
                                        }
                                        return null;
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure while encrypting or saving becomes a
                                    // RuntimeException carrying the password_error text, which
                                    // ends the stream with an error instead of reaching onNext.
                                    throw new RuntimeException(
                                            getContext().getString(R.string
                                                    .password_error), e);
                                }
                            }

                            // A null key pair also yields null, which the subscriber reports as an
                            // update failure.
                            return null;
                        }
                    })).subscribe(new ProgressSubscriber<BtcWalletInfoBean>(getContext()) {
                @Override
                public void onNext(BtcWalletInfoBean walletInfoBean) {
                    if (walletInfoBean != null) {
                        // This runs only after the node config has saved the wallet; the app-level
                        // copy is then updated from the same bean.
                        AppDataManager.getInstance().updateWallet(walletInfoBean);
                        // Stores an empty string as the pay password for this wallet's blockchain
                        // and address.
                        PayPasswordManager.getInstance().savePassword(getContext(),
                                walletInfoBean.getBlockchain(),
                                walletInfoBean.getAddress(), "");
                        if (isViewAttached()) {
                            getView().returnModifyWalletPasswordSuccess(walletInfoBean);
                        }
                    } else {

                        showErrorMessage(getContext().getString(R.string.wallet_password_update_failed));
                    }
                }

                @Override
                public void onError(ApiException ex) {
                    super.onError(ex);
                    if (isViewAttached()) {
                        getView().hideKeyboard();
                    }
                    showErrorRes(R.string.password_error);
                }
            });
        }
    }
}
