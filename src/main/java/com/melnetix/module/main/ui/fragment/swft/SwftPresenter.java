/*
 * Presenter for a cross-chain swap screen. It loads coin lists, pair quotes, a fee figure, gas
 * prices, per-chain wallet balances, swap order creation and paged order history, and hands each
 * result to the attached view. Most requests are wrapped by applyRxSchedulers from WalletPresenter
 * and subscribed with a BaseSubscriber or ProgressSubscriber; the plugin chains use callback
 * interfaces instead. Callbacks recheck isViewAttached before touching the view, because replies
 * can arrive after the view detaches. Chain-specific work is chosen by an integer chainType in the
 * switches of loadTokenRate and createSwftOrder. Most branches of createSwftOrder unlock the
 * wallet's key material with the password before getNodeConfig().createSwftOrder is called.
 */
package com.melnetix.module.main.ui.fragment.swft;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbAccountBalance;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.btc.BtcGasPriceBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.bean.swft.SwftCoinInfoBean;
import com.melnetix.module.common.bean.swft.SwftCoinListBean;
import com.melnetix.module.common.bean.swft.SwftDataBean;
import com.melnetix.module.common.bean.swft.SwftOrderBean;
import com.melnetix.module.common.bean.swft.SwftRecordBean;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxCurrentBalance;
import com.melnetix.module.common.bean.trx.TrxTotalBalance;
import com.melnetix.module.common.bean.trx.TrxTriggerContractBean;
import com.melnetix.module.common.bean.vechain.VETBalance;
import com.melnetix.module.common.bean.vechain.VETTokenBalance;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.DeviceUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.wallet.BtcWalletManager;
import com.melnetix.module.common.utils.ont.OntWalletHelper;
import com.melnetix.module.common.utils.trx.TrxWalletHelper;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import dradador.BnbServiceHolder;
import app.eos.api.EosManager;
import pelvofen.PelvofenConfig;
import polkadot.config.PolkadotConfig;
import app.chain.solana.SolanaClientProvider;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.chain.util.IoUtils;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import wallet.app.module.main.R;

public class SwftPresenter<V extends SwftContract.View2> extends WalletPresenter<V> implements SwftContract.Presenter<V> {
    /**
     * Formats plugin and Solana balances with at least two and at most ten fraction digits. The
     * constructor sets RoundingMode.DOWN, so extra digits are cut rather than rounded:
     * 1.23456789019 prints as 1.2345678901, and 5 prints as 5.00.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#0.00########");
    /**
     * Shared key string, written by setPrivateKey or by the EOS branch of createSwftOrder once a
     * key is unlocked with the password, and returned unchanged by getPrivateKey. It stays null
     * until one of those writers runs.
     */
    private String privateKey;

    /**
     * Built by dependency injection, with the context, wallet API and plugin provider passed
     * straight to WalletPresenter.
     */
    @Inject
    public SwftPresenter(Context mContext, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(mContext, mWalletApi, pluginProvider);
        // Rounding down means a displayed balance can be shorter than the real one but never
        // larger: 0.99999999999 shows as 0.9999999999, not 1.00.
        amountFormat.setRoundingMode(RoundingMode.DOWN);
    }

    /**
     * Requests the swap data as a raw JSON string and keeps only the array for one chain. For a
     * reply like {"success":true,"data":{"KEY":[...]}}, where KEY is the chain key of chainType,
     * the array is parsed into SwftDataBean objects and passed to showSwftData. An empty or absent
     * array is reported as showSwftData(null), so the view has one signal for "no coins". A reply
     * with success false shows its "message" through onError.
     */
    @Override
    public void loadCoinList(int chainType) {
        // Nothing is requested while the view is detached or no node config is available.
        if (isViewAttached() && getNodeConfig() != null) {
            applyRxSchedulers(getNodeConfig().getSwftData())
                    .subscribe(new BaseSubscriber<String>(getContext()) {
                        @Override
                        public void onApiError(ApiException e) {
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                // Logs the whole reply at error level under the tag SWFT_DATA
                                // before parsing.
                                Log.e("SWFT_DATA", s);
                                try {
                                    // The registry entry supplies the key that picks this chain's
                                    // array out of the "data" object.
                                    BlockChainBean blockChainBean = BlockChainRegistry.getInstance().findByChainType(chainType);
                                    JSONObject jsonObject = new JSONObject(s);
                                    // optBoolean returns false when "success" is missing or is not
                                    // a boolean, so such replies take the message branch below.
                                    if (jsonObject.optBoolean("success")) {
                                        JSONArray data = jsonObject.optJSONObject("data")
                                                .optJSONArray(blockChainBean.getBlockChainKey());
                                        // data.opt(0) is null for an empty array as well as for a
                                        // leading null element, so both cases fall to
                                        // showSwftData(null).
                                        if (null != data && data.opt(0) != null) {
                                            // The anonymous TypeToken subclass carries the generic
                                            // List<SwftDataBean> type to Gson, which a plain
                                            // List.class could not express.
                                            List<SwftDataBean> listBeans = new Gson().fromJson(data.toString(), new TypeToken<List<SwftDataBean>>() {
                                            }.getType());
                                            if (listBeans != null && listBeans.size() > 0) {
                                                if (isViewAttached()) {
                                                    getView().showSwftData(listBeans);
                                                }
                                            } else {
                                                if (isViewAttached()) {
                                                    getView().showSwftData(null);
                                                }
                                            }
                                        } else {
                                            if (isViewAttached()) {
                                                getView().showSwftData(null);
                                            }
                                        }
                                    } else {
                                        // A failed reply reaches the view only when it carries a
                                        // "message" field. Without one, the view gets no callback
                                        // at all.
                                        Object object = jsonObject.opt("message");
                                        if (object != null && isViewAttached()) {
                                            getView().onError(object.toString());
                                        }
                                    }
                                } catch (org.json.JSONException e) {
                                    // Malformed JSON is only printed. The view receives neither
                                    // data nor an error, so any loading state it shows is left as
                                    // is.
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Overwrites the shared key field. The EOS branch of createSwftOrder writes the same field, so
     * whichever runs last wins.
     */
    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    /**
     * Fetches the coin list through a ProgressSubscriber and parses it into SwftCoinListBean. A
     * reply counts as usable only when resCode equals the string "800" and the data list is
     * non-empty. Otherwise the view gets resMsg, or the network-check string when resMsg is empty.
     */
    @Override
    public void loadCoinInfo() {
        if (isViewAttached() && getNodeConfig() != null) {
            applyRxSchedulers(getNodeConfig().getSwftCoinList())
                    .subscribe(new ProgressSubscriber<String>(getContext()) {
                        @Override
                        public void onApiError(ApiException e) {
                            // Keeps the base subscriber's error handling and then also routes the
                            // error through handleEosError.
                            super.onApiError(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                SwftCoinListBean model = new Gson().fromJson(s, SwftCoinListBean.class);
                                // getData() is dereferenced once resCode matches, so a successful
                                // reply must include a data list; an empty list falls to the error
                                // branch.
                                if (model != null &&
                                        TextUtils.equals(model.getResCode(), "800") &&
                                        model.getData().size() > 0) {
                                    if (isViewAttached()) {
                                        getView().showCoinList(model);
                                    }
                                } else {
                                    // A null model, which Gson returns for a JSON null reply,
                                    // produces no view callback.
                                    if (model != null) {
                                        if (!TextUtils.isEmpty(model.getResMsg())) {
                                            if (isViewAttached()) {
                                                getView().onError(model.getResMsg());
                                            }
                                        } else {
                                            if (isViewAttached()) {
                                                // An empty resMsg is replaced by the generic
                                                // network-check message, so the user always sees
                                                // some text when the code is not "800".
                                                getView().onError(getContext().getString(R.string.please_check_network_connection));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Requests the BTC gas price from the node config and passes any non-null result to
     * showBtcGasPrice. Errors go to handleError with false, and the view receives nothing in that
     * case.
     */
    @Override
    public void refreshBalance() {
        if (isViewAttached() && getNodeConfig() != null) {
            applyRxSchedulers(getNodeConfig().getBtcGasPrice())
                    .subscribe(new BaseSubscriber<BtcGasPriceBean>() {
                        @Override
                        public void onApiError(ApiException e) {
                            handleError(e, false);
                        }

                        @Override
                        public void onNext(BtcGasPriceBean btcGasPriceBean) {
                            if (btcGasPriceBean != null) {
                                if (isViewAttached()) {
                                    getView().showBtcGasPrice(btcGasPriceBean);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Returns the shared key field exactly as last written by setPrivateKey or by the EOS order
     * branch.
     */
    public String getPrivateKey() {
        return privateKey;
    }

    /**
     * Requests the fee data and forwards only the "fee" string to the view's showError. For
     * {"success":true,"data":{"fee":"0.002"}} the view receives "0.002". Request errors are
     * ignored, so the view hears nothing when the call fails.
     */
    @Override
    public void loadRecords() {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getSwftFee())
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onApiError(ApiException e) {

                        }

                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // getBoolean and getString throw JSONException when "success"
                                    // or "fee" is missing. The catch below only prints it, so the
                                    // view gets no callback for such replies.
                                    if (jsonObject.getBoolean("success")) {
                                        JSONObject swiftObject = jsonObject.optJSONObject("data");
                                        String minFee = swiftObject.getString("fee");
                                        if (isViewAttached()) {
                                            getView().showError(minFee);
                                        }
                                    }
                                } catch (org.json.JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Requests the gas price oracle with the argument 1 and hands the result to returnEthGasPrice.
     * Errors are only printed, and the view receives nothing in that case.
     */
    @Override
    public void refreshRate() {
        applyRxSchedulers(getNodeConfig().getEthGasPriceOracle(1))
                .subscribe(new BaseSubscriber<GasPriceOracle>() {
                    @Override
                    public void onApiError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GasPriceOracle gasPriceOracle) {
                        if (isViewAttached()) {
                            getView().returnEthGasPrice(gasPriceOracle);
                        }
                    }
                });
    }

    /**
     * Reads the active wallet's native balance through the main Web3j client and passes it to
     * returnEth as an ether string. On error the view first receives returnEth(null), so it can
     * clear the old value, and then a toast.
     */
    @Override
    public void checkOrder() {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getBalance(getMainWeb3j(), getActiveWalletAddress()))
                    .subscribe(new BaseSubscriber<EthGetBalance>(getContext()) {
                        @Override
                        public void onApiError(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnEth(null);
                            }
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(EthGetBalance balance) {
                            if (isViewAttached()) {
                                // fromWei divides by 10^18, and toPlainString keeps every digit
                                // without scientific notation: 1500000000000000000 wei becomes
                                // "1.5", and 1 wei becomes "0.000000000000000001".
                                String value = Convert.fromWei(balance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                                getView().returnEth(value);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches one token's balance for the given address, with each chainType case using its own
     * source and view callback: showAddress, showBalance, showBtcBalance, showTokenBalance,
     * showPair or showTokenMarket. A chainType with no case does nothing. Cases other than 1 and 6
     * dereference tokenMarket without a null check, so callers must pass one.
     */
    @Override
    public void loadTokenRate(final TokenMarketBean tokenMarket, int chainType, final String address) {
        if (isViewAttached() && getNodeConfig() != null) {
            switch (chainType) {
                case 1://ETH
                    // Case 1 needs both a non-empty address and a tokenMarket, otherwise it does
                    // nothing. An empty contract address selects the native balance; any other
                    // address selects the contract balance.
                    if (!TextUtils.isEmpty(address) && tokenMarket != null) {
                        if (TextUtils.isEmpty(tokenMarket.getAddress())) {
                            applyRxSchedulers(getNodeConfig().getBalance(getMainWeb3j(), address))
                                    .subscribe(new BaseSubscriber<EthGetBalance>() {
                                        @Override
                                        public void onApiError(ApiException e) {
                                            handleErrorWithToast(e);
                                        }

                                        @Override
                                        public void onNext(EthGetBalance balance) {
                                            // The native balance is cut, not rounded, to 8
                                            // decimals: 1234567891234567891 wei becomes
                                            // "1.23456789".
                                            String value = Convert.fromWei(balance.getBalance().toString(), Convert.Unit.ETHER).setScale(8, RoundingMode.DOWN).toPlainString();
                                            if (isViewAttached()) {
                                                getView().showAddress(value);
                                            }
                                        }
                                    });
                        } else {
                            applyRxSchedulers(getNodeConfig().getContractBalance(getMainWeb3j(), address, tokenMarket.getAddress()))
                                    .subscribe(new BaseSubscriber<BigInteger>() {
                                        @Override
                                        public void onApiError(ApiException e) {
                                            // Contract balance errors go to handleError with
                                            // false. The native branch above uses
                                            // handleErrorWithToast instead.
                                            handleError(e, false);
                                        }

                                        @Override
                                        public void onNext(BigInteger balance) {
                                            // The raw integer is divided by 10^decimals and kept
                                            // to 8 places, rounding down. For example, 123456789
                                            // with 6 decimals gives "123.45678900"; toPlainString
                                            // keeps the trailing zeros of the fixed scale.
                                            String value = new BigDecimal(balance.toString()).divide(BigDecimal.TEN.pow(tokenMarket.getDecimals()), 8, RoundingMode.DOWN).toPlainString();
                                            if (isViewAttached()) {
                                                getView().showAddress(value);
                                            }
                                        }
                                    });
                        }
                    }
                    break;
                case 3://EOS
                    // Case 3 builds one BalanceAndIndex observable, always with index 0, from one
                    // of two sources and subscribes to it below.
                    rx.Observable<BalanceAndIndex> balanceAndIndexObservable = null;
                    // Only the alias "EOS" with the contract "eosio.token" reads the account's
                    // core liquid balance. Every other token goes through the balance request for
                    // its contract.
                    if ("EOS".equals(tokenMarket.getAlias()) && "eosio.token".equals(tokenMarket.getAddress())) {
                        balanceAndIndexObservable = EosManager.getInstance()
                                .getRpcClient()
                                .getAccount(address)
                                .map(getAccountResponse -> {
                                    // A core balance such as "12.3456 EOS" becomes "12.3456". A
                                    // missing one becomes "0.0000".
                                    String eosBalance = getAccountResponse.getCore_liquid_balance();
                                    if (!TextUtils.isEmpty(eosBalance))
                                        eosBalance = eosBalance.replace(" EOS", "");
                                    else
                                        eosBalance = "0.0000";
                                    return new BalanceAndIndex(eosBalance, 0);
                                });
                    } else {
                        balanceAndIndexObservable = getNodeConfig().getBalance(new GetBalanceRequest(tokenMarket.getAddress(), address, tokenMarket.getAlias()))
                                .map(s -> {
                                    // Takes the first double-quoted string in the reply's JSON
                                    // text. For JSON text ["5.0000 ABC"] the split gives "[",
                                    // "5.0000 ABC" and "]". Stripping the alias ABC then leaves
                                    // "5.0000 ", which trim turns into "5.0000".
                                    String[] balances = IoUtils.toJson2(s).split("\"");
                                    String balance;
                                    // Fewer than two pieces means the text had no quoted string,
                                    // so the balance is taken as "0.0000".
                                    if (balances.length > 1)
                                        balance = balances[1];
                                    else
                                        balance = "0.0000";
                                    if (balance.contains(tokenMarket.getAlias())) {
                                        balance = balance.replace(tokenMarket.getAlias(), "");
                                    }
                                    return new BalanceAndIndex(balance.trim(), 0);
                                });
                    }
                    if (null != balanceAndIndexObservable) {
                        applyRxSchedulers(balanceAndIndexObservable.compose(RxSchedulers.ioToMain()))
                                .subscribe(new BaseSubscriber<BalanceAndIndex>() {
                                    @Override
                                    public void onApiError(ApiException e) {
                                        // On error the view receives a null balance. The cast
                                        // picks the BalanceAndIndex overload of showBalance.
                                        if (isViewAttached()) {
                                            getView().showBalance((BalanceAndIndex) null);
                                        }
                                    }

                                    @Override
                                    public void onNext(BalanceAndIndex balanceAndIndex) {
                                        if (isViewAttached()) {
                                            getView().showBalance(balanceAndIndex);
                                        }
                                    }
                                });
                    }
                    break;
                case 6://BTC
                    // Case 6 ignores the address argument and queries the active BTC wallet
                    // instead. Without an active BTC wallet nothing is requested, and request
                    // errors are ignored.
                    BtcWalletInfoBean btcWalletInfoBean = getActiveBtcWallet();
                    if (null != btcWalletInfoBean) {
                        applyRxSchedulers(getNodeConfig().getBtcBalance(btcWalletInfoBean))
                                .subscribe(new BaseSubscriber<String>(getContext()) {
                                    @Override
                                    public void onApiError(ApiException e) {

                                    }

                                    @Override
                                    public void onNext(String response) {
                                        if (!TextUtils.isEmpty(response)) {
                                            // The raw JSON reply is parsed with Gson; an empty
                                            // reply produces no view callback.
                                            BtcBalanceBean bean = new Gson().fromJson(response, BtcBalanceBean.class);
                                            if (bean != null && isViewAttached()) {
                                                getView().showBtcBalance(bean);
                                            }
                                        }
                                    }
                                });
                    }
                    break;
                case 8://TRX
                    // Points the Tron gRPC client at the node from getPoint(7) each time, before
                    // any of the requests below are built.
                    TrxWalletManager.initTrxGrpc(getPoint(7));

                    rx.Observable<TrxTotalBalance> trxTotalBalanceObservable = null;
                    // A contract address of "_" or empty, or the TRC10 subtype, takes the account
                    // path. Any other token must have the TRC20 subtype; for other subtypes the
                    // observable stays null and nothing is requested.
                    if ("_".equals(tokenMarket.getAddress()) || TextUtils.isEmpty(tokenMarket.getAddress()) || ("TRC10").equals(tokenMarket.getSubType())) {
                        // The three node calls take the raw address bytes, so the Base58Check form
                        // is decoded first.
                        byte[] origin = TrxWalletManager.decodeFromBase58Check(address);
                        // zip waits for the account, bandwidth and resource replies, then packs
                        // all three into one TrxAccountInfoBean inside a TrxTotalBalance.
                        // onErrorResumeNext replaces any failure with an empty TrxTotalBalance, so
                        // the view still gets a callback.
                        trxTotalBalanceObservable = rx.Observable.zip(
                                getNodeConfig().getTronAccount(origin),
                                getNodeConfig().getAccountNet(origin),
                                getNodeConfig().getAccountResource(origin),
                                (account, accountNetMessage, accountResourceMessage) -> {
                                    TrxTotalBalance totalBalance = new TrxTotalBalance();
                                    TrxAccountInfoBean trxAccountInfoBean = new TrxAccountInfoBean();
                                    trxAccountInfoBean.setAccount(account);
                                    trxAccountInfoBean.setAccountNetMessage(accountNetMessage);
                                    trxAccountInfoBean.setAccountResourceMessage(accountResourceMessage);
                                    totalBalance.setTrxAccountInfoBean(trxAccountInfoBean);
                                    return totalBalance;
                                }
                        ).onErrorResumeNext(throwable -> rx.Observable.create((rx.Observable.OnSubscribe<TrxTotalBalance>) subscriber -> {
                            subscriber.onNext(new TrxTotalBalance());
                        }));
                    } else {
                        if (("TRC20").equals(tokenMarket.getSubType())) {
                            // The TRC20 balance comes from a constant contract call whose result
                            // is a hex string; the token's alias is copied onto the current
                            // balance first.
                            trxTotalBalanceObservable = getNodeConfig().getTrc20Balance(address, tokenMarket.getAddress().trim())
                                    .map(resultString -> {
                                        TrxTotalBalance totalBalance = new TrxTotalBalance();
                                        TrxCurrentBalance currentBalance = new TrxCurrentBalance();
                                        currentBalance.setAlias(tokenMarket.getAlias());
                                        if (resultString != null) {
                                            TrxTriggerContractBean trxTriggerContractBean = new Gson().fromJson(resultString, TrxTriggerContractBean.class);
                                            if (trxTriggerContractBean != null) {
                                                // skip the leading zeros of the hex result
                                                for (int i = 0; i < trxTriggerContractBean.getConstant_result().get(0).length(); i++) {
                                                    // At the first non-zero hex digit, the rest of the
                                                    // string is read as base 16. For example,
                                                    // "...0001e8480" gives 0x1e8480 = 2000000, and with
                                                    // 6 decimals the amount becomes "2.000000" (6
                                                    // places, rounding down).
                                                    if (trxTriggerContractBean.getConstant_result().get(0).charAt(i) != '0') {
                                                        String ot = trxTriggerContractBean.getConstant_result().get(0).substring(i);
                                                        String ht = new BigInteger(ot, 16).toString(10);
                                                        currentBalance.setAmount(new BigDecimal(ht).divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), 6, RoundingMode.DOWN).toPlainString());
                                                        totalBalance.setTrxCurrentBalances(currentBalance);
                                                        return totalBalance;
                                                    } else {
                                                        // If every digit is '0', the amount "0" is stored
                                                        // when the loop reaches the last character. An empty
                                                        // result string skips the loop and returns a
                                                        // TrxTotalBalance with no current balance.
                                                        if (i == trxTriggerContractBean.getConstant_result().get(0).length() - 1) {
                                                            currentBalance.setAmount("0");
                                                            totalBalance.setTrxCurrentBalances(currentBalance);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        return totalBalance;
                                    }).onErrorResumeNext(throwable -> rx.Observable.create((rx.Observable.OnSubscribe<TrxTotalBalance>) subscriber -> {
                                        subscriber.onNext(new TrxTotalBalance());
                                    }));
                        }
                    }
                    if (null != trxTotalBalanceObservable) {
                        // Both paths have already turned errors into empty results, and onApiError
                        // below does nothing.
                        applyRxSchedulers(trxTotalBalanceObservable)
                                .subscribe(new BaseSubscriber<TrxTotalBalance>() {
                                    @Override
                                    public void onNext(TrxTotalBalance trxTotalBalance) {
                                        if (isViewAttached()) {
                                            getView().showTokenBalance(tokenMarket, trxTotalBalance);
                                        }
                                    }

                                    @Override
                                    public void onApiError(ApiException e) {

                                    }
                                });
                    }
                    break;
                case 5://ONTOLOGY
                    // Case 5 parses the reply into OntAssetBean and picks by alias, ignoring case.
                    // ONG's raw value is divided by 10^18 and ONT's by 10^9, each kept to 6 places
                    // rounding down: an ont value of "1500000000" gives "1.500000". Both branches
                    // pass the raw ONG string as the second argument of showPair. Any other alias
                    // shows nothing.
                    applyRxSchedulers(getNodeConfig().getOntBalance(address))
                            .subscribe(new BaseSubscriber<String>() {
                                @Override
                                public void onApiError(ApiException e) {
                                    handleErrorWithToast(e);
                                }

                                @Override
                                public void onNext(String balance) {
                                    if (!TextUtils.isEmpty(balance)) {
                                        OntAssetBean ontAssetBean = new Gson().fromJson(balance, OntAssetBean.class);
                                        if (TextUtils.equals(tokenMarket.getAlias().toLowerCase(), "ong")) {
                                            String ongValue = ontAssetBean.getResult().getOng();
                                            String value = new BigDecimal(ongValue).divide(new BigDecimal(Math.pow(10, 18)), 6, RoundingMode.DOWN).toPlainString();
                                            if (isViewAttached()) {
                                                getView().showPair(value, ontAssetBean.getResult().getOng());
                                            }
                                        } else if (TextUtils.equals(tokenMarket.getAlias().toLowerCase(), "ont")) {
                                            if (isViewAttached()) {
                                                String ontValue = ontAssetBean.getResult().getOnt();
                                                String value = new BigDecimal(ontValue).divide(new BigDecimal(Math.pow(10, 9)), 6, RoundingMode.DOWN).toPlainString();
                                                getView().showPair(value, ontAssetBean.getResult().getOng());
                                            }
                                        }
                                    }
                                }
                            });
                    break;
                case 14://BNB
                    // retry(3L) resubscribes after an error up to three more times, giving at most
                    // four attempts at the account request.
                    applyRxSchedulers(BnbServiceHolder.getInstance().getService().getAccount(address).retry(3L))
                            .subscribe(newSubscriber(new ResponseCallback<BnbAccount>() {

                                @Override
                                public void onSubscribe(ChainException ex) {
                                    super.onSubscribe(ex);
                                    if (isViewAttached()) {
                                        getView().showTokenMarket(tokenMarket);
                                    }
                                }

                                @Override
                                public void onNext(BnbAccount bnbAccount) {
                                    if (bnbAccount != null) {
                                        List<BnbAccountBalance> bnbAccountBalances = bnbAccount.getBalances();
                                        if (bnbAccountBalances != null && !bnbAccountBalances.isEmpty()) {
                                            // The first balance whose symbol equals the alias
                                            // (case-sensitive) is written into the passed
                                            // tokenMarket, which changes the caller's object. With
                                            // no match, the old balance stays and the token is
                                            // shown unchanged.
                                            for (BnbAccountBalance balance : bnbAccountBalances) {
                                                if (balance.getSymbol().equals(tokenMarket.getAlias())) {
                                                    tokenMarket.setBalance(balance.getTotalBalance());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (isViewAttached()) {
                                        getView().showTokenMarket(tokenMarket);
                                    }
                                }
                            }));
                    break;
                case 35://SOLANA
                    // The token's contract address is used as the mint address; an empty one makes
                    // loadSolanaBalance read the native balance.
                    loadSolanaBalance(tokenMarket, address, tokenMarket.getAddress());
                    break;
                case 20://VET
                    // Case 20 reads the native balance when the token has no contract address, and
                    // the token balance otherwise. Both paths read the body as text and pass the
                    // value with 18 and 4 to StringUtils.formatDecimal. The result defaults to
                    // "0.00" when the body is empty or unreadable.
                    if (TextUtils.isEmpty(tokenMarket.getAddress())) {
                        applyRxSchedulers(getNodeConfig().getVetBalance(address))
                                .subscribe(new BaseSubscriber<ResponseBody>() {
                                    @Override
                                    public void onApiError(ApiException e) {
                                        handleErrorWithToast(e);
                                    }

                                    @Override
                                    public void onNext(ResponseBody responseBody) {
                                        String balanceJson = "";
                                        try {
                                            // string() reads the whole response body. An
                                            // IOException leaves balanceJson empty, so the view is
                                            // shown "0.00".
                                            balanceJson = responseBody.string();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        String balance = "0.00";
                                        if (!TextUtils.isEmpty(balanceJson)) {
                                            VETBalance vetBalance = new Gson().fromJson(balanceJson, VETBalance.class);
                                            if (!TextUtils.isEmpty(vetBalance.getBalance())) {
                                                balance = StringUtils.formatDecimal(vetBalance.getBalance(), 18, 4);
                                            }
                                        }
                                        if (isViewAttached()) {
                                            getView().showAddress(balance);
                                        }
                                    }
                                });
                    } else {
                        applyRxSchedulers(getNodeConfig().getVetTokenBalance(tokenMarket.getAddress(), address))
                                .subscribe(new BaseSubscriber<ResponseBody>() {
                                    @Override
                                    public void onApiError(ApiException e) {
                                        handleErrorWithToast(e);
                                    }

                                    @Override
                                    public void onNext(ResponseBody responseBody) {
                                        String balanceJson = "";
                                        try {
                                            balanceJson = responseBody.string();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        String balance = "0.00";
                                        if (!TextUtils.isEmpty(balanceJson)) {
                                            VETTokenBalance vetBalance = new Gson().fromJson(balanceJson, VETTokenBalance.class);
                                            if (!TextUtils.isEmpty(vetBalance.getData())) {
                                                balance = StringUtils.formatDecimal(vetBalance.getData(), 18, 4);
                                            }
                                        }
                                        if (isViewAttached()) {
                                            getView().showAddress(balance);
                                        }
                                    }
                                });
                    }
                    break;
                case 19001://PELVOFEN
                    // Case 19001 asks the "pelvofen" plugin for the balance, using the node URL
                    // from getPoint(19000) resolved by PelvofenConfig. The callback receives raw
                    // balance JSON, which is re-emitted through ioToMain and bindLifecycle, so
                    // parsing and the view update run on the main thread and are tied to the view.
                    PluginApi pelvofenPlugin = getPluginConfig().getPlugin("pelvofen");
                    pelvofenPlugin.getTokenBalance(JsParams.buildAddressApiParams(address, PelvofenConfig.resolveNodeUrl(getPoint(19000).getUrl())), new ZalraLixBalanceCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void getBalance(String balanceJson) {
                            // getView() is needed for bindLifecycle, so the chain is not built
                            // once the view is detached.
                            if (!isViewAttached()) return;
                            rx.Observable.just(balanceJson)
                                    .compose(RxSchedulers.ioToMain())
                                    .compose(getView().bindLifecycle())
                                    .subscribe(new BaseSubscriber<String>() {
                                        @Override
                                        public void onApiError(ApiException e) {
                                            handleErrorWithToast(e);
                                        }

                                        @Override
                                        public void onNext(String address) {
                                            ZalraLixBalance zalraLixAccountBalance = new Gson().fromJson(balanceJson, ZalraLixBalance.class);
                                            // Dividing by a power of ten always terminates, so the
                                            // one-argument divide gives an exact result. For
                                            // example, an available balance of 12345000000 with 10
                                            // decimals gives 1.2345, which amountFormat prints as
                                            // "1.2345".
                                            BigDecimal balance = new BigDecimal(zalraLixAccountBalance.getAvailableBalance()).divide(new BigDecimal(10).pow(tokenMarket.getDecimals()));
                                            if (isViewAttached())
                                                getView().showAddress(amountFormat.format(balance));
                                        }
                                    });
                        }
                    });
                    break;
                case 19://POLKADOT
                    // Case 19 follows the same flow as case 19001, but with the "polkadot" plugin
                    // and the node URL from getPoint(18) passed through
                    // PolkadotConfig.normalizeNode.
                    PluginApi polkadotPlugin = getPluginConfig().getPlugin("polkadot");
                    polkadotPlugin.getTokenBalance(JsParams.buildAddressApiParams(address, PolkadotConfig.normalizeNode(getPoint(18).getUrl())), new ZalraLixBalanceCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void getBalance(String balanceJson) {
                            if (!isViewAttached()) return;
                            rx.Observable.just(balanceJson)
                                    .compose(RxSchedulers.ioToMain())
                                    .compose(getView().bindLifecycle())
                                    .subscribe(new BaseSubscriber<String>() {
                                        @Override
                                        public void onApiError(ApiException e) {
                                            handleErrorWithToast(e);
                                        }

                                        @Override
                                        public void onNext(String address) {
                                            ZalraLixBalance zalraLixAccountBalance = new Gson().fromJson(balanceJson, ZalraLixBalance.class);
                                            // The same exact division as the PELVOFEN branch, here
                                            // against the node from getPoint(18).
                                            BigDecimal balance = new BigDecimal(zalraLixAccountBalance.getAvailableBalance()).divide(new BigDecimal(10).pow(tokenMarket.getDecimals()));
                                            if (isViewAttached())
                                                getView().showAddress(amountFormat.format(balance));
                                        }
                                    });
                        }
                    });
                    break;
            }
        }
    }


    /**
     * Shows a Solana balance for an address through showAddress. An empty mintAddress reads the
     * native balance; otherwise the token accounts that the address holds for that mint are read.
     * tokenMarket supplies the decimals in both cases.
     */
    public void loadSolanaBalance(final TokenMarketBean tokenMarket, String address, String mintAddress) {
        if (TextUtils.isEmpty(mintAddress)) {
            applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getBalance(address))
                    .subscribe(new BaseSubscriber<SolanaBalance>() {
                        @Override
                        public void onApiError(ApiException e) {
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(SolanaBalance balance) {
                            // The raw integer is scaled by the token's decimals: 2500000000 with 9
                            // decimals gives 2.5, which amountFormat prints as "2.50".
                            String amount = String.valueOf(balance.getResult().getValue());
                            BigDecimal balanceDec = new BigDecimal(amount).divide(new BigDecimal(10).pow(tokenMarket.getDecimals()));
                            if (isViewAttached())
                                getView().showAddress(amountFormat.format(balanceDec));
                        }
                    });
        } else {
            applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(address, mintAddress))
                    .subscribe(new BaseSubscriber<SolanaTokenAccounts>() {
                        @Override
                        public void onApiError(ApiException e) {
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(SolanaTokenAccounts balance) {
                            // RxJava's subscribe wraps the subscriber, so an exception thrown from
                            // onNext is passed to its onError path rather than crashing the
                            // caller. A null reply, and an error object (whose message defaults to
                            // empty), are both turned into failures this way.
                            if (balance == null)
                                throw new RuntimeException();
                            else if (balance.getError() != null) {
                                String msg = balance.getError().getMessage();
                                String message = msg == null ? "" : msg;
                                throw new RuntimeException(message);
                            } else {
                                if (balance.getResult() != null) {
                                    // Only the first token account in the list is read. An empty
                                    // list throws with the localized "add a Solana token account
                                    // first" message.
                                    if (balance.getResult().getValue() != null && !balance.getResult().getValue().isEmpty()) {
                                        String amount = balance.getResult().getValue().get(0).getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount();
                                        BigDecimal balanceDec = new BigDecimal(amount).divide(new BigDecimal(10).pow(tokenMarket.getDecimals()));
                                        if (isViewAttached())
                                            getView().showAddress(amountFormat.format(balanceDec));
                                        return;
                                    } else {
                                        String message = getContext().getString(wallet.app.res.R.string.please_add_a_solana_token_account_first);
                                        throw new RuntimeException(message);
                                    }
                                }
                            }
                            // Reached when the reply has no result object, so that case also ends
                            // as a failure.
                            throw new RuntimeException();
                        }
                    });
        }
    }

    /**
     * Requests the quote for a from/to pair and parses it into SwftCoinInfoBean. A resCode of
     * "800" shows the quote. Any other code shows resMsg only when isShowMsg is true, then sends
     * showCoinInfo(null) so the view can clear the old pair. Request errors send a toast and the
     * same null.
     */
    @Override
    public void loadPair(String from, String to, boolean isShowMsg) {
        if (isViewAttached() && getNodeConfig() != null) {
            applyRxSchedulers(getNodeConfig().getSwftCoinInfo(from, to))
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onApiError(ApiException e) {
                            handleErrorWithToast(e);
                            if (isViewAttached())
                                getView().showCoinInfo((SwftCoinInfoBean) null);
                        }

                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                SwftCoinInfoBean swftCoinInfoBean = new Gson().fromJson(s, SwftCoinInfoBean.class);
                                // A null bean, or an empty reply, leaves the view without a
                                // callback.
                                if (swftCoinInfoBean != null) {
                                    if (swftCoinInfoBean.getResCode().equals("800")) {
                                        if (isViewAttached()) {
                                            getView().showCoinInfo(swftCoinInfoBean);
                                        }
                                    } else {
                                        if (isShowMsg) {
                                            showErrorMessage(swftCoinInfoBean.getResMsg());
                                        }
                                        if (isViewAttached()) {
                                            getView().showCoinInfo((SwftCoinInfoBean) null);
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Creates a swap order, usually after unlocking the wallet with the password. Each branch
     * proves the password in its own way and only then calls getNodeConfig().createSwftOrder. A
     * reply whose resCode is "800" has its "data" object parsed into SwftOrderBean and passed to
     * showOrder; other codes show resMsg. Nothing happens without an active wallet, and a
     * chainType with no case does nothing.
     */
    @Override
    public void createSwftOrder(final int chainType, String password, String fromCoin, final String toCoin, final String fromWalletAddress, final String arrivalAddress, final double
            amount, final String refundAddress, final String memo) {
        if (isViewAttached() && getNodeConfig() != null) {
            final BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
            if (wallet != null) {
                switch (chainType) {
                    case 1://ETH
                        // A null keystore import result is turned into MacMismatchException, so a
                        // wrong password goes to the error handler and no order is requested.
                        applyRxSchedulers(KeypairUtils.importKeystore(wallet.getKeypairs().getKeystore(), password)
                                .flatMap(result -> {
                                    if (result != null) {
                                        return getNodeConfig().createSwftOrder(fromCoin, toCoin, fromWalletAddress, arrivalAddress, amount, refundAddress, memo);
                                    }
                                    return rx.Observable.error(new MacMismatchException());
                                })).subscribe(new ProgressSubscriber<String>(getContext()) {
                                    @Override
                                    public void onNext(String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                if (TextUtils.equals(jsonObject.optString("resCode"), "800")) {
                                                    // optJSONObject("data") is dereferenced once the
                                                    // code is "800", so a successful reply must carry a
                                                    // data object.
                                                    String param = jsonObject.optJSONObject("data").toString();
                                                    SwftOrderBean model = new Gson().fromJson(param, SwftOrderBean.class);
                                                    if (isViewAttached())
                                                        getView().showOrder(model);
                                                } else {
                                                    showErrorMessage(jsonObject.optString("resMsg"));
                                                }
                                            } catch (org.json.JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onApiError(ApiException e) {
                                        super.onApiError(e);
                                        handleError(e, false);
                                    }
                                });
                        break;
                    case 3://EOS
                        // Case 3 reads the active EOS wallet's stored account JSON and the locally
                        // saved keys for its account name. It then unlocks the first local key
                        // that matches a key of any permission's required_auth, comparing public
                        // keys without regard to case.
                        String accountJson = getActiveEosWallet().getAccountInfo();
                        GetAccountResponse account = new Gson().fromJson(accountJson, GetAccountResponse.class);
                        if (account != null) {
                            List<EosKeysInfoBean> localKeys = getNodeConfig().findEosKeyList(getActiveEosWallet().getAccountName());
                            if (localKeys != null && !localKeys.isEmpty()) {
                                List<Permissions> billPermissions = account.getPermissions();
                                if (billPermissions != null && !billPermissions.isEmpty()) {
                                    // The label lets the match below leave all three loops at
                                    // once, so at most one order request is sent. If no key
                                    // matches, nothing is requested and the view gets no callback.
                                    ok:
                                    for (Permissions permissions : billPermissions) {
                                        if (permissions.getRequired_auth() != null) {
                                            List<Keys> keys = permissions.getRequired_auth().getKeys();
                                            if (keys != null && !keys.isEmpty()) {
                                                for (Keys pubKey : keys) {
                                                    for (EosKeysInfoBean bean : localKeys) {
                                                        if (pubKey.getKey().equalsIgnoreCase(bean.getPublicKey())) {
                                                            applyRxSchedulers(bean.getWalletKeypairByAddress(password)
                                                                    .flatMap(keypairBean -> {
                                                                        if (!TextUtils.isEmpty(keypairBean.getPrivateKey())) {
                                                                            // Stores the unlocked key in the shared field before
                                                                            // the order is created, so getPrivateKey returns it
                                                                            // afterwards.
                                                                            privateKey = keypairBean.getPrivateKey();
                                                                            return getNodeConfig().createSwftOrder(fromCoin, toCoin, fromWalletAddress, arrivalAddress,
                                                                                    amount, refundAddress, memo);
                                                                        } else
                                                                            return rx.Observable.error(new ChainException("PASSWORD_ERROR", "密码错误"));
                                                                    }))
                                                                    .subscribe(newSubscriber(new ResponseCallback<String>() {

                                                                        @Override
                                                                        public void onSubscribe(ChainException ex) {
                                                                            super.onSubscribe(ex);
                                                                            // Errors raised through the callback, including the
                                                                            // password error above, are handled by
                                                                            // handleEosError after the base handling.
                                                                            handleEosError(ex);
                                                                        }

                                                                        @Override
                                                                        public void onNext(String s) {
                                                                            if (!TextUtils.isEmpty(s)) {
                                                                                try {
                                                                                    JSONObject jsonObject = new JSONObject(s);
                                                                                    if (TextUtils.equals(jsonObject.optString("resCode"), "800")) {
                                                                                        String param = jsonObject.optJSONObject("data").toString();
                                                                                        SwftOrderBean model = new Gson().fromJson(param, SwftOrderBean.class);
                                                                                        if (isViewAttached())
                                                                                            getView().showOrder(model);
                                                                                    } else {
                                                                                        showErrorMessage(jsonObject.optString("resMsg"));
                                                                                    }
                                                                                } catch (org.json.JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        }
                                                                    }));
                                                            break ok;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 6://BTC
                        String key;
                        int type;
                        // Address type 0 uses the SegWit-encrypted key with recovery type 0. Any
                        // other address type uses the normal encrypted key with type 1, and both
                        // are recovered with the mnemonic backup mode.
                        if (getActiveBtcWallet().getAddressType() == 0) {
                            key = getActiveBtcWallet().getSetWitEncryptedKey();
                            type = 0;
                        } else {
                            key = getActiveBtcWallet().getNormalEncryptedKey();
                            type = 1;
                        }
                        applyRxSchedulers(BtcWalletManager.recoverKeypair(getContext(), getActiveBtcWallet().getRootAddress(), password, BackUpWay.Mnemonic,
                                key, type)
                                .flatMap(result -> {
                                    // A null recovery result is turned into MacMismatchException,
                                    // so the order is only requested after a successful unlock.
                                    if (result != null) {
                                        return getNodeConfig().createSwftOrder(fromCoin, toCoin, fromWalletAddress, arrivalAddress, amount, refundAddress, memo);
                                    }
                                    return rx.Observable.error(new MacMismatchException());
                                })).subscribe(new ProgressSubscriber<String>(getContext()) {
                                    @Override
                                    public void onNext(String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                if (TextUtils.equals(jsonObject.optString("resCode"), "800")) {
                                                    String param = jsonObject.optJSONObject("data").toString();
                                                    SwftOrderBean model = new Gson().fromJson(param, SwftOrderBean.class);
                                                    if (isViewAttached())
                                                        getView().showOrder(model);
                                                } else {
                                                    showErrorMessage(jsonObject.optString("resMsg"));
                                                }
                                            } catch (org.json.JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onApiError(ApiException e) {
                                        super.onApiError(e);
                                        handleError(e, false);
                                    }
                                });
                        break;
                    case 20://VET
                        // Case 20 unlocks the wallet's keystore in the same way as case 1 before
                        // requesting the order.
                        applyRxSchedulers(KeypairUtils.importKeystore(wallet.getKeypairs().getKeystore(), password)
                                .flatMap(result -> {
                                    if (result != null) {
                                        return getNodeConfig().createSwftOrder(fromCoin, toCoin, fromWalletAddress, arrivalAddress, amount, refundAddress, memo);
                                    }
                                    return rx.Observable.error(new MacMismatchException());
                                })).subscribe(new ProgressSubscriber<String>(getContext()) {
                                    @Override
                                    public void onNext(String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                if (TextUtils.equals(jsonObject.optString("resCode"), "800")) {
                                                    String param = jsonObject.optJSONObject("data").toString();
                                                    SwftOrderBean model = new Gson().fromJson(param, SwftOrderBean.class);
                                                    if (isViewAttached())
                                                        getView().showOrder(model);
                                                } else {
                                                    showErrorMessage(jsonObject.optString("resMsg"));
                                                }
                                            } catch (org.json.JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onApiError(ApiException e) {
                                        super.onApiError(e);
                                        handleError(e, false);
                                    }
                                });
                        break;
                    case 14://BNB
                        // Case 14 sends no order request; it only calls hideLoading2 on the view.
                        getView().hideLoading2();
                        break;
                    case 8://TRX
                        // The encrypted TRX key is checked against the password. A false result
                        // becomes MacMismatchException instead of an order request.
                        applyRxSchedulers(TrxWalletHelper.getTrxWalletByEncryptedKey(getActiveTrxWallet().getEncryptedKey(), getActiveTrxWallet().getAddress(), password)
                                .flatMap(success -> {
                                    if (success) {
                                        return getNodeConfig().createSwftOrder(fromCoin, toCoin, fromWalletAddress, arrivalAddress, amount, refundAddress, memo);
                                    }
                                    return rx.Observable.error(new MacMismatchException());
                                })).subscribe(new ProgressSubscriber<String>(getContext()) {
                                    @Override
                                    public void onNext(String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                if (TextUtils.equals(jsonObject.optString("resCode"), "800")) {
                                                    String param = jsonObject.optJSONObject("data").toString();
                                                    SwftOrderBean model = new Gson().fromJson(param, SwftOrderBean.class);
                                                    if (isViewAttached())
                                                        getView().showOrder(model);
                                                } else {
                                                    showErrorMessage(jsonObject.optString("resMsg"));
                                                }
                                            } catch (org.json.JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onApiError(ApiException e) {
                                        super.onApiError(e);
                                        handleError(e, false);
                                    }
                                });
                        break;
                    case 5://ONTOLOGY
                        // The active wallet must be an OntWalletInfoBean, since its encrypted key
                        // is read through a cast. The account is re-imported with the private-key
                        // backup mode and an empty extra argument.
                        applyRxSchedulers(OntWalletHelper.reimportAccountWithBackup(getContext(),
                                wallet.getAddress(), ((com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean) wallet).getEncryptedKey(), password, BackUpWay.PrivateKey, "")
                                .flatMap(result -> {
                                    if (result != null) {
                                        return getNodeConfig().createSwftOrder(fromCoin, toCoin, fromWalletAddress, arrivalAddress, amount, refundAddress, memo);
                                    }
                                    return rx.Observable.error(new MacMismatchException());
                                })).subscribe(new ProgressSubscriber<String>(getContext()) {
                                    @Override
                                    public void onNext(String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                if (TextUtils.equals(jsonObject.optString("resCode"), "800")) {
                                                    String param = jsonObject.optJSONObject("data").toString();
                                                    SwftOrderBean model = new Gson().fromJson(param, SwftOrderBean.class);
                                                    if (isViewAttached())
                                                        getView().showOrder(model);
                                                } else {
                                                    showErrorMessage(jsonObject.optString("resMsg"));
                                                }
                                            } catch (org.json.JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onApiError(ApiException e) {
                                        super.onApiError(e);
                                        handleError(e, false);
                                    }
                                });
                        break;
                    case 19001://PELVOFEN
                    case 19://POLKADOT
                        // The polkadot plugin is fetched even for PELVOFEN and is then used only
                        // when chainType is 19.
                        PluginApi polkadotPlugin = getPluginConfig().getPlugin("polkadot");
                        // Case 19001 uses the "pelvofen" plugin and case 19 the "polkadot" plugin.
                        // A null plugin shows the invalid-plugin message instead of asking for the
                        // password.
                        PluginApi pluginApi = chainType == 19001 ? getPluginConfig().getPlugin("pelvofen") : polkadotPlugin;
                        if (pluginApi != null) {
                            // The loading view stays up from here until the verification or order
                            // request ends; every error and success callback below calls
                            // dismissLoading.
                            showLoadingView();
                            pluginApi.verifyPassword(JsParams.buildWalletParams(password, wallet), new ZalraLixKeypairCallBack() {
                                @Override
                                public void errorException(ApiException e) {
                                    dismissLoading();
                                    handleErrorWithToast(e);
                                }

                                @Override
                                public void keypairCallBack(KeypairsBean keypairsBean) {
                                    // The order is requested only after the plugin confirms the
                                    // password through keypairCallBack.
                                    applyRxSchedulers(getNodeConfig().createSwftOrder(fromCoin, toCoin, fromWalletAddress, arrivalAddress, amount, refundAddress, memo))
                                            .subscribe(new BaseSubscriber<String>() {
                                                @Override
                                                public void onApiError(ApiException e) {
                                                    dismissLoading();
                                                    handleError(e, false);
                                                }

                                                @Override
                                                public void onNext(String s) {
                                                    dismissLoading();
                                                    if (!TextUtils.isEmpty(s)) {
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(s);
                                                            if (TextUtils.equals(jsonObject.optString("resCode"), "800")) {
                                                                String param = jsonObject.optJSONObject("data").toString();
                                                                SwftOrderBean model = new Gson().fromJson(param, SwftOrderBean.class);
                                                                if (isViewAttached())
                                                                    getView().showOrder(model);
                                                            } else {
                                                                showErrorMessage(jsonObject.optString("resMsg"));
                                                            }
                                                        } catch (org.json.JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            });
                                }
                            });
                        } else {
                            dismissLoading();
                            showErrorRes(R.string.invaild_plugin);
                        }
                        break;
                    case 35://SOLANA
                        // Case 35 has the same shape as the plugin cases above, using the "solana"
                        // plugin. Here the error callback handles the error before dismissing, and
                        // onNext dismisses the loading view only after the reply is handled.
                        PluginApi plugin = getPluginConfig().getPlugin("solana");
                        if (plugin != null) {
                            showLoadingView();
                            plugin.verifyPassword(JsParams.buildWalletParams(password, wallet), new ZalraLixKeypairCallBack() {
                                @Override
                                public void errorException(ApiException e) {
                                    handleError(e, false);
                                    dismissLoading();
                                }

                                @Override
                                public void keypairCallBack(KeypairsBean keypairsBean) {
                                    applyRxSchedulers(getNodeConfig().createSwftOrder(fromCoin, toCoin, fromWalletAddress, arrivalAddress, amount, refundAddress, memo))
                                            .subscribe(new BaseSubscriber<String>() {
                                                @Override
                                                public void onApiError(ApiException e) {
                                                    dismissLoading();
                                                    handleErrorWithToast(e);
                                                }

                                                @Override
                                                public void onNext(String s) {
                                                    if (!TextUtils.isEmpty(s)) {
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(s);
                                                            if (TextUtils.equals(jsonObject.optString("resCode"), "800")) {
                                                                String param = jsonObject.optJSONObject("data").toString();
                                                                SwftOrderBean model = new Gson().fromJson(param, SwftOrderBean.class);
                                                                if (isViewAttached())
                                                                    getView().showOrder(model);
                                                            } else {
                                                                showErrorMessage(jsonObject.optString("resMsg"));
                                                            }
                                                        } catch (org.json.JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    dismissLoading();
                                                }
                                            });
                                }
                            });
                        } else {
                            dismissLoading();
                            showErrorRes(R.string.invaild_plugin);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Requests an order directly, with no password or key step. Besides the "800" success code,
     * the resCode "311" is mapped to the please_log_in_swap message; any other code shows resMsg.
     */
    public void submitSwftOrder(String fromCoin, String toCoin, String fromWalletAddress, String arrivalAddress, double amount, String refundAddress, String memo) {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().createSwftOrder(fromCoin, toCoin, fromWalletAddress, arrivalAddress, amount, refundAddress, memo))
                    .subscribe(new ProgressSubscriber<String>(getContext()) {
                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Despite the variable name, this holds the resCode value that
                                    // selects the branch below.
                                    String resMsg = jsonObject.optString("resCode");
                                    if (TextUtils.equals(resMsg, "800")) {
                                        String param = jsonObject.optJSONObject("data").toString();
                                        SwftOrderBean model = new Gson().fromJson(param, SwftOrderBean.class);
                                        if (isViewAttached()) {
                                            getView().showOrder(model);
                                        }
                                    } else if (TextUtils.equals(resMsg, "311")) {
                                        showErrorRes(R.string.please_log_in_swap);
                                    } else {
                                        showErrorMessage(jsonObject.optString("resMsg"));
                                    }
                                } catch (org.json.JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            super.onApiError(e);
                            handleErrorWithToast(e);
                        }
                    });
        }

    }

    /**
     * Loads a page of order records keyed by device: the IMEI when it is non-empty, otherwise the
     * Android ID, with count passed as the page argument. A non-empty page is shown and the load
     * is completed. An empty page completes the load and closes it. A non-"800" code shows resMsg,
     * marks the load as failed and closes it.
     */
    @Override
    public void setLoading(int count, final boolean isLoadMore) {
        if (isViewAttached() && getNodeConfig() != null) {
            applyRxSchedulers(getNodeConfig()
                    .getSwftRecords(
                            TextUtils.isEmpty(DeviceUtils.getImei()) ?
                                    DeviceUtils.getAndroidId() : DeviceUtils.getImei(),
                            count
                    )
            ).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onApiError(ApiException e) {
                    handleError(e, false);
                }

                @Override
                public void onNext(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (TextUtils.equals(jsonObject.optString("resCode"), "800")) {
                                String param = jsonObject.optJSONObject("data").toString();
                                SwftRecordBean model = new Gson().fromJson(param, SwftRecordBean.class);
                                // getPageContent must be non-null for a successful reply, since
                                // size() is called on it directly.
                                if (model != null && model.getPageContent().size() > 0) {
                                    if (isViewAttached()) {
                                        getView().showRecord(model, isLoadMore);
                                    }
                                    // isViewAttached is checked again before each view call,
                                    // because an earlier callback may detach the view.
                                    if (isViewAttached()) {
                                        getView().onLoadComplete();
                                    }
                                } else {
                                    if (isViewAttached()) {
                                        getView().onLoadComplete();
                                    }
                                    if (isViewAttached()) {
                                        getView().closeLoad();
                                    }
                                }
                            } else {
                                showErrorMessage(jsonObject.optString("resMsg"));
                                if (isViewAttached()) {
                                    getView().onLoadFailed();
                                }
                                if (isViewAttached()) {
                                    getView().closeLoad();
                                }
                            }
                        } catch (org.json.JSONException e) {
                            // Malformed JSON is only printed, so the view's loading state is
                            // neither completed nor closed.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

}
