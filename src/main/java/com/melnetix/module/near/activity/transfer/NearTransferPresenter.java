/*
 * Backs the NEAR transfer screens with three chain calls, each run through applyRxSchedulers and
 * answered on the attached view. fetchAccountNonce asks for the access key of the current wallet's
 * address and public key. submitTransaction broadcasts an already signed transaction and reports
 * its hash. fetchBalance reads the account and converts its raw amount to a four-decimal value.
 * fetchAccountNonce and fetchBalance read the wallet from AppDataManager and do nothing when there
 * is none. Errors go to the shared handlers inherited from WalletPresenter.
 */
package com.melnetix.module.near.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyInfo;
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.bean.near.NearTransactionResult;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import near.rpc.NearManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;

public class NearTransferPresenter<V extends NearTransferContract.View2> extends WalletPresenter<V> implements NearTransferContract.Presenter<V> {

    /**
     * All three dependencies go straight to WalletPresenter, which provides the view, context,
     * schedulers and error handling used below.
     */
    @Inject
    public NearTransferPresenter(Context context, WalletApi walletApi, PluginProvider mPluginProvider) {
        super(context, walletApi, mPluginProvider);
    }

    @Override
    public void fetchAccountNonce(KeypairsBean keypairsBean) {
        // With no current wallet no request is made and the view gets no callback.
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
        if (bwa != null) {
            // The access key is looked up with the current wallet's address and its key pair's
            // public key. The keypairsBean argument is only passed back to the view with the
            // result.
            applyRxSchedulers(NearManager.getInstance().getService().viewAccessKey(bwa.getAddress(), bwa.getKeypairs().getPublicKey()))
                    .subscribe(newSubscriber(new ResponseCallback<NearAccountAccessKeyInfo>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            // Chain errors go to handleEosError after the base callback has
                            // handled them.
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(NearAccountAccessKeyInfo nearAccountAccessKeyInfo) {
                            if (nearAccountAccessKeyInfo == null || nearAccountAccessKeyInfo.getResult() == null) {
                                NearTransferPresenter.this.showErrorMessage(nearAccountAccessKeyInfo.getResult().getError());
                                return;
                            }
                            // The result is delivered only while a view is attached, so a screen
                            // closed mid-request gets no callback.
                            if (NearTransferPresenter.this.isViewAttached()) {
                                ((NearTransferContract.View2) NearTransferPresenter.this.getView()).setCurrentAccountNonce(nearAccountAccessKeyInfo, keypairsBean);
                            }
                        }

                    }));
        }
    }

    @Override
    public void submitTransaction(String signedTrx) {
        // Broadcasts the signed transaction as given. ProgressSubscriber takes the context, and
        // API errors also go to handleErrorWithToast.
        applyRxSchedulers(NearManager.getInstance().getService().broadcastTransaction(signedTrx))
                .subscribe(new ProgressSubscriber<NearTransactionResult>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(NearTransactionResult resultBean) {
                        // isError returns text; a null or empty value counts as success and the
                        // hash is read from result.transaction, while any other value is shown as
                        // the error message.
                        if (TextUtils.isEmpty(resultBean.isError())) {
                            getView().submitTraSuccess(resultBean.getResult().getTransaction().getHash());
                        }else{
                            NearTransferPresenter.this.showErrorMessage(resultBean.isError());
                        }
                    }

                });
    }

    @Override
    public void fetchBalance(String account) {
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
        if (bwa != null) {
            // The balance is looked up for the current wallet's address from AppDataManager, and a
            // missing wallet skips the request.
            applyRxSchedulers(NearManager.getInstance().getService().viewAccount(bwa.getAddress()))
                    .subscribe(newSubscriber(new ResponseCallback<NearAccountInfo>() {

                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(NearAccountInfo nearAccountInfo) {


                            // A missing response, result or amount leaves the view unchanged
                            // instead of showing a zero balance.
                            if (nearAccountInfo == null || nearAccountInfo.getResult() == null || nearAccountInfo.getResult().getAmount() == null) {
                                return;
                            }
                            // scale the raw amount down by 10^24, keeping 4 decimals
                            BigDecimal r = new BigDecimal(nearAccountInfo.getResult().getAmount()).divide(new BigDecimal(Math.pow(10, 24)), 4, RoundingMode.DOWN);

                            // Checked here because the response can arrive after the view has
                            // detached.
                            if (isViewAttached()) {
                                getView().setCurrentBalance(r);
                            }

                        }


                    }));
        }
    }
}
