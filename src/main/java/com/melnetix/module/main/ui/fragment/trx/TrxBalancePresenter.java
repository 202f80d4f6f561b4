/*
 * Loads TRON balances and syncs held token assets for the active wallet, then reports the results
 * to an attached view. loadTokenBalances builds one request for the account, bandwidth and
 * resource data, plus one request per TRC20 token. It runs them together with zip and delivers a
 * single list, replacing any failed request with an empty TrxTotalBalance so one failure does not
 * sink the rest. syncTokens reads the ids of the assets held on-chain and fetches market entries
 * for those not yet stored locally. It saves them with sort positions and then tells the view the
 * sync has ended, whether it succeeded or failed. Both methods do nothing when getNodeConfig
 * reports no active wallet.
 */
package com.melnetix.module.main.ui.fragment.trx;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxCurrentBalance;
import com.melnetix.module.common.bean.trx.TrxTotalBalance;
import com.melnetix.module.common.bean.trx.TrxTriggerContractBean;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.WalletAddressBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.tron.protos.Protocol;

import app.wallet.core.common.http.exception.ApiException;

public class TrxBalancePresenter <V extends TrxAssetsContract.View2> extends WalletPresenter<V>
        implements TrxAssetsContract.Presenter<V> {

    @Inject
    public TrxBalancePresenter(Context context, WalletApi dataManager, PluginProvider pluginsProvider) {
        super(context, dataManager, pluginsProvider);
    }

    @Override
    public void loadAccountInfo() {
        // Only sets up the gRPC client with the value getPoint(7) returns; nothing is reported to
        // the view.
        TrxWalletManager.initTrxGrpc(getPoint(7));
    }


    /**
     * Does nothing without a node config or an attached view. The list sent to the view holds the
     * account entry first, then one entry per TRC20 token in the order of tokenMarketBeans. Tokens
     * of other sub-types are skipped, so list positions do not match tokenMarketBeans indexes when
     * sub-types are mixed.
     */
    public void loadTokenBalances(List<TokenMarketBean> tokenMarketBeans) {
        if (getNodeConfig() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        ActiveWallet wallet = getNodeConfig().getActiveWallet();
        if(wallet != null){
            String address = wallet.getAddress();
            List<Observable<TrxTotalBalance>> observables = new ArrayList<>();
            // The three account queries take the address decoded from Base58Check, not its string
            // form.
            byte[] addressBytesNoPrefix = TrxWalletManager.decodeFromBase58Check(address);
            // Zip waits for all three account queries and merges them into one TrxAccountInfoBean.
            // If any of the three fails, an empty TrxTotalBalance takes the place of the whole
            // entry.
            observables.add(Observable.zip(getNodeConfig().getTronAccount(addressBytesNoPrefix),
                            getNodeConfig().getAccountNet(addressBytesNoPrefix), getNodeConfig().getAccountResource(addressBytesNoPrefix),
                            (account, accountNetMessage, accountResourceMessage) -> {
                                TrxTotalBalance trxTotalBalance = new TrxTotalBalance();
                                TrxAccountInfoBean trxAccountInfoBean = new TrxAccountInfoBean();
                                trxAccountInfoBean.setAccount(account);
                                trxAccountInfoBean.setAccountNetMessage(accountNetMessage);
                                trxAccountInfoBean.setAccountResourceMessage(accountResourceMessage);
                                trxTotalBalance.setTrxAccountInfoBean(trxAccountInfoBean);
                                return trxTotalBalance;
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends TrxTotalBalance>>() {
                        @Override
                        public Observable<? extends TrxTotalBalance> call(Throwable throwable) {
                            // Replaces the failure with a single empty balance, so the outer zip
                            // still receives one item for this source.
                            return Observable.create(new Observable.OnSubscribe<TrxTotalBalance>() {
                                @Override
                                public void call(Subscriber<? super TrxTotalBalance> subscriber) {
                                    TrxTotalBalance trxTotalBalance = new TrxTotalBalance();
                                    subscriber.onNext(trxTotalBalance);
                                }
                            });
                        }
                    }));
            for (int i = 0; i < tokenMarketBeans.size(); i++) {
                if (TextUtils.equals(tokenMarketBeans.get(i).getSubType(), "TRC20")) {
                    TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i);
                    // The contract address is trimmed before the call, and the reply is the raw
                    // JSON of the contract call.
                    observables.add(getNodeConfig().getTrc20Balance(address,
                            tokenMarketBean.getAddress().trim())
                            .map(new Func1<String, TrxTotalBalance>() {
                                @Override
                                public TrxTotalBalance call(String returnJsonStr) {
                                    TrxTotalBalance trxTotalBalance = new TrxTotalBalance();
                                    TrxCurrentBalance trxCurrentBalance = new TrxCurrentBalance();
                                    trxCurrentBalance.setAlias(tokenMarketBean.getAlias());
                                    if (returnJsonStr != null) {
                                        TrxTriggerContractBean trxTriggerContractBean = new Gson().fromJson(returnJsonStr, TrxTriggerContractBean.class);
                                        if (trxTriggerContractBean != null) {
                                            // Skips the leading '0' characters of the first
                                            // constant_result hex string and parses the rest as
                                            // base 16. For example, "000f4240" gives f4240, which
                                            // is 1000000; with 6 decimals that becomes "1.000000".
                                            // If every character is '0' the amount is "0", and an
                                            // empty string leaves no balance set.
                                            for (int i = 0; i < trxTriggerContractBean.getConstant_result().get(0).length(); i++) {
                                                if (trxTriggerContractBean.getConstant_result().get(0).charAt(i) != '0') {
                                                    String s = trxTriggerContractBean.getConstant_result().get(0).substring(i);
                                                    BigInteger bigInteger = new BigInteger(s, 16);
                                                    String balanceStr = bigInteger.toString(10);
                                                    // The scale 10^decimals comes from Math.pow as a
                                                    // double wrapped in BigDecimal. The quotient is cut
                                                    // to 6 fraction digits with RoundingMode.DOWN, so it
                                                    // is never rounded up.
                                                    trxCurrentBalance.setAmount(new BigDecimal(balanceStr).divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals())), 6, RoundingMode.DOWN).toPlainString());
                                                    trxTotalBalance.setTrxCurrentBalances(trxCurrentBalance);
                                                    break;
                                                } else if (i == trxTriggerContractBean.getConstant_result().get(0).length() - 1) {
                                                    trxCurrentBalance.setAmount("0");
                                                    trxTotalBalance.setTrxCurrentBalances(trxCurrentBalance);
                                                }
                                            }

                                        }
                                    }
                                    return trxTotalBalance;
                                }
                            }).onErrorResumeNext(throwable -> Observable.create((Observable.OnSubscribe<TrxTotalBalance>) subscriber -> {
                                TrxTotalBalance trxTotalBalance = new TrxTotalBalance();
                                subscriber.onNext(trxTotalBalance);
                            }))
                    );
                }
            }
            // Zip takes one item from each source in the order the sources were added and casts
            // each item back to TrxTotalBalance.
            applyRxSchedulers(Observable.zip(observables, new FuncN<List<TrxTotalBalance>>() {
                @Override
                public List<TrxTotalBalance> call(Object... args) {
                    List<TrxTotalBalance> list = new ArrayList<>();
                    for (Object arg : args) {
                        TrxTotalBalance trxTotalBalance = (TrxTotalBalance) arg;
                        list.add(trxTotalBalance);
                    }
                    return list;
                }
            })).subscribe(new BaseSubscriber<List<TrxTotalBalance>>() {
                @Override
                public void onError(ApiException ex) {
                    if (isViewAttached()) {
                        getView().returnTrxBalances(null);
                    }
                }

                @Override
                public void onNext(List<TrxTotalBalance> trxTotalBalances) {
                    // Drops the result if the app's current wallet no longer has the address
                    // captured when the request started, for example after a wallet switch during
                    // the load.
                    BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
                    if (baseWalletAbstract != null && baseWalletAbstract.getAddress().equalsIgnoreCase(address) && isViewAttached()) {
                        getView().returnTrxBalances(trxTotalBalances);
                    }
                }
            });
        }
    }

    /**
     * Token ids come from the wallet that the node config reports as active. Local lookups and
     * saves use walletAbstract's address and id together with the given chainUUID.
     */
    public void syncTokens(BaseWalletAbstract walletAbstract, int chainUUID) {
        ActiveWallet wallet = getNodeConfig().getActiveWallet();
        if(wallet != null){
            String address = wallet.getAddress();
            byte[] addressBytesNoPrefix = TrxWalletManager.decodeFromBase58Check(address);
            applyRxSchedulers(
                    getNodeConfig().getTronAccount(addressBytesNoPrefix)
            .map(new Func1<Protocol.Account, List<String>>() {
                @Override
                public List<String> call(Protocol.Account account) {
                    // A null result means the account holds no assets; the next step turns that
                    // into an empty list.
                    Map<String, Long> tokens = account.getAssetV2Map();
                    if (tokens.size() > 0) {
                        Set<String> keySet = tokens.keySet();
                        List<String> tokenIds = new ArrayList<>(keySet);
                        return tokenIds;
                    }
                    return null;
                }
            }).flatMap(new Func1<List<String>, Observable<List<TokenMarketBean>>>() {
                @Override
                public Observable<List<TokenMarketBean>> call(List<String> contracts) {
                    // Only held ids with no matching local token id are requested. When every id
                    // is already local, an empty JSON array is still sent.
                    List<String> needUploadTokenIds = new ArrayList<>();
                    if (contracts != null && contracts.size() > 0) {
                        /*判断本地的tokens中是否有账户真正持有的 */
                        List<WalletAddressBean> tokenAddresses = getNodeConfig().getWalletAddresses(walletAbstract.getAddress(), chainUUID);
                        if (tokenAddresses == null || tokenAddresses.isEmpty()) {
                            needUploadTokenIds.addAll(contracts);
                        } else {
                            for (String tokenId : contracts) {
                                /*循环判断本地是否有此token*/
                                boolean have = false;
                                for (WalletAddressBean tokenAddress : tokenAddresses) {
                                    if (TextUtils.equals(tokenId, tokenAddress.getTokenId())) {
                                        /*本地已经有此token*/
                                        have = true;
                                        break;
                                    }
                                }
                                if (!have) {
                                    needUploadTokenIds.add(tokenId);
                                }
                            }

                        }
                        return getNodeConfig().getTokenMarkets(new Gson()
                                .toJson(needUploadTokenIds), chainUUID, "");
                    }
                    // No assets: nothing to ask for, but the sync still ends in the view.
                    return Observable.just(new ArrayList<TokenMarketBean>());
                }
            }).map(new Func1<List<TokenMarketBean>, List<TokenMarketBean>>() {
                @Override
                public List<TokenMarketBean> call(List<TokenMarketBean> marketBeans) {
                    /*保存入数据库*/
                    /*更新sort*/
                    List<TokenMarketBean> originTokenMarketBeens = getNodeConfig().findTokenMarketsByPosition(walletAbstract.getId(), chainUUID);
                    if (originTokenMarketBeens == null || originTokenMarketBeens.isEmpty()) {
                        for (int i = 0; i < marketBeans.size(); i++) {
                            TokenMarketBean tokenMarketBean = marketBeans.get(i);
                            tokenMarketBean.setSort(i + 1);
                            tokenMarketBean.setWalletId(walletAbstract.getId());
                        }
                        getNodeConfig().saveTokens(marketBeans);
                    } else {
                        for (int i = 0; i < marketBeans.size(); i++) {
                            boolean isLocal = false;
                            for (TokenMarketBean token : originTokenMarketBeens) {
                                if (TextUtils.equals(token.getTokenId(), marketBeans.get(i).getTokenId()) )  {
                                    isLocal = true;
                                    break;
                                }
                            }
                            if (!isLocal) {
                                TokenMarketBean tokenMarketBean = marketBeans.get(i);
                                tokenMarketBean.setSort(i + 1);
                                tokenMarketBean.setWalletId(walletAbstract.getId());
                            }
                        }
                        getNodeConfig().saveTokens(marketBeans);
                    }
                    // Returns null, so onNext carries no data and only signals that the sync
                    // finished.
                    return null;
                }
            })).subscribe(new BaseSubscriber<List<TokenMarketBean>>() {
                @Override
                public void onError(ApiException ex) {
                    if (isViewAttached()) {
                        getView().onTokensSynced();
                    }
                }

                @Override
                public void onNext(List<TokenMarketBean> tokenMarketBeans) {
                    if (isViewAttached()) {
                        getView().onTokensSynced();
                    }
                }
            });
        }
    }
}
