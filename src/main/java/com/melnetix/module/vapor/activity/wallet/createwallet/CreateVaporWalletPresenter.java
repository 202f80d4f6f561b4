/*
 * Drives Vapor wallet creation and import for a WalletCreationView. checkAccount asks the Vapor
 * API whether an account exists for the key pair's address, then either reuses that account's id
 * or registers a new account and its receivers before the local wallet is made. createWallet and
 * saveAndBackUp save the wallet, its token markets and the active-wallet marker through the node
 * config, then report the address to the view through backUpMnemonicSuccess. importWallet only
 * builds the wallet through the vapor plugin and hands it, with the mnemonic, to the view. Every
 * async chain goes through applyRxSchedulers, and chain errors go to handleEosError.
 */
package com.melnetix.module.vapor.activity.wallet.createwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.vapor.VaporCreateAccountReceiverRsp;
import com.melnetix.module.common.bean.vapor.VaporCreateAccountRsp;
import com.melnetix.module.common.bean.vapor.VaporQueryAccountByAliaRsp;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.vapor.VaporManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.res.R;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CreateVaporWalletPresenter<V extends WalletCreationContract.WalletCreationView>
        extends WalletPresenter<V> implements WalletCreationContract.WalletCreationPresenter<V> {

    /**
     * Built by CreateVaporWalletPresenter_Factory, which passes the three dependencies straight on
     * to WalletPresenter.
     */
    @Inject
    public CreateVaporWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Builds the wallet through the vapor plugin and then updates or inserts it locally. The view
     * hears of success only when the map step returns a non-null wallet.
     */
    @Override
    public void createWallet(KeypairsBean keypairs, String password) {
        keypairs.setWalletType(0);
        applyRxSchedulers(getPluginConfig().getPlugin("vapor").createWallet(password, keypairs)
                .observeOn(Schedulers.io())
                .map(new Func1<BaseWalletAbstract, BaseWalletAbstract>() {
                    @Override
                    public BaseWalletAbstract call(BaseWalletAbstract bwa) {
                        PayPasswordManager.getInstance().savePassword(getContext(), bwa.getBlockchain(), bwa.getAddress(), "");
                        // Looks up a stored Vapor wallet by the key pair's address to decide
                        // between updating that record and inserting a new one.
                        BaseWalletAbstract bwa1 = getNodeConfig().findWalletByClass(VaporWalletInfoBean.class, keypairs.getAddress());
                        if (bwa1 != null) {
                            // Copies the stored id onto the new wallet, so updateWallet targets
                            // the existing record for this address instead of adding a second one.
                            bwa.setId(bwa1.getId());
                            if (getNodeConfig().updateWallet(bwa)) {
                                setActiveWallet(new ActiveWallet(28, bwa.getAddress()));
                                return bwa;
                            }
                            // When the update fails, saveWallet is tried and the method then falls
                            // through to return null, so the view is not notified.
                            getNodeConfig().saveWallet(bwa);
                        } else {
                            // Token markets are fetched with bwa.getId() only after saveWallet
                            // succeeds, and the wallet becomes active only when both writes
                            // succeed.
                            if (getNodeConfig().saveWallet(bwa)) {
                                List<TokenMarketBean> list = getPluginConfig().getPlugin("vapor").getTokenMarkets(bwa.getId());
                                if (getNodeConfig().saveTokenMarkets(list)) {
                                    setActiveWallet(new ActiveWallet(28, bwa.getAddress()));
                                    return bwa;
                                }
                                getNodeConfig().saveWallet(bwa);
                            }
                        }
                        // A null result reaches onNext below, which skips the view callback.
                        return null;
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    @Override
                    public void onSubscribe(ChainException error) {
                        super.onSubscribe(error);
                        handleEosError(error);
                    }

                    @Override
                    public void onNext(BaseWalletAbstract bwa) {
                        if (bwa != null) {
                            if (isViewAttached()) {
                                getView().backUpMnemonicSuccess(bwa.getAddress());
                            }
                        }
                    }
                }));
    }

    /**
     * Saves a wallet the caller has already built, using the same insert path as the new-address
     * branch of createWallet: save it, store its token markets, mark it active, then emit it.
     */
    public void saveAndBackUp(BaseWalletAbstract wallet) {
        applyRxSchedulers(Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                if (getNodeConfig().saveWallet(wallet)) {
                    List<TokenMarketBean> list = getPluginConfig().getPlugin("vapor").getTokenMarkets(wallet.getId());
                    if (getNodeConfig().saveTokenMarkets(list)) {
                        setActiveWallet(new ActiveWallet(28, wallet.getAddress()));
                        subscriber.onNext(wallet);
                        subscriber.onCompleted();
                        return;
                    }
                    getNodeConfig().saveWallet(wallet);
                }

                // Emits null rather than an error when either write fails, and still completes, so
                // onNext sees null and the view gets no backup callback.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })).subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {

            @Override
            public void onSubscribe(ChainException error) {
                super.onSubscribe(error);
                handleEosError(error);
            }

            @Override
            public void onNext(BaseWalletAbstract bwa) {
                if (bwa != null){
                    if (isViewAttached()) {
                        getView().backUpMnemonicSuccess(bwa.getAddress());
                    }
                }
            }
        }));
    }

    /**
     * Unlike createWallet, nothing is saved here. The plugin's wallet goes to the view together
     * with the mnemonic, and a null result shows the save-failed message.
     */
    @Override
    public void importWallet(KeypairsBean keypairs, String password) {
        // Both flags are set on the caller's KeypairsBean, so the same object carries them into
        // the plugin.
        keypairs.setHashMn(true);
        keypairs.setWalletType(0);
        applyRxSchedulers(getPluginConfig().getPlugin("vapor").createWallet(password, keypairs))
                .subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    @Override
                    public void onSubscribe(ChainException error) {
                        super.onSubscribe(error);
                        handleEosError(error);
                    }

                    @Override
                    public void onNext(BaseWalletAbstract bwa) {
                        if (bwa != null) {
                            if (isViewAttached()) {
                                getView().openCreateWalletSuccessActivity(bwa, keypairs.getMnemonic());
                            }
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }
                }));
    }

    /**
     * First step of registering a new Vapor account. It posts the address and public key, stores
     * the returned id as the wallet id, then continues with receiveAccount; isImport is only
     * passed along to choose the final step.
     */
    public void createVaporAccount(final KeypairsBean keypairs, final String password, final boolean isImport) {
        applyRxSchedulers(VaporManager.getInstance().getApiService().createAccount(keypairs.getAddress(), keypairs.getPublicKey()))
                .subscribe(new BaseSubscriber<VaporCreateAccountRsp>() {
                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                    }

                    @Override
                    public void onNext(VaporCreateAccountRsp vaporCreateAccountRsp) {
                        // The status must equal "success"; any other status shows the response
                        // message instead.
                        if (vaporCreateAccountRsp != null && vaporCreateAccountRsp.getStatus().equals("success")) {
                            keypairs.setWalletID(vaporCreateAccountRsp.getData().getId());
                            receiveAccount(keypairs, password, isImport);
                        } else {
                            showErrorMessage(vaporCreateAccountRsp.getMsg());
                        }
                    }
                });
    }

    /**
     * Creates two receivers for the address one after the other, first with a null second argument
     * and then with "change". Only after both succeed does it call importWallet or createWallet,
     * depending on isImport.
     */
    public void receiveAccount(final KeypairsBean keypairs, final String password, final boolean isImport) {
        applyRxSchedulers(VaporManager.getInstance().getApiService().createAccountReceiver(keypairs.getAddress(),
                null)).subscribe(new BaseSubscriber<VaporCreateAccountReceiverRsp>() {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
            }

            @Override
            public void onNext(VaporCreateAccountReceiverRsp vaporCreateAccountRsp) {
                if (vaporCreateAccountRsp != null && vaporCreateAccountRsp.getStatus().equals("success")) {

                    // This call is nested inside the first call's onNext, so it starts only after
                    // the first receiver has succeeded.
                    applyRxSchedulers(VaporManager.getInstance().getApiService().createAccountReceiver(keypairs.getAddress(), "change")).subscribe(new BaseSubscriber<VaporCreateAccountReceiverRsp>() {
                        @Override
                        public void onApiError(ApiException e) {
                            super.onApiError(e);
                        }

                        @Override
                        public void onNext(VaporCreateAccountReceiverRsp createAccountReceiverRsp) {
                            if (createAccountReceiverRsp != null && createAccountReceiverRsp.getStatus().equals("success")) {
                                // 调用创建，导入接口
                                if (isImport) {
                                    importWallet(keypairs, password);
                                } else {
                                    createWallet(keypairs, password);
                                }

                            } else {
                                // A failure here goes to the view's onError directly, and only
                                // while a view is attached, unlike the first call, which uses
                                // showErrorMessage.
                                if (isViewAttached()) {
                                    getView().onError(createAccountReceiverRsp.getMsg());
                                }
                            }
                        }
                    });
                } else {
                    showErrorMessage(vaporCreateAccountRsp.getMsg());
                }
            }
        });
    }

    /**
     * Looks up an account by the key pair's address. A successful lookup reuses the returned
     * account id and goes straight to createWallet; any other status registers a new account,
     * always as a create rather than an import.
     */
    public void checkAccount(final KeypairsBean keypairs, final String password) {

        applyRxSchedulers(VaporManager.getInstance().getApiService().queryAccountByAlias(keypairs.getAddress())).subscribe(new BaseSubscriber<VaporQueryAccountByAliaRsp>() {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
            }

            @Override
            public void onNext(VaporQueryAccountByAliaRsp vaporQueryAccountByAliaRsp) {
                if (vaporQueryAccountByAliaRsp != null && vaporQueryAccountByAliaRsp.getStatus().equals("success")) {
                    // Reads get(0), so a success response must carry at least one account; when
                    // several come back, only the first id is used.
                    keypairs.setWalletID(vaporQueryAccountByAliaRsp.getData().get(0).getId());
                    createWallet(keypairs, password);
                } else {
                    createVaporAccount(keypairs, password, false);
                }
            }
        });
    }

}
