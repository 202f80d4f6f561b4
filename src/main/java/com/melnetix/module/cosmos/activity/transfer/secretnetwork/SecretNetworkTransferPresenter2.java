/*
 * Backs the Secret Network transfer screen by fetching account info, looking up saved contacts and
 * reading token balances, then handing each result to the attached view. The two network methods
 * do nothing unless a node config is present and a view is attached. They re-check attachment
 * before each callback because the view can detach while a request is in flight. queryContacts is
 * synchronous and returns its list directly instead of going through the view.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import secret.SecretManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.http.exception.ApiException;

public class SecretNetworkTransferPresenter2<V extends SecretNetworkTransferContract.TransferView> extends WalletPresenter<V> implements SecretNetworkTransferContract.TransferPresenterContract<V> {


    @Inject
    public SecretNetworkTransferPresenter2(Context context, WalletApi apiService, PluginProvider pluginsProvider) {
        super(context, apiService, pluginsProvider);
    }

    @Override
    public void queryAddressInfo(String node, String address) {
        // If either guard fails the view gets no callback at all, so it must not wait on
        // getAddressInfoSuccess.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(node, address))
                    .subscribe((new BaseSubscriber<AddressInfo>() {

                        @Override
                        public void onError(ApiException e) {
                            // After the toast the view still receives null, so once a request has
                            // started it always hears back, with null meaning failure.
                            handleErrorWithToast(e);
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(null);
                            }
                        }

                        @Override
                        public void onNext(AddressInfo value) {
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(value);
                            }
                        }
                    }));
        }
    }

    @Override
    public List<ContactAddressBean> queryContacts(String value) {
        // Contacts are matched by the typed value under the fixed chain key "secretnetwork"; with
        // no node config the caller gets null rather than an empty list.
        if (getNodeConfig() != null) {
            return getNodeConfig().findContactsByNameAndAddress(value, "secretnetwork");
        }
        return null;
    }

    @Override
    public void queryEnigmaTokensBalance(String address, String tokenName, int tokenType) {
        // A blank address skips the request, and like the other guards this leaves the view
        // without a callback.
        if (getNodeConfig() != null
                && isViewAttached()
                && !TextUtils.isEmpty(address)
        ) {
            // retry(3L) resubscribes after up to three errors, so a balance fetch can be tried
            // four times before the error gets through.
            applyRxSchedulers(SecretManager.getInstance()
                    .getClient()
                    .getBalance(address).retry(3L)).subscribe(newSubscriber(new ResponseCallback<IrisBalanceResult>() {
                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                }

                @Override
                public void onNext(IrisBalanceResult response) {
                    // Both amounts start at "0", so a null response, an empty list or a missing
                    // symbol still reports zero rather than nothing.
                    String mat = "0";
                    String scrt = "0";
                    if (response != null) {
                        List<IrisBalanceResult.ResultBean> balances = response.getBalances();
                        if (balances != null && !balances.isEmpty()) {
                            // Each entry is checked against both symbols and a later match
                            // overwrites an earlier one; for balances [SCRT 1.5, ABC 2] and
                            // tokenName "ABC" the view gets ("2", "1.5"), and if tokenName is
                            // "SCRT" both values are "1.5".
                            for (IrisBalanceResult.ResultBean item : balances) {
                                if (item.getActualSymbol().equals(tokenName)) {
                                    mat = item.getActualAmount();
                                }

                                if (item.getActualSymbol().equals("SCRT")){
                                    scrt = item.getActualAmount();
                                }
                            }
                        }
                    }

                    if (isViewAttached()) {
                        getView().returnEnigmaTokensBalance(mat,scrt);
                    }
                }
            }));

        }
    }
}
