/*
 * Reloads a token balance for the active wallet and hands it to the attached asset detail view as
 * a decimal string. refreshBalance requests account info for the wallet address through
 * FtManager's repository on the schedulers from applyRxSchedulers; errors go to
 * handleErrorWithToast.
 */
package com.melnetix.module.ft.ui.assets;

import android.content.Context;

import com.melnetix.module.common.bean.ft.FtAccountInfoBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.math.BigDecimal;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.ft.FtManager;
import app.wallet.core.common.http.exception.ApiException;
import wallet.eth.transfer.SwapPresenter;

public class FTAssetDetailPresenter<V extends AssetDetailContract.AssetDetailView> extends SwapPresenter<V> implements AssetDetailContract.AssetDetailPresenter<V> {

    @Inject
    public FTAssetDetailPresenter(Context context, WalletApi dataManager, PluginProvider pluginProvider) {
        super(context, dataManager, pluginProvider);
    }


    @Override
    public void refreshBalance(TokenMarketBean tokenMarketBean) {
        // A null token bean skips the request, since its decimals are needed to scale the result.
        if (tokenMarketBean != null) {
            String walletAddress = getActiveWalletAddress();
            applyRxSchedulers(FtManager.getInstance().getRepository().getAccountInfo(walletAddress)).subscribe(new BaseSubscriber<FtAccountInfoBean>() {
                @Override
                public void onError(ApiException e) {
                    handleErrorWithToast(e);
                }

                @Override
                public void onNext(FtAccountInfoBean ftAccountInfoBean) {
                    // The view may detach before the response arrives, so nothing is pushed then.
                    if (ftAccountInfoBean != null && isViewAttached()) {
                        // Only the first balances entry is read and divided by ten to the token's
                        // decimals: "1500000" with 6 decimals gives "1.5". A power of ten always
                        // divides exactly, so no rounding mode is needed.
                        getView().returnFtBalance(new BigDecimal(ftAccountInfoBean.getResult().getBalances().get(0).getBalance()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals())).toPlainString());
                    }
                }
            });
        }
    }
}
