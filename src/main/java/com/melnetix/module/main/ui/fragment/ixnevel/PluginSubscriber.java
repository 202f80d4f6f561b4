/*
 * Carries the state of one token's balance query and starts that query when the plugin is
 * delivered. onNext sends the wallet address, the point's normalized node URL and the token's
 * address to the plugin. It also passes a BalanceCallback, which reads and advances the same
 * position counter and balances list that the presenter gave this subscriber.
 */
package com.melnetix.module.main.ui.fragment.ixnevel;

import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import app.wallet.js.JsParams;
import polkadot.config.PolkadotConfig;
import app.wallet.core.common.http.exception.ApiException;

class PluginSubscriber extends BaseSubscriber<Plugin> {
	final PointBean pointBean;
	final int[] position;
	final String address;
	final List balances;
	final IxnevelBalancePresenter presenter;
	final List tokens;
	final TokenMarketBean tokenMarket;

	PluginSubscriber(IxnevelBalancePresenter presenter, String address, PointBean pointBean, TokenMarketBean tokenMarket,
			List tokens, int[] position, List balances) {
		this.presenter = presenter;
		this.address = address;
		this.pointBean = pointBean;
		this.tokenMarket = tokenMarket;
		this.tokens = tokens;
		this.position = position;
		this.balances = balances;
	}

	public void onNext(Plugin plugin) {
		plugin.getTokenBalance(JsParams.buildAddressApiParams(this.address,
				PolkadotConfig.normalizeNode(this.pointBean.getUrl()), this.tokenMarket.getAddress()),
				new BalanceCallback(this, plugin));
	}

	public void onError(ApiException e) {
	}
}
