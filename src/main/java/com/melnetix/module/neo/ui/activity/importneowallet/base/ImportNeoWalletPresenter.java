/*
 * Turns a private key, or an encrypted key, plus a password into a stored NEO wallet. Each restore
 * method builds the wallet through NeoWalletHelper, maps it through saveWallet inside the
 * scheduled Rx chain, and reports the outcome through onWalletImported: success opens the main
 * screen, otherwise an error is shown. saveWallet replaces any stored wallet with the same
 * address, inserts the new one under the given name, adds NEO and GAS token rows for it, and makes
 * it the active wallet. If the token rows cannot be inserted, the wallet row is removed again.
 */
package com.melnetix.module.neo.ui.activity.importneowallet.base;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.neo.NeoWalletInfoType;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.neoutils.NeoWalletHelper;

import rx.functions.Func1;

import javax.inject.Inject;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.res.R;

public class ImportNeoWalletPresenter<V extends ImportNeoWalletContract.View2> extends WalletPresenter<V>
        implements ImportNeoWalletContract.Presenter<V> {

    @Inject
    public ImportNeoWalletPresenter(Context mContext, WalletApi mConfigApi, PluginProvider plugins) {
        super(mContext, mConfigApi, plugins);
    }

    @Override
    public void restoreByPrivateKey(String privateKey, String pwd, String name) {
        // Returns at once, with no feedback, when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        // saveWallet runs inside map, before applyRxSchedulers is applied, so its database writes
        // are part of the same scheduled chain as the restore itself.
        applyRxSchedulers(NeoWalletHelper.restoreNeoWalletByPrivateKey(privateKey, pwd)
                .map(new Func1<NeoWalletInfoBean, NeoWalletInfoType>() {
                    @Override
                    public NeoWalletInfoType call(NeoWalletInfoBean walletInfoBean) {
                        return saveWallet(walletInfoBean, name);
                    }
                })).subscribe(new ProgressSubscriber<NeoWalletInfoType>(getContext()) {

            @Override
            public void onApiError(ApiException e) {
                // The base subscriber handles the error first; the presenter then shows it as a
                // toast.
                super.onApiError(e);
                ImportNeoWalletPresenter.this.handleErrorWithToast(e);
            }

            @Override
            public void onNext(NeoWalletInfoType mappedWallet) {
                onWalletImported(mappedWallet);
            }
        });
    }

    /**
     * A null result means saveWallet found no wallet or node config, or one of its inserts failed.
     * Type 1 is the only non-null result that saveWallet builds.
     */
    private void onWalletImported(NeoWalletInfoType wallet) {
        if (wallet == null) {
            showErrorRes(R.string.save_wallet_failed);
            return;
        }
        if (wallet.getType() == 1) {
            // Checked again because the view can detach while the restore is running.
            if (isViewAttached()) {
                getView().openMainActivity(wallet.getNeoWalletInfoBean());
            }
        } else {
            showErrorRes(R.string.wallet_is_already_existing);
        }
    }

    @Override
    public void restoreByEncryptedKey(String keyStore, String pwd, String name) {
        if (!isViewAttached()) {
            return;
        }
        // The helper takes the password first and the key store second, the reverse of this
        // method's order; only the wallet half of the returned pair is saved.
        applyRxSchedulers(NeoWalletHelper.restoreNeoWalletByEncryptedKey(pwd, keyStore)
                .map(new Func1<Pair<NeoWalletInfoBean, String>, NeoWalletInfoType>() {

                    @Override
                    public NeoWalletInfoType call(Pair<NeoWalletInfoBean, String> walletInfoBean) {
                        return saveWallet(walletInfoBean.first,name);
                    }
                })).subscribe(new ProgressSubscriber<NeoWalletInfoType>(getContext()) {

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                ImportNeoWalletPresenter.this.handleErrorWithToast(e);
            }

            @Override
            public void onNext(NeoWalletInfoType mappedWallet) {
                onWalletImported(mappedWallet);
            }
        });
    }

    /**
     * Returns null when the wallet or node config is missing, or when any insert fails.
     */
    private NeoWalletInfoType saveWallet(NeoWalletInfoBean wallet, String name) {
        if (wallet == null || getNodeConfig() == null){
            return null;
        }
        NeoWalletInfoBean temp = null;
        PayPasswordManager.getInstance().savePassword(getContext(),wallet.getBlockchain(), wallet.getAddress(), "");
        // A stored wallet with the same address is deleted before the insert, so re-importing
        // replaces it under the new name instead of leaving two rows.
        BaseWalletAbstract oldBean = getNodeConfig().findWallet(NeoWalletInfoBean.class, wallet.getAddress());
        if (oldBean != null) {
            getNodeConfig().deleteWallet(oldBean);
        }
        wallet.setWalletName(name);
        wallet.setWalletType(1);
        if (getNodeConfig().insertWallet(wallet)) {
            // save default token;
            TokenMarketBean neo = new TokenMarketBean();
            // Each token row is linked to its wallet through setTmId with the wallet's id.
            neo.setTmId(wallet.getId());
            neo.setTokenId("1");
            neo.setAlias("NEO");
            neo.setSymbol("NEO");
            neo.setType(2);
            neo.setName("AntShare");
            neo.setAddress("c56f33fc6ecfcd0c225c4ab356fee59390af8560be0e930faebe74a6daff7c9b");
            TokenMarketBean gas = new TokenMarketBean();
            gas.setTmId(wallet.getId());
            gas.setType(2);
            gas.setTokenId("2");
            gas.setAlias("GAS");
            gas.setSymbol("GAS");
            gas.setName("AntCoin");
            gas.setAddress("602c79718b16e442de58778e148d0b1084e3b2dffd5de6b7b16cee7969282de7");
            // && skips the GAS insert when the NEO insert fails. On any failure the wallet row is
            // deleted and null is returned.
            if (getNodeConfig().insertTokenMarket(neo) && getNodeConfig().insertTokenMarket(gas)) {
                temp = wallet;
                // The imported wallet becomes active only after the wallet row and both token rows
                // have been stored.
                setActiveWallet(new ActiveWallet(1, wallet.getAddress()));
                return new NeoWalletInfoType(temp, 1);
            } else {
                getNodeConfig().deleteWallet(wallet);
            }
        }
        return null;
    }
}
