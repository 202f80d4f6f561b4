/*
 * Loads data for a VeChain transfer screen: address details, the wallet's VET balance paired with
 * one token's balance, and saved contacts, all through the node config from getNodeConfig().
 * queryAddressInfo and both balance loads return early when that config is null or no view is
 * attached. They report to the view through the TransferContract.View2 callbacks, passing null on
 * failure so the screen can reset. Balance loading zips two node requests and turns both raw JSON
 * bodies into display strings in one step. A private helper estimates gas by summing simulated gas
 * use for a batch of clauses and writes the total into a TransferParameter.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.vechain.BatchCallData;
import com.melnetix.module.common.bean.vechain.CallResult;
import com.melnetix.module.common.bean.vechain.Clause;
import com.melnetix.module.common.bean.vechain.TransferParameter;
import com.melnetix.module.common.bean.vechain.VETBalance;
import com.melnetix.module.common.bean.vechain.VETTokenBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.crypto2.GasCalculator;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func2;

import app.remote.api.WalletApi;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;

public class VeChainTransferPresenter<V extends TransferContract.View2> extends WalletPresenter<V> implements TransferContract.Presenter<V> {

    @Inject
    public VeChainTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Results go to getAddressInfoSuccess. On error a toast is shown first and then the view gets
     * null, so one callback covers both outcomes.
     */
    @Override
    public void queryAddressInfo(String type, String address) {
        if (getNodeConfig() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // The request is wrapped by applyRxSchedulers before subscribing. Each callback checks the
        // view again because the view may detach while the request runs.
        applyRxSchedulers(getNodeConfig().getAddressInfo(type, address)).subscribe(new BaseSubscriber<AddressInfo>() {
            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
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

    /**
     * Requests the account and the token balance for the active wallet in parallel. Both formatted
     * balances are delivered in one EthAndTokenBalance, or null when either request fails.
     */
    @Override
    public void fetchVeChainAndTokenBalance(TokenMarketBean tokenMarketBean) {
        // The address is read before the guards. An empty address or a null token stops the call
        // without any callback to the view.
        String currentWalletAddress = getActiveWalletAddress();
        if (getNodeConfig() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(currentWalletAddress) || tokenMarketBean == null) {
            return;
        }

        // Observable.zip emits only once both requests have produced a body, and an error from
        // either ends the stream in onError, so the view never receives a half-filled result.
        applyRxSchedulers(Observable.zip(getNodeConfig().getAccount2(currentWalletAddress),
                getNodeConfig().getAccountBalance(tokenMarketBean.getAddress(), currentWalletAddress),
                new Func2<ResponseBody, ResponseBody, EthAndTokenBalance>() {
                    @Override
                    public EthAndTokenBalance call(ResponseBody vetBalanceResponse, ResponseBody tokenBalanceResponse) {
                        // Both balances start at "0.00" and keep that value whenever a body cannot
                        // be read, is empty, or parses to an empty amount.
                        String vetBalance = "0.00";
                        String tokenBalance = "0.00";

                        // VET
                        String vetBalanceJson = "";
                        try {
                            // ResponseBody.string() reads and closes the body, so it is consumed
                            // once here. An IOException leaves the JSON empty and the default
                            // stands.
                            vetBalanceJson = vetBalanceResponse.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(vetBalanceJson)) {
                            VETBalance balance = (new Gson()).fromJson(vetBalanceJson, VETBalance.class);
                            if (!TextUtils.isEmpty(balance.getBalance())) {
                                // The balance field of the account JSON is passed to formatDecimal
                                // with 18 and 4, the same arguments used for the token amount
                                // below.
                                vetBalance = StringUtils.formatDecimal(balance.getBalance(), 18, 4);
                            }
                        }

                        // Token Balance
                        String tokenBalanceJson = "";
                        try {
                            tokenBalanceJson = tokenBalanceResponse.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(tokenBalanceJson)) {
                            VETTokenBalance balance = (new Gson()).fromJson(tokenBalanceJson, VETTokenBalance.class);
                            // The token amount is taken from the data field of its response, not
                            // from a balance field.
                            if (!TextUtils.isEmpty(balance.getData())) {
                                tokenBalance = StringUtils.formatDecimal(balance.getData(), 18, 4);
                            }
                        }

                        return new EthAndTokenBalance(vetBalance, tokenBalance);
                    }
                }))
                .subscribe(new ProgressSubscriber<EthAndTokenBalance>(getContext()) {
                    @Override
                    public void onNext(EthAndTokenBalance ethAndTokenBalance) {
                        if (isViewAttached()) {
                            getView().returnVeChainAndTokenBalance(ethAndTokenBalance);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs first, so ProgressSubscriber's own handling happens
                        // before the view is reset with null; the toast comes last.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().returnVeChainAndTokenBalance(null);
                        }
                        handleErrorWithToast(e);
                    }
                });
    }

    /**
     * Runs the same zipped request, parsing and callbacks as fetchVeChainAndTokenBalance, with the
     * same guards and the same null-on-failure result.
     */
    @Override
    public void refreshVeChainAndTokenBalance(final TokenMarketBean tokenMarketBean) {
        String currentWalletAddress = getActiveWalletAddress();
        if (getNodeConfig() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(currentWalletAddress) || tokenMarketBean == null) {
            return;
        }

        applyRxSchedulers(Observable.zip(getNodeConfig().getAccount2(currentWalletAddress),
                getNodeConfig().getAccountBalance(tokenMarketBean.getAddress(), currentWalletAddress),
                new Func2<ResponseBody, ResponseBody, EthAndTokenBalance>() {
                    @Override
                    public EthAndTokenBalance call(ResponseBody vetBalanceResponse, ResponseBody tokenBalanceResponse) {
                        String vetBalance = "0.00";
                        String tokenBalance = "0.00";

                        String vetBalanceJson = "";
                        try {
                            vetBalanceJson = vetBalanceResponse.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(vetBalanceJson)) {
                            VETBalance balance = (new Gson()).fromJson(vetBalanceJson, VETBalance.class);
                            if (!TextUtils.isEmpty(balance.getBalance())) {
                                vetBalance = StringUtils.formatDecimal(balance.getBalance(), 18, 4);
                            }
                        }

                        String tokenBalanceJson = "";
                        try {
                            tokenBalanceJson = tokenBalanceResponse.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(tokenBalanceJson)) {
                            VETTokenBalance balance = (new Gson()).fromJson(tokenBalanceJson, VETTokenBalance.class);
                            if (!TextUtils.isEmpty(balance.getData())) {
                                tokenBalance = StringUtils.formatDecimal(balance.getData(), 18, 4);
                            }
                        }

                        return new EthAndTokenBalance(vetBalance, tokenBalance);
                    }
                }))
                .subscribe(new ProgressSubscriber<EthAndTokenBalance>(getContext()) {
                    @Override
                    public void onNext(EthAndTokenBalance ethAndTokenBalance) {
                        if (isViewAttached()) {
                            getView().returnVeChainAndTokenBalance(ethAndTokenBalance);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().returnVeChainAndTokenBalance(null);
                        }
                        handleErrorWithToast(e);
                    }
                });
    }

    /**
     * Estimates gas for a set of clauses by simulating them through batchCall from the given
     * address. The result is stored on transferParameter with setGas.
     */
    private void estimateGas(String address, List<Clause> clauses, final TransferParameter transferParameter, final String to, final String value, final TransactionExtra extra) {
        // The caller address is lower-cased before it is placed in the call data.
        String fromAddress = address.toLowerCase();
        BatchCallData batchCallData = new BatchCallData();
        batchCallData.setClauses(clauses);
        batchCallData.setCaller(fromAddress);
        getNodeConfig().batchCall(batchCallData, null)
                .subscribe(new ProgressSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String resultJson = "";
                        try {
                            resultJson = responseBody.string();
                        } catch (IOException e) {
                            getView().hideLoading();
                            e.printStackTrace();
                        }

                        // An empty body leaves the gas unset and only hides loading. A JSON array
                        // that parses to null sets the gas to 0.
                        if (!TextUtils.isEmpty(resultJson)) {
                            CallResult[] result = (new Gson()).fromJson(resultJson, CallResult[].class);
                            if (result != null) {
                                List<CallResult> results = Arrays.asList(result);
                                long amountGas = 0;
                                if (!results.isEmpty()) {
                                    // Sums gasUsed over every simulated clause; for example,
                                    // results of 30000 and 5000 give 35000 before the additions
                                    // below.
                                    for (CallResult item : results) {
                                        amountGas = amountGas + item.getGasUsed();
                                    }
                                }

                                // Base gas is added only when the simulation reported some use. An
                                // empty result array, or results that are all zero, give only the
                                // per-clause estimate.
                                if (amountGas > 0) {
                                    amountGas = amountGas + GasCalculator.getBaseGas();
                                }

                                // The clause-based estimate is added in every parsed case, so
                                // total = summed gasUsed, plus base gas if that sum is positive,
                                // plus estimateClausesGas(clauses).
                                long clausesGas = GasCalculator.estimateClausesGas(clauses);
                                long totalGas = amountGas + clausesGas;
                                transferParameter.setGas(totalGas);

                            } else {
                                transferParameter.setGas(0l);
                            }
                        }else {
                            getView().hideLoading();
                        }
                    }

                    // On failure loading is hidden and the error goes to handleError with false,
                    // not to the toast path used elsewhere.
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        getView().hideLoading();
                        handleError(e, false);
                    }
                });
    }

    /**
     * Looks up saved contacts matching the given text under the "vechain" type. Returns null
     * rather than an empty list when there is no node config, so callers must check.
     */
    @Override
    public List<ContactAddressBean> getContacts(String address) {
        if (getNodeConfig() != null) {
            return getNodeConfig().findContactsByNameAndAddress(address, "vechain");
        }
        return null;
    }
}
