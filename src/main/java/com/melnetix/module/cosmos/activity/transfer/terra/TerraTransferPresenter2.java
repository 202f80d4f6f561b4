/*
 * Presenter for the Terra transfer screen that fetches gas prices, tax cap, tax rate, account info
 * and bank balances from the Terra API service, and address info from the node config. It delivers
 * each result to the attached view. Every public load returns silently when there is no node
 * config or no attached view. Otherwise it builds an Rx chain bound to the view's lifecycle, and
 * for the Terra API calls that chain is also retried and given the shared schedulers.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import terra.api.TerraManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.terra.TerraAccountInfo;
import com.melnetix.module.common.bean.terra.TerraBalance;
import com.melnetix.module.common.bean.terra.TerraGasPrices;
import com.melnetix.module.common.bean.terra.TerraTax;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

public class TerraTransferPresenter2<V extends TerraTransferContract2.TerraTransferView>
        extends WalletPresenter<V>
        implements TerraTransferContract2.TerraTransferPresenterContract<V> {

    @Inject
    public TerraTransferPresenter2(Context mContext, WalletApi mWalletApi,
                                  PluginProvider pluginProvider) {
        super(mContext, mWalletApi, pluginProvider);
    }

    @Override
    public void loadGasPrices() {
        // Guard shared by the loaders: without a node config or an attached view there is nowhere
        // to send results, so nothing is requested.
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        getView().showLoading();
        TerraManager.getInstance()
                .getApiService()
                .getGasPrices()
                .retry(3L)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(newSubscriber(new ResponseCallback<TerraGasPrices>() {

                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // When the request fails, the view still gets a TerraGasPrices whose uluna
                        // field holds a fixed default string, and its loading indicator is
                        // cleared.
                        TerraGasPrices terraGasPrices = new TerraGasPrices();
                        terraGasPrices.setUluna("1.133");
                        getView().returnGasPrices(terraGasPrices);
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(TerraGasPrices result) {
                        if (result != null) {
                            getView().returnGasPrices(result);
                            getView().hideLoading();
                        }
                    }
                }));
    }

    @Override
    public void getAddressInfo(String address, String type) {
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        // Address info comes from the node config rather than the Terra API service; this chain is
        // neither retried nor given the shared schedulers, and API errors are shown as a toast.
        getNodeConfig()
                .getAddressInfo(address, type)
                .compose(getView().bindLifecycle())
                .subscribe(new BaseSubscriber<AddressInfo>() {
                    @Override
                    public void onApiError(ApiException e) {
                        handleErrorWithToast(e);
                        // After an API error the view still receives getAddressInfoSuccess, with
                        // null, so its handler must accept a null AddressInfo.
                        getView().getAddressInfoSuccess(null);
                    }

                    @Override
                    public void onNext(AddressInfo addressInfo) {
                        getView().getAddressInfoSuccess(addressInfo);
                    }
                });
    }

    @Override
    public void loadTaxCap(String denom) {
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        getView().showLoading();
        TerraManager.getInstance()
                .getApiService()
                .getTaxCap(denom)
                .retry(3L)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(newSubscriber(new ResponseCallback<TerraTax>() {

                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // On failure only the loading indicator is hidden; returnTaxCap is not
                        // called, so the view keeps whatever tax cap it had.
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(TerraTax taxCap) {
                        if (taxCap != null && taxCap.getResult() != null) {
                            getView().returnTaxCap(taxCap.getResult());
                            getView().hideLoading();
                        }
                    }
                }));
    }

    @Override
    public void loadTaxRate() {
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        getView().showLoading();
        TerraManager.getInstance()
                .getApiService()
                .getTaxRate()
                .retry(3L)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(newSubscriber(new ResponseCallback<TerraTax>() {

                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(TerraTax taxRate) {
                        // As with the tax cap, a null response or null result is dropped without
                        // notifying the view.
                        if (taxRate != null && taxRate.getResult() != null) {
                            getView().returnTaxRate(taxRate.getResult());
                            getView().hideLoading();
                        }
                    }
                }));

    }

    @Override
    public List<ContactAddressBean> loadContacts(String blockchain) {
        // Looks up contacts for the given blockchain with the fixed second argument "terra";
        // returns null rather than an empty list when there is no node config, so callers must
        // handle null.
        return getNodeConfig() != null
                ? getNodeConfig().findContactsByNameAndAddress(blockchain, "terra")
                : null;
    }

    @Override
    public void loadAccountBalances(String blockchain, String defalutToken, int tokenDecimal) {
        // Besides the usual guard, an empty first argument stops the call; that argument is the
        // account sent to both the account-info and bank-balance requests.
        if (getNodeConfig() == null || !isViewAttached() || TextUtils.isEmpty(blockchain)) {
            return;
        }
        ResponseCallback<TerraAccountInfo> callback = new ResponseCallback<TerraAccountInfo>() {

            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
            }

            @Override
            public void onNext(TerraAccountInfo result) {
                if (result != null && result.getResult() != null) {
                    getView().returnCosmosTokensBalance(result);
                }
            }
        };

        // The account-info and bank-balance requests run independently and may finish in either
        // order, so returnCosmosTokensBalance and returnLunaBalance can reach the view in any
        // sequence.
        TerraManager.getInstance()
                .getApiService()
                .getAccountInfo(blockchain)
                .retry(3L)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(newSubscriber(callback));

        ResponseCallback<TerraBalance> terraBalanceResponseCallback = new ResponseCallback<TerraBalance>() {

            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
            }

            @Override
            public void onNext(TerraBalance result) {
                if (result != null && result.getResult() != null) {
                    getView().returnLunaBalance(result);
                }
            }
        };

        TerraManager.getInstance()
                .getApiService()
                .getBankBalances(blockchain)
                .retry(3L)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(newSubscriber(terraBalanceResponseCallback));
    }
}
