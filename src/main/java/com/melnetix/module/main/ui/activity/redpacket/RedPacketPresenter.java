/*
 * Loads red-packet info for a code and hands it to the attached view. The request comes from
 * getNodeConfig().getRedPacketInfo, runs through applyRxSchedulers, and is consumed by a
 * BaseSubscriber. A failure is reported as returnRedPacketInfo(null), which the activity treats as
 * a reason to close. Both callbacks deliver only while a view is attached, so a response arriving
 * after detachView is dropped.
 */
package com.melnetix.module.main.ui.activity.redpacket;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.RedPacketInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import javax.inject.Inject;

public class RedPacketPresenter<V extends RedPacketContract.View2> extends BasePresenter<V>
        implements RedPacketContract.Presenter<V> {

    @Inject
    public RedPacketPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    @Override
    public void loadRedPacketInfo(String code) {
        applyRxSchedulers(getNodeConfig().getRedPacketInfo(code))
                .subscribe(new BaseSubscriber<RedPacketInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Null is the only error signal the view gets, so it cannot tell a
                            // network failure from an empty response.
                            getView().returnRedPacketInfo(null);
                        }
                    }

                    @Override
                    public void onNext(RedPacketInfo redPacketInfo) {
                        if (isViewAttached()) {
                            getView().returnRedPacketInfo(redPacketInfo);
                        }
                    }
                });
    }
}
