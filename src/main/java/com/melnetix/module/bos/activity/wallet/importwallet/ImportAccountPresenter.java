/*
 * Imports a BOS account from a private key into local wallet storage and reports the wallet name
 * back to the screen. importAccount derives the public key and asks the BOS service to build the
 * account bean. A map step then either stores a brand-new wallet with its token market, empty pay
 * password and active-wallet mark, or, when that wallet name already exists, copies the stored id
 * onto the bean. A null result from that step means the import is finished; a non-null bean opens
 * a dialog that overwrites the existing wallet only if the user confirms.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;

import javax.inject.Inject;

import rx.functions.Func1;
import app.kit.core.res.R;
import app.callback.account.ResultCallback2;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import eos.bos.BosManager;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class ImportAccountPresenter<V extends ImportAccountContract.View2>
        extends WalletPresenter<V>
        implements ImportAccountContract.Presenter<V> {

    @Inject
    public ImportAccountPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void importAccount(String walletName, String accountName, String privateKey,
                              ResultCallback2 callback){
            // Without an attached view nothing is loaded and the callback is never called.
            if (!isViewAttached()) {
                return;
            }

            showLoadingView();

            // Runs on the calling thread before the observable chain starts, so an exception from
            // the signer is not routed to handleEosError below.
            String pk = new PrivateKeySigner(privateKey).getPublicKey().toString();
            BosManager.getInstance().getBosService().createBosAccount(privateKey, pk, walletName, accountName)
                    .map(new Func1<BosAccountBean, BosAccountBean>() {
                        // Returns null once a new wallet has been stored and activated
                        @Override
                        public BosAccountBean call(BosAccountBean bosAccountBean) {

                            // Lookup is by BOS wallet type and wallet name only, so a stored
                            // wallet with the same name sends the import down the overwrite path.
                            BaseWalletAbstract abstractAccount = getNodeConfig()
                                    .findWallet(BosAccountBean.class, walletName);

                            if (abstractAccount == null) {
                                if (getNodeConfig().insertWallet(bosAccountBean)) {
                                    TokenMarketBean token = BosManager.getInstance()
                                            .getBosService()
                                            .getTokenMarket(bosAccountBean.getId());
                                    // The token market is requested with the bean's id only after
                                    // the wallet row was inserted.
                                    if (getNodeConfig().insertTokenMarket(token)) {
                                        PayPasswordManager.getInstance()
                                                .savePassword(getContext(), bosAccountBean.getBlockchain(),
                                                              bosAccountBean.getAddress(), "");
                                        setActiveWallet(new ActiveWallet(9, walletName));
                                        return null;
                                    } else {
                                        // A failed token insert removes the wallet row again so no
                                        // wallet is left without its market entry, then falls
                                        // through to the throw.
                                        getNodeConfig().deleteWallet(bosAccountBean);
                                    }
                                }
                                // Reached when either insert fails; the exception ends the stream
                                // as an error instead of a value.
                                throw new IllegalStateException("Wallet could not be stored");
                            } else {
                                // Giving the fresh bean the stored id lets the later updateWallet
                                // target the existing row.
                                bosAccountBean.setId(abstractAccount.getId());
                            }
                            return bosAccountBean;
                        }
                    })
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(newSubscriber(new ResponseCallback<BosAccountBean>() {
                        @Override
                        public void onSubscribe(ChainException exception) {
                            super.onSubscribe(exception);
                            handleEosError(exception);
                        }

                        @Override
                        public void onNext(final BosAccountBean bosAccountBean) {
                            // Non-null means the wallet name was already stored, so the user must
                            // confirm replacing it.
                            if (bosAccountBean != null) {
                                new AlertDialog.Builder(getContext(),
                                        R.style.BDAlertDialog)
                                        .setMessage(R.string.account_is_existing)
                                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                            try {
                                                // Writes the key pair into the bean before the
                                                // update; a ChainException thrown anywhere in this
                                                // block goes to handleEosError.
                                                bosAccountBean
                                                        .saveWallet(accountName, privateKey, pk, "");
                                                // If the update reports failure, the dialog just
                                                // closes: no password save, no active-wallet change
                                                // and no callback.
                                                if (getNodeConfig().updateWallet(bosAccountBean)) {
                                                    PayPasswordManager.getInstance()
                                                            .savePassword(getContext(), bosAccountBean.getBlockchain(),
                                                                          bosAccountBean.getAddress(), "");
                                                    setActiveWallet(new ActiveWallet(9, walletName));
                                                    callback.onResult(walletName);
                                                }
                                            } catch (ChainException e) {
                                                handleEosError(e);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancle, null).create().show();
                            } else if (callback != null) {
                                callback.onResult(walletName);
                            }
                        }
                    }));
        }
}
