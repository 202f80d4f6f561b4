/*
 * Loads one cloud-wallet bill in two chained requests and, separately, fetches chain explorer
 * data. loadBillDetail shows the loading view and fetches the bill by id. Its result goes into
 * loadTokenList, which fetches the token list for the address, parses the JSON reply and hands
 * both lists to the view in one callback. A code of 8005, whether in a reply or in an error,
 * replaces the stored user with an empty User.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.bill;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.cloud.CloudBillDetailBean;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class BillDetailPresenter<V extends BillContract.BillView> extends WalletPresenter<V> implements BillContract.BillPresenterContract<V> {

    @Inject
    public BillDetailPresenter(Context context,
                               WalletApi repository, PluginProvider pluginProvider) {
        super(context, repository, pluginProvider);
    }

    @Override
    public void loadBillDetail(String id, String address) {
        // Returns without sending a request when no view is attached or no node config exists, so
        // nothing is shown and the view gets no callback.
        if (!isViewAttached()) {
            return;
        }

        if (getNodeConfig() == null) {
            return;
        }
        // The loading view stays up across both requests; only the detail error path or the
        // token-list callbacks dismiss it.
        showLoadingView();
        applyRxSchedulers(getNodeConfig().getCloudBillDetail(id))
                .subscribe(new ProgressSubscriber<List<CloudBillDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<CloudBillDetailBean> billDetailBeans) {
                        // The details are not shown yet: they are carried into the token-list
                        // request and delivered together with its result.
                        loadTokenList(billDetailBeans,address);
                    }
                });
    }

    @Override
    public void loadTokenList(List<CloudBillDetailBean> billDetailBeans, String address) {
        // Here the config check comes before the view check; if either check fails, the method
        // returns without dismissing the loading view.
        if (getNodeConfig() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        applyRxSchedulers(getNodeConfig().getCloudTokenList(address))
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoading();
                        //解析数据
                        if (!TextUtils.isEmpty(s)) {
                            // A malformed body is only logged. The wrapper stays null, so neither
                            // branch below runs and the view gets no callback.
                            JSONObject jsonObjectWrapper = null;
                            try {
                                jsonObjectWrapper = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // On success, the token array is read from data.list and mapped by
                            // Gson to CloudTokenBean objects; for example,
                            // {"success":true,"data":{"list":[a,b]}} yields two beans.
                            if (jsonObjectWrapper != null && jsonObjectWrapper.optBoolean("success")) {
                                JSONArray listJson = jsonObjectWrapper.optJSONObject("data").optJSONArray("list");

                                Gson gson = new Gson();
                                List<CloudTokenBean> tokenBeens = gson.fromJson(listJson.toString(),
                                        new TypeToken<List<CloudTokenBean>>() {
                                        }.getType());
                                // The view may have detached while the request ran, so it is
                                // checked again before the callback.
                                if (isViewAttached()) {
                                    getView().getBillDetail(billDetailBeans,tokenBeens);
                                }
                            } else if (jsonObjectWrapper != null && jsonObjectWrapper.optJSONObject("data") != null
                                    && jsonObjectWrapper.optJSONObject("data").optLong("errCode") == 8005) {
                                // 8005: the session is no longer valid, reset the stored user
                                User noLoginUser = new User();
                                getNodeConfig().setUser(noLoginUser);
                            }

                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        // Here the code is compared as a string, while the reply path reads
                        // errCode as a number; a match skips the general error handling below.
                        if ("8005".equals(e.getCode())) {
                            getNodeConfig().setUser(new User());
                            return;
                        }
                        handleError(e, false);
                    }
                });
    }

    @Override
    public void loadChainExplorers(int walletType, String chain, String address) {
        // Explorer results go straight to the attached view; errors go to handleEosError instead
        // of a toast.
        applyRxSchedulers(getNodeConfig().getChainExplorers(walletType, chain, address))
                .subscribe(new BaseSubscriber<GetChainExplorers>() {
                    @Override
                    public void onError(ApiException e) {
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(GetChainExplorers getChainExplorers) {
                        if (isViewAttached()) {
                            getView().returnGetChainExplorers(getChainExplorers);
                        }
                    }
                });
    }
}
