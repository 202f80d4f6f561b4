/*
 * Loads on-chain balances and related wallet data for the active Ethereum-style wallet and hands
 * the results to an attached view. loadTokenBalances builds one balance request per token row. On
 * failure each row falls back to its stored balance, and the requests are zipped into one list
 * tagged with row indexes. refreshBalances syncs the wallet's product enrollment records into
 * local storage and reports an insurance badge flag. refreshWalletTokens finds contracts not yet
 * stored for a wallet, fetches their market entries and saves them with positions. All three run
 * through applyRxSchedulers and deliver to the view only while isViewAttached() is true.
 */
package com.melnetix.module.main.ui.fragment.eth;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.IsWalletJoinProduct;
import com.melnetix.module.common.bean.Tokens;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.WalletAddressBean;
import com.melnetix.module.common.data.db.model.eth.ProductBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

/**
 * Generic over the view type so the injected factory can build it for any View2 implementation;
 * network and storage calls here go through getNodeConfig(), which this class does not declare.
 */
public class EthMainPresenter<V extends EthFragmentContract.View2> extends WalletPresenter<V>
        implements EthFragmentContract.Presenter<V> {

    @Inject
    public EthMainPresenter(Context context, WalletApi walletApi, PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }

    /**
     * Balances are read for the active wallet's address, and each result carries the index of its
     * row in tokenMarketBeans so the view can place it. Null rows are skipped, so positions in the
     * result list and row indexes can differ.
     */
    public void loadTokenBalances(List<TokenMarketBean> tokenMarketBeans) {

        ActiveWallet account = getNodeConfig().getActiveWallet();

        if (account == null) {
            return;
        }

        // Captured once so the final onNext can tell whether the active wallet changed while the
        // requests were in flight.
        final String address = account.getAddress();

        if (TextUtils.isEmpty(address)) return;

        // One observable per non-null row; the zip below waits for all of them.
        List<rx.Observable<BalanceAndIndex>> observables = new ArrayList<>();

        for (int i = 0; i < tokenMarketBeans.size(); i++) {
            final TokenMarketBean tokenMarket = tokenMarketBeans.get(i);
            if (tokenMarket != null) {
                final int rowIndex = i;
                // The native coin row is recognised by symbol ETH together with an empty contract
                // address; any other row, including one with symbol ETH and a contract address, is
                // treated as a token contract.
                if ("ETH".equals(tokenMarket.getSymbol()) && "".equals(tokenMarket.getAddress())) {

                    observables.add(getNodeConfig().getBalance(getMainWeb3j(), address).map(new rx.functions.Func1<EthGetBalance, BalanceAndIndex>() {
                        @Override
                        public BalanceAndIndex call(EthGetBalance ethGetBalance) {
                            // Converts wei to ether as a plain decimal string, e.g. a balance of
                            // 1500000000000000000 wei becomes "1.5".
                            return new BalanceAndIndex(Convert.fromWei(ethGetBalance.getBalance().toString(),
                                    Convert.Unit.ETHER).toPlainString(), rowIndex);
                        }
                    }).onErrorResumeNext(new rx.functions.Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                        // On any failure the row emits its stored balance and completes, so one
                        // failed request cannot make the zipped result fail.
                        @Override
                        public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                            return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                @Override
                                public void call(rx.Subscriber<? super BalanceAndIndex> subscriber) {
                                    subscriber.onNext(new BalanceAndIndex(tokenMarket.getBalance(), rowIndex));
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    }));
                    continue;
                }
                // Token balances are read from the contract at the row's address for the active
                // wallet's address.
                observables.add(getNodeConfig().getContractBalance(getMainWeb3j(), address, tokenMarket.getAddress()).map(new rx.functions.Func1<BigInteger, BalanceAndIndex>() {
                    @Override
                    public BalanceAndIndex call(BigInteger bigInteger) {
                        // Scales the raw integer down by 10^decimals, e.g. 2500000 with 6 decimals
                        // gives "2.5"; dividing by a power of ten always has an exact result, so
                        // no rounding mode is needed.
                        return new BalanceAndIndex(new BigDecimal(bigInteger.toString())
                                .divide(BigDecimal.TEN.pow(tokenMarket.getDecimals())).toPlainString(), rowIndex);
                    }
                })
                        .onErrorResumeNext(new rx.functions.Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                            @Override
                            public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                    @Override
                                    public void call(rx.Subscriber<? super BalanceAndIndex> subscriber) {
                                        subscriber.onNext(new BalanceAndIndex(tokenMarket.getBalance(), rowIndex));
                                        subscriber.onCompleted();
                                    }
                                });
                            }
                        }));
            }
        }

        // Zip emits once every per-row observable has emitted, passing the values in the order the
        // observables were added; the FuncN only casts them into a list.
        applyRxSchedulers(rx.Observable.zip(observables, new FuncN<List<BalanceAndIndex>>() {
            @Override
            public List<BalanceAndIndex> call(Object... args) {
                List<BalanceAndIndex> results = new ArrayList<>();
                for (Object o : args) {
                    results.add((BalanceAndIndex) o);
                }
                return results;
            }
        }))
                .subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {

                    @Override
                    public void onApiError(ApiException e) {
                        // On error the view receives null instead of a list, which it must treat
                        // as a failed load.
                        if (isViewAttached()) {
                            getView().returnErc20TokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> balanceAndIndexes) {
                        // Results are dropped if AppDataManager holds no wallet or a wallet with a
                        // different address from the one captured at the start, so balances
                        // fetched for a previous wallet do not reach the view after a switch.
                        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                        if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(address) && isViewAttached()) {
                            getView().returnErc20TokenBalance(balanceAndIndexes);
                        }
                    }
                });
    }

    @Override
    public void refreshBalances() {
        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
        if (walletAbstract != null) {
            // Runs only for wallets of type 0; other types and a missing wallet do nothing.
            if (walletAbstract.getWalletType() == 0) {
                // Sends a one-element JSON array holding the wallet address. The reply is mapped
                // to whether any listed address reports product "1" in status "2".
                applyRxSchedulers(getNodeConfig().getWalletJoinProduct(new Gson().toJson(Collections.singletonList(walletAbstract.getAddress()))).map(new rx.functions.Func1<IsWalletJoinProduct, Boolean>() {
                    @Override
                    public Boolean call(IsWalletJoinProduct isWalletJoinProduct) {
                        boolean isJoined = false;
                        if (isWalletJoinProduct != null) {
                            final List<IsWalletJoinProduct.ResultBean> list = isWalletJoinProduct.getResult();
                            if (list != null && !list.isEmpty()) {
                                for (IsWalletJoinProduct.ResultBean resultBean : list) {
                                    List<IsWalletJoinProduct.ResultBean.ProductsBean> products = resultBean.getProducts();
                                    if (products != null && !products.isEmpty()) {
                                        for (IsWalletJoinProduct.ResultBean.ProductsBean productsBean : products) {
                                            // Each reported product is mirrored into local
                                            // storage: an existing record is saved only when its
                                            // status changed, and a missing one is created with
                                            // address, product ID and status.
                                            ProductBean product = getNodeConfig().findProduct(resultBean.getAddress(), productsBean.getProductID());
                                            if (product != null) {
                                                if (!productsBean.getStatus().equals(product.getStatus())) {
                                                    product.setStatus(productsBean.getStatus());
                                                    getNodeConfig().saveProduct(product);
                                                }
                                            } else {
                                                ProductBean productBean = new ProductBean();
                                                productBean.setAddress(resultBean.getAddress());
                                                productBean.setProductID(productsBean.getProductID());
                                                productBean.setStatus(productsBean.getStatus());

                                                getNodeConfig().saveProduct(productBean);
                                            }
                                            // Only product "1" with status "2" sets the badge; any
                                            // other combination leaves it false.
                                            if ("1".equals(productsBean.getProductID()) && "2".equals(productsBean.getStatus())) {
                                                isJoined = true;
                                                // The walk continues, so products listed after the
                                                // match are still synced in this call.
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        return isJoined;
                    }
                })).subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isViewAttached()) {
                            getView().setInsuranceBadge(aBoolean);
                        }
                    }

                    // Errors are swallowed, so the view keeps whatever badge state it last
                    // received.
                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
            }
        }
    }

    /**
     * Syncs the given wallet's token list on network netWork. Contracts already stored for the
     * wallet are skipped, market data for the rest is fetched, and newly seen tokens are saved
     * with one-based positions.
     */
    public void refreshWalletTokens(BaseWalletAbstract wallet, int netWork) {
        applyRxSchedulers(getNodeConfig().getTokens(wallet.getAddress())
                .map(tokensBeanList -> {
                    List<Tokens.TokensBean> tokensBeans = tokensBeanList.getTokens();
                    List<String> contracts = new ArrayList<>();
                    // A null or empty token list leaves contracts empty, and that empty list is
                    // still sent to fetchTokenMarkets.
                    if (tokensBeans != null && !tokensBeans.isEmpty()) {
                        List<String> tokenContracts = new ArrayList<>();
                        tokensBeans.forEach(tokensBean -> tokenContracts.add(tokensBean.getContract()));
                        List<WalletAddressBean> walletAddressBeans = getNodeConfig().getWalletAddresses(wallet.getAddress(), netWork);
                        if (walletAddressBeans != null && !walletAddressBeans.isEmpty()) {
                            // keep only the contracts not yet stored for this wallet
                            for (String string : tokenContracts) {
                                Iterator<WalletAddressBean> iterator = walletAddressBeans.iterator();
                                boolean isExit = false;
                                while (iterator.hasNext()) {
                                    // A contract counts as stored when it equals a stored
                                    // WalletAddressBean name; TextUtils.equals is case-sensitive
                                    // and treats two nulls as equal.
                                    if (TextUtils.equals(string, iterator.next().getName())) {
                                        isExit = true;
                                        break;
                                    }
                                }

                                if (!isExit) {
                                    contracts.add(string);
                                }
                            }
                        } else {
                            // With nothing stored for this wallet and network, every returned
                            // contract is kept.
                            contracts.addAll(tokenContracts);
                        }
                    }

                    return contracts;
                })
                .flatMap(contracts -> getNodeConfig().fetchTokenMarkets(new Gson().toJson(contracts), netWork, ""))
                .<Boolean>map(tokenMarketBeans -> {
                    // Saved tokens are looked up by wallet ID and network and matched against the
                    // fetched ones by symbol only.
                    List<TokenMarketBean> savedTokens = getNodeConfig().findTokenMarketsByPosition(wallet.getId(), netWork);
                    if (savedTokens != null && !savedTokens.isEmpty()) {
                        for (int i = 0; i < tokenMarketBeans.size(); i++) {
                            boolean isExit = false;
                            for (TokenMarketBean tokenMarket : savedTokens) {
                                if (TextUtils.equals(tokenMarket.getSymbol(), tokenMarketBeans.get(i).getSymbol())) {
                                    isExit = true;
                                    break;
                                }
                            }

                            // Only fetched tokens whose symbol is not already saved get a position
                            // and the wallet ID. Matched ones keep the values they arrived with
                            // but are still passed to saveTokens. Position is the index in the
                            // fetched list plus one, e.g. the third fetched token gets 3, however
                            // many tokens are already saved.
                            if (!isExit) {
                                tokenMarketBeans.get(i).setPosition(i + 1);
                                tokenMarketBeans.get(i).setTmId(wallet.getId());
                            }
                        }
                        getNodeConfig().saveTokens(tokenMarketBeans);
                    } else {
                        // With no saved tokens, every fetched token is numbered from 1 in fetched
                        // order and tagged with the wallet ID.
                        for (int i = 0; i < tokenMarketBeans.size(); i++) {
                            tokenMarketBeans.get(i).setPosition(i + 1);
                            tokenMarketBeans.get(i).setTmId(wallet.getId());
                        }
                        getNodeConfig().saveTokens(tokenMarketBeans);
                    }
                    return null;
                }))
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onTrxBalanceError();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isViewAttached()) {
                            getView().onTrxBalanceError();
                        }
                    }
                });
    }
}
