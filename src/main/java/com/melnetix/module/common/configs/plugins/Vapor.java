package com.melnetix.module.common.configs.plugins;

import android.content.Context;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import rx.Observable;

import java.util.List;

import app.vapor.VaporConstants;
import app.vapor.VaporManager;

/**
 * Vapor keys and signatures come from the script engine of WebViewPlugin under the chain name
 * "vapor"; the wallet record and its token list come from the Vapor wallet factory.
 */
public class Vapor extends WebViewPlugin {

    public Vapor(Context context) {
        super(context);
        setPluginName(VaporConstants.CHAIN_ID);
    }

    @Override
    public Observable<BaseWalletAbstract> createWallet(String password, KeypairsBean keypairsBean) {
        return VaporManager.getInstance().getWalletFactory().createWallet(password, keypairsBean.getWalletType(), keypairsBean);
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets(Long id) {
        return VaporManager.getInstance().getWalletFactory().getDefaultTokenMarkets(id);
    }
}
