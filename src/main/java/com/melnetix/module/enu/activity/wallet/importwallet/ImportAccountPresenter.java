/*
 * Imports an ENU account from a private key and makes it the active wallet. importAccount derives
 * the public key and asks the ENU service to import the account. A map step then either stores a
 * new wallet with its token market data or flags an existing one for overwrite. A null result
 * means the account was stored, and the callback fires at once. A non-null result opens a
 * confirmation dialog that updates the existing wallet only if the user agrees.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.callback.account.ResultCallback2;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.data.network.eos.EosRpcService;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.enu.R;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;

import javax.inject.Inject;

public class ImportAccountPresenter<V extends ImportAccountContract.ImportAccountView> extends WalletPresenter<V> implements ImportAccountContract.ImportAccountOps<V> {

    @Inject
    public ImportAccountPresenter(Context context, WalletApi walletApi, PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    @Override
    public void importAccount(String accountName, String permission, String privateKey, ResultCallback2 callback) {
        // With no attached view there is nothing to show, so the call returns early and the
        // callback never runs.
        if(!isViewAttached()){
            return;
        }

        showLoadingView();

        // This runs on the caller's thread outside the Rx chain, so anything thrown while parsing
        // the key is not routed to onSubscribe.
        PrivateKeySigner password = new PrivateKeySigner(privateKey);
        String publicKey = password.getPublicKey().toString();

        EosRpcService.getInstance().getEnuService()
                .importAccount(permission, privateKey, accountName, publicKey)
                .map(new rx.functions.Func1<EnuAccountBean, EnuAccountBean>() {
                    // Returns null once the account is newly stored; otherwise the bean is passed on for an overwrite prompt
                    @Override
                    public EnuAccountBean call(EnuAccountBean enuAccountBean) {

                        // An existing ENU wallet with the same account name decides between adding
                        // a new wallet and overwriting the old one.
                        BaseWalletAbstract base = getNodeConfig().findWalletByClass(EnuAccountBean.class, accountName);
                        if (base == null) {
                            // If addWallet reports false, the flow falls through to the exception
                            // below without fetching market data.
                            boolean bl = getNodeConfig().addWallet(enuAccountBean);
                            if (bl) {
                                // Fetches token market data for the new wallet's id; the import
                                // counts as done only if saving it succeeds.
                                TokenMarketBean data = EosRpcService.getInstance().getEnuService().getTokenMarket(enuAccountBean.getId());
                                if (getNodeConfig().saveTokenMarket(data)) {
                                    // Stores an empty pay password for this chain and address; the
                                    // overwrite path below does the same.
                                    PayPasswordManager.getInstance().savePassword(getContext(), enuAccountBean.getBlockchain(), enuAccountBean.getAddress(), "");
                                    // The overwrite path below uses the same ActiveWallet
                                    // arguments.
                                    setActiveWallet(new ActiveWallet(10, accountName));
                                    // Null tells onNext that storage is complete and no overwrite
                                    // prompt is needed.
                                    return null;
                                }
                                // The token market could not be saved, so the new wallet is
                                // removed again and the import fails.
                                getNodeConfig().removeWallet(enuAccountBean);
                            }
                            // Throwing inside map ends the stream with an error instead of
                            // emitting a value.
                            throw new IllegalStateException("Wallet could not be stored");
                        } else {
                            // The stored wallet's id is copied onto the bean, so the later
                            // updateWallet call carries that id.
                            enuAccountBean.setId(base.getId());
                        }

                        // A non-null result means the account already exists, and the user is
                        // asked before it is overwritten.
                        return enuAccountBean;
                    }
                })
                .compose(RxSchedulers.<EnuAccountBean>applySchedulers())
                .subscribe(newSubscriber(new ResponseCallback<EnuAccountBean>() {
                    @Override
                    public void onSubscribe(ChainException error) {
                        // The base error handling runs before handleEosError reports the chain
                        // error.
                        super.onSubscribe(error);
                        handleEosError(error);
                    }

                    @Override
                    public void onNext(EnuAccountBean data) {
                        if(data != null){
                            // Confirming re-saves the key data on the existing bean and updates
                            // it. Cancelling leaves the stored wallet unchanged and does not call
                            // the callback.
                            new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                    .setMessage(R.string.account_is_existing)
                                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                        try {
                                            data.saveWallet(permission, privateKey, publicKey, "");
                                            // If the update reports false, no password is saved,
                                            // the active wallet stays as it was and the callback
                                            // is not called.
                                            if (getNodeConfig().updateWallet(data)) {
                                                PayPasswordManager.getInstance().savePassword(getContext(), data.getBlockchain(), data.getAddress(), "");
                                                setActiveWallet(new ActiveWallet(10, accountName));
                                                callback.onResult(accountName);
                                            }
                                        } catch (ChainException e) {
                                            // A ChainException from saveWallet is reported through
                                            // the same handler as stream errors.
                                            handleEosError(e);
                                        }
                                    })
                                    .setNegativeButton(R.string.cancle, null)
                                    .create().show();
                        } else {
                            // Reached only when map stored a new wallet; a null callback is
                            // tolerated here.
                            if(callback != null) {
                                callback.onResult(accountName);
                            }
                        }
                    }
                }));


    }
}
