/*
 * Abstract contract with no shared state. Subclasses implement step methods, can hand over to
 * another handler through nextStep, and load a wallet with its keypair as an Observable from a
 * plugin, a wallet name and a password.
 */
package app.rsk.transfer.base;

import android.util.Pair;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import rx.Observable;

public abstract class AbstractWalletHandler {

    public abstract void prepare();

    public abstract void execute();

    public abstract void release();

    public abstract AbstractWalletHandler nextStep();

    public abstract void finish();

    public abstract Observable<Pair<BaseWalletAbstract, KeypairsBean>> loadWalletKeypair(Plugin plugin, String walletName, String password);

}
