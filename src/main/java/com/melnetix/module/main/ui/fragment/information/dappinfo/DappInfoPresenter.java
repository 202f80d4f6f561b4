/*
 * Loads one page of newsletters through the node configuration and hands it to the attached view:
 * the list is replaced for page 1 and appended to for later pages. Each request carries the node
 * configuration's sign value and runs with the schedulers set by applyRxSchedulers.
 */
package com.melnetix.module.main.ui.fragment.information.dappinfo;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class DappInfoPresenter<V extends DappInfoContract.View2> extends BasePresenter<V> implements DappInfoContract.Presenter<V> {

    @Inject
    public DappInfoPresenter(Context context, WalletApi remoteRepository, PluginProvider pluginProvider) {
        super(context, remoteRepository, pluginProvider);
    }

    @Override
    public void loadPage(final int page) {
        // The sign is read on each call, so every request uses the current value.
        String sign = getNodeConfig().getSign();
        applyRxSchedulers(getNodeConfig().getNewsletters(page, sign, "newsflashes")).subscribe(new BaseSubscriber<List<Newsletter>>() {
            @Override
            public void onFailure(ApiException exception) {
                // Failure still calls back with null so the view can stop its refresh or load-more
                // animation; pages above 1 go to appendNewsletters, any other page goes to
                // showNewsletters.
                if (page > 1) {
                    // Responses that arrive after the view has detached are dropped.
                    if (isViewAttached()) {
                        getView().appendNewsletters(null);
                    }
                } else {
                    if (isViewAttached()) {
                        getView().showNewsletters(null);
                    }
                }
            }

            @Override
            public void onNext(List<Newsletter> newsletters) {
                // Same split as on failure: page 2 or higher appends the result, and page 1 or
                // lower replaces the list.
                if (page > 1) {
                    if (isViewAttached()) {
                        getView().appendNewsletters(newsletters);
                    }
                } else {
                    if (isViewAttached()) {
                        getView().showNewsletters(newsletters);
                    }
                }
            }
        });
    }
}
