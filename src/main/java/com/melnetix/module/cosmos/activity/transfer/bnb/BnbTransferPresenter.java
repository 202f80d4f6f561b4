/*
 * Fetches the data the BNB transfer screen needs and hands each result to the attached view:
 * network fees from the BNB service, address details and contacts from the node configuration, and
 * account balances. Every view callback first checks isViewAttached, so a detached view simply
 * receives nothing. getAddressInfo and loadTokensBalance do nothing when there is no node
 * configuration or no attached view, and no callback reports that case.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbAccountBalance;
import com.melnetix.module.common.bean.bnb.BnbFee;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import dradador.BnbServiceHolder;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;

public class BnbTransferPresenter<V extends BnbTransferContract.View2> extends WalletPresenter<V>
        implements BnbTransferContract.Presenter<V> {

    @Inject
    public BnbTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadFees() {
        // On failure the view still receives the fixed fallback fee string, as long as it is
        // attached.
        applyRxSchedulers(BnbServiceHolder.getInstance().getService().getFees()).subscribe(newSubscriber(new ResponseCallback<List<BnbFee>>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                // 请求失败时使用默认手续费
                if (isViewAttached()) {
                    getView().returnBnbFee("0.00125");
                }
            }

            @Override
            public void onNext(List<BnbFee> bnbFees) {
                if (bnbFees != null && !bnbFees.isEmpty()) {
                    for (BnbFee bnbFee : bnbFees) {
                        // Only entries whose fixed params have msg_type send are used. If several
                        // match, the view is called once for each and the last call wins.
                        if (bnbFee.getFixed_fee_params() != null && "send".equals(bnbFee.getFixed_fee_params().getMsg_type())) {
                            String fee = bnbFee.getFixed_fee_params().getFee();
                            if (isViewAttached()) {
                                // The raw fee is divided by 100000000 at eight decimal places,
                                // rounding down; for example, 125000 becomes 0.00125000.
                                getView().returnBnbFee(new BigDecimal(fee).divide(new BigDecimal("100000000"), 8, RoundingMode.DOWN).toString());
                            }
                        }
                    }
                }

            }
        }));
    }

    @Override
    public void getAddressInfo(String address, String coin) {
        // Both conditions are checked before subscribing; if either one fails, no request is made
        // and the view is not called.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, coin)).subscribe(new BaseSubscriber<AddressInfo>() {
                @Override
                public void onError(ApiException e) {
                    handleErrorWithToast(e);
                    // After the toast the view still receives a null result, so it learns that the
                    // lookup ended even on an error.
                    if (isViewAttached()) {
                        getView().getAddressInfoSuccess(null);
                    }
                }

                @Override
                public void onNext(AddressInfo addressInfo) {
                    if (isViewAttached()) {
                        getView().getAddressInfoSuccess(addressInfo);
                    }
                }
            });
        }
    }

    @Override
    public void loadTokensBalance(String address, String token) {
        if (getNodeConfig() != null && isViewAttached()) {
            if (!TextUtils.isEmpty(address)) {
                // retry(3L) resubscribes up to three more times after an error, so one call can
                // make up to four account requests.
                applyRxSchedulers(BnbServiceHolder.getInstance().getService().getAccount(address).retry(3L)).subscribe(newSubscriber(new ResponseCallback<BnbAccount>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                    }

                    @Override
                    public void onNext(BnbAccount bnbAccount) {
                        if (bnbAccount != null) {
                            List<BnbAccountBalance> balances = bnbAccount.getBalances();
                            // With no account or an empty balance list, the view is never called
                            // back.
                            if (balances != null && !balances.isEmpty()) {
                                String tokenBalance = "0";
                                String mainBalance = "0";
                                // A symbol that is not found leaves its balance at 0; for example,
                                // token XYZ with only a BNB balance of 1.5 gives (0, 1.5). If
                                // token is BNB, both values come from the same entry.
                                for (BnbAccountBalance balance : balances) {
                                    if (balance.getSymbol().equals(token)) {
                                        tokenBalance = balance.getFree();
                                    }
                                    if (balance.getSymbol().equals("BNB")) {
                                        mainBalance = balance.getFree();
                                    }
                                }
                                if (isViewAttached()) {
                                    getView().returnBnbTokensBalance(tokenBalance, mainBalance);
                                }
                            }
                        }
                    }
                }));
            }
        }
    }

    /**
     * 查询联系人
     */
    public List<ContactAddressBean> getContactAddresses(String keyStore) {
        // Returns null, not an empty list, when there is no node configuration; otherwise the
        // lookup runs on the calling thread with the chain tag bnb.
        List<ContactAddressBean> list = null;
        if (getNodeConfig() != null) {
            list = getNodeConfig().findContactsByNameAndAddress(keyStore, "bnb");
        }
        return list;
    }
}
