/*
 * Sends wallet addresses, serialized as a JSON array, to the wallet-join product query. It
 * reconciles the reply with locally stored products before passing it to the view. Per address and
 * product, a stored record with a different status is updated and saved, and a missing one is
 * created and saved. Reconciliation runs inside the Rx map, so local storage changes before onNext
 * delivers results, and both callbacks check that a view is still attached.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.IsWalletJoinProduct;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eth.ProductBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class WalletJoinPresenter<V extends WalletJoinContract.WalletJoinView> extends WalletPresenter<V>
        implements WalletJoinContract.WalletJoinPresenterContract<V> {

    @Inject
    public WalletJoinPresenter(Context mContext, WalletApi mWalletService, PluginProvider pluginProvider) {
        super(mContext, mWalletService, pluginProvider);
    }

    @Override
    public void queryWalletJoinProducts(List<String> address) {
        // Null or empty input sends no request and triggers no view callback at all.
        if (address == null || address.isEmpty()) {
            return;
        }
        // The whole list goes as one JSON string, for example ["a","b"] for two addresses.
        applyRxSchedulers(getNodeConfig().getWalletJoinProduct(new Gson().toJson(address)).map(new Func1<IsWalletJoinProduct, List<IsWalletJoinProduct.ResultBean>>() {
            @Override
            public List<IsWalletJoinProduct.ResultBean> call(IsWalletJoinProduct isWalletJoinProduct) {
                // A null response or a null or empty result list maps to null, which the view
                // receives just as it does a failure.
                if (isWalletJoinProduct != null) {
                    List<IsWalletJoinProduct.ResultBean> results = isWalletJoinProduct.getResult();
                    if (results != null && !results.isEmpty()) {
                        for (IsWalletJoinProduct.ResultBean result : results) {
                            List<IsWalletJoinProduct.ResultBean.ProductsBean> products = result.getProducts();
                            if (products != null && !products.isEmpty()) {
                                for (IsWalletJoinProduct.ResultBean.ProductsBean productsBean : products) {
                                    // Stored products are looked up by the pair of result address
                                    // and product ID.
                                    ProductBean productBean = getNodeConfig().findProduct(result.getAddress(), productsBean.getProductID());
                                    if (productBean != null) {
                                        // Saves only when the status changed. For example, stored
                                        // "1" with remote "1" writes nothing, while remote "2"
                                        // sets the record to "2" and saves it.
                                        if (!productsBean.getStatus().equals(productBean.getStatus())) {
                                            productBean.setStatus(productsBean.getStatus());
                                            getNodeConfig().saveProduct(productBean);
                                        }
                                    } else {
                                        // A product not yet stored is created from the remote
                                        // address, product ID and status.
                                        ProductBean productBean1 = new ProductBean();
                                        productBean1.setAddress(result.getAddress());
                                        productBean1.setProductID(productsBean.getProductID());
                                        productBean1.setStatus(productsBean.getStatus());
                                        getNodeConfig().saveProduct(productBean1);
                                    }
                                }
                            }
                        }
                        // Returns the server's list as received; reconciliation changed only local
                        // records.
                        return results;
                    }
                }
                return null;
            }
        })).subscribe(new BaseSubscriber<List<IsWalletJoinProduct.ResultBean>>() {
            @Override
            public void onError(ApiException throwable) {
                // A failed request is reported like a missing result, so the view is not left waiting.
                if (isViewAttached()) {
                    getView().returnIsWalletJoinProduct(null);
                }
            }

            @Override
            public void onNext(List<IsWalletJoinProduct.ResultBean> resultBeen) {
                // A result that arrives after the view detaches is dropped.
                if (isViewAttached()) {
                    getView().returnIsWalletJoinProduct(resultBeen);
                }
            }
        });
    }

    @Override
    public User.UserDataBean getCurrentUser() {
        // Expects the node configuration to hold a user, because the result of getUser() is used
        // directly.
        return getNodeConfig().getUser().getUserData();
    }
}
