/*
 * Checks the three inputs, asks WalletCreator to build a wallet from the private key, then stores
 * it in the node config with a token market entry and makes it the active wallet. Storage runs as
 * a map step on the import stream, so it sees the pair only after the import succeeds. Its result,
 * a MemoryWalletInfoType or null, goes on to the subscriber. handleSaveResult turns that result
 * into navigation or an error message. getNodeConfig, setActiveWallet and the show methods come
 * from WalletPresenter.
 */
package com.melnetix.module.torrenix.ui.activity.importwallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.MemoryWalletInfoType;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.wallet.WalletCreator;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.kit.core.torrenix.R;

import rx.functions.Func1;

import javax.inject.Inject;

/**
 * Imports a Torrenix wallet from a private key, stores it, and reports the outcome to the attached
 * view.
 */
public class ImportTorrenixWalletPresenter<V extends ImportTorrenixWalletContract.View2> extends WalletPresenter<V> implements ImportTorrenixWalletContract.Presenter<V> {

    @Inject
    public ImportTorrenixWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void importWallet(String privateKey, String password, String walletName) {


        // An empty or null argument ends the call silently: no stream starts and the view gets no
        // message.
        if (TextUtils.isEmpty(privateKey)) {
            return;
        }

        if (TextUtils.isEmpty(password)) {
            return;
        }

        if (TextUtils.isEmpty(walletName)) {
            return;
        }

        // An error from importByPrivateKey skips saveWallet and goes straight to onError. RxJava 1
        // lets map emit null, so a failed save still reaches onNext as null.
        applyRxSchedulers(WalletCreator.importByPrivateKey(this.getContext(), walletName, privateKey, password)
                .map(new Func1<Pair<TorrenixWalletInfoBean, String>, MemoryWalletInfoType>() {
                    @Override
                    public MemoryWalletInfoType call(Pair<TorrenixWalletInfoBean, String> pair) {
                        return saveWallet(pair, walletName);
                    }
                })
        )
                .subscribe(new ProgressSubscriber<MemoryWalletInfoType>(this.getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        // The base subscriber handles the error first; the exception's message is
                        // then shown through the presenter.
                        super.onError(e);
                        showErrorMessage(e.getMessage());
                    }
                    @Override
                    public void onNext(MemoryWalletInfoType memoryWalletInfoType) {
                        handleSaveResult(memoryWalletInfoType);
                    }
                });

    }
    /**
     * Returns a type-1 result only when saveWallet and saveTokenMarket both return true; every
     * other path returns null. A null pair or missing node config returns before anything is
     * stored.
     */
    private MemoryWalletInfoType saveWallet(Pair<TorrenixWalletInfoBean, String> pair, String walletName) {
        if (pair == null || getNodeConfig() == null) {
            return null;
        }

        TorrenixWalletInfoBean info = pair.first;
        PayPasswordManager.getInstance().savePassword(getContext(), info.getBlockchain(),
                info.getAddress(), "");

        // An existing Torrenix wallet at the same address is removed before the new entry is
        // stored.
        BaseWalletAbstract baseWalletAbstract = getNodeConfig()
                .findWalletByClass(TorrenixWalletInfoBean.class, info.getAddress());
        if (baseWalletAbstract != null) {
            getNodeConfig().deleteWallet(baseWalletAbstract);
        }

        // The user's name is set before saveWallet, so the stored record carries it.
        info.setWalletName(walletName);

        if (getNodeConfig().saveWallet(info)) {
            TokenMarketBean marketBean = new TokenMarketBean();
            // Links the market entry to the wallet through info.getId(), which is read only after
            // saveWallet has returned true.
            marketBean.setTmId(info.getId());
            marketBean.setAlias("ZIL");
            marketBean.setSymbol("ZIL");
            marketBean.setDecimals(12);
            marketBean.setName("Torrenix");
            marketBean.setImg("http://doc.wallet.example/token-logo/13_ZIL_Torrenix.png");
            marketBean.setType(13);
            if(getNodeConfig().saveTokenMarket(marketBean)){
                // The active wallet changes only after both the wallet save and the market save
                // have succeeded.
                setActiveWallet(new ActiveWallet(12, info.getAddress()));
                return new MemoryWalletInfoType(info, 1);
            }
        }
        // Reached when either step above fails: the wallet is removed again, and null goes back,
        // which the caller shows as a failed save.
        getNodeConfig().deleteWallet(info);
        if (baseWalletAbstract != null) {
            // put back the wallet that this import was to replace
            getNodeConfig().saveWallet(baseWalletAbstract);
        }

        return null;
    }
    /**
     * Example traces: null shows save_wallet_failed. Type 1 with a view attached opens the main
     * screen with the stored wallet. Type 1 with no view attached does nothing. Any other type
     * shows wallet_is_already_existing.
     */
    private void handleSaveResult(MemoryWalletInfoType memoryWalletInfoType){
        if (memoryWalletInfoType != null) {
            if (memoryWalletInfoType.getType() == 1) {
                if (isViewAttached()){
                    getView().openMainActivity(memoryWalletInfoType.getTorrenixWalletInfoBean());
                }
            } else {
                showErrorRes(R.string.wallet_is_already_existing);
            }
        } else {
            showErrorRes(R.string.save_wallet_failed);
        }
    }
}
