/*
 * Loads account data for the QuareNia transfer screen and feeds it to the view. getAddressInfo
 * fetches address info through the node config and passes null to the view after an error.
 * queryContacts is a synchronous lookup. recordTransfer fetches an account from the QuareNia
 * service on an IO thread and delivers it on the main thread. Both asynchronous requests bind to
 * the view's lifecycle.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import quarenia.service.QuareNiaServiceHolder;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * Presenter for the QuareNia transfer screen. Each request first checks for a node config and an
 * attached view, so calls made before attach or after detach do nothing.
 */
public class QuareNiaTransferPresenter<V extends QuareNiaTransferContract.TransferView> extends WalletPresenter<V> implements QuareNiaTransferContract.TransferPresenter<V> {

    /**
     * Dagger builds it through QuareNiaTransferPresenterFactory; the three arguments go straight
     * to WalletPresenter.
     */
    @Inject
    public QuareNiaTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }

    @Override
    public void getAddressInfo(String address, String chain) {
        if (getNodeConfig() == null || !isViewAttached()) return;
        getNodeConfig().getAddressInfo(address, chain)
                .compose(getView().bindLifecycle())
                .subscribe(new BaseSubscriber<AddressInfo>() {
                    @Override
                    public void onError(ApiException error) {
                        // After the error toast the view still gets getAddressInfoSuccess(null),
                        // so the view must treat null as a failed lookup.
                        handleErrorWithToast(error);
                        getView().getAddressInfoSuccess(null);
                    }

                    @Override
                    public void onNext(AddressInfo addressInfo) {
                        getView().getAddressInfoSuccess(addressInfo);
                    }
                });
    }

    @Override
    public List<ContactAddressBean> queryContacts(String address) {
        // Returns null rather than an empty list when no node config is set. Contact lookups are
        // limited to "quarenia".
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(address, "quarenia") : null;
    }

    @Override
    public void recordTransfer(String address, String token, int pos) {
        if (getNodeConfig() == null || !isViewAttached()) return;
        // An empty address stops the request before any network call.
        if (TextUtils.isEmpty(address)) return;
        // retry(3) resubscribes up to three times after an error. A failing account fetch
        // therefore makes at most four attempts before the subscriber sees the error.
        QuareNiaServiceHolder.getInstance()
                .getQuareNiaService()
                .getAccount(address)
                .retry(3L)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.ioToMain())
                .subscribe(newSubscriber(new ResponseCallback<QuareNiaAccount>() {

                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                    }

                    @Override
                    public void onNext(QuareNiaAccount quareNiaAllBalanceBean) {
                        // A null account is dropped, so the view gets no callback for that
                        // request.
                        if (quareNiaAllBalanceBean != null) {
                            getView().returnCosmosTokensBalance(quareNiaAllBalanceBean);
                        }
                    }

                }));
    }
}
