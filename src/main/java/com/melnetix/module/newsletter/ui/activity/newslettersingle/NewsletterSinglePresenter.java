/*
 * Fetches one newsletter by id and hands it to the attached view as a one-element list.
 * fetchNewsletter calls getNodeConfig().getNewsletter with 0, the local language and the id, wraps
 * the call with applyRxSchedulers and subscribes. A non-null item reaches returnNewsLetter inside
 * a list; a null item or an API error sends null instead. Each callback checks isViewAttached
 * first, so a view detached before the response arrives receives nothing.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersingle;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewsletterSinglePresenter<V extends NewsletterSingleContract.View>
        extends BasePresenter<V> implements NewsletterSingleContract.Presenter<V> {

    @Inject
    public NewsletterSinglePresenter(Context mContext, WalletApi mWalletApiHelper, PluginProvider mPluginProviderImpl) {
        super(mContext, mWalletApiHelper, mPluginProviderImpl);
    }


    @Override
    public void fetchNewsletter(String id) {
        // The language comes from the same node config on every call, so changing that language
        // setting changes the result for the same id.
        applyRxSchedulers(getNodeConfig().getNewsletter(0, getNodeConfig().getLocalLanguage(), id))
                .subscribe(new BaseSubscriber<Newsletter>() {

                    @Override
                    public void onApiError(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnNewsLetter(null);
                        }
                    }

                    @Override
                    public void onNext(Newsletter newsletter) {
                        // A new list is built for each response, so the view never shares a list
                        // with an earlier result.
                        List<Newsletter> newsletterList = new ArrayList<>();
                        if (newsletter!=null) {
                            newsletterList.add(newsletter);
                            if (isViewAttached()) {
                                getView().returnNewsLetter(newsletterList);
                            }
                        }else {
                            if (isViewAttached()) {
                                getView().returnNewsLetter(null);
                            }
                        }

                    }
                });

    }

}
