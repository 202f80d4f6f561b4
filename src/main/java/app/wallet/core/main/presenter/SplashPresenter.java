package app.wallet.core.main.presenter;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

/**
 * Picks the first screen: no wallet, the lock screen when the safe lock is on, or the main screen.
 */
public class SplashPresenter<V extends SplashContract.View> extends BasePresenter<V> {

    @Inject
    public SplashPresenter(Context context, WalletApi nodeConfig, PluginProvider pluginConfig) {
        super(context, nodeConfig, pluginConfig);
    }

    public void route() {
        if (AppDataManager.getInstance().getWallet() == null) {
            getView().toNoWallet();
            return;
        }
        Lock lock = AppDataManager.getInstance().getLock();
        if (lock.isLock()) {
            getView().toLock(lock.getLockWay());
        } else {
            getView().toMain();
        }
    }
}
