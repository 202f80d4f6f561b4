/*
 * Reads the active wallet's stored, encrypted white list, decodes it into a WhiteListBean and
 * passes it to the view. syncWhiteList fetches the list from the server, saves it in the wallet's
 * config and reloads it. loadWhiteList runs at once on the caller's thread, while the sync uses an
 * Rx request with a progress subscriber. Results reach the view only while it is attached.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistfortransfer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.whitelist.WhiteListWalletConfig;
import com.melnetix.module.common.http.model.ApiResult;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.helper.*;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class WhiteListForTransferPresenter<V extends WhiteListForTransferContract.View2> extends BasePresenter<V>
				implements WhiteListForTransferContract.Presenter<V> {

	@Inject
	public WhiteListForTransferPresenter(Context mContext, WalletApi mWalletApi, PluginProvider
					nodeConfig) {
		super(mContext, mWalletApi, nodeConfig);
	}

	@Override
	public void loadWhiteList() {
		// Any failure along the way, such as a missing config, a short address or a missing
		// separator, ends in returnWhiteListDatas(null).
		WhiteListBean whiteListBean = null;
		try {
			String address = getNodeConfig().getActiveWallet().getAddress();
			String whilteDatas = getNodeConfig().getWhiteListWalletConfig(address).getWhiteList();

			// the decrypted text holds the wallet address followed by the white list JSON
			String decrypted = AesUtil.decryptEcb(whilteDatas, address.substring(0, 16));
			// split treats the address as a regex. If the address does not appear, parts has one
			// element and parts[1] throws.
			String[] parts = decrypted.split(address);
			whiteListBean = new Gson().fromJson(parts[1], WhiteListBean.class);

			if (whiteListBean.getChilds() != null) {
				int i = 0;
				// i grows only when an entry is kept, because a removal shifts the next entry into
				// i. For example, with [ok, blank, ok], i goes 0 to 1, the blank is removed, and
				// the second ok at index 1 is kept.
				while (i < whiteListBean.getChilds().size()) {
					if (TextUtils.isEmpty(whiteListBean.getChilds().get(i).getName()) || TextUtils.isEmpty
									(whiteListBean.getChilds().get(i).getAddress())) {
						whiteListBean.getChilds().remove(whiteListBean.getChilds().get(i));
					} else {
						i++;
					}
				}
			}


			if (isViewAttached()) {
				getView().returnWhiteListDatas(whiteListBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (isViewAttached()) {
				getView().returnWhiteListDatas(null);
			}
		}
	}

	@Override
	public void syncWhiteList() {
		String address = getNodeConfig().getActiveWallet().getAddress();
		// The address is read once, and onNext saves to that address.
		applyRxSchedulers(getNodeConfig().requestWhiteList(address)).subscribe(new ProgressSubscriber<String>(getContext()) {
			@Override
			public void onNext(String s) {
				Gson gson = new Gson();
				ApiResult result = gson.fromJson(s, ApiResult.class);
				try {
					WhiteListWalletConfig config = getNodeConfig().getWhiteListWalletConfig(address);
					// The first list the backend gives the wallet makes it a white-list wallet: its
					// config row is kept from then on.
					if (config == null) {
						config = new WhiteListWalletConfig(1);
						config.setAddress(address);
					}
					// The response data is stored unchanged, and loadWhiteList decrypts it later.
					config.setWhiteList((String) result.getData());
					// The list is reloaded only if the store reports that the update succeeded.
					if (getNodeConfig().updateWhiteListWalletConfig(config)) {
						loadWhiteList();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(ApiException e) {
				// A failed request shows the empty-list message.
				if (isViewAttached()) {
					getView().returnEmptyWhiteListDatas();
				}
			}
		});

	}
}
