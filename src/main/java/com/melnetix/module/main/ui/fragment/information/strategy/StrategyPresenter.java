/*
 * Loads one page of strategies for a type id, in the language taken from the node config, and
 * passes the response to the attached view. Page 1 goes to showStrategies and later pages go to
 * appendStrategies. A failed request reports null to the same callback.
 */
package com.melnetix.module.main.ui.fragment.information.strategy;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.information.Strategy;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import javax.inject.Inject;

public class StrategyPresenter<V extends StrategyContract.StrategyView> extends BasePresenter<V> implements StrategyContract.StrategyPresenterContract<V> {

    @Inject
    public StrategyPresenter(Context context, WalletApi api, PluginProvider pluginProvider) {
        super(context, api, pluginProvider);
    }

    @Override
    public void loadStrategies(final int pageNumber, int typeId) {
        // Without a node config the call returns without a request and without calling the view
        // back.
        if(getNodeConfig() != null){
            // The language comes from the node config rather than from a parameter.
            String language = getNodeConfig().getLanguageCode();
            applyRxSchedulers(getNodeConfig().getStrategyList(pageNumber, language, typeId))
                    .subscribe(new BaseSubscriber<Strategy>() {
                        @Override
                        public void onError(ApiException e) {
                            // pageNumber is final, so the callback routes by the page this request
                            // asked for.
                            if(pageNumber > 1){
                                if (isViewAttached()) {
                                    getView().appendStrategies(null);
                                }
                            }else {
                                if (isViewAttached()) {
                                    getView().showStrategies(null);
                                }
                            }
                        }

                        @Override
                        public void onNext(Strategy strategy) {
                            // Exactly one view callback runs per answer, and only while a view is
                            // attached.
                            if(pageNumber > 1){
                                if (isViewAttached()) {
                                    getView().appendStrategies(strategy);
                                }
                            }else {
                                if (isViewAttached()) {
                                    getView().showStrategies(strategy);
                                }
                            }
                        }
                    });
        }

    }
}
