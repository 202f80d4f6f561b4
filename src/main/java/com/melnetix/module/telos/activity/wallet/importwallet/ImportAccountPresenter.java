/*
 * Imports a Telos account from a private key and makes it the active wallet. importAccount derives
 * the public key, fetches the account bean, then in a map step checks whether a wallet with that
 * address is already stored. A new wallet is saved with its token market entry and password
 * record, and the stream emits null; a stored one takes the stored id and is emitted as is. In
 * onNext, null reports success through the callback, while a bean asks the user to confirm
 * overwriting the stored wallet.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;

import javax.inject.Inject;

import app.callback.account.ResultCallback2;
import app.chain.error.ChainException;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.res.R;
import app.rpc.api.ResponseCallback;
import app.telos.api.TelosManager;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class ImportAccountPresenter<V extends ImportAccountContract.View2>
        extends WalletPresenter<V>
        implements ImportAccountContract.Presenter<V> {

    @Inject
    public ImportAccountPresenter(Context context, WalletApi dataManager, PluginProvider pluginProvider) {
        super(context, dataManager, pluginProvider);
    }

    @Override
    public void importAccount(final String walletAddress, final String accountName, final String privkey, final ResultCallback2 callback) {
        // Returns silently when no view is attached, so the callback is never invoked in that
        // case.
        if (!isViewAttached()) return;
        showLoadingView();
        // Derived once before the fetch; the same public key is passed to the fetch and reused if
        // the user confirms an overwrite.
        final String pubkey = new PrivateKeySigner(privkey).getPublicKey().toString();
        TelosManager.getInstance().getDataSource()
                .fetchTelosAccount(accountName, privkey, walletAddress, pubkey)
                .map(new rx.functions.Func1<TelosAccountBean, TelosAccountBean>() {
                    @Override
                    public TelosAccountBean call(TelosAccountBean telosAccountBean) {
                        // Looks up a stored Telos wallet with the same address; whether one exists
                        // picks the create path or the overwrite path below.
                        BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(TelosAccountBean.class, walletAddress);
                        if (bwa == null) {
                            // Create path: the wallet and then its token market entry must both
                            // save before the password record and the active wallet are set.
                            if (getNodeConfig().saveWallet(telosAccountBean)){
                                TokenMarketBean tokenMarket = TelosManager.getInstance().getDataSource().getTokenMarket(telosAccountBean.getId());
                                if (getNodeConfig().saveTokenMarket(tokenMarket)) {
                                    PayPasswordManager.getInstance().savePassword(getContext(), telosAccountBean.getBlockchain(), telosAccountBean.getAddress(), "");
                                    setActiveWallet(new ActiveWallet(11, walletAddress));
                                    // Null tells onNext that the wallet was newly created and
                                    // nothing needs confirming.
                                    return null;
                                } else {
                                    // Rolls back the wallet saved above when its token market
                                    // entry cannot be stored, so no wallet is left without its
                                    // market data.
                                    getNodeConfig().deleteWallet(telosAccountBean);
                                }
                            }
                            // Reached when either save fails; the stream ends with this error and
                            // onNext is not called.
                            throw new IllegalStateException("Wallet could not be stored");
                        } else {
                            // Overwrite path: the fetched bean takes the stored wallet's id, so
                            // the later updateWallet targets the existing record.
                            telosAccountBean.setId(bwa.getId());
                        }
                        return telosAccountBean;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(newSubscriber(new ResponseCallback<TelosAccountBean>() {

                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // Every chain error that arrives here goes to handleEosError after the
                        // base handling.
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(TelosAccountBean telosAccountBean) {
                        // A non-null bean comes only from the overwrite path, so the user must
                        // confirm before the stored wallet is replaced.
                        if (telosAccountBean != null) {
                            new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                    .setMessage(R.string.account_is_existing)
                                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                        try {
                                            // Writes the account name and keys into the bean
                                            // before updateWallet persists it; the password,
                                            // active wallet and callback follow only when the
                                            // update succeeds.
                                            telosAccountBean.saveWallet(accountName, privkey, pubkey, "");
                                            if (getNodeConfig().updateWallet(telosAccountBean)) {
                                                PayPasswordManager.getInstance().savePassword(getContext(), telosAccountBean.getBlockchain(), telosAccountBean.getAddress(), "");
                                                setActiveWallet(new ActiveWallet(11, walletAddress));
                                                callback.onResult(walletAddress);
                                            }
                                        } catch (ChainException e1) {
                                            handleEosError(e1);
                                        }
                                    })
                                    .setNegativeButton(R.string.cancle, null)
                                    .create()
                                    .show();
                        } else {
                            // Success on the create path, reported with the wallet address.
                            if (callback != null) {
                                callback.onResult(walletAddress);
                            }
                        }
                    }
                }));
    }
}
