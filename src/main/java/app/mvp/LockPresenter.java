/*
 * Stores the app lock settings both in the node config and in the AppDataManager singleton, and
 * can turn the lock on.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

public class LockPresenter<V extends BaseView> extends BasePresenter<V> {

    @Inject
    public LockPresenter(Context context, WalletApi walletApi, PluginProvider config) {
        super(context, walletApi, config);
    }

    /**
     * With no node config, nothing is written to either store, so the two copies stay in step.
     */
    public void saveLock(Lock lock) {
        if (getNodeConfig() != null) {
            getNodeConfig().setLock(lock);
            AppDataManager.getInstance().setLock(lock);
        }
    }

    public void enableLock(){
        // getLock() must return a Lock here because it is changed without a null check; the lock
        // flag is set on and the lock way set to 1 before saving.
        Lock lock = getNodeConfig().getLock();
        lock.setLock(true);
        lock.setLockWay(1);
        saveLock(lock);
        AppDataManager.getInstance().setLock(lock);
    }
}
