/*
 * Handles one step of the sequential token-balance walk started by StateMinePresenter. When the
 * plugin arrives, it asks the plugin for the current token's balance using the wallet address, the
 * normalized node URL and the token's contract address. Either callback adds one entry at position
 * indices[0] to the shared balances list, advances that shared counter and calls queryBalances
 * again. queryBalances then starts the next step, or delivers the list once every token is done.
 * Steps run strictly one after another, since the next one starts only from a callback of the
 * current one.
 */
package com.melnetix.module.main.ui.fragment.statemine;

import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.pelvofen.PelvofenAssetsBalanceBean;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.wallet.js.JsParams;
import polkadot.config.PolkadotConfig;
import app.wallet.core.common.http.exception.ApiException;

class PluginSubscriber extends BaseSubscriber<Plugin> {

    final StateMinePresenter presenter;
    final String address;
    final PointBean point;
    final TokenMarketBean tokenMarket;
    final List tokenMarkets;
    final int[] indices;
    final List balances;

    PluginSubscriber(StateMinePresenter presenter, String address, PointBean point, TokenMarketBean tokenMarket, List tokenMarkets, int[] indices, List balances) {
        this.presenter = presenter;
        this.address = address;
        this.point = point;
        this.tokenMarket = tokenMarket;
        this.tokenMarkets = tokenMarkets;
        this.indices = indices;
        this.balances = balances;
    }

    @Override
    public void onNext(Plugin plugin) {
        plugin.getTokenBalance(JsParams.buildAddressApiParams(address, PolkadotConfig.normalizeNode(point.getUrl()), tokenMarket.getAddress()), new ZalraLixBalanceCallBack() {
            @Override
            public void errorException(ApiException e) {
                // A failed query keeps the token's stored balance, so the walk still moves past
                // this token instead of stopping.
                balances.add(new BalanceAndIndex(tokenMarket.getBalance(), indices[0]));
                indices[0]++;
                presenter.queryBalances(tokenMarkets, balances, address, plugin, indices);
            }

            @Override
            public void getBalance(String balace) {
                JsonObject json = new Gson().fromJson(balace, JsonObject.class);
                // indices[0] still points at the token this callback was made for, because the
                // counter is advanced only after the entry is added.
                TokenMarketBean currentTokenBean = (TokenMarketBean) tokenMarkets.get(indices[0]);
                String currentBalance;
                // A reply lacking any of freeBalance, availableBalance or lockedBalance is read as
                // an asset balance with a single raw amount. Otherwise the amount is available
                // plus locked, with free ignored.
                if (null == json.get("freeBalance") || null == json.get("availableBalance") || null == json.get("lockedBalance")) {
                    PelvofenAssetsBalanceBean pelvofenAssetsBalanceBean = new Gson().fromJson(balace, PelvofenAssetsBalanceBean.class);
                    currentBalance = new BigDecimal(pelvofenAssetsBalanceBean.getBalance()).divide(new BigDecimal(Math.pow(10, currentTokenBean.getDecimals())), 4, RoundingMode.DOWN).toPlainString();
                } else {
                    ZalraLixBalance chainBalance = new Gson().fromJson(balace, ZalraLixBalance.class);
                    // Raw integer amounts are divided by 10^decimals and cut to four places. For
                    // example, available 1500000 plus locked 500000 with 6 decimals gives 2.0000.
                    currentBalance = new BigDecimal(chainBalance.getAvailableBalance()).add(new BigDecimal(chainBalance.getLockedBalance())).divide(new BigDecimal(Math.pow(10, currentTokenBean.getDecimals())), 4, RoundingMode.DOWN).toPlainString();
                }

                balances.add(new BalanceAndIndex(currentBalance, indices[0]));
                indices[0]++;
                presenter.queryBalances(tokenMarkets, balances, address, plugin, indices);
            }
        });
    }

    @Override
    public void onApiError(ApiException e) {

    }
}
