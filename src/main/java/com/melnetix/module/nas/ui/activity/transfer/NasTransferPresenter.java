/*
 * Backs the NAS transfer screen. It reads the active wallet's coin balance and an NRC20 token
 * balance, estimates gas limit, fetches gas price, resolves ENS names, and looks up address info,
 * token markets and saved contacts. Each network query runs on the base class's Rx schedulers and
 * reports to the view only while it is attached. Responses arrive as JSON strings parsed with
 * Gson, and amounts are converted from the smallest unit by dividing by 10^18. getTokenMarket and
 * getContactAddressList read local data and return directly.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.nas.NasAccountState;
import com.melnetix.module.common.bean.nas.NasAndNrc20TokenBalance;
import com.melnetix.module.common.bean.nas.NasGasLimit;
import com.melnetix.module.common.bean.nas.NasGasLimitParams;
import com.melnetix.module.common.bean.nas.NasGasPrice;
import com.melnetix.module.common.bean.nas.Nrc20TokenBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.common.core.res.R;
import rx.functions.Func2;
import rx.Observable;
import rx.Subscriber;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.web3j.ens.EnsResolver;
import org.web3j.utils.Convert;

public class NasTransferPresenter<V extends NasTransferContract2.View2> extends WalletPresenter<V>
        implements NasTransferContract2.Presenter<V> {

    @Inject
    public NasTransferPresenter(
            Context context,
            WalletApi walletApi,
            PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    @Override
    public void getNasBalance() {

        // Both guards run before any request, so with no node config or no attached view nothing
        // is fetched and no callback is made.
        if (getNodeConfig() == null) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        // Always queries the active wallet's address, not an address passed in.
        applyRxSchedulers(getNodeConfig().getNasAccountState(getActiveWalletAddress()))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                         @Override
                         public void onApiError(ApiException e) {
                             super.onApiError(e);
                             // On failure the view gets null first, and the toast is shown whether
                             // or not the view is still attached.
                             if (isViewAttached()) {
                                 getView().returnNasBalance(null);
                             }
                             handleErrorWithToast(e);
                         }

                         @Override
                         public void onNext(String s) {
                             NasAccountState nasAccountState = new Gson().fromJson(s, NasAccountState.class);
                             if (nasAccountState == null) {
                                 return;
                             }

                             // An empty balance ends here with no callback, so the view keeps
                             // whatever it showed before.
                             if (TextUtils.isEmpty(nasAccountState.getResult().getBalance())){
                                 return;
                             }

                             if (isViewAttached()) {
                                 // fromWei with ETHER divides by 10^18, so a balance of
                                 // 2500000000000000000 is shown as "2.5".
                                 getView().returnNasBalance(Convert.fromWei(nasAccountState.getResult().getBalance().toString(), Convert.Unit.ETHER).toPlainString());
                             }
                         }
                     }
                );
    }

    /**
     * Estimates gas for a zero-value transaction sent with a fixed nonce of 1, a gas limit of
     * 2000000 and a gas price of 1000000. The parsed result goes to the view through
     * returnNasGasLimit.
     */
    public void getNasGasLimit(String from, String to) {
        NasGasLimitParams nasGasLimitParams = new NasGasLimitParams();
        nasGasLimitParams.setFrom(from);
        // An empty recipient falls back to the sender, so the estimate always has a to address.
        nasGasLimitParams.setTo(TextUtils.isEmpty(to) ? from : to);
        nasGasLimitParams.setValue("0");
        nasGasLimitParams.setNonce(1);
        nasGasLimitParams.setGasLimit("2000000");
        nasGasLimitParams.setGasPrice("1000000");
        applyRxSchedulers(getNodeConfig().estimateNasGas(new Gson().toJson(nasGasLimitParams)))
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // Errors are only printed; the view gets no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String s) {
                        // The parsed object is passed on as is; no unit conversion is done here.
                        NasGasLimit nasGasLimit = new Gson().fromJson(s, NasGasLimit.class);
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().returnNasGasLimit(nasGasLimit);
                    }
                });

    }

    @Override
    public void getAddressInfo(String address, String chain) {

        if (getNodeConfig() == null) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        applyRxSchedulers(getNodeConfig().getAddressInfo(address, chain))
                .subscribe(new BaseSubscriber<AddressInfo>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // The toast is shown even after the view has detached; only the null
                        // callback is skipped.
                        handleErrorWithToast(e);
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getAddressInfoSuccess(null);
                    }

                    @Override
                    public void onNext(AddressInfo info) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getAddressInfoSuccess(info);
                    }
                });
    }

    @Override
    public void getNrc20TokenBalance(final TokenMarketBean tokenMarketBean) {

        // Read before the guards; an empty owner or a null token ends the call with no request and
        // no callback.
        final String owner = getActiveWalletAddress();
        if (getNodeConfig() == null) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }


        if (TextUtils.isEmpty(owner)||tokenMarketBean==null) {
            return;
        }

        // zip pairs one account-state response with one token-balance response, so the mapping
        // below runs only once both have arrived.
        applyRxSchedulers(Observable.zip(getNodeConfig().getNasAccountState(owner),
                getNodeConfig().getNrc20TokenBalance(tokenMarketBean.getAddress(), owner), new Func2<String, String, NasAndNrc20TokenBalance>() {
            @Override
            public NasAndNrc20TokenBalance call(String s, String s2) {
                NasAccountState nasAccountState = new Gson().fromJson(s, NasAccountState.class);
                Nrc20TokenBalance nrc20TokenBalance = new Gson().fromJson(s2, Nrc20TokenBalance.class);

                // Both balances are divided by 10^18 and truncated to 4 decimals with ROUND_DOWN,
                // so 1234567890000000000 gives "1.2345".
                return new NasAndNrc20TokenBalance(new BigDecimal(nasAccountState.getResult().getBalance())
                        .divide(new BigDecimal("1000000000000000000"), 4, BigDecimal.ROUND_DOWN).toPlainString(),
                        new BigDecimal(nrc20TokenBalance.getResult().getResult()
                                .substring(1, nrc20TokenBalance.getResult().getResult().length() - 1))
                                .divide(new BigDecimal("1000000000000000000"), 4, BigDecimal.ROUND_DOWN).toPlainString());
            }
        })).subscribe(new ProgressSubscriber<NasAndNrc20TokenBalance>(getContext()) {
                         @Override
                         public void onApiError(ApiException e) {
                             // Only the progress subscriber's default handling runs; the view
                             // receives nothing on failure.
                             super.onApiError(e);
                         }

                         @Override
                         public void onNext(NasAndNrc20TokenBalance nasAndNrc20TokenBalance) {

                             if (!isViewAttached()) return;

                             getView().returnNrc20TokenBalance(nasAndNrc20TokenBalance);
                         }
                     }
                );
    }

    public void getNasGasPrice() {
        applyRxSchedulers(getNodeConfig().getNasGasPrice())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // Errors are only printed; the view gets no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String s) {
                        NasGasPrice nasGasPrice = new Gson().fromJson(s, NasGasPrice.class);
                        // The price is rewritten in place as itself divided by 10^18. Exact
                        // division cannot fail because a power of ten always terminates: "1000000"
                        // becomes "0.000000000001".
                        nasGasPrice.getResult().setGas_price(new BigDecimal(nasGasPrice.getResult().getGas_price())
                                .divide(new BigDecimal("1000000000000000000")).toPlainString());

                        if (!isViewAttached()) {
                            return;
                        }
                        getView().returnNasGasPrice(nasGasPrice);
                    }
                });
    }


    @Override
    public void resolveEnsAddress(final String ensName) {

        // The lookup is wrapped in Observable.create so it runs on the Rx schedulers. A name that
        // fails isValidEnsName goes straight to onError without contacting the resolver.
        applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> sub) {
                try {
                    if (EnsResolver.isValidEnsName(ensName)) {
                        // The resolver uses the client returned by getWeb3jSix.
                        EnsResolver ensResolver = new EnsResolver(getWeb3jSix());
                        String resolvedAddress = ensResolver.resolve(ensName);
                        sub.onNext(resolvedAddress);
                        sub.onCompleted();
                    } else {
                        sub.onError(new Throwable());
                    }
                } catch (Exception e) {
                    sub.onError(e);
                }

            }
        })).subscribe(new ProgressSubscriber<String>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // The same invalid-ENS message is shown for every error this handler receives, and
                // the view is then sent null.
                showErrorMessage(getContext().getString(R.string.please_input_validens));
                if (!isViewAttached()) {
                    return;
                }
                getView().returnENSAddress(null);
            }

            @Override
            public void onNext(String resolvedAddress) {
                // The parent's onCompleted is invoked on the value itself, ahead of the empty
                // check.
                super.onCompleted();
                // An empty resolution produces no callback at all, neither null nor an address.
                if (TextUtils.isEmpty(resolvedAddress)) {
                    return;
                }

                if (!isViewAttached()) {
                    return;
                }
                getView().returnENSAddress(resolvedAddress);
            }
        });
    }

    /**
     * Returns the first market for the active wallet, or null when there is no active wallet, no
     * matching wallet record or no market. The wallet is looked up as an EsnWalletInfoBean by the
     * active address.
     */
    @Override
    public TokenMarketBean getTokenMarket(String chain_id) {
        ActiveWallet active = getNodeConfig().getActiveWallet();
        if (active != null) {
            BaseWalletAbstract wallet = getNodeConfig().findWallet(EsnWalletInfoBean.class, active.getAddress());
            if (wallet != null) {
                // The type passed on is the active wallet's type plus one, so type 0 queries
                // markets of type 1. queryTokenMarkets must not return null, since isEmpty is
                // called on its result.
                List<TokenMarketBean> markets = getNodeConfig().queryTokenMarkets(wallet.getId(), active.getType() + 1, chain_id);
                return markets.isEmpty() ? null : markets.get(0);
            }
        }
        return null;
    }

    @Override
    public List<ContactAddressBean> getContactAddressList(String netId) {

        if (getNodeConfig() != null) {
            // Contacts are filtered by netId and the fixed tag "nas"; with no node config the
            // result is null rather than an empty list.
            return getNodeConfig().getContactAddresses(netId, "nas");
        }else {
            return null;
        }
    }
}
