/*
 * Fetches banner data for the chain currently held by AppDataManager and passes it to an attached
 * banner view. loadBanner builds one request from the chain key, a fixed string and the caller's
 * position. It runs the request on the schedulers applied by the base presenter and delivers the
 * response through a BaseSubscriber.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

public class BannerPresenter<V extends BannerContract.BannerView> extends BasePresenter<V>
        implements BannerContract.BannerPresenterContract<V> {

    @Inject
    public BannerPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);

    }


    @Override
    public void loadBanner(String position) {
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        // With no chain selected there is no key to query, so no request is made and the view gets
        // no callback at all.
        if (blockChainBean == null) {
            return;
        }
        // The position argument is passed through unchanged, so each banner slot asks for its own
        // list.
        applyRxSchedulers(getNodeConfig().getBanner(blockChainBean.getBlockChainKey(), "mathwallet", position)).subscribe(new BaseSubscriber<GetBanner>() {
            // Failures are ignored, so on a failed request the view sees neither data nor an
            // error.
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onNext(GetBanner getBanner) {
                // The response arrives asynchronously, after the view may have detached, so it is
                // delivered only while a view is attached.
                if (isViewAttached()) {
                    getView().returnGetBanner(getBanner);
                }
            }
        });
    }
}
