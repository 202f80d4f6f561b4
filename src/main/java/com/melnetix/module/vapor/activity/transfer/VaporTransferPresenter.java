package com.melnetix.module.vapor.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.vapor.VaporAssetRsp;
import com.melnetix.module.common.bean.vapor.VaporUtxoAsset;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.vapor.VaporManager;
import app.wallet.core.common.http.exception.ApiException;
import rx.Observable;

/**
 * Presenter of the Vapor transfer and confirm screens: the wallet's token list, the balance and
 * unspent outputs of the account held by the Vapor service, and the hand-over of a sent transfer.
 */
public class VaporTransferPresenter<V extends TransferContract.TransferView> extends WalletPresenter<V> {

    @Inject
    public VaporTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    public VaporWalletInfoBean getVaporWalletInfo() {
        return getActiveVaporWallet();
    }

    /**
     * The token entries stored for the active Vapor wallet (type of the wallet plus one); null
     * without an active wallet or its record.
     */
    public List<TokenMarketBean> getTokenMarketList() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        VaporWalletInfoBean wallet = getActiveVaporWallet();
        if (activeWallet == null || wallet == null) {
            return null;
        }
        return getNodeConfig().findTokenMarketsByPosition(wallet.getId(), activeWallet.getType() + 1);
    }

    /**
     * Asks the Vapor service for the account's balances and unspent outputs. The balance of the
     * asset named symbol, scaled down by decimals, and the outputs reach setCurrentBalance.
     */
    public void requestBalance(final String symbol, final int decimals) {
        VaporWalletInfoBean wallet = getActiveVaporWallet();
        if (wallet == null || !isViewAttached()) {
            return;
        }
        String accountId = wallet.getWalletID();
        Observable.zip(VaporManager.getInstance().getApiService().listBalances(accountId),
                VaporManager.getInstance().getApiService().listUnspentOutputs(accountId, null),
                (balances, utxos) -> new Object[]{balanceOf(balances, symbol, decimals), utxos})
                .subscribe(new BaseSubscriber<Object[]>() {
                    @Override
                    public void onApiError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(Object[] result) {
                        if (isViewAttached()) {
                            getView().setCurrentBalance((BigDecimal) result[0], (VaporUtxoAsset) result[1]);
                        }
                    }
                });
    }

    private static BigDecimal balanceOf(VaporAssetRsp balances, String symbol, int decimals) {
        if (balances != null && balances.getData() != null) {
            for (VaporAssetRsp.DataBean bean : balances.getData()) {
                if (symbol != null && symbol.equalsIgnoreCase(bean.getAsset_alias()) && bean.getAmount() != null) {
                    return new BigDecimal(bean.getAmount()).movePointLeft(decimals);
                }
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * Called with the id of the transaction the plugin sent; the view records the transfer and
     * opens the success screen.
     */
    public void saveRecentAddress(String txId) {
        if (isViewAttached()) {
            getView().submitTraSuccess(txId);
        }
    }
}
