/*
 * Imports a TRX wallet from a private key and stores it. importWallet checks its inputs and lets
 * TrxWalletHelper restore the wallet as an Rx stream. Each restored bean is mapped through
 * saveWallet, which replaces any wallet with the same address, stores the wallet and a TRX token
 * entry, and makes it the active wallet. The subscriber passes the outcome to handleImportResult,
 * which opens the main screen on success and otherwise shows an error string; ApiException errors
 * are shown as a toast.
 */
package com.melnetix.module.trx.ui.activity.importwallet;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.MemoryWalletInfoType;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.trx.TrxWalletHelper;

import rx.functions.Func1;

import javax.inject.Inject;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.trx.R;

public class ImportTrxWalletPresenter<V extends ImportTrxWalletContract.ImportTrxWalletContractView>
        extends WalletPresenter<V>
        implements ImportTrxWalletContract.ImportTrxWalletContractPresenter<V> {


    @Inject
    public ImportTrxWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }

    @Override
    public PointBean getPoint(int position) {
        // Delegates to the node config's point lookup; position is not range-checked here.
        return getNodeConfig().findPointByIndex(position);
    }

    @Override
    public void importWallet(String privateKey, String password, String walletName) {
        // An empty input or a detached view ends the call with no message and no work done.
        if (TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(walletName) || !isViewAttached()) {
            return;
        }
        applyRxSchedulers(TrxWalletHelper.restoreTrxWalletByPrivateKey(getContext(),
                privateKey,
                walletName,
                password)
                .map(new Func1<TrxWalletInfoBean, MemoryWalletInfoType>() {
                    @Override
                    public MemoryWalletInfoType call(TrxWalletInfoBean trxWalletInfoBean) {
                        // saveWallet may return null, which reaches onNext and becomes
                        // save_wallet_failed rather than an error.
                        return saveWallet(trxWalletInfoBean, walletName, 3);
                    }
                }))
                .subscribe(new ProgressSubscriber<MemoryWalletInfoType>() {

                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        // The base ProgressSubscriber handling runs first, then the error is shown
                        // as a toast.
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(MemoryWalletInfoType o) {
                        handleImportResult(o);
                    }
                });

    }

    private MemoryWalletInfoType saveWallet(TrxWalletInfoBean walletInfo,
                                            String walletName,
                                            int importType) {
        if (null != walletInfo && null != getNodeConfig()) {
            // Saves a pay-password entry keyed by blockchain and address before the wallet itself
            // is stored.
            PayPasswordManager.getInstance().savePassword(getContext(),
                    walletInfo.getBlockchain(),
                    walletInfo.getAddress(),
                    "");
            // A wallet already saved with this address is removed first, so importing the same key
            // again replaces it instead of adding a second copy.
            BaseWalletAbstract existWallet = getNodeConfig().findWalletByClass(TrxWalletInfoBean.class, walletInfo.getAddress());
            if (null != existWallet) {
                getNodeConfig().deleteWallet(existWallet);
            }
            walletInfo.setWalletName(walletName);
            // The token entry is created and the wallet activated only when saveWallet returns
            // true.
            if (getNodeConfig().saveWallet(walletInfo)) {
                TokenMarketBean tokenMarketBean = new TokenMarketBean();
                // The token entry takes the wallet's id as read after saveWallet, which ties the
                // token to the stored wallet.
                tokenMarketBean.setTmId(walletInfo.getId());
                tokenMarketBean.setAlias("TRX");
                tokenMarketBean.setSymbol("TRX");
                tokenMarketBean.setDecimals(6);
                tokenMarketBean.setName("Tronix");
                tokenMarketBean.setImg("http://docs.wallet.example/token-logo/TRX_Tron2.png");
                tokenMarketBean.setType(8);
                if (getNodeConfig().saveTokenMarket(tokenMarketBean)) {
                    setActiveWallet(new ActiveWallet(7, walletInfo.getAddress()));
                    // Type 1 is what handleImportResult treats as success.
                    return new MemoryWalletInfoType(walletInfo, 1);
                }
            }
            // Reached when saveWallet or saveTokenMarket fails. The wallet is deleted again,
            // null is returned and the user sees save_wallet_failed.
            getNodeConfig().deleteWallet(walletInfo);
        }

        // Also reached when walletInfo or the node config is null, which handleImportResult
        // reports as save_wallet_failed.
        return null;
    }

    private void handleImportResult(MemoryWalletInfoType result) {
        if (null != result) {
            // Only type 1 opens the main screen, and any other type shows
            // wallet_is_already_existing. saveWallet here returns only type 1 or null.
            if (result.getType() == 1) {
                ((ImportTrxWalletContract.ImportTrxWalletContractView) getView()).openMainActivity(result.getTrxWalletInfoBean());
            } else {
                showErrorRes(R.string.wallet_is_already_existing);
            }
        } else {
            showErrorRes(R.string.save_wallet_failed);
        }
    }
}
