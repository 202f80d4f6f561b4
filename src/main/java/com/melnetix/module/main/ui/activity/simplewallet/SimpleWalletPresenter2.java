package com.melnetix.module.main.ui.activity.simplewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.ontio.OntSdk;
import com.github.ontio.sdk.exception.SDKException;
import com.github.ontio.sdk.wallet.Account;
import com.github.ontio.smartcontract.neovm.Oep4;
import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.EthGasAndBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TerraAddress;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.quarenia.QuareNiaNodeIno;
import com.melnetix.module.common.bean.ont.OntResultBean;
import com.melnetix.module.common.bean.simplewallet.base.SimpleResponse;
import com.melnetix.module.common.bean.simplewallet.ont.OntActionParams;
import com.melnetix.module.common.bean.simplewallet.ont.OntInvokeSCBean;
import com.melnetix.module.common.bean.simplewallet.pay.SimplePay;
import com.melnetix.module.common.bean.terra.TerraAccountInfo;
import com.melnetix.module.common.bean.terra.TerraBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.ont.OntWalletHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import com.melnetix.module.common.utils.AppConfigUtils;
import app.remote.api.WalletApi;
import terra.api.TerraManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import wallet.core.lib.common.data.exceptions.TransferStatusException;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.res.R;

/**
 * Presenter for simple-wallet requests from dapps: prepares ETH, ONT and Terra transfers and
 * reports callbacks back through the node config.
 */
public class SimpleWalletPresenter2<V extends SimpleWalletContract3.View2> extends WalletPresenter<V> implements SimpleWalletContract3.Presenter<V> {

    private static final String HEX_PREFIX = "0x";
    public static final long DEFAULT_GAS_LIMIT = 20000L;
    /**
     * Fixed fee settings used for every ONT, ONG and OEP-4 transfer built in transferOntPay; no
     * network estimate is made for those chains.
     */
    public static final long DEFAULT_GAS_PRICE = 500L;

    @Inject
    public SimpleWalletPresenter2(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Only the shape is checked: non-null, at least three characters, starting with "0x". "0x"
     * alone is false; the digits after the prefix are not validated here.
     */
    private static boolean isHexString(String value) {
        if (value == null) {
            return false;
        }

        if (value.length() < 3) {
            return false;
        }

        if (!value.startsWith(HEX_PREFIX)) {
            return false;
        }
        return true;
    }

    public void loadNodeNetwork(String callBack) {
        TerraManager.getInstance().getApiService().getNodeInfo()
                .compose(RxSchedulers.<QuareNiaNodeIno>ioMain())
                .compose(((SimpleWalletContract3.View2) getView()).<QuareNiaNodeIno>bindLifecycle())
                .subscribe(new ProgressSubscriber<QuareNiaNodeIno>(getContext()) {

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        handleErrorWithToast(e);
                        getView().hideLoading();

                    }

                    @Override
                    public void onNext(QuareNiaNodeIno ino) {
                        getView().hideLoading();
                        if (ino != null) {
                            getView().setNode(ino.getNode_info().getNetwork(), callBack);
                        }
                    }
                });
    }

    @Override
    public void saveNode(String callback, String param) {
        // Does nothing when no node config is available or the view is detached, so the callback
        // is simply not posted in that case.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().postNode(callback, param)).subscribe(new ProgressSubscriber<String>(getContext()) {
                @Override
                public void onNext(String resultBean) {
                    getView().returnPostMessageSuccess();
                }

                @Override
                public void onFailure(ApiException e) {
                    super.onFailure(e);
                    handleErrorWithToast(e);
                }
            });
        }
    }

    @Override
    public void reset() {
        // On failure the view still gets a null oracle, so it can leave the loading state and fall
        // back to its own gas price.
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1)).subscribe(new BaseSubscriber<GasPriceOracle>() {

            @Override
            public void onFailure(ApiException e) {
                handleErrorWithToast(e);
                if (isViewAttached()) {
                    getView().returnEthGasPrice(null);
                }
            }

            @Override
            public void onNext(GasPriceOracle gasPriceOracle) {
                if (isViewAttached()) {
                    getView().returnEthGasPrice(gasPriceOracle);
                }
            }
        });
    }

    @Override
    public TokenMarketBean getTokenMarket(Long sendTime, String symbol, int type) {
        List<TokenMarketBean> tokenMarketBeans = getNodeConfig().queryTokenMarkets(sendTime, type, symbol);
        // Only the first matching market row is used; an empty or null result yields null.
        if (tokenMarketBeans != null && !tokenMarketBeans.isEmpty()) {
            return tokenMarketBeans.get(0);
        }
        return null;
    }

    @Override
    public void postSimpleRequest(String simpleCallBackUrl, int type, String chain, String network) {
        applyRxSchedulers(getNodeConfig().postSimpleRequest(simpleCallBackUrl, type, chain, network)).subscribe(new ProgressSubscriber<SimpleResponse>(getContext()) {

            // Failure and success both end in the same view callback, so the dapp flow continues
            // whether or not the post reached the server.
            @Override
            public void onFailure(ApiException e) {
                if (isViewAttached()) {
                    getView().returnSimpleCallBack();
                }
            }

            @Override
            public void onNext(SimpleResponse response) {
                if (isViewAttached()) {
                    getView().returnSimpleCallBack();
                }
            }
        });
    }

    @Override
    public void transferEth(final SimplePay pay, final EthWalletInfoBean ethWalletInfoBean) {
        // Nothing is sent to the view when either argument is null.
        if (pay != null && ethWalletInfoBean != null) {
            try {
                String amount;
                if (!TextUtils.isEmpty(pay.getAmount())) {
                    // A hex amount is taken as wei and turned into ether, e.g. "0x3e8" is 1000
                    // wei, which gives "0.000000000000001". Any other non-empty amount is taken as
                    // already in ether.
                    if (isHexString(pay.getAmount())) {
                        amount = Numeric.decodeQuantity(pay.getAmount()).toString();
                        amount = Convert.fromWei(amount, Convert.Unit.ETHER).toPlainString();
                    } else {
                        amount = pay.getAmount();
                    }
                } else {
                    amount = "0";
                }
                // written by the zip function, read again in onNext
                final String ethEstimateGas[] = {"300000"};
                final String ethGasPrice[] = {"15"};
                rx.Observable<EthGasPrice> ethGasPriceObservable = getMainWeb3j().ethGasPrice().observable();

                // Built only for gas estimation: nonce, gas price and gas limit are left at zero.
                // The ether amount goes back to wei, e.g. "1.5" becomes 1500000000000000000. A
                // non-numeric amount throws here and ends in the catch below, so the view gets no
                // callback.
                Transaction transaction = new Transaction(pay.getFrom(), BigInteger.valueOf(0), BigInteger.valueOf(0), BigInteger.valueOf(0), pay.getTo(), Convert.toWei(new BigDecimal(amount), Convert.Unit.ETHER).toBigInteger(), pay.getDappData());
                final String transferValue = amount;

                applyRxSchedulers(rx.Observable.zip(ethGasPriceObservable, getMainWeb3j().ethEstimateGas(transaction).observable(), getMainWeb3j().ethGetBalance(pay.getFrom(), DefaultBlockParameterName.LATEST).observable(), new rx.functions.Func3<EthGasPrice, EthEstimateGas, EthGetBalance, EthGasAndBalance>() {
                    @Override
                    public EthGasAndBalance call(EthGasPrice gasPrice, EthEstimateGas estimateGas, EthGetBalance balance) {
                        EthGasAndBalance gasAndBalance = new EthGasAndBalance();
                        String gasUsed = estimateGas.getAmountUsed().toString();
                        // Adds a fixed margin of 10000 gas to the node's estimate, e.g. 21000
                        // becomes "31000".
                        ethEstimateGas[0] = new BigDecimal(gasUsed).add(new BigDecimal("10000")).toPlainString();
                        gasAndBalance.setEthEstimateGas(ethEstimateGas[0]);
                        // The node returns the price in wei; the view expects gwei, e.g.
                        // 15000000000 wei gives "15".
                        ethGasPrice[0] = Convert.fromWei(gasPrice.getGasPrice().toString(), Convert.Unit.GWEI).toPlainString();
                        gasAndBalance.setEthGasPrice(ethGasPrice[0]);
                        // Balance is reported in ether as a plain string without an exponent, so
                        // the view can compare it with the transfer value.
                        gasAndBalance.setEthGetBalance(Convert.fromWei(balance.getBalance().toString(), Convert.Unit.ETHER).toPlainString());
                        return gasAndBalance;
                    }
                })).subscribe(new ProgressSubscriber<EthGasAndBalance>(getContext()) {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // Any failure of the three requests is shown as a connection problem, and
                        // the view is told to stop with a null extra.
                        showErrorMessage(getContext().getString(R.string.please_check_network_connection));
                        if (isViewAttached()) {
                            getView().tansferEthCallBack(null);
                        }
                    }

                    @Override
                    public void onNext(EthGasAndBalance gasAndBalance) {
                        TransactionExtra transactionExtra = new TransactionExtra();
                        transactionExtra.setAlias("ETH");
                        transactionExtra.setGasLimit(ethEstimateGas[0]);
                        transactionExtra.setGasPrice(ethGasPrice[0]);
                        transactionExtra.setTo(pay.getTo());
                        transactionExtra.setFromHeadImg(ethWalletInfoBean.getHeadImg());
                        transactionExtra.setFrom(pay.getFrom());
                        transactionExtra.setFromName(ethWalletInfoBean.getWalletName());
                        transactionExtra.setWalletType(ethWalletInfoBean.getWalletType());
                        // The value is the ether amount worked out above, not the raw string from
                        // the request.
                        transactionExtra.setValue(transferValue);
                        transactionExtra.setDecimal(pay.getPrecision());
                        transactionExtra.setGoSuccess(true);
                        transactionExtra.setData(pay.getDappData());
                        transactionExtra.setRealBalance(gasAndBalance.getEthGetBalance());
                        if (isViewAttached()) {
                            getView().tansferEthCallBack(transactionExtra);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void transferOnt(OntActionParams bean, OntWalletInfoBean ontWalletInfoBean) {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().fetchQrCodeContent(bean.getParams().getQrcodeUrl())
                    .compose(RxSchedulers.<String>ioMain())
                    .map(new rx.functions.Func1<String, OntInvokeSCBean>() {
                        @Override
                        public OntInvokeSCBean call(String s) {
                            // parsed by the SDK first, its result is not kept
                            OntSdk.getInstance().makeTransactionByJson(s);
                            return new Gson().fromJson(s, OntInvokeSCBean.class);
                        }
                    }))
                    .subscribe(new ProgressSubscriber<OntInvokeSCBean>(getContext()) {
                        @Override
                        public void onNext(OntInvokeSCBean ontInvokeSCBean) {
                            // Views only get a non-null bean; a missing bean produces no callback.
                            if (ontInvokeSCBean != null) {
                                if (isViewAttached()) {
                                    getView().returnOntTransaction(ontInvokeSCBean);
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public void transferOntWithMemo(final OntActionParams bean, final OntWalletInfoBean ontWalletInfoBean, final String password) {
        if (getNodeConfig() != null && isViewAttached()) {
            // Holds the parsed request from the first step so the success callback can hand it to
            // the view after the chain has moved on to other types.
            final OntInvokeSCBean[] contractBean = {null};
            applyRxSchedulers(getNodeConfig().fetchQrCodeContent(bean.getParams().getQrcodeUrl())
                    .compose(RxSchedulers.<String>ioMain())
                    .flatMap(new rx.functions.Func1<String, rx.Observable<ArrayList<String>>>() {
                        @Override
                        public rx.Observable<ArrayList<String>> call(String s) {
                            OntInvokeSCBean bean = new Gson().fromJson(s, OntInvokeSCBean.class);
                            contractBean[0] = bean;
                            // The raw JSON, not the parsed bean, is what gets invoked, signed with
                            // the wallet address and password.
                            return getNodeConfig().getStringArray(s, ontWalletInfoBean.getAddress(), password);
                        }
                    }).compose(RxSchedulers.<ArrayList<String>>ioMain())
                    .flatMap(new rx.functions.Func1<ArrayList<String>, rx.Observable<String>>() {
                        @Override
                        public rx.Observable<String> call(ArrayList<String> result) {
                            // The invoke result needs at least two entries: index 0 is JSON
                            // carrying "Notify", index 1 is the transaction that gets sent. Fewer
                            // entries fail the chain with TransferStatusException.
                            if (result != null && result.size() > 1) {
                                JSONArray notify = JSON.parseObject(result.get(0)).getJSONArray("Notify");
                                if (notify != null && notify.size() > 0) {
                                    return getNodeConfig().sendOntTransaction(result.get(1), false);
                                } else {
                                    return getNodeConfig().sendOntTransaction(result.get(1), false);
                                }
                            } else {
                                return rx.Observable.error(new TransferStatusException());
                            }
                        }
                    })).subscribe(new ProgressSubscriber<String>(getContext()) {
                @Override
                public void onNext(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        OntResultBean ontResultBean = new Gson().fromJson(s, OntResultBean.class);
                        // Success needs both error 0 and desc "SUCCESS"; any other reply reaches
                        // no view callback.
                        if (ontResultBean.getError() == 0 && TextUtils.equals("SUCCESS", ontResultBean.getDesc())) {
                            getView().openOntTransferSuccess(contractBean[0], bean, null, ontResultBean.getResult());
                            Log.i("lllont", "onNext: 扫码invoke合约 成功");
                        }
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    super.onFailure(e);
                    handleErrorWithToast(e);
                    // The failure is reported to the dapp callback as JSON that echoes action,
                    // version and id from the request, with error 80003, desc "ERROR" and the
                    // exception message as result.
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", bean.getAction());
                    map.put("version", bean.getVersion());
                    map.put("id", bean.getParams().getId());
                    map.put("error", 80003);
                    map.put("desc", "ERROR");
                    map.put("result", e.getMessage());
                    saveNode(bean.getParams().getCallback(), JSON.toJSONString(map));
                }
            });
        }
    }


    @Override
    public void transferOntPay(SimplePay pay, OntWalletInfoBean bean, final String password) {
        if (getNodeConfig() != null && isViewAttached() && pay != null) {
            // The stored account is loaded first; its salt is needed to unlock the key for
            // signing.
            applyRxSchedulers(OntWalletHelper.getWalletAccount(getContext(), bean.getAddress())
                    .flatMap(new rx.functions.Func1<Account, rx.Observable<String>>() {
                        @Override
                        public rx.Observable<String> call(Account account) {
                            if (account != null) {
                                try {
                                    OntSdk ontSdk = OntSdk.getInstance();
                                    // The SDK instance is reset to the ontology endpoint and the
                                    // private "wallet" file on every call, before any
                                    // signing, because signTx and getAccount read the wallet from
                                    // it.
                                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                                    ontSdk.openWalletFile(new java.io.File(getContext().getFilesDir(), "wallet").getPath());
                                    // Raw amount is divided by 10^precision, keeping precision
                                    // decimals and rounding down, e.g. "2000000000" with precision
                                    // 9 gives 2.000000000.
                                    BigDecimal amount = new BigDecimal(pay.getAmount()).divide(new BigDecimal(Math.pow(10, pay.getPrecision())), pay.getPrecision(), RoundingMode.DOWN);
                                    // Symbol matching ignores case. ONT and ONG are native
                                    // transfers; any other symbol is treated as an OEP-4 token at
                                    // pay.getContract().
                                    if (pay.getSymbol().equalsIgnoreCase("ONT")) {
                                        // The transfer is signed locally and the hex is broadcast
                                        // through the node config; the sender also pays the fees.
                                        String signTxHex = ontSdk.signTx(ontSdk.nativevm().ont().makeTransfer(bean.getAddress(), pay.getTo(), amount.longValue(), bean.getAddress(), DEFAULT_GAS_LIMIT, DEFAULT_GAS_PRICE), bean.getAddress(), password, account.getSalt()).toHexString();
                                        return getNodeConfig().sendOntTransaction(signTxHex, false);
                                    } else if (pay.getSymbol().equalsIgnoreCase("ONG")) {
                                        String signTxHex = ontSdk.signTx(ontSdk.nativevm().ong().makeTransfer(bean.getAddress(), pay.getTo(), amount.longValue(), bean.getAddress(), DEFAULT_GAS_LIMIT, DEFAULT_GAS_PRICE), bean.getAddress(), password, account.getSalt()).toHexString();
                                        return getNodeConfig().sendOntTransaction(signTxHex, false);
                                    } else {
                                        Oep4 oep4 = ontSdk.neovm().oep4();
                                        oep4.setContractAddress(pay.getContract());
                                        com.github.ontio.account.Account acct = ontSdk.getWalletMgr().getAccount(bean.getAddress(), password, account.getSalt());
                                        // In the OEP-4 path the SDK sends the transfer itself, so
                                        // only its hash is wrapped and passed on.
                                        String txHash = oep4.sendTransfer(acct, pay.getTo(), amount.longValue(), acct, DEFAULT_GAS_LIMIT, DEFAULT_GAS_PRICE);
                                        return rx.Observable.just(txHash);
                                    }
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (SDKException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Reached when no account was found or any exception was caught;
                            // nothing else is returned in those cases.
                            return null;
                        }
                    })).subscribe(new ProgressSubscriber<String>(getContext()) {
                @Override
                public void onNext(String s) {
                    // A non-empty hash counts as success; an empty one is reported to the dapp as
                    // "transferFailed".
                    if (!TextUtils.isEmpty(s)) {
                        getView().openOntTransferSuccess(null, null, pay, s);
                        Log.i("lllont", "onNext: txid---" + s);
                    } else {
                        if (isViewAttached()) {
                            getView().simpleCallBack(2, null, "&errorMesssge=transferFailed");
                        }

                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    super.onFailure(e);
                    if (isViewAttached()) {
                        getView().simpleCallBack(2, null, "&errorMesssge=" + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets(Long sendTime, String symbol) {
        return getNodeConfig().queryTokenMarkets(sendTime, 5, symbol);
    }

    public void transferTerra(final SimplePay pay, final TerraWalletInfoBean terraWalletInfoBean) {
        if (getNodeConfig() != null && isViewAttached() && pay != null && terraWalletInfoBean != null) {
            // Loading is shown here and hidden on each exit below: inner failure, inner result and
            // outer failure.
            getView().showLoading();
            applyRxSchedulers(getNodeConfig().getTerraAddress("<TERRA_ADDRESS_ID>")).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onNext(String s) {
                    if (s != null) {
                        TerraAddress terraAddress = new Gson().fromJson(s, TerraAddress.class);
                        // Balance and account info are requested together and combined into one
                        // TransactionExtra.
                        rx.Observable<TerraBalance> terraBalanceObservable = TerraManager.getInstance().getApiService().getBankBalances(terraWalletInfoBean.getAddress());
                        rx.Observable<TerraAccountInfo> terraAccountInfo = TerraManager.getInstance().getApiService().getAccountInfo(terraWalletInfoBean.getAddress());
                        applyRxSchedulers(rx.Observable.zip(terraBalanceObservable, terraAccountInfo, new rx.functions.Func2<TerraBalance, TerraAccountInfo, TransactionExtra>() {
                            @Override
                            public TransactionExtra call(TerraBalance terraBalance, TerraAccountInfo terraAccountInfo) {
                                // Returns null when the address holds no balances, and the view is
                                // called with null.
                                if (terraBalance != null && terraBalance.getResult().size() > 0) {
                                    String balance = "0";
                                    String gasPrice = "0";
                                    String alias = "UDT";
                                    for (TerraBalance.LunaBalance lunaBalance : terraBalance.getResult()) {
                                        if (lunaBalance.getDenom().equals(pay.getSymbol())) {
                                            // Amounts are in micro units, so dividing by 10^6
                                            // gives the display amount, e.g. 2500000 becomes
                                            // "2.5". A denom not held leaves the balance at "0".
                                            balance = new BigDecimal(lunaBalance.getAmount().longValue()).divide(BigDecimal.TEN.pow(6)).toPlainString();
                                        }
                                    }
                                    TransactionExtra transactionExtra = new TransactionExtra();
                                    transactionExtra.setAlias(pay.getSymbol());
                                    transactionExtra.setSymbol(pay.getSymbol());
                                    // The gas limit is fixed at 150000; the price below depends on
                                    // the denom.
                                    transactionExtra.setGasLimit("150000");
                                    if (pay.getSymbol().equals("uluna")) {
                                        gasPrice = "30000";
                                        alias = "Lunc";
                                    } else if (pay.getSymbol().equals("ukrw")) {
                                        gasPrice = "35610000";
                                        alias = "KRT";
                                    } else if (pay.getSymbol().equals("umnt")) {
                                        gasPrice = "86325180";
                                        alias = "MNT";
                                    } else if (pay.getSymbol().equals("usdr")) {
                                        gasPrice = "20360";
                                    } else if (pay.getSymbol().equals("uusd")) {
                                        gasPrice = "30000";
                                        alias = "UDT";
                                    } else {
                                        alias = "";
                                    }
                                    transactionExtra.setGasPrice(gasPrice);
                                    // The recipient comes from the looked-up address, not from
                                    // pay.getTo().
                                    transactionExtra.setTo(terraAddress.getAddress());
                                    transactionExtra.setFromHeadImg(terraWalletInfoBean.getHeadImg());
                                    transactionExtra.setFrom(terraWalletInfoBean.getAddress());
                                    transactionExtra.setFromName(terraWalletInfoBean.getWalletName());
                                    transactionExtra.setWalletType(terraWalletInfoBean.getWalletType());
                                    transactionExtra.setValue("1");
                                    transactionExtra.setDecimal(6);
                                    transactionExtra.setRealBalance(balance);
                                    // Account number and sequence come from the account query; the
                                    // signer needs both.
                                    transactionExtra.setAccountNumber(terraAccountInfo.getResult().getValue().getAccount_number());
                                    transactionExtra.setNonce(terraAccountInfo.getResult().getValue().getSequence());
                                    transactionExtra.setNote("123");
                                    // This alias overrides the one set from the symbol above.
                                    transactionExtra.setAlias(alias);
                                    return transactionExtra;
                                }
                                return null;
                            }
                        })).subscribe(newSubscriber(new ResponseCallback<TransactionExtra>() {

                            @Override
                            public void onSubscribe(ChainException error) {
                                super.onSubscribe(error);
                                handleEosError(error);
                                getView().hideLoading();
                            }

                            @Override
                            public void onNext(TransactionExtra transactionExtra) {
                                getView().hideLoading();
                                if (isViewAttached()) {
                                    getView().tansferTerraCallBack(transactionExtra);
                                }
                            }
                        }));
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    Log.d("=======", new Gson().toJson(e));
                    getView().hideLoading();
                }
            });
        }
    }
}
