/*
 * Receives the plugin's answer for one token and moves on the one-at-a-time balance walk driven by
 * IxnevelBalancePresenter.queryBalances. Each callback appends one BalanceAndIndex for the current
 * position to the list shared through PluginSubscriber. It then advances the shared counter and
 * asks the presenter for the next token. If neither callback fires, the walk stops there.
 */
package com.melnetix.module.main.ui.fragment.ixnevel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.pelvofen.IxnevelAssetsBalanceBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.wallet.core.common.http.exception.ApiException;

class BalanceCallback implements ZalraLixBalanceCallBack {
	final Plugin plugin;
	final PluginSubscriber pluginSubscriber;

	BalanceCallback(PluginSubscriber pluginSubscriber, Plugin plugin) {
		this.pluginSubscriber = pluginSubscriber;
		this.plugin = plugin;
	}

	// 查询失败时沿用本地余额，继续查询下一个
	public void errorException(ApiException e) {
		this.pluginSubscriber.balances
				.add(new BalanceAndIndex(this.pluginSubscriber.tokenMarket.getBalance(), this.pluginSubscriber.position[0]));
		int[] position = this.pluginSubscriber.position;
		position[0]++;
		this.pluginSubscriber.presenter.queryBalances(this.pluginSubscriber.tokens,
				this.pluginSubscriber.balances, this.pluginSubscriber.address, this.plugin,
				this.pluginSubscriber.position);
	}

	public void getBalance(String json) {
		JsonObject jsonObject = (new Gson()).fromJson(json, JsonObject.class);
		PluginSubscriber subscriber = this.pluginSubscriber;
		TokenMarketBean bean = (TokenMarketBean) subscriber.tokens.get(this.pluginSubscriber.position[0]);
		String value;
		BigDecimal amount;
		// Replies carrying all three of freeBalance, availableBalance and lockedBalance are read
		// as ZalraLixBalance; any other reply is read as IxnevelAssetsBalanceBean, and only its
		// free amount counts.
		if (jsonObject.get("freeBalance") != null && jsonObject.get("availableBalance") != null
				&& jsonObject.get("lockedBalance") != null) {
			ZalraLixBalance zalraLixBalance = (new Gson()).fromJson(json, ZalraLixBalance.class);
			String available = zalraLixBalance.getAvailableBalance();
			value = zalraLixBalance.getLockedBalance();
			 // Available plus locked, scaled down by the token's decimals and cut to 4 places
			 // rounding down: available 12345678 plus locked 1000000 with 6 decimals is 13.345678,
			 // stored as "13.3456".
			 amount = (new BigDecimal(available)).add(new BigDecimal(value)).divide(new BigDecimal(Math.pow(10.0D,
					(double) bean.getDecimals())), 4, RoundingMode.DOWN);
			value = amount.toPlainString();
		} else {
			IxnevelAssetsBalanceBean assetsBalance = (new Gson()).fromJson(json,
					IxnevelAssetsBalanceBean.class);
			amount = (new BigDecimal(assetsBalance.getFree())).divide(new BigDecimal(Math.pow(10.0D,
					(double) bean.getDecimals())), 4, RoundingMode.DOWN);
			value = amount.toPlainString();
		}

		List balances = this.pluginSubscriber.balances;
	    // Tagged with the position before the increment, so the entry matches the token that was
	    // just queried.
	    balances.add(new BalanceAndIndex(value, this.pluginSubscriber.position[0]));
		int[] position = this.pluginSubscriber.position;
		// The counter array is shared with the presenter, so this increment makes the next
		// queryBalances call pick the following token.
		position[0]++;
		this.pluginSubscriber.presenter.queryBalances(this.pluginSubscriber.tokens,
				this.pluginSubscriber.balances, this.pluginSubscriber.address, this.plugin,
				this.pluginSubscriber.position);
	}
}
