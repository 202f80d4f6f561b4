/*
 * Fills in and saves a custom token for the active wallet. Contract details reach the view by two
 * paths: loadContractInfo asks the chain's WebViewPlugin for a JSON object whose name and symbol
 * are hex-decoded, while loadTokenInfo calls the token contract's symbol, name and decimals over
 * web3j, one request each. validateInput screens the user's fields. addToken then writes them
 * inside an Rx stream, either updating the first stored token with the same wallet, chain type and
 * symbol or saving a new one. fillTokenBean does the field copying for both save branches.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixJsCallBack;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.plugins.WebViewPlugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.TokenContract;

import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.kit.core.main.R;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.http.HttpService;
import org.web3j.tx.ClientTransactionManager;
import org.web3j.utils.Numeric;

/**
 * V is the screen's view; results go back through returnContractName, returnContractSymbol,
 * returnContractDecimals, returnAddSuccess or onError.
 */
public class AddTokenPresenter<V extends AddTokenContract.View2> extends WalletPresenter<V>
        implements AddTokenContract.Presenter<V> {

    /**
     * Stored as the gas limit string on every token that fillTokenBean writes, whatever the chain.
     */
    private static final String GAS_LIMIT = "150000";

    /**
     * Dagger builds this through AddTokenPresenterFactory; all three arguments go straight to
     * WalletPresenter.
     */
    @Inject
    public AddTokenPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Does nothing unless the plugin for the chain is a WebViewPlugin. The JS call gets the asset
     * address and the URL of the point for the active wallet type, and answers with one JSON
     * string.
     */
    public void loadContractInfo(final BlockChainBean blockChainBean, final String mAssetAddress) {
        Plugin plugin = getPluginConfig().getPlugin(blockChainBean.getBlockChain());
        if (plugin instanceof WebViewPlugin) {
            final WebViewPlugin webViewPlugin = (WebViewPlugin) plugin;
            final Map<String, Object> paramS = JsParams.buildAssetApiParams(mAssetAddress,
                    getPoint(blockChainBean.getActiveWalletType()).getUrl());
            webViewPlugin.getAssetInfo2(paramS, new ZalraLixJsCallBack<String>() {
                @Override
                public void result(String s) {
                    // Re-emits the JS result on the Android main thread so the view methods below
                    // run there.
                    Observable.just(s)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<String>() {
                                @Override
                                public void onNext(String s) {
                                    // Name, symbol and decimals are each checked and reported on
                                    // their own, so a reply with only "decimals" still yields
                                    // returnContractDecimals; an absent or empty key sends nothing
                                    // for that field.
                                    JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                                    JsonElement jsonElement = jsonObject.get("name");
                                    if (jsonElement != null) {
                                        String name = jsonElement.getAsString();
                                        // Numeric.toBigInt drops an optional "0x" and parses base
                                        // 16, and hexStringToByteArray gives the big-endian bytes
                                        // with no sign byte, e.g.
                                        // "0x414243" -> 41 42 43 -> "ABC" in the default charset.
                                        if (!TextUtils.isEmpty(name)) {
                                            // hex-encoded value decoded to text
                                            name = new String(Numeric.hexStringToByteArray(Numeric.toHexStringNoPrefix(Numeric.toBigInt(name))));
                                            getView().returnContractName(name);
                                        }
                                    }
                                    jsonElement = jsonObject.get("symbol");
                                    if (jsonElement != null) {
                                        String symbol = jsonElement.getAsString();
                                        if (!TextUtils.isEmpty(symbol)) {
                                            // Same hex-to-text decoding as the name above.
                                            symbol = new String(Numeric.hexStringToByteArray(Numeric.toHexStringNoPrefix(Numeric.toBigInt(symbol))));
                                            getView().returnContractSymbol(symbol);
                                        }
                                    }
                                    jsonElement = jsonObject.get("decimals");
                                    if (jsonElement != null) {
                                        String decimalsStr = jsonElement.getAsString();
                                        if (!TextUtils.isEmpty(decimalsStr)) {
                                            // Read straight from the JSON element as a number,
                                            // with no hex decoding: a "decimals" of "18" gives 18.
                                            BigInteger decimals = jsonObject.get("decimals").getAsBigInteger();
                                            getView().returnContractDecimals(decimals);
                                        }
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                }
                            });
                }

                @Override
                public void errorException(ApiException e) {
                }
            });
        }

    }

    /**
     * Runs the lookup and save inside the stream, then reports to the subscriber. If no blockchain
     * or no wallet is active, success stays false and the view gets the save_wallet_failed
     * message.
     */
    @Override
    public void addToken(String contractAddress, String name, String symbol, String decimal) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean success = false;
                BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
                BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
                if (blockChainBean != null && baseWalletAbstract != null) {
                    // Matches by wallet id, chain type and symbol, not by contract address, so
                    // re-adding a symbol the wallet already holds updates that entry instead of
                    // making a second one.
                    List<TokenMarketBean> list = getNodeConfig().findTokenMarketsByAddress(baseWalletAbstract.getId(), blockChainBean.getBlockChainType(), symbol);
                    if (list == null || list.isEmpty()) {
                        TokenMarketBean tokenMarketBean = fillTokenBean(new TokenMarketBean(), blockChainBean, baseWalletAbstract, contractAddress, name, symbol, decimal);
                        success = getNodeConfig().saveTokenMarket(tokenMarketBean);
                    } else {
                        // Only the first match is rewritten, but the whole list is saved back with
                        // any further matches unchanged.
                        TokenMarketBean tokenMarketBean = list.get(0);
                        fillTokenBean(tokenMarketBean, blockChainBean, baseWalletAbstract, contractAddress, name, symbol, decimal);
                        success = getNodeConfig().saveTokenMarkets(list);
                    }
                }
                subscriber.onNext(success);
            }
        })
                .compose(RxSchedulers.io())
                .subscribe(new ProgressSubscriber<Boolean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Lets ProgressSubscriber do its own error handling before the view is
                        // told.
                        super.onError(e);
                        getView().onError(e);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            getView().returnAddSuccess();
                        } else {
                            getView().onError(R.string.save_wallet_failed);
                        }
                    }
                });
    }

    /**
     * Returns false when any field is empty, when the address or decimals fail isIntegerValue, or
     * when name or symbol is exactly "0x". Otherwise it returns true only for a decimals count
     * above zero.
     */
    public Boolean validateInput(String contractAddress, String name, String symbol, String decimal) {

        if (TextUtils.isEmpty(contractAddress) || TextUtils.isEmpty(name)
                || TextUtils.isEmpty(symbol) || TextUtils.isEmpty(decimal)
                || !com.melnetix.module.common.utils.ckb.utils.Numeric.isIntegerValue(contractAddress)
                || !com.melnetix.module.common.utils.ckb.utils.Numeric.isIntegerValue(decimal)) {
            return false;
        }

        if (name.equals("0x") || symbol.equals("0x")) {
            return false;
        }

        // Example: "18" returns true and "0" returns false. A value that passes the checks above
        // but lies beyond int range throws NumberFormatException here instead of returning false.
        return Integer.parseInt(decimal) > 0;
    }

    /**
     * Writes the user's fields onto the given bean and returns that same object, so it serves both
     * a new bean and one loaded from storage. The alias starts as the symbol, and tmId ties the
     * token to the wallet id.
     */
    private TokenMarketBean fillTokenBean(TokenMarketBean tokenMarketBean, BlockChainBean blockChainBean, BaseWalletAbstract baseWalletAbstract, String contractAddress, String name, String symbol, String decimal) {
        tokenMarketBean.setAddress(contractAddress);
        tokenMarketBean.setName(name);
        tokenMarketBean.setSymbol(symbol);
        tokenMarketBean.setType(blockChainBean.getBlockChainType());
        // Integer.valueOf throws NumberFormatException on text that is not a base-10 int.
        tokenMarketBean.setDecimals(Integer.valueOf(decimal));
        tokenMarketBean.setAlias(symbol);
        tokenMarketBean.setTmId(baseWalletAbstract.getId());
        tokenMarketBean.setGasLimit(GAS_LIMIT);

        // The sub type depends on the chain key: "trx" gives the fixed TRC20 tag and "evm" the
        // chain id of the active point. Any other chain leaves the sub type as the bean already
        // had it.
        if ("trx".equals(blockChainBean.getBlockChain())) {
            tokenMarketBean.setSubType("TRC20");
        } else if ("evm".equals(blockChainBean.getBlockChain())) {
            PointBean pointBean = getPoint(blockChainBean.getActiveWalletType());
            if (pointBean != null) {
                String pointInfo = pointBean.getJsonInfo();
                try {
                    JSONObject json = new JSONObject(pointInfo);
                    // optString yields an empty string when the point's JSON has no chainId.
                    // Malformed JSON prints the trace and leaves the sub type unchanged.
                    String chainId = json.optString("chainId");
                    tokenMarketBean.setSubType(chainId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return tokenMarketBean;
    }

    /**
     * 异步获取erc20的详细信息
     *
     * @param blockChainBean
     * @param mAssetAddress
     */
    public void loadTokenInfo(final BlockChainBean blockChainBean, final String mAssetAddress) {
        // One web3j client, bound to the active point's URL, is shared by the three contract calls
        // below.
        final Web3j web3j = Web3jFactory.build(new HttpService(getPoint(blockChainBean.getActiveWalletType()).getUrl(), buildWeb3HttpClient(), false));
        // get symbol
        Observable.create(new Observable.OnSubscribe<String>() {
            // Each read builds its own transaction manager, with the asset address as sender, and
            // its own contract wrapper, then casts getValue to the expected type. Any exception
            // goes to onError.
            @Override
            public void call(Subscriber<? super String> subscriber) {

                try {
                    ClientTransactionManager transactionManager = new ClientTransactionManager(web3j, mAssetAddress);
                    String result = (String) TokenContract.load(mAssetAddress, web3j, transactionManager).symbol().getValue();
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The three reads are separate subscriptions, so symbol, name and decimals
                        // reach the view in whatever order they finish, and a failure in one does
                        // not stop the others.
                        getView().returnContractSymbol(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
        // get name
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                try {
                    ClientTransactionManager transactionManager = new ClientTransactionManager(web3j, mAssetAddress);
                    String result = (String) TokenContract.load(mAssetAddress, web3j, transactionManager).name().getValue();
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // Name and symbol are passed on as the contract returned them, with none
                        // of the hex decoding that loadContractInfo applies.
                        getView().returnContractName(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
        // get decimals
        Observable.create(new Observable.OnSubscribe<BigInteger>() {
            @Override
            public void call(Subscriber<? super BigInteger> subscriber) {

                try {
                    ClientTransactionManager transactionManager = new ClientTransactionManager(web3j, mAssetAddress);
                    BigInteger result = (BigInteger) TokenContract.load(mAssetAddress, web3j, transactionManager).decimals().getValue();
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<BigInteger>() {
                    @Override
                    public void onNext(BigInteger bigInteger) {
                        getView().returnContractDecimals(bigInteger);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
