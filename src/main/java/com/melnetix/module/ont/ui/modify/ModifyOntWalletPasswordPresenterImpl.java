/*
 * Changes a wallet account's password in the ontio SDK wallet by re-creating the account under the
 * new password from its recovered private key. modifyWalletPassword loads the account through
 * OntWalletHelper. A first map rewrites the SDK wallet file, and a second map copies the new
 * account's address, label and salt onto the caller's bean. Every caught failure becomes null,
 * which onNext turns into an update-failed message, while success updates the stored wallet and
 * notifies the attached view. The bean object passed in is mutated and handed back.
 */
package com.melnetix.module.ont.ui.modify;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.github.ontio.OntSdk;
import com.github.ontio.common.Helper;
import com.github.ontio.crypto.MnemonicCode;
import com.github.ontio.sdk.manager.WalletMgr;
import com.github.ontio.sdk.wallet.Account;
import com.github.ontio.sdk.wallet.Wallet;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.ont.OntWalletHelper;

import app.wallet.AppDataManager;
import com.melnetix.module.common.utils.AppConfigUtils;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.wallet.module.ont.R;
import rx.functions.Func1;

import java.net.MalformedURLException;

import javax.inject.Inject;

public class ModifyOntWalletPasswordPresenterImpl<V extends ModifyOntWalletPasswordContract.ModifyOntWalletPasswordView>
        extends WalletPresenter<V> implements ModifyOntWalletPasswordContract.ModifyOntWalletPasswordPresenter<V> {

    @Inject
    public ModifyOntWalletPasswordPresenterImpl(Context context, WalletApi dataSource, PluginProvider plugin) {
        super(context, dataSource, plugin);
    }

    @Override
    public void modifyWalletPassword(final OntWalletInfoBean ontWalletInfoBean, final String oldPassword,final String passwrod) {
        // With no node config or no attached view, the call ends silently and no error is shown.
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        String address = ontWalletInfoBean.getAddress();
        applyRxSchedulers(OntWalletHelper.getWalletAccount(getContext(), address)
                .map(new Func1<Account, Account>() {
                    @Override
                    public Account call(Account account) {
                        // A null account from the helper skips all wallet work and yields null.
                        if (account != null) {
                            try {
                                OntSdk wm = OntSdk.getInstance();
                                // The wallet is opened from the private "wallet" file of the
                                // app, so every change below goes to that store.
                                wm.setRestful(AppConfigUtils.getDappNodeUrl());
                                java.io.File walletFile = new java.io.File(getContext().getFilesDir(), "wallet");
                                wm.openWalletFile(walletFile.getPath());
                                WalletMgr walletMgr = wm.getWalletMgr();
                                Wallet wallet = walletMgr.getWallet();
                                // Two recovery paths depend on whether the bean holds an encrypted
                                // key. Without one, the key comes from the stored account; with
                                // one, it comes from the decrypted mnemonic.
                                if (TextUtils.isEmpty(ontWalletInfoBean.getEncryptedKey())) {
                                    // The old password and the account's salt, stored as Base64
                                    // without line wraps, decrypt the stored account. The key is
                                    // then exported as WIF, converted back to raw bytes, and
                                    // finally to a hex string for createAccountFromPriKey.
                                    com.github.ontio.account.Account accountFromWallet = walletMgr.getAccount(account.address, oldPassword, Base64.decode(account.salt, Base64.NO_WRAP));
                                    String wkey = accountFromWallet.exportWif();
                                    byte[] prikeyfromWIF = com.github.ontio.account.Account.getPrivateKeyFromWIF(wkey);
                                    String privatekey = Helper.toHexString(prikeyfromWIF);

                                    /**
                                     * 修改钱包密码
                                     */
                                    wallet.removeAccount(account.address);
                                    // The old account is already removed from the in-memory wallet
                                    // at this point, and the file is rewritten only if the new
                                    // account is created.
                                    String label = account.label;

                                    // Net effect: the label always ends up equal to the bean's
                                    // wallet name. For example, label "A" with name "B" gives "B",
                                    // and equal names keep the label as it is.
                                    if (!TextUtils.equals(label, ontWalletInfoBean.getWalletName())) {
                                        label = ontWalletInfoBean.getWalletName();
                                    }
                                    Account createAccount = walletMgr.createAccountFromPriKey(label, passwrod, privatekey);
                                    if (createAccount != null) {
                                        walletMgr.writeWallet();
                                        return createAccount;
                                    }
                                } else {
                                    // The mnemonic is decrypted with the old password and the
                                    // original address, and the BIP44-derived private key is
                                    // hex-encoded for the new account.
                                    String mnemonicCodesStr = MnemonicCode.decryptMnemonicCodesStr(ontWalletInfoBean.getEncryptedKey(),
                                            oldPassword, ontWalletInfoBean.getAddress());
                                    String privatekey = Helper.toHexString(MnemonicCode.getPrikeyFromMnemonicCodesStrBip44(mnemonicCodesStr));
                                    wallet.removeAccount(ontWalletInfoBean.getAddress());
                                    Account accountNew = walletMgr.createAccountFromPriKey(ontWalletInfoBean.getWalletName(), passwrod, privatekey);
                                    if (accountNew != null) {
                                        // The mnemonic is re-encrypted under the new password and
                                        // the new account's address, so a later decryption needs
                                        // that password and address.
                                        String encryptedKey = MnemonicCode.encryptMnemonicCodesStr(mnemonicCodesStr, passwrod, accountNew.address);
                                        ontWalletInfoBean.setEncryptedKey(encryptedKey);
                                        // removeWallet runs here with the new encrypted key
                                        // already on the bean, before the next map updates the
                                        // bean's address and salt.
                                        removeWallet(ontWalletInfoBean);
                                        walletMgr.writeWallet();
                                        return accountNew;
                                    }
                                }
                            } catch (MalformedURLException e) {
                                // This exception is only logged. Like every caught failure, it
                                // ends in the return null below.
                                e.printStackTrace();
                            } catch (Exception e){
                                rx.Observable.error(new Throwable(getContext().getString(R.string.password_error)));
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                }).map(new Func1<Account, OntWalletInfoBean>() {
                    @Override
                    public OntWalletInfoBean call(Account account) {
                        // Null from the first stage passes through untouched so that onNext can
                        // report the failure.
                        if (account == null) {
                            return null;
                        }
                        // The new account's address, label and salt replace the bean's values, so
                        // the salt kept for the next change matches the re-created account.
                        ontWalletInfoBean.setAddress(account.address);
                        ontWalletInfoBean.setWalletName(account.label);
                        ontWalletInfoBean.setSaltStr(account.salt);
                        // The bean is returned only when removeWallet reports true. A false result
                        // turns a completed key change into a reported failure.
                        if(removeWallet(ontWalletInfoBean)){
                            return ontWalletInfoBean;
                        }
                        return null;
                    }
                }))
                .subscribe(new ProgressSubscriber<OntWalletInfoBean>(getContext()) {
                    @Override
                    public void onNext(OntWalletInfoBean o) {
                        if (o != null) {
                            // Persistence happens only on a non-null result: the stored wallet is
                            // updated, and a pay password entry for this chain and address is
                            // saved through PayPasswordManager.
                            AppDataManager.getInstance().updateWallet(o);
                            PayPasswordManager.getInstance().savePassword(getContext(), o.getBlockchain(), o.getAddress(), "");
                            // The view may have detached while the work ran, so it is checked
                            // again before the callback.
                            if (isViewAttached()) {
                                getView().returnModifyWalletPasswordSuccess(o);
                            }
                        } else {
                            showErrorMessage(getContext().getString(R.string.wallet_password_update_failed));
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        // After the base handling, any API error is shown as a password error.
                        showErrorRes(R.string.password_error);
                    }
                });
    }

}
