/*
 * Fetches a receive address for a symbolId and passes it to the attached view. The request comes
 * from the node config and runs through applyRxSchedulers. A ProgressSubscriber receives the raw
 * JSON string, which Gson turns into a CloudReceiveAddressBean. API errors are shown as a toast.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.cloud.CloudReceiveAddressBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class CloudReceiveAddressPresenter<V extends CloudReceiveAddressContract.CloudReceiveAddressView> extends WalletPresenter<V> implements CloudReceiveAddressContract.CloudReceiveAddressPresenterContract<V> {

    @Inject
    public CloudReceiveAddressPresenter(Context mContext, WalletApi dataManager, PluginProvider plugins){
        super(mContext, dataManager, plugins);
    }

    @Override
    public void getReceiveAddress(String symbolId) {
       applyRxSchedulers(getNodeConfig().getCloudReceiveAddress(symbolId))
               .subscribe(new ProgressSubscriber<String>(getContext()){
                   @Override
                   public void onNext(String s) {
                       // An empty or null response is dropped, with no view callback and no error
                       // shown.
                       if (!TextUtils.isEmpty(s)) {
                           Log.i("receiveAddress","address-------"+s);
                           CloudReceiveAddressBean bean = new Gson().fromJson(s,CloudReceiveAddressBean.class);
                           // The view is called only when parsing produced a bean, its isSuccess()
                           // is true and a view is still attached; otherwise the result is
                           // discarded without notice.
                           if (bean!=null && bean.isSuccess() && isViewAttached()) {
                               getView().returnReceiveAddress(bean);
                           }
                       }
                   }

                   @Override
                   public void onApiError(ApiException e) {
                       // The superclass handler runs first, then handleErrorWithToast shows the
                       // error to the user.
                       super.onApiError(e);
                       handleErrorWithToast(e);
                   }
               });
    }
}
