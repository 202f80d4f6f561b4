/*
 * Forwards the NEO transfer screen's requests to the node configuration from getNodeConfig:
 * address lookup, face generation, account state and asset transfer. Each request is passed
 * through applyRxSchedulers, and its result is handed back to the view only while isViewAttached()
 * holds, so a detached view simply misses it. When there is no node configuration, every method
 * returns without sending anything or calling the view back. Failures are shown with
 * handleErrorWithToast, except for account state, which goes to handleError with false.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.GenerateFace;
import com.melnetix.module.common.bean.TransLog;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class NeoTransferPresenter<V extends NeoTransferContract.NeoTransferView> extends WalletPresenter<V>
        implements NeoTransferContract.NeoTransferPresenter<V> {

    /**
     * The three dependencies are passed straight to WalletPresenter, which supplies getContext,
     * getNodeConfig and the error helpers used below.
     */
    @Inject
    public NeoTransferPresenter(Context mContext, WalletApi mWalletApiHelper, PluginProvider pluginProvider) {
        super(mContext, mWalletApiHelper, pluginProvider);
    }

    @Override
    public void queryAddressInfo(String from, String chainTag) {
        // With no node configuration the lookup is dropped silently, and the view gets no callback
        // at all, not even null.
        if (getNodeConfig() == null) {
            return;
        }
        applyRxSchedulers(getNodeConfig().queryAddressInfo(from, chainTag))
                .subscribe(new BaseSubscriber<AddressInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                        // After the toast, a failure is still reported to the view as
                        // getAddressInfoSuccess(null), so the view must treat a null AddressInfo
                        // as the failed case.
                        if (isViewAttached()) {
                            getView().getAddressInfoSuccess(null);
                        }

                    }

                    @Override
                    public void onNext(AddressInfo addressInfo) {
                        if (isViewAttached()) {
                            getView().getAddressInfoSuccess(addressInfo);
                        }
                    }
                });
    }


    @Override
    public void generateFace(String signers, String chainTag) {
        // Unlike queryAddressInfo, this also needs an attached view before the request is sent.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().generateFace(signers, chainTag)).subscribe(new ProgressSubscriber<GenerateFace>(getContext()) {
                @Override
                public void onError(ApiException e) {
                    // super.onError runs first so ProgressSubscriber's own error handling happens
                    // before the toast.
                    super.onError(e);
                    handleErrorWithToast(e);
                }

                @Override
                public void onNext(GenerateFace generateFace) {
                    if (isViewAttached()) {
                        // Only the hash is taken from GenerateFace; the rest of the response is
                        // not passed on.
                        getView().returnGenerateFace(generateFace.getHash());
                    }
                }
            });
        }
    }

    @Override
    public void loadAccountState() {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAccountState(getActiveWalletAddress())).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onError(ApiException e) {
                    // Errors here go through handleError with false instead of the toast helper
                    // the other requests use.
                    handleError(e, false);
                }

                @Override
                public void onNext(String json) {
                    // The state arrives as a raw JSON string and is parsed with a new Gson into
                    // NeoAccountAssets; any exception while parsing is swallowed, leaving the view
                    // without a callback.
                    try {
                        NeoAccountAssets accountAssets = new Gson().fromJson(json, NeoAccountAssets.class);
                        if (isViewAttached()) {
                            getView().returnAccountState(accountAssets);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    @Override
    public void transferAsset(String from, String assetCode, String assetType, String amount, String contractId, String formPass) {
        // Only a node configuration is required, not an attached view, so the transfer is still
        // sent after the view detaches; the TransLog is then just not delivered.
        if (getNodeConfig() != null ) {
            applyRxSchedulers(getNodeConfig().transferAsset(from, assetCode, assetType, amount, contractId, formPass)).subscribe(new ProgressSubscriber<TransLog>(getContext()) {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    handleErrorWithToast(e);
                }

                @Override
                public void onNext(TransLog transLog) {
                    if (isViewAttached()) {
                        getView().returnTransLog(transLog);
                    }
                }
            });
        }
    }
}
