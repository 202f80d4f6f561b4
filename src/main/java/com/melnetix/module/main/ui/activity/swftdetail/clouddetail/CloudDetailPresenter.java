/*
 * Fetches one cloud order's detail for an attached CloudDetailView. loadOrderDetail sends the
 * request through the base presenter's node config and schedulers, and the subscriber reports back
 * to the view. On success it stops the refresh spinner and then delivers the bean; on an API error
 * it shows a toast and stops the spinner.
 */
package com.melnetix.module.main.ui.activity.swftdetail.clouddetail;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.swft.SwftCloudOrderDetailBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class CloudDetailPresenter<V extends CloudDetailContract.CloudDetailView> extends WalletPresenter<V> implements
        CloudDetailContract.CloudDetailPresenterContract<V> {

    @Inject
    public CloudDetailPresenter(Context context, WalletApi walletApi, PluginProvider providerSet) {
        super(context, walletApi, providerSet);
    }

    @Override
    public void loadOrderDetail(String cloudOrderNo) {
        // A null or empty order number sends no request, so the view receives no callback at all.
        if (!TextUtils.isEmpty(cloudOrderNo)) {
            applyRxSchedulers(getNodeConfig().getCloudOrderDetail(cloudOrderNo)).subscribe(new ProgressSubscriber<SwftCloudOrderDetailBean>(getContext()) {
                @Override
                public void onNext(SwftCloudOrderDetailBean bean) {
                    // The view can detach in onDestroy while the request is in flight, so each
                    // view call checks attachment first.
                    if (isViewAttached()) {
                        getView().getRefreshLayout().finishRefresh();
                    }
                    if (isViewAttached()) {
                        getView().returnOrderDetailBean(bean);
                    }
                }

                @Override
                public void onApiError(ApiException e) {
                    handleErrorWithToast(e);
                    if (isViewAttached()) {
                        getView().getRefreshLayout().finishRefresh();
                    }
                }
            });
        }
    }
}
