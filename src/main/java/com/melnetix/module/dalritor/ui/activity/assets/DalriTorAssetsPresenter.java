/*
 * Fetches Dalritor data through the node config from getNodeConfig() and hands each result to the
 * attached view. Each load method subscribes once to a call wrapped by applyRxSchedulers. Where
 * needed it parses the raw string body with Gson or org.json, then calls one view method. Every
 * view call is guarded by isViewAttached(), so a response that arrives after the view has gone
 * produces no view call. No state is kept between calls, so the methods can be called in any order
 * and more than once.
 */
package com.melnetix.module.dalritor.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.HasJoinedGuarantee;
import com.melnetix.module.common.bean.dalritor.DalriTorMessageDetailBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.TimeUtils;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * Presenter for Dalritor message detail, guarantee status and pay-check results. Requests go
 * through getNodeConfig(), and results are pushed to a DalriTorTransationDetailContract.View2.
 */
public class DalriTorAssetsPresenter<V extends DalriTorTransationDetailContract.View2> extends WalletPresenter<V> implements DalriTorTransationDetailContract.Presenter<V>{

    /**
     * Injected constructor; the three dependencies go straight to WalletPresenter, which supplies
     * getNodeConfig(), getView() and the error helpers used below.
     */
    @Inject
    public DalriTorAssetsPresenter(Context context, WalletApi walletApi, PluginProvider pluginManager) {
        super(context, walletApi, pluginManager);
    }

    /**
     * Reports through returnTimeExpend how many hours have passed since the join date for cid. A
     * joined entry with a date gives that hour count. A joined entry without a date gives 0, and
     * so does an entry that has not joined. An unsuccessful or data-less response, or a request
     * failure, gives no callback at all.
     */
    @Override
    public void loadMessageDetail(String cid) {
        applyRxSchedulers(getNodeConfig().checkJoinedGuarantee(cid)).subscribe(new BaseSubscriber<String>() {
            // Failures are dropped, so the view gets no returnTimeExpend and keeps whatever it
            // showed before.
            @Override
            public void onFailure(ApiException ex) {
            }

            @Override
            public void onNext(String s) {
                // Gson maps the body onto HasJoinedGuarantee; fields missing from the JSON keep
                // their defaults, so a body without data fails the null check below.
                HasJoinedGuarantee hasJoinedGuarantee = new Gson().fromJson(s, HasJoinedGuarantee.class);
                if (hasJoinedGuarantee.isSuccess() && hasJoinedGuarantee.getData() != null) {
                    if (hasJoinedGuarantee.getData().isJoined()) {
                        // Current local time in yyyy-MM-dd HH:mm:ss, passed with the stored join
                        // date string to TimeUtils.getHoursBetween.
                        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                        if (!TextUtils.isEmpty(hasJoinedGuarantee.getData().getDate())) {
                            if (isViewAttached()) {
                                getView().returnTimeExpend(TimeUtils.getHoursBetween(hasJoinedGuarantee.getData().getDate(), currentTime));
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().returnTimeExpend(0);

                            }
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().returnTimeExpend(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Despite its name, this fetches the message detail for address and hands the parsed
     * DalriTorMessageDetailBean to returnMessageDetail.
     */
    @Override
    public void loadChainExplorers(String address) {
        // Nothing is requested when the active wallet's address is empty; the view then gets
        // neither a loading indicator nor a callback.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (!TextUtils.isEmpty(activeWallet.getAddress()) && getNodeConfig() != null) {
            String url = "";
            // wallet type 29 uses the test network node
            if (activeWallet.getType() == 29) {
                url = "https://filecointest.wallet.example/api/v0/";
            } else {
                url = "https://dalritor.wallet.example/api/v0/";
            }
            // Loading is shown before subscribing and hidden in both onFailure and onNext, so a
            // finished request always clears it while the view is attached.
            if (isViewAttached()) {
                getView().showLoading();
            }
            // subscribeOn io runs the request off the UI thread, and observeOn main thread keeps
            // the view calls below on the UI thread.
            applyRxSchedulers(getNodeConfig().getMessageDetail(url, address)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(ApiException ex) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onError(ex);
                    }
                }

                @Override
                public void onNext(String s) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                    // An empty body goes to the subscriber's onError and is not parsed; loading
                    // was already hidden just above.
                    if (TextUtils.isEmpty(s)){
                        onError(new Throwable());
                        return;
                    }
                    // Gson fills DalriTorMessageDetailBean from the body; properties absent from
                    // the JSON stay at their Java defaults.
                    DalriTorMessageDetailBean dalriTorMessageDetailBean = new Gson().fromJson(s, DalriTorMessageDetailBean.class);
                    if (isViewAttached()) {
                        getView().returnMessageDetail(dalriTorMessageDetailBean);
                    }
                }
            });
        }
    }

    /**
     * Fetches explorer data for the given wallet type, address and blockchain and forwards the
     * typed GetChainExplorers result unchanged; failures are dropped without a view call.
     */
    public void getChainExplorers(int type, String address, String blockChain) {
        applyRxSchedulers(getNodeConfig().getChainExplorers(type, address, blockChain)).subscribe(new BaseSubscriber<GetChainExplorers>() {
            @Override
            public void onFailure(ApiException ex) {
            }

            @Override
            public void onNext(GetChainExplorers getChainExplorers) {
                if (isViewAttached()) {
                    getView().returnGetChainExplorers(getChainExplorers);
                }
            }
        });
    }

    /**
     * Asks whether a pay invocation exists for txId. The view gets true when the body's "success"
     * is true, and false otherwise, with the body's "message" shown as well. A request failure is
     * shown as a toast through handleErrorWithToast.
     */
    @Override
    public void checkHasInvokePay(String txId) {
        applyRxSchedulers(getNodeConfig().checkInvokePay(txId)).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException ex) {
                handleErrorWithToast(ex);
            }

            @Override
            public void onNext(String s) {
                // An empty body produces no callback, so the view receives neither true nor false.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        org.json.JSONObject wrapper = new org.json.JSONObject(s);
                        // optBoolean yields false when "success" is absent or not readable as a
                        // boolean, so such bodies are reported as false.
                        if (wrapper.optBoolean("success")) {
                            if (isViewAttached()) {
                                getView().returnHasInvokePay(true);
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().returnHasInvokePay(false);
                            }
                            // Shown after the view is told false; optString gives an empty string
                            // when "message" is missing.
                            showErrorMessage(wrapper.optString("message"));
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON becomes an ApiException with code "1001" that carries the
                        // parse error's cause and is shown as a toast; the view gets no
                        // returnHasInvokePay in this case.
                        handleErrorWithToast(new ApiException(e.getCause(), "1001"));
                    }
                }
            }
        });
    }
}
