/*
 * Fetches the ONT balance, an OEP-4 token balance, the gas price and address info through the node
 * config, and hands each result to the attached view. Every request passes through
 * applyRxSchedulers and a BaseSubscriber. Results are delivered only if a view is still attached
 * when they arrive, since a request may outlive the screen.
 */
package com.melnetix.module.ont.ui.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.bean.ont.OntGasPriceBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class OntTransferPresenter<V extends OntTransferContract.View> extends WalletPresenter<V> implements OntTransferContract.Presenter<V> {

	/**
	 * 注入对象
	 *
	 * @param context      injection global Context
	 * @param apiService   injection ApiService
	 * @param pluginConfig injection pluginConfig
	 */
	@Inject
	public OntTransferPresenter(Context context,
	                            WalletApi apiService,
	                            PluginProvider pluginConfig) {
		super(context, apiService, pluginConfig);
	}

	@Override
	public void getAddressInfo(String key, String s) {
		// The view check happens only when a result or error arrives.
		applyRxSchedulers(getNodeConfig().getAddressInfo(key, s))
				.subscribe(new BaseSubscriber<AddressInfo>() {
					@Override
					public void onNext(AddressInfo addressInfo) {
						if (isViewAttached()) {
							getView().getAddressInfoSuccess(addressInfo);
						}
					}

					@Override
					public void onApiError(ApiException e) {
						showApiError(e);
						// After the error is shown, the view still gets a callback with null, so
						// failure reaches it through the same method as success.
						if (isViewAttached()) {
							getView().getAddressInfoSuccess(null);
						}
					}
				});
	}

	@Override
	public void getOntAsset() {
		// With no node config or no attached view, nothing is requested and no callback is made.
		if (getNodeConfig() == null || !isViewAttached()) {
			return;
		}

		applyRxSchedulers(getNodeConfig().getOntBalance(getActiveOntWallet().getAddress()))
				.subscribe(new BaseSubscriber<String>() {
					@Override
					public void onNext(String s) {
						// An empty body is dropped without a callback; otherwise the JSON is
						// parsed into an OntAssetBean.
						if (!TextUtils.isEmpty(s)) {
							OntAssetBean assetBean = new Gson().fromJson(s, OntAssetBean.class);
							if (isViewAttached()) {
								getView().returnOntAsset(assetBean);
							}
						}
					}

					@Override
					public void onApiError(ApiException e) {
						handleError(e, false);
					}
				});
	}

	public void getOepAsset(TokenMarketBean marketBean) {
		// Only tokens whose sub-type is exactly OEP-4 are queried; any other sub-type returns
		// without a request or a callback.
		if (TextUtils.equals(marketBean.getSubType(), "OEP-4")) {
			applyRxSchedulers(getNodeConfig().getOep4Balance(marketBean, getActiveOntWallet().getAddress()))
					.subscribe(new BaseSubscriber<TokenMarketBean>() {
						@Override
						public void onNext(TokenMarketBean marketBean) {
							if (marketBean != null && isViewAttached()) {
								getView().returnOepAsset(marketBean);
							}
						}

						@Override
						public void onApiError(ApiException e) {
							handleError(e, false);
						}
					});
		}
	}

	@Override
	public void getGasPrice() {
		if (getNodeConfig() == null || !isViewAttached()) {
			return;
		}

		applyRxSchedulers(getNodeConfig().getOntGasPrice())
				.subscribe(new BaseSubscriber<String>() {
					@Override
					public void onApiError(ApiException e) {
						handleError(e, false);
					}

					@Override
					public void onNext(String s) {
						if (!TextUtils.isEmpty(s)) {
							OntGasPriceBean result = new Gson().fromJson(s, OntGasPriceBean.class);
							// A parsed reply reaches the view only if its error is 0 and its desc
							// is SUCCESS; any other reply is dropped silently, with no error
							// shown.
							if (result != null && result.getError() == 0 && TextUtils.equals(result.getDesc(), "SUCCESS")) {
								if (isViewAttached()) {
									getView().returnGasPrice(result);
								}
							}

						}
					}
				});
	}
}
