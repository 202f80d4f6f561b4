/*
 * Reads and updates stored exchanges for the list screen: loadExchanges hands all stored exchanges
 * to the view, and unbindExchange resets one of them by name.
 */
package com.melnetix.module.position.ui.activity.bindexchange;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.position.ExchangeBean;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class BindExchangePresenter<V extends BindExchangeContract.View2> extends BasePresenter<V> implements BindExchangeContract.Presenter<V> {

    @Inject
    public BindExchangePresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    /**
     * Sets status 0 and blanks the access key, private key and encryption key, then saves. The
     * view hears of it only when the exchange exists, the save returns true and a view is
     * attached; otherwise nothing is reported.
     */
    public void unbindExchange(String name){
        ExchangeBean exchangeBean = getNodeConfig().findExchangeByName(name);

        if (exchangeBean != null){
            exchangeBean.setStatus(0);
            exchangeBean.setAk("");
            exchangeBean.setPk("");
            exchangeBean.setKey("");
            if (getNodeConfig().saveExchange(exchangeBean)) {
                if (isViewAttached()) {
                    getView().returnUnBindSuccess();
                }
            }
        }

    }


    @Override
    public void loadExchanges() {

        if (isViewAttached()) {
            getView().returnExchangeBeans(getNodeConfig().findAllExchanges());
        }

    }
}
