/*
 * Presenter behind the transfer screen that fetches account data through the node config and
 * reports it to the attached view. getAddressInfo forwards an address lookup and answers the view
 * on success, and with null on error. getContacts reads saved contacts synchronously. queryBalance
 * picks one of two paths by token: for EOS on the eosio contract it reads one balance from the
 * accounts table; for any other token it reads the native balance and the token balance together
 * and zips them into one result. Each asynchronous callback checks again that the view is attached
 * before touching it.
 */
package com.melnetix.module.eosforce.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.soltarix.account.GetTableResponse;
import com.melnetix.module.common.bean.soltarix.account.GetTableRows;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import app.remote.api.WalletApi;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

import java.util.List;

import javax.inject.Inject;

public class SoltaRixTransferPresenter<V extends SoltaRixTransferContract.View>
        extends WalletPresenter<V> implements SoltaRixTransferContract.Presenter<V> {


    @Inject
    public SoltaRixTransferPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    @Override
    public void getAddressInfo(String type, String address) {
        // If there is no node config or no attached view, nothing is requested and the view gets
        // no callback at all, not even null.
        if (getNodeConfig() != null && isViewAttached()) {
            Observable<AddressInfo> observable = getNodeConfig().getAddressInfo(type,address);
            applyRxSchedulers(observable).subscribe(new BaseSubscriber<AddressInfo>() {
                @Override
                public void onError(ApiException e) {
                    handleErrorWithToast(e);
                    // A failure is reported as a null result, so the view can stop waiting. The
                    // attached check covers a view that detached while the request was running.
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
    public List<ContactAddressBean> getContacts(String walletChainId) {
        // The chain id is passed through unchanged, with the fixed "soltarix" tag as the second
        // argument.
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(walletChainId, "soltarix") : null;
    }

    @Override
    public void queryBalance(final String tokenAddress, TokenMarketBean token) {
        // The active wallet address is read only to require that one exists; the account that is
        // queried comes from tokenAddress.
        final String address = getActiveWalletAddress();
        if (getNodeConfig() != null && isViewAttached() && !TextUtils.isEmpty(address)) {
            // A null token returns silently, with no view callback.
            if (token == null) {
                return;
            }
            // Both the symbol and the contract must match, so a token named EOS on any other
            // contract takes the two-balance path below.
            if ("EOS".equals(token.getSymbol())&&"eosio".equals(token.getAddress())) {

                GetTableRows getTableRows = new GetTableRows(token.getAddress(), token.getAddress(), tokenAddress, "accounts", "1");
                Observable<String> soltaRixBalanceObservable = getNodeConfig().getTableRows(getTableRows)
                        .map(new Func1<GetTableResponse, String>() {
                            @Override
                            public String call(GetTableResponse getTableResponse) {
                                // The first row's available text holds an amount plus its symbol;
                                // removing the symbol and trimming turns "12.3456 EOS" into
                                // "12.3456". An empty row list makes get(0) throw inside map,
                                // which ends the stream with an error instead of a value.
                                return getTableResponse.getRows().get(0).getAvailable().replace(token.getSymbol(),"").trim();
                            }
                        });

                // The single balance goes to returnCurrentBalance rather than to the combined
                // callback used in the other branch.
                applyRxSchedulers(soltaRixBalanceObservable).subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        // The superclass handler runs first, and then the error is also shown as a
                        // toast.
                        super.onError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(String balance) {
                        if (isViewAttached()) {
                            getView().returnCurrentBalance(balance);
                        }
                    }
                });
            } else {
                // Here the native balance is read from the eosio accounts table, whatever contract
                // the token lives on.
                GetTableRows getTableRows = new GetTableRows("eosio", "eosio", tokenAddress, "accounts", "1");
                Observable<String> soltaRixBalanceObservable = getNodeConfig().getTableRows(getTableRows)
                        .map(new Func1<GetTableResponse, String>() {
                            @Override
                            public String call(GetTableResponse getTableResponse) {
                                // Only the exact text " EOS", with its leading space, is removed:
                                // "5.0000 EOS" becomes "5.0000".
                                return getTableResponse.getRows().get(0).getAvailable().replace(" EOS","").trim();
                            }
                        });

                Observable<String> tokenBalanceObservable = getNodeConfig().getCurrencyBalance(new GetBalanceRequest(token.getAddress(), tokenAddress, token.getSymbol()))
                        .map(new Func1<JsonArray, String>() {
                            @Override
                            public String call(JsonArray jsonArray) {
                                // The JSON array is serialised and split on double quotes, so the
                                // first quoted string lands at index 1: ["3.5000 ABC"] splits into
                                // [, 3.5000 ABC and ], which gives "3.5000 ABC". An empty array []
                                // splits into one piece, which falls back to "0.0000".
                                String[] balance = IoUtils.toJson2(jsonArray).split("\"");
                                String amount;
                                // no quoted amount in the response means a zero balance
                                amount = balance.length > 1 ? balance[1] : "0.0000";
                                // The symbol is removed wherever it appears, and trim then drops
                                // the space that separated it, giving "3.5000".
                                if (amount.contains(token.getSymbol())) {
                                    amount = amount.replace(token.getSymbol(), "");
                                }
                                return amount.trim();
                            }
                        });

                // zip waits for one value from each source and pairs them. If either source
                // errors, the combined stream errors, so the view never receives a half-filled
                // result. The native amount is stored in the bean's Eth field.
                Observable<EthAndTokenBalance> observable = Observable.zip(soltaRixBalanceObservable, tokenBalanceObservable,
                        new Func2<String, String, EthAndTokenBalance>() {
                            @Override
                            public EthAndTokenBalance call(String eosBalance, String tokenBalance) {
                                EthAndTokenBalance balance = new EthAndTokenBalance();
                                balance.setEthBalance(eosBalance);
                                balance.setTokenBalance(tokenBalance);
                                return balance;
                            }
                        });
                // The combined result reaches the view only through returnSoltaRixAndTokenBalance;
                // errors take the same superclass-then-toast route as the single-balance path.
                applyRxSchedulers(observable).subscribe(new ProgressSubscriber<EthAndTokenBalance>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(EthAndTokenBalance balance) {
                        if (isViewAttached()) {
                            getView().returnSoltaRixAndTokenBalance(balance);
                        }
                    }
                });
            }
        }
    }
}
