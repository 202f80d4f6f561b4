/*
 * Declares both sides of the ONT transfer screen: the presenter's requests for balance, gas price
 * and address info, and the view callbacks that receive each result.
 */
package com.melnetix.module.ont.ui.transfer;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.bean.ont.OntGasPriceBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class OntTransferContract {
	interface View extends BaseView {
		void returnOntAsset(OntAssetBean ontAssetBean);

		void returnOepAsset(TokenMarketBean tokenMarketBean);

		void returnGasPrice(OntGasPriceBean ontGasPriceBean);

		/**
		 * Receives null when the address lookup fails, because OntTransferPresenter reports
		 * failure this way.
		 */
		void getAddressInfoSuccess(AddressInfo info);
	}

	interface Presenter<V extends BaseView> extends MvpPresenter<V> {
		void getOntAsset();

		void getGasPrice();

		void getAddressInfo(String key, String s);
	}
}
