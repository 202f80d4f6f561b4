/*
 * Re-keys a wallet in three steps: it unlocks the stored keystore with the old password, rebuilds
 * it from the recovered private key and mnemonic under the new one, and copies the result onto the
 * caller's bean. That bean goes to removeWallet, and only if that returns true is it passed on to
 * AppDataManager.updateWallet, PayPasswordManager and the view. The chain runs through
 * applyRxSchedulers and a ProgressSubscriber, and failures go to handleErrorWithToast.
 */
package com.melnetix.module.ft.ui.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.widgets.wallet.WalletImporter;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.ft.R;

public class ModifyWalletPasswordPresenter<V extends ModifyWalletPasswordContract.View2> extends WalletPresenter<V> implements ModifyWalletPasswordContract.Presenter<V> {

    @Inject
    public ModifyWalletPasswordPresenter(Context context, WalletApi walletRetrofitHelper, PluginProvider pluginProvider) {
        super(context, walletRetrofitHelper, pluginProvider);
    }

    // 用旧密码解出密钥，再用新密码重新生成 keystore 并保存钱包
    @Override
    public void modifyPassword(final FTWalletInfoBean ftWalletInfoBean, final String oldPassword, final String newPassword) {
        // A null wallet or a detached view makes the call a no-op, with no error shown.
        if (ftWalletInfoBean != null && isViewAttached()) {
            // The first step reads the stored mnemonic and keystore and unlocks them with
            // oldPassword; only the KeypairsBean half of its pair is used below.
            applyRxSchedulers(
                    WalletImporter.importKeystoreWithAddress(ftWalletInfoBean.getMnemonicCode(), ftWalletInfoBean.getKeystore(), oldPassword)
                            .flatMap(new rx.functions.Func1<Pair<FTWalletInfoBean, KeypairsBean>, rx.Observable<FTWalletInfoBean>>() {
                                @Override
                                public rx.Observable<FTWalletInfoBean> call(Pair<FTWalletInfoBean, KeypairsBean> pair) {
                                    KeypairsBean keypairsBean = pair.second;
                                    return WalletImporter.importPrivateKey(keypairsBean.getPrivateKey(), keypairsBean.getMnemonic(), newPassword);
                                }
                            })
                            .map(new rx.functions.Func1<FTWalletInfoBean, FTWalletInfoBean>() {
                                @Override
                                public FTWalletInfoBean call(FTWalletInfoBean ftWalletInfoBean1) {
                                    // Only the keystore and the mnemonic are copied from the
                                    // freshly built bean, and every other field of the original is
                                    // kept. The caller's bean is changed here even when null is
                                    // returned later.
                                    ftWalletInfoBean.setKeystore(ftWalletInfoBean1.getKeystore());
                                    // An empty mnemonic in the new bean leaves the stored one as
                                    // it was, instead of clearing it.
                                    if (!TextUtils.isEmpty(ftWalletInfoBean1.getMnemonicCode())) {
                                        ftWalletInfoBean.setMnemonicCode(ftWalletInfoBean1.getMnemonicCode());
                                    }
                                    // The updated bean moves on only when removeWallet returns
                                    // true. Otherwise null travels down, and onNext turns it into
                                    // the update-failed message.
                                    if (removeWallet(ftWalletInfoBean)) {
                                        return ftWalletInfoBean;
                                    }
                                    return null;
                                }
                            })

            ).subscribe(new ProgressSubscriber<FTWalletInfoBean>(getContext()) {
                @Override
                public void onSubscribe(ApiException e) {
                    super.onSubscribe(e);
                    handleErrorWithToast(e);
                }

                @Override
                public void onNext(FTWalletInfoBean walletAddress) {
                    if (walletAddress != null) {
                        // The app data copy is updated first. savePassword is then called with an
                        // empty string for the wallet's blockchain and address, and only after
                        // that is the view notified.
                        AppDataManager.getInstance().updateWallet(walletAddress);
                        PayPasswordManager.getInstance().savePassword(ModifyWalletPasswordPresenter.this.getContext(), walletAddress.getBlockchain(), walletAddress.getAddress(),
                                "");
                        if (isViewAttached()) {
                            getView().returnModifyWalletPasswordSuccess(walletAddress);
                        }
                    } else {
                        // Reached when the map step returned null because removeWallet returned
                        // false.
                        showErrorMessage(ModifyWalletPasswordPresenter.this.getContext().getString(R.string.wallet_password_update_failed));
                    }
                }
            });
        }
    }
}
