/*
 * Drives the cloud swap screen's network work. Each public method checks that a view is attached
 * and a node config exists, runs one call from that config through applyRxSchedulers, and reports
 * the outcome to the TransferView, usually with a toast on failure. loadSwapPairs chains into
 * loadTokens, so one loading indicator spans both requests. Order polling is the only long-lived
 * work: startOrderPolling keeps a subscription and a requesting flag that its callbacks share, and
 * it runs until stopOrderPolling is called.
 */
package com.melnetix.module.main.ui.fragment.swft.cloud;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BaseResultBean;
import com.melnetix.module.common.bean.CloudOrderHistoryBean;
import com.melnetix.module.common.bean.CloudSwapOrderBean;
import com.melnetix.module.common.bean.CloudTokenDataBean;
import com.melnetix.module.common.bean.SystemSittingsBean;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.cloud.KLineBean;
import com.melnetix.module.common.bean.cloud.KLineTypeBean;
import com.melnetix.module.common.bean.cloud.SwapListBean;
import com.melnetix.module.common.bean.cloud.SwapPriceBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.common.http.exception.ServerException;
import app.res.R;

public class SwftCloudPresenterImpl<V extends PermissionUpdateListener.TransferView> extends WalletPresenter<V> implements PermissionUpdateListener.SwftCloudPresenter<V>{
    /**
     * Context, API and plugin provider go straight to WalletPresenter. getNodeConfig, getView and
     * the loading and toast helpers used below come from that class hierarchy.
     */
    @Inject
    public SwftCloudPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }
    /**
     * True while a polling request is in flight; ticks that arrive meanwhile are dropped, so
     * requests for the same orders never overlap.
     */
    private boolean requesting = false;
    /**
     * Handle for the running poll, or null when no poll is running.
     */
    private Subscription subscription = null;
    @Override
    public void startOrderPolling() {
        // Emits a tick every 5 seconds, with the first tick 5 seconds after subscription rather
        // than immediately.
        subscription = applyRxSchedulers(Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        // A tick counts only if the view is attached, a node config exists, the
                        // view reports pending order ids and no earlier poll is still waiting.
                        // Example: pending ids "" gives false, and the tick is skipped.
                        return Observable.just(
                                isViewAttached()
                                        && getNodeConfig() != null
                                        && !getView().getPendingOrderIds().equals("")
                                        && !requesting
                        );
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // Passes only true values on, so only ready ticks reach the request step.
                        return aBoolean;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<CloudOrderHistoryBean>>>() {
                    @Override
                    public Observable<List<CloudOrderHistoryBean>> call(Boolean aBoolean) {
                        // The flag is set before the request is built, so ticks that arrive during
                        // the request are filtered out.
                        requesting = true;
                        return getNodeConfig().getCloudOrderHistoryFor(getView().getPendingOrderIds());
                    }
                })
        ).subscribe(new BaseSubscriber<List<CloudOrderHistoryBean>>() {
            @Override
            public void onError(ApiException e) {
                // Clears the flag, then starts a new poll because the error ends this stream. The
                // new subscription replaces the stored one, so stopOrderPolling still reaches the
                // current poll.
                requesting = false;
                startOrderPolling();
                handleErrorWithToast(e);
                getView().refreshOrders();
            }

            @Override
            public void onNext(List<CloudOrderHistoryBean> o) {
                // The flag is cleared even when the view has detached, so a later poll can still
                // run.
                requesting = false;
                if (isViewAttached()) {
                    getView().updateOrderStatus(o);
                }
            }
        });
    }
    @Override
    public void loadSwapPairs(String tag) {
        if (isViewAttached() && getNodeConfig() != null) {
            // On success the loading view stays up, because loadTokens dismisses it once the token
            // request finishes.
            showLoadingView();
            applyRxSchedulers(getNodeConfig().getSwapList())
                    .subscribe(new ProgressSubscriber<List<SwapListBean>>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            handleErrorWithToast(e);
                            // On failure the chain stops here, so the loading view is dismissed
                            // directly and tokens are never requested.
                            dismissLoading();
                        }

                        @Override
                        public void onNext(List<SwapListBean> o) {
                            getView().onSwapListLoaded(o);
                            // Tokens are requested only after the pair list has reached the view,
                            // and the tag is passed through as the symbol.
                            loadTokens(tag);
                        }
                    });
        }
    }

    @Override
    public void stopOrderPolling() {
        // Does nothing when no poll is running, so it may be called repeatedly.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void loadKLineData(String symbol, String tokenAddress, String type) {
        if (isViewAttached() && getNodeConfig() != null) {
            applyRxSchedulers(getNodeConfig().getKLineData(symbol, tokenAddress, type))
                    .subscribe(new ProgressSubscriber<List<KLineBean>>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            handleErrorWithToast(e);
                            if (isViewAttached()) {
                                // A null list tells the view the k-line data failed, and it is
                                // sent only while the view is still attached.
                                getView().onKLineDataLoaded(null);
                            }
                        }

                        @Override
                        public void onNext(List<KLineBean> o) {
                            getView().onKLineDataLoaded(o);
                        }
                    });
        }
    }

    @Override
    public void checkPinStatus() {
        if (isViewAttached() && getNodeConfig() != null) {
            applyRxSchedulers(getNodeConfig().getPinStatus())
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // Error code "8005" replaces the user stored in the node config with
                            // an empty User.
                            if ("8005".equals(e.getCode())){
                                getNodeConfig().setUser(new User());
                            }
                        }

                        @Override
                        public void onNext(String o) {
                            // The response is raw JSON text. With "success": true, the boolean
                            // "pin" under "data" goes to the view; otherwise a data.errCode of
                            // 8005 resets the user as onError does. Example:
                            // {"success":false,"data":{"errCode":8005}} clears the user and sends
                            // nothing to the view. Empty text is ignored, and malformed JSON only
                            // prints a stack trace.
                            if (!TextUtils.isEmpty(o)) {
                                try {
                                    JSONObject i = new JSONObject(o);

                                    if (i.optBoolean("success")) {
                                        JSONObject j = i.optJSONObject("data");
                                        if (j != null) {
                                            boolean pinStatus = j.optBoolean("pin");
                                            getView().returnPinedStatus(pinStatus);
                                        }
                                    }else if (i.optJSONObject("data") != null && i.optJSONObject("data").optLong("errCode") == 8005L) {
                                        getNodeConfig().setUser(new User());
                                    }
                                } catch (org.json.JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void loadKLineTypes() {
        if (isViewAttached() && getNodeConfig() != null) {
            applyRxSchedulers(getNodeConfig().getKLineTypes())
                    .subscribe(new ProgressSubscriber<List<KLineTypeBean>>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(List<KLineTypeBean> o) {
                            // A null or empty list is treated as a failure and sent to onError
                            // with the generic unknown-error string, so the view only ever
                            // receives a non-empty list.
                            if (o != null && o.size() > 0) {
                                if (isViewAttached()) {
                                    getView().onKLineTypesLoaded(o);
                                }
                            } else {
                                onError(new Throwable(getContext().getString(R.string.unknow_error)));
                            }
                        }
                    });
        }
    }

    @Override
    public User.UserDataBean getUserData() {
        // Unlike the loaders, this does no attachment or node-config check, so the caller needs a
        // node config holding a user.
        return getNodeConfig().getUser().getUserData();
    }
    //load token list
    @Override
    public void loadTokens(String symbol) {
        if (isViewAttached() && getNodeConfig() != null) {
            // The token call returns raw JSON, which onNext parses itself with Gson into a
            // BaseResultBean of CloudTokenDataBean.
            applyRxSchedulers(getNodeConfig().getCloudTokens(symbol))
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onError(ApiException e) {
                            dismissLoading();
                            handleErrorWithToast(e);
                            if (isViewAttached()) {
                                getView().onTokensLoaded(null);
                            }
                        }

                        @Override
                        public void onNext(String o) {
                            // Dismissed first on both paths, which ends the indicator that
                            // loadSwapPairs showed.
                            dismissLoading();
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            com.google.gson.reflect.TypeToken<BaseResultBean<CloudTokenDataBean>> typeToken = new com.google.gson.reflect.TypeToken<BaseResultBean<CloudTokenDataBean>>() {};
                            BaseResultBean<CloudTokenDataBean> bean = gson.fromJson(o, typeToken.getType());
                            // A result that is not ok is thrown as a ServerException carrying the
                            // server's code and message. RxJava 1 sends an exception thrown from
                            // onNext down the subscriber's error path.
                            if (bean.isOk()) {
                                if (isViewAttached()) {
                                    getView().onTokensLoaded(bean.getData().getList());
                                }
                            } else {
                                throw new ServerException(bean.getCode(), bean.getMessage());
                            }
                        }
                    });
        }
    }
    @Override
    public void loadSwitchSetting() {
        if (isViewAttached() && getNodeConfig() != null) {
            // Requests the system setting named "math_swap_switch" and hands the whole bean to the
            // view.
            applyRxSchedulers(getNodeConfig().getSystemSetting("math_swap_switch"))
                    .subscribe(new ProgressSubscriber<SystemSittingsBean>() {
                        @Override
                        public void onNext(SystemSittingsBean o) {
                            if (isViewAttached()) {
                                getView().onSystemSettingLoaded(o);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            handleErrorWithToast(e);
                        }
                    });
        }
    }

    @Override
    public void fetchSwapPrice(String fromSymbol, String toSymbol, AppCompatTextView refreshButton) {
        if (isViewAttached() && getNodeConfig() != null) {
            // The label is set before the request. The view's onSwapPriceLoaded callback, which
            // receives null on failure, is where it can be changed back.
            refreshButton.setText(getContext().getString(R.string.loading_hint));
            applyRxSchedulers(getNodeConfig().getSwapPrice(fromSymbol,toSymbol))
                    .subscribe(new ProgressSubscriber<SwapPriceBean>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            handleErrorWithToast(e);
                            getView().onSwapPriceLoaded(null);
                        }

                        @Override
                        public void onNext(SwapPriceBean o) {
                            if (isViewAttached()) {
                                getView().onSwapPriceLoaded(o);
                            }
                        }
                    });
        }
    }

    @Override
    public void createSwapOrder(String fromSymbol, String toSymbol, String fromSymbolContract, String toSymbolContract, String amount) {
        if (isViewAttached() && getNodeConfig() != null) {
            // Each callback below dismisses the loading view before anything else.
            showLoadingView();
            applyRxSchedulers(getNodeConfig().createCloudSwapOrder(fromSymbol,toSymbol,fromSymbolContract,toSymbolContract,amount))
                    .subscribe(new BaseSubscriber<CloudSwapOrderBean>() {
                        @Override
                        public void onError(ApiException e) {
                            dismissLoading();
                            handleErrorWithToast(e);
                            // Error code "8106" also reports the pin status as false to the view,
                            // after the toast.
                            if (e.getCode().equals("8106")) {
                                if (isViewAttached()) {
                                    getView().returnPinedStatus(false);
                                }
                            }
                        }

                        @Override
                        public void onNext(CloudSwapOrderBean o) {
                            dismissLoading();
                            if (isViewAttached()) {
                                // The success toast is shown before the order is passed on; each
                                // step checks separately that the view is still attached.
                                getView().onToast(R.string.order_create_success);
                            }
                            if (isViewAttached()) {
                                getView().onOrderSubmitted(o);
                            }
                        }
                    });
        }
    }
    @Override
    public void loadOrderHistory(int page) {
        if (isViewAttached() && getNodeConfig() != null) {
            // Pages below 1 are clamped: 0 or -2 request page 1, and 3 requests page 3.
            applyRxSchedulers(getNodeConfig().getCloudOrderHistory(page < 1 ? 1 : page))
                    .subscribe(new BaseSubscriber<List<CloudOrderHistoryBean>>() {
                        @Override
                        public void onError(ApiException e) {
                            // A failure only shows a toast; the view receives no history callback.
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(List<CloudOrderHistoryBean> o) {
                            if (isViewAttached()) {
                                getView().showOrderHistory(o);
                            }
                        }
                    });
        }
    }

}
