/*
 * Binds an exchange account in steps. It fetches the list of exchange API hosts, picks the host
 * whose exchange name matches the stored exchange, and asks that exchange's BalanceService to
 * fetch balances with the supplied keys. When a balance list comes back, a fresh 16-character key
 * is made, both secrets are AES-encrypted with it and checked by decrypting, and the exchange
 * record is saved with status 1. Failures reach the view as onError or returnBindStatus(false),
 * and success arrives as returnBindStatus(true).
 */
package com.melnetix.module.position.ui.activity.bindatonce;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.BindExchangeBean;
import com.melnetix.module.common.bean.position.ExchangeApiBean;
import com.melnetix.module.common.bean.position.PositionExchangeBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.position.ExchangeBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.FileNameUtils;
import com.melnetix.module.common.utils.helper.AesUtil;
import com.melnetix.module.common.utils.helper.ExchangeUrls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import exchange.balance.BalanceService;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class BindAtOncePresenter<V extends BindAtOnceContract.View2> extends BasePresenter<V> implements BindAtOnceContract.Presenter<V> {

    @Inject
    public BindAtOncePresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }



    /**
     * Looks up the exchange's PositionExchangeBean by name, builds a parameter map from the
     * credentials, and has a new instance of that exchange's BalanceService class fetch balances.
     * It returns null when the exchange is unknown, has no service class, or the class cannot be
     * instantiated, and bindWithApiHost treats null as a binding failure.
     */
    private rx.Observable<List<AliasBalance>> fetchAliasBalances(String exchange, String accessKey, String privateKey, String jsonInfo, String apiHost) {
        PositionExchangeBean positionExchangeBean = ExchangeUrls.getExchanges().get(exchange);
        if (positionExchangeBean != null && positionExchangeBean.getExchangeUtilClass() != null) {
            HashMap<String, Object> params = new HashMap<>();

            params.put("PARAMS_KEY", accessKey);
            params.put("PARAMS_SECRET", privateKey);
            // Extra parameters arrive as a JSON object string, and every entry is merged after the
            // credentials, so a JSON key PARAMS_KEY or PARAMS_SECRET replaces the supplied value;
            // a null or empty string skips the merge.
            if (!TextUtils.isEmpty(jsonInfo)){
                params.putAll(new Gson().fromJson(jsonInfo,new TypeToken<Map<String, Object>>(){}.getType()));
            }
            BalanceService balanceService = null;
            // newInstance needs an accessible no-argument constructor; either reflection failure
            // is printed and turned into a null result.
            try {
                balanceService = (BalanceService) positionExchangeBean.getExchangeUtilClass().newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            } catch (InstantiationException e) {
                e.printStackTrace();
                return null;
            }
            // apiHost may be the empty string here when no entry in the API list matched the
            // exchange name.
            return balanceService.fetchBalances(this, params ,apiHost);

        }
        return null;
    }


    /**
     * Shows loading, then fetches the exchange API list on the io scheduler, tied to the view's
     * lifecycle. The list goes to bindWithApiHost, and the subscriber passes the bean, keys and
     * extra parameters along unchanged.
     */
    @Override
    public void bindExchange(BindExchangeBean bindExchangeBean, String accessKey, String privateKey, String extraParams) {
        getView().showLoading();
        getNodeConfig().fetchExchanges()
                .compose(RxSchedulers.<List<ExchangeApiBean>>io())
                .compose(getView().<List<ExchangeApiBean>>bindLifecycle())
                .subscribe(new BaseSubscriber<List<ExchangeApiBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The view may have been detached while the request ran, so it is checked
                        // before reporting the error and hiding the loading indicator.
                        if (isViewAttached()) {
                            getView().onError(e);
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(List<ExchangeApiBean> exchangeApiBeans) {
                        bindWithApiHost(bindExchangeBean,accessKey,privateKey,extraParams,exchangeApiBeans);
                    }
                });
    }

    /**
     * When no stored exchange matches the name, this reports a failed bind and returns.
     */
    private void bindWithApiHost(BindExchangeBean bindExchangeBean, String accessKey, String privateKey, String extraParams,List<ExchangeApiBean> exchangeApiBeans) {
        // The stored record found by name, not the bean passed in, is what gets updated and saved
        // later, and its name drives the host lookup.
        ExchangeBean exchangeBean = getNodeConfig().findExchangeByName(bindExchangeBean.getName());
        if (exchangeBean == null) {
            if (isViewAttached()) {
                getView().returnBindStatus(false);
                getView().hideLoading();
            }
            return;
        }

        // Starting from an empty string lets an exchange that is absent from the API list still go
        // ahead, with an empty host.
        String apiHost = "";

        // The match ignores case and the first match wins; for example, a list entry named "ABC"
        // matches a stored name "abc".
        for (ExchangeApiBean exchangeApiBean : exchangeApiBeans){
            if (exchangeApiBean.getExchange().equalsIgnoreCase(exchangeBean.getName())){
                apiHost = exchangeApiBean.getApiHost();
                break;
            }
        }

        rx.Observable<List<AliasBalance>> fetchWalletsObservable = fetchAliasBalances(exchangeBean.getName(), accessKey, privateKey, extraParams, apiHost);
        // A null observable means no usable BalanceService exists for this exchange, so the
        // failure message is shown, the bind is reported failed and nothing is subscribed.
        if (fetchWalletsObservable == null) {
            showErrorRes(core.wallet.base.R.string.binding_failure);
            if (isViewAttached()) {
                getView().returnBindStatus(false);
            }
        }

        if (fetchWalletsObservable != null) {
            applyRxSchedulers(fetchWalletsObservable)
                    .subscribe(new ProgressSubscriber<List<AliasBalance>>(getContext()) {
                        @Override
                        public void onNext(List<AliasBalance> aliasBalances) {
                            // A null list is routed through onError, so the view sees the same
                            // failure as a failed request.
                            if (aliasBalances == null) {
                                onError(new Throwable());
                                return;
                            }
                            exchangeBean.setStatus(1);

                            // Each bind gets a fresh key: the first 16 characters of an MD5-hashed
                            // random UUID. A UUID string is 36 characters (32 hex digits and 4
                            // hyphens), and only 16 are kept.
                            String key= FileNameUtils.hash(UUID.randomUUID().toString()).toString().substring(0,16);
                            exchangeBean.setKey(key);

                            // The raw extra-parameter JSON is stored as given, next to the
                            // encrypted keys.
                            exchangeBean.setJsonInfo(extraParams);
                            Log.d("aesencrupt", "onNext: " + exchangeBean.getKey().length());
                            try {
                                // Both secrets are encrypted with the same per-bind key that
                                // setKey stored on the record just above.
                                exchangeBean.setAk(AesUtil.encryptAes(accessKey,key.toString() ));
                                exchangeBean.setPk(AesUtil.encryptAes(privateKey, key.toString()));
                                // Decrypting once more lets a broken cipher fail the bind
                                AesUtil.decryptCbc((exchangeBean.getAk().toString()), key.toString());
                                AesUtil.decryptCbc((exchangeBean.getPk().toString()), key.toString());
                                exchangeBean.setStatus(1);
                                // If saveExchange returns false, the bind fails like a failed fetch.
                                if (getNodeConfig().saveExchange(exchangeBean)) {
                                    if (isViewAttached()) {
                                        getView().returnBindStatus(true);
                                    }
                                } else {
                                    onError(new Throwable());
                                }
                            } catch (Exception e) {

                                onError(e);

                            }
                        }

                        @Override
                        public void onError(ApiException ex) {
                            super.onError(ex);
                            //插件接口错误或者无法请求数据均弹出绑定失败
                            showErrorRes(core.wallet.base.R.string.binding_failure);
                            if (isViewAttached()) {
                                getView().returnBindStatus(false);
                                getView().hideLoading();
                            }
                        }
                    });
        }
    }



}
