/*
 * Imports an account from a name, password and private key. The public key is derived first, then
 * the EOS wallet helper imports the account, and a mapping step stores or reconciles it in the
 * node config before the subscriber runs. The mapping step returns null when the account was newly
 * stored and a bean when one with that name already existed. The subscriber uses that null or
 * non-null split either to finish at once or to ask the user to confirm an overwrite. Errors
 * delivered to onSubscribe go to handleEosError.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;

import javax.inject.Inject;

import app.callback.account.ResultCallback2;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.data.network.eos.EosApiService;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.kit.core.res.R;

public class ImportAccountPresenter<V extends ImportAccountContract.View2> extends WalletPresenter<V> implements ImportAccountContract.Presenter<V> {

    @Inject
    public ImportAccountPresenter(Context mContext, WalletApi mRepositoryManager, PluginProvider pluginProvider) {
        super(mContext, mRepositoryManager, pluginProvider);
    }

    /**
     * 用私钥创建钱包
     *
     * @param name
     * @param password
     * @param privateKey
     */
    @Override
    public void importWallet(String name, String password, String privateKey, final ResultCallback2 callback) {

        // When no view is attached nothing happens, no loading view is shown and the callback is
        // never called.
        if (!isViewAttached()) return;

        showLoadingView();
        // The public key is derived on the calling thread before the observable is built, so
        // anything the signer throws here leaves importWallet directly instead of passing through
        // the subscriber.
        PrivateKeySigner signer = new PrivateKeySigner(privateKey);
        final String publicKey = signer.getPublicKey().toString();


        EosApiService.getInstance().getWalletHelper()
                .importAccount(password, privateKey, name, publicKey)
                .map(new rx.functions.Func1<YasAccountBean, YasAccountBean>() {
                    @Override
                    public YasAccountBean call(YasAccountBean yasAccountBean) {

                        // Looks up a stored account of this type with the same name, which decides
                        // between adding a new record and reusing the stored one.
                        BaseWalletAbstract walletAbstract = getNodeConfig()
                                .findWalletByClass(YasAccountBean.class, name);

                        if (walletAbstract == null) {
                            // A new account needs both its record and its token market saved. If
                            // the market save fails, the record just added is removed so no
                            // half-stored wallet remains. Both failure paths then fall through to
                            // the exception below.
                            if (getNodeConfig().addWallet(yasAccountBean)) {
                                // 第一次添加钱包
                                TokenMarketBean tokenMarketBean = EosApiService.getInstance().getWalletHelper().getTokenMarket(yasAccountBean.getId());
                                if (getNodeConfig().saveTokenMarket(tokenMarketBean)) {
                                    // An empty payment password is saved for the account's chain
                                    // and address, and the new wallet becomes active. Returning
                                    // null tells onNext that there is nothing left to confirm.
                                    PayPasswordManager.getInstance().savePassword(getContext(), yasAccountBean.getBlockchain(), yasAccountBean.getAddress(), "");
                                    setActiveWallet(new ActiveWallet(3004, name));
                                    return null;
                                } else {
                                    getNodeConfig().removeWallet(yasAccountBean);
                                }
                            }
                            throw new IllegalStateException("Wallet could not be stored");
                        } else {
                            // The stored record's id is copied onto the fresh bean, so the bean
                            // carries that id when it is later passed to updateWallet in the
                            // confirm dialog.
                            yasAccountBean.setId(walletAbstract.getId());
                        }
                        return yasAccountBean;
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(newSubscriber(new ResponseCallback<YasAccountBean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(final YasAccountBean yasAccountBean) {
                        //判断数据库钱包是否存在
                        if (yasAccountBean != null) {

                            // A non-null bean means the name was already stored, so the overwrite
                            // only happens after the user confirms. The negative button has no
                            // listener, so cancelling leaves the stored wallet unchanged and never
                            // calls the callback.
                            new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                    .setMessage(R.string.account_is_existing)
                                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                        try {
                                            // The keys are saved into the bean before updateWallet
                                            // runs. The payment password, activation and callback
                                            // follow only if the update reports success, and a
                                            // ChainException thrown here goes to the same error
                                            // handler as request errors.
                                            yasAccountBean.saveWallet(password, privateKey, publicKey, "");
                                            if (getNodeConfig().updateWallet(yasAccountBean)) {
                                                PayPasswordManager.getInstance().savePassword(getContext(), yasAccountBean.getBlockchain(), yasAccountBean.getAddress(), "");
                                                setActiveWallet(new ActiveWallet(3004, name));
                                                callback.onResult(name);
                                            }
                                        } catch (ChainException e) {
                                            handleEosError(e);
                                        }
                                    })
                                    .setNegativeButton(R.string.cancle, null).create().show();

                        } else {
                            // On the newly stored path the callback may be null, in which case the
                            // import finishes without notifying anyone.
                            if (callback != null) {
                                callback.onResult(name);
                            }
                        }
                    }
                }));


    }
}
