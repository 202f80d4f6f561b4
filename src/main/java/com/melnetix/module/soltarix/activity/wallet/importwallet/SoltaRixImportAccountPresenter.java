package com.melnetix.module.soltarix.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;

import java.util.List;

import javax.inject.Inject;

import app.callback.account.ResultCallback2;
import app.chain.error.ChainException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.soltarix.SoltaRixConstants;
import app.soltarix.SoltaRixManager;

/**
 * Stores a SoltaRix account found for a private key: the key encrypted under the password, the
 * account and its main token, then makes it the active wallet.
 */
public class SoltaRixImportAccountPresenter<V extends SoltaRixImportAccountContract.SoltaRixImportAccountView>
        extends WalletPresenter<V>
        implements SoltaRixImportAccountContract.Presenter<V> {

    @Inject
    public SoltaRixImportAccountPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void importAccount(String accountName, String password, String privateKey, ResultCallback2 callback) {
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        String publicKey = new PrivateKeySigner(privateKey).getPublicKey().toString();
        applyRxSchedulers(SoltaRixManager.getInstance().getWalletService()
                .importKeys(accountName, privateKey, publicKey, password)
                .map(keys -> store(accountName, publicKey, keys)))
                .subscribe(newSubscriber(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSubscribe(ChainException exception) {
                        super.onSubscribe(exception);
                        handleEosError(exception);
                    }

                    @Override
                    public void onNext(Boolean stored) {
                        if (stored && callback != null) {
                            callback.onResult(accountName);
                        }
                    }
                }));
    }

    private boolean store(String accountName, String publicKey, SoltaRixKeysInfoBean keys) {
        SoltaRixAccountBean account = getNodeConfig().findWalletByClass(SoltaRixAccountBean.class, accountName);
        if (account == null) {
            account = SoltaRixManager.getInstance().getWalletService().buildAccount(accountName, publicKey, "");
            if (!getNodeConfig().insertWallet(account)) {
                return false;
            }
            TokenMarketBean token = SoltaRixManager.getInstance().getWalletService().buildTokenMarket(account.getId());
            if (!getNodeConfig().insertTokenMarket(token)) {
                getNodeConfig().deleteWallet(account);
                return false;
            }
        }
        List<SoltaRixKeysInfoBean> stored = getNodeConfig().findSoltaRixKeyList(accountName);
        if (stored != null) {
            for (SoltaRixKeysInfoBean old : stored) {
                if (publicKey.equals(old.getPublicKey())) {
                    getNodeConfig().deleteSoltaRixKeys(old);
                }
            }
        }
        if (!getNodeConfig().saveSoltaRixKeys(keys)) {
            return false;
        }
        PayPasswordManager.getInstance().savePassword(getContext(), SoltaRixConstants.CHAIN_NAME, accountName, "");
        setActiveWallet(new ActiveWallet(3, accountName));
        return true;
    }
}
