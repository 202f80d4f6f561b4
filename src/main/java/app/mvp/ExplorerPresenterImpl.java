/*
 * Requests the explorer list for a chain through the node config and pushes the response to the
 * attached view. Each loadExplorers call issues one request on the base presenter's schedulers,
 * with no caching and no retry.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class ExplorerPresenterImpl<V extends ExplorerContract.ExplorerView> extends WalletPresenter<V>
        implements ExplorerContract.ExplorerPresenter<V> {

    @Inject
    public ExplorerPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    @Override
    public void loadExplorers(int type, String blockchain,String lang) {
        // type, blockchain and lang are passed straight to the request in that order.
        applyRxSchedulers(getNodeConfig().getChainExplorers(type,blockchain,lang)).subscribe(new BaseSubscriber<GetChainExplorers>() {
            // Errors are ignored, so a failed load leaves the view as it was.
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onNext(GetChainExplorers getChainExplorers) {
                // Checked at delivery time because the response comes back asynchronously,
                // possibly after the view has detached.
                if (isViewAttached()) {
                    getView().returnGetChainExplorers(getChainExplorers);
                }
            }
        });
    }
}
