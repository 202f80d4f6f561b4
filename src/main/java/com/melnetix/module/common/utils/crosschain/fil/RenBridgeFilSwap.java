/*
 * Moves FIL out of a Dalritor wallet to another chain, and also answers fee, balance and progress
 * queries for that swap. fetchTransferStatus first decrypts the wallet keys, then picks a route by
 * target chain name, and both routes meet in the same chain of steps: queryNonce fetches the
 * account nonce, sendDalritorTransaction fetches a gas premium, submitSignedMessage pushes the
 * message, and buildSignedMessage signs it. The Ethereum route and the lock-and-mint status check
 * both depend on the WebView that prepare creates, and their answers arrive later through its
 * JavaScript bridge. The fields renNonce, transferBean, walletInfo, pairCallback and
 * statusCallback carry each request over to that asynchronous reply.
 */
package com.melnetix.module.common.utils.crosschain.fil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.dalritor.DalriTorMessage;
import com.melnetix.module.common.bean.dalritor.DalriTorResponse;
import com.melnetix.module.common.bean.dalritor.FileObjectResponse;
import com.melnetix.module.common.bean.dalritor.DalritorGasFeeBean;
import com.melnetix.module.common.bean.swap.BscSwapOrderBean;
import com.melnetix.module.common.bean.swap.BscSwapOrderDetailBean;
import com.melnetix.module.common.bean.swap.BtcRenJsCallBackBean;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.bean.swap.RenBtnNonceBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.utils.crosschain.ren.BtcCrossSwapHandler;
import com.melnetix.module.common.utils.b2.DalritorApi;
import com.melnetix.module.common.utils.dalritor.address.Address2;
import com.melnetix.module.common.utils.message.MessageEncoder;
import com.melnetix.module.common.utils.signature.Signature2;
import com.melnetix.module.common.utils.signature.SignatureType;
import com.melnetix.module.common.utils.signature.Signer;
import com.melnetix.module.common.widgets.wallet.DalritorWalletFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;
import org.web3j.utils.Numeric;

import app.wallet.core.common.http.exception.ApiException;
import app.mvp.CrossChainSwapAdapter;
import app.mvp.ResultCallback2;

/**
 * FIL-side cross-chain swap adapter with two routes. To Binance Smart Chain, a swap order supplies
 * the deposit address. To Ethereum, a Ren gateway address is computed in a hidden WebView. Both
 * routes end by signing and pushing one Dalritor transfer to that address.
 */
public class RenBridgeFilSwap extends CrossChainSwapAdapter {

    /**
     * Decimal Ren nonce of the transfer in progress. It is set from the nonce service, then sent
     * to the page as 64-digit hex, and finally echoed back to the caller as the extra JSON.
     * fetchTransferStatus resets it to "", so the BSC route never carries a stale value.
     */
    private String renNonce;
    /**
     * Created once by prepare and reused for every later gateway-address and status request. While
     * it is null, the Ethereum route silently drops the nonce response.
     */
    private WebView webView;

    /**
     * Callback of the pending Ethereum transfer. The page's "target" reply resumes the flow with
     * it. While it or transferBean is null, a reply is ignored.
     */
    private ResultCallback2<Pair<String, String>> pairCallback;
    /**
     * Receives the result of the page's "status" reply. queryConfirmations replaces it on each
     * call, so only the latest caller is answered.
     */
    private ResultCallback2<Integer> statusCallback;

    private CrossSwapTransferBean transferBean;
    private BaseDalriTorWalletInfoBean walletInfo;

    /**
     * Method tags sent into the page and matched against the method field of its replies, which
     * routes each reply to pairCallback or statusCallback.
     */
    public static final String TARGET_METHOD = "target";
    public static final String STATUS_METHOD = "status";

    public static final String CONFIRMATION_KEY = "confirmation";
    public static final String RENNONCE_KEY = "renNonce";
    /**
     * Optional keys that buildSignedMessage reads from the transfer's chain info map to fill the
     * message's method, params and version.
     */
    private final String METHOD_KEY = "method";
    private final String PARAMS_KEY = "params";
    private final String VERSION_KEY = "version";
    private final String GAS_PREMIUM_KEY = "gasPremium";
    private final String GAS_FEE_CAP_KEY = "gasFeeCap";

    /**
     * Builds the extra JSON returned on the Ethereum route. For example, "123" becomes
     * {"renNonce":"123"}. queryConfirmations later reads that key back to poll the mint state.
     */
    public String toRenNonceJson(String renNonce) {
        Map<String, String> map = new HashMap<>();
        map.put(RENNONCE_KEY, renNonce);
        return new Gson().toJson(map);
    }


    /**
     * Builds the extra JSON returned on the BSC route. It keeps the pushed message hash under
     * "SwapHash", while the order id goes in the pair's first slot.
     */
    public String toSwapHashJson(String confirmation) {
        Map<String, String> map = new HashMap<>();
        map.put("SwapHash", confirmation);
        return new Gson().toJson(map);
    }

    @Override
    public void fetchTransferStatus(WalletPresenter<?> presenter, CrossSwapTransferBean transfer, String password, ResultCallback2<Pair<String, String>> callback) {
        // The wallet is read before the shared fields are cleared, so the decryption below uses
        // the wallet that is active now.
        BaseDalriTorWalletInfoBean walletInfo = presenter.getActiveDalriTorWallet();
        // Clearing the state of any earlier transfer means a late page reply from that transfer
        // finds a null pairCallback and is ignored.
        this.transferBean = null;
        this.walletInfo = null;
        renNonce = "";
        pairCallback = null;
        //加密解密
        presenter.applyRxSchedulers(getKeypairs(walletInfo, password)).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // A wrong password or any other decryption failure ends here, before any order or
                // nonce request is made.
                callback.onError(e);
            }

            @Override
            public void onNext(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> walletInfoBeanKeypairsBeanPair) {
                // The BSC name is matched case-sensitively and "Ethereum" is matched ignoring
                // case. Any other target name completes without invoking the callback at all. Only
                // the decrypted wallet (first) is passed on; buildSignedMessage later reads the
                // keys from that wallet bean.
                if (transfer.getToChainName().equals("Binance Smart Chain")) {
                    //创建订单
                    createBscOrder(presenter, walletInfoBeanKeypairsBeanPair.first, transfer, callback);
                } else if (transfer.getToChainName().equalsIgnoreCase("Ethereum")) {
                    //请求ren的Nonce并获取存款地址
                    //请求ren nonce
                    requestRenNonce(presenter, walletInfoBeanKeypairsBeanPair.first, transfer, callback);
                }
            }
        });

    }

    @Override
    public void prepare(WalletPresenter presenter) {
        // Later calls do nothing, so the page and bridge are built only once. The handler keeps
        // the presenter from this first call and uses it for every later reply.
        if (webView == null) {
            WeakReference<Context> contextWeakReference = new WeakReference<>(presenter.getContext());
            webView = new WebView(contextWeakReference.get());

            configureWebView(webView);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            // The bundled page exposes window.acrossChainOrder, which requestRenNonce and
            // queryConfirmations call through javascript: URLs.
            webView.loadUrl("file:///android_asset/ren.html");

            // Bridge callbacks arrive as JSON with method, params and error fields. A "target"
            // reply gives the gateway address, and a "status" reply gives the lock-and-mint state.
            webView.addJavascriptInterface(new BtcCrossSwapHandler.JsBridge(new BtcCrossSwapHandler.JsCallback() {
                @Override
                public void onMessage(String message) {
                    Gson gson = new Gson();
                    BtcRenJsCallBackBean btcRenJsCallBackBean = gson.fromJson(message, BtcRenJsCallBackBean.class);
                    if (btcRenJsCallBackBean.getMethod().equals(TARGET_METHOD)) {
                        if (pairCallback == null || transferBean == null) return;
                        if (TextUtils.isEmpty(btcRenJsCallBackBean.getError())) {
                            JsonObject jsonObject = gson.fromJson(btcRenJsCallBackBean.getParams(), JsonObject.class);
                            // A missing or empty address is reported as an error with an empty
                            // message, so the transfer never proceeds without a destination.
                            if (jsonObject.get("address") != null) {
                                String address = jsonObject.get("address").getAsString();
                                if (!TextUtils.isEmpty(address)) {
                                    // Continues with the shared send path, using the stored
                                    // transfer and wallet. The Ren nonce is passed as the id,
                                    // which the Ethereum branch of submitSignedMessage does not
                                    // use.
                                    queryNonce(presenter, walletInfo, transferBean, address, renNonce, pairCallback);
                                } else {
                                    pairCallback.onError(new ApiException(new Throwable(""), ""));
                                }
                            } else {
                                pairCallback.onError(new ApiException(new Throwable(""), ""));
                            }
                        } else {
                            pairCallback.onError(new ApiException(new Throwable(btcRenJsCallBackBean.getError()), ""));
                        }
                    } else if (btcRenJsCallBackBean.getMethod().equals(STATUS_METHOD)) {
                        //获取订单状态之后的回调
                        if (statusCallback == null) return;
                        if (TextUtils.isEmpty(btcRenJsCallBackBean.getError())) {
                            JsonObject jsonObject = gson.fromJson(btcRenJsCallBackBean.getParams(), JsonObject.class);
                            // Reports 2 only when queryTxResult.txStatus equals "done". A missing
                            // object or any other state reports 6, so a caller can keep polling.
                            if (jsonObject.get("queryTxResult") != null &&
                                    jsonObject.get("queryTxResult").getAsJsonObject().get("txStatus") != null &&
                                    jsonObject.get("queryTxResult").getAsJsonObject().get("txStatus").getAsString().equals("done")) {
                                statusCallback.onSuccess(2);
                            } else {
                                statusCallback.onSuccess(6);
                            }
                        } else {
                            statusCallback.onError(new ApiException(new Throwable(btcRenJsCallBackBean.getError()), ""));
                        }
                    }
                }
            }), "ren_bridge_mathwallet");
        }
    }


    /**
     * The Ethereum route. It asks the node config service for a Ren nonce keyed by both chain
     * types and both addresses, then hands that nonce to the page to compute the gateway deposit
     * address.
     */
    private void requestRenNonce(WalletPresenter presenter, BaseDalriTorWalletInfoBean walletInfo, CrossSwapTransferBean transferBean, ResultCallback2<Pair<String, String>> pairCallback) {
        CrossSwapBean swapBean = transferBean.getSelectCrossSwapBean();
        CrossSwapBean.TargetBean selectTargetBean = transferBean.getSelectTargetBean();
        presenter.applyRxSchedulers(presenter.getNodeConfig().getRenBtnNonce(
                swapBean.getFromChainType(),
                selectTargetBean.getToChainType(),
                transferBean.getFromChainAddress(),
                transferBean.getToChainAddress())).subscribe(new BaseSubscriber<RenBtnNonceBean>() {
            @Override
            public void onApiError(ApiException e) {
                pairCallback.onError(e);
            }

            @Override
            public void onNext(RenBtnNonceBean o) {
                // The shared fields are set only now, right before calling the page, because the
                // page's reply reads them to resume the transfer.
                if (webView != null) {
                    RenBridgeFilSwap.this.transferBean = transferBean;
                    RenBridgeFilSwap.this.walletInfo = walletInfo;
                    RenBridgeFilSwap.this.pairCallback = pairCallback;
                    RenBridgeFilSwap.this.renNonce = o.getNonce();
                    // Turns the decimal nonce into 0x plus 64 hex digits. For example, "255"
                    // becomes 0x followed by 62 zeros and then "ff".
                    String nonceHex = Numeric.toHexStringWithPrefixZeroPadded(new BigInteger(o.getNonce()), 64);
                    // The page receives the reply tag, the chain name, the network, the first node
                    // URL, the 0x-prefixed destination address and the padded nonce. The address
                    // comes back through the bridge as a "target" reply.
                    webView.loadUrl(String.format("javascript:window.acrossChainOrder.gatewayAddress('%s','%s','%s','%s','%s','%s')", TARGET_METHOD,
                            "Dalritor", "mainnet", presenter.getNodeConfig().getNode(0).getUrl(),
                            Numeric.prependHexPrefix(transferBean.getToChainAddress()),
                            nonceHex));
                }
            }
        });

    }

    @Override
    public boolean isSupported(String chainSymbol) {
        return chainSymbol.equalsIgnoreCase("FIL");
    }

    @Override
    public void queryAddress(WalletPresenter<?> presenter, String walletAddr, String symbol, int decimal, ResultCallback2<String> callback) {
        // The decimal argument is ignored. The callback receives the balance string that
        // queryNonce computes, not a deposit address.
        queryNonce(presenter,walletAddr,symbol,callback);
    }

    @Override
    public void queryNonce(WalletPresenter<?> presenter, String address, String symbol, ResultCallback2<String> callback) {
        // Wallet type 29 is served by the alternative client, and all other types by the default
        // one.
        DalritorApi dalritorApi = presenter.getNodeConfig().getActiveWallet().getType() == 29 ? presenter.getAltEosClient() : presenter.getEosClient();
        // An empty address returns without calling the callback.
        if(!TextUtils.isEmpty(address)){
            presenter.applyRxSchedulers(
                    dalritorApi.getWalletBalance(address)
                            .observeOn(Schedulers.io())
                            .map(new Func1<DalriTorResponse, String>() {
                                @Override
                                public String call(DalriTorResponse dalriTorResponse) {
                                    if (dalriTorResponse.getError() == null) {
                                        // Divides the raw balance by 10^18. For example,
                                        // "1500000000000000000" gives "1.5". This division always
                                        // ends, because the divisor is a power of ten.
                                        String balance = new BigDecimal(dalriTorResponse.getResult()).divide(new BigDecimal("10").pow(18)).toPlainString();
                                        return balance;
                                    } else {
                                        // Throwing inside map turns a node error into an Rx error,
                                        // which reaches onApiError through the subscriber.
                                        if (dalriTorResponse.getError().getMessage() != null)
                                            throw new RuntimeException(dalriTorResponse.getError().getMessage());
                                        else
                                            throw new RuntimeException();
                                    }
                                }
                            }))
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onApiError(ApiException e) {
                            callback.onError(e);

                        }

                        @Override
                        public void onNext(String nonce) {
                            callback.onSuccess(nonce);

                        }
                    });
        }
    }

    @Override
    public void queryRates(WalletPresenter<?> presenter, String inAmount, String inToken, String outToken, ResultCallback2<Triple<BigDecimal, BigDecimal, BigDecimal>> callback) {
        presenter.getEosClient();
        // Estimates a fee cap for a zero-value, method-0 message, so the result does not depend on
        // the swap amount or tokens.
        DalritorGasFeeBean message = new DalritorGasFeeBean();
        message.setMethod(0);
        message.setGasPremium("0");
        message.setValue("0");
        presenter.applyRxSchedulers(presenter.getEosClient().estimateGasFeeCap(message)).subscribe(new ProgressSubscriber<DalriTorResponse>() {
            @Override
            public void onApiError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onNext(DalriTorResponse dalriTorResponse) {
                if (dalriTorResponse.hasError()) {
                    onError(new Throwable(dalriTorResponse.getError().getMessage()));
                } else if (!TextUtils.isEmpty(dalriTorResponse.getResult())) {
                    // A non-numeric or empty result is raised as an error and is never parsed,
                    // which avoids a NumberFormatException from BigDecimal.
                    if(StringUtils.isNumeric(dalriTorResponse.getResult())) {
                        BigDecimal gasPrice = new BigDecimal(dalriTorResponse.getResult());
                        // Derives three tiers from one estimate. For example, 101 gives max = 50
                        // (rounded down at scale 0), middle = 101 and fast = 202.
                        BigDecimal max = gasPrice.divide(new BigDecimal(2), BigDecimal.ROUND_DOWN);
                        BigDecimal middle = gasPrice;

                        BigDecimal fast = gasPrice.multiply(new BigDecimal(2));
                        callback.onSuccess(new Triple<>(max, middle, fast));
                    } else {
                        onError(new Throwable());
                    }
                } else {
                    onError(new Throwable());
                }
            }

        });
    }

    @Override
    public void estimateAmount(WalletPresenter<?> presenter, BigDecimal inAmount, CrossSwapBean swapBean, CrossSwapBean.TargetBean targetBean, ResultCallback2<BigDecimal> callback) {
        //Estimate amount with certain values e.g. fee.
        if (targetBean.getToChainType().equals(String.valueOf(1))
        ) {
            Observable.just(inAmount)
                    .subscribe(new BaseSubscriber<BigDecimal>() {
                        @Override
                        public void onApiError(ApiException e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onNext(BigDecimal bigDecimal) {
                            // Scales the raw amount down by the token decimals, multiplies it by
                            // 0.00025 and adds the flat fee. For example, 2×10^18 with 18 decimals
                            // and a fee of 0.1 gives 2 × 0.00025 + 0.1 = 0.1005.
                            BigDecimal value = bigDecimal.divide(new BigDecimal(10).pow(Integer.parseInt(swapBean.getFromTokenDecimals()))).multiply(new BigDecimal("0.00025"))
                                    .add(new BigDecimal(targetBean.getFee()))
                                    ;
                            callback.onSuccess(value);
                        }
                    });
        } else {
            Observable.just(inAmount)
                    .subscribe(new BaseSubscriber<BigDecimal>() {
                        @Override
                        public void onApiError(ApiException e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onNext(BigDecimal bigDecimal) {
                            callback.onSuccess(new BigDecimal(targetBean.getFee()));
                        }
                    });
        }
    }

    @Override
    public BigDecimal calculateAmount(WalletPresenter presenter, BigDecimal inAmount, BigDecimal priceRate, int inDecimals) {

        // Multiplies by the rate and then removes the input decimals. For example, 3×10^18 at rate
        // 2 with 18 decimals gives 6.
        return inAmount.multiply(priceRate).divide(new BigDecimal(10).pow(inDecimals));
    }

    @Override
    public void queryConfirmations(WalletPresenter<?> presenter, TransLogDetailBean logDetailBean, ResultCallback2<Integer> callback) {
        // Drops the previous status listener first, so a page reply from an earlier poll cannot
        // reach an earlier caller.
        if (statusCallback != null) {
            statusCallback = null;
        }
        if (logDetailBean.getToChainType().equals(String.valueOf(1))) {
            // With no destination transaction yet, progress is read from the page's lock-and-mint
            // state, using the Ren nonce saved in the log's extra JSON.
            if (TextUtils.isEmpty(logDetailBean.getToTxn())) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(logDetailBean.getExtra(), JsonObject.class);
                // Gson returns null for null extra text, and that case is reported as an error
                // together with a missing renNonce key.
                if (jsonObject != null && jsonObject.get(RENNONCE_KEY) != null) {
                    statusCallback = callback;
                    String renNonce = Numeric.toHexStringWithPrefixZeroPadded(new BigInteger(jsonObject.get(RENNONCE_KEY).getAsString()), 64);
                    // loadUrl is issued on the Android main thread, because WebView calls must run
                    // on the thread that created it. The reply comes back through statusCallback
                    // as 2 or 6.
                    Observable.just(webView).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<WebView>() {
                        @Override
                        public void onApiError(ApiException e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onNext(WebView value) {
                            webView.loadUrl(String.format("javascript:window.acrossChainOrder.getLockAndMintstate('%s','%s','%s','%s','%s','%s')", STATUS_METHOD,
                                    "Dalritor", "mainnet", presenter.getNodeConfig().getNode(0).getUrl(),
                                    Numeric.prependHexPrefix(logDetailBean.getToAddr()),
                                    renNonce));
                        }
                    });
                } else {
                    callback.onError(new ApiException(new Throwable(""), ""));
                }
            } else {
                // Once a destination hash exists, progress comes from the web3j receipt instead.
                // No receipt yet gives 8, status 0x1 gives 5, and 0x0 or any other status gives 0.
                presenter.applyRxSchedulers(presenter.getNodeConfig().getTransactionReceipt(presenter.getMainWeb3j(), logDetailBean.getToTxn()))
                        .subscribe(new BaseSubscriber<EthGetTransactionReceipt>() {
                            @Override
                            public void onApiError(ApiException e) {
                                callback.onError(e);
                            }

                            @Override
                            public void onNext(EthGetTransactionReceipt ethGetTransactionReceipt) {
                                if (ethGetTransactionReceipt.getError() != null) {
                                    onError(new Throwable(ethGetTransactionReceipt.getError().getMessage()));
                                } else {
                                    if (ethGetTransactionReceipt.getResult() == null) {
                                        callback.onSuccess(8);
                                    } else if (ethGetTransactionReceipt.getResult().getStatus().equals("0x0")) {
                                        callback.onSuccess(0);
                                    } else if (ethGetTransactionReceipt.getResult().getStatus().equals("0x1")) {
                                        callback.onSuccess(5);
                                    } else {
                                        callback.onSuccess(0);
                                    }
                                }
                            }
                        });
            }

        } else if (logDetailBean.getToChainType().equals(String.valueOf(1005))) {
            //查询订单状态
            presenter.applyRxSchedulers(presenter.getNodeConfig().getBscSwapOrderDetail(logDetailBean.getFromTxn()))
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onApiError(ApiException e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onNext(String json) {
                            BscSwapOrderDetailBean bscSwapOrderDetailBean = new Gson().fromJson(json, BscSwapOrderDetailBean.class);
                            if (!TextUtils.isEmpty(bscSwapOrderDetailBean.getMessage())) {
                                // A non-empty message is treated as a failure. Throwing it inside
                                // onNext sends it to this subscriber's onError.
                                throw new RuntimeException(bscSwapOrderDetailBean.getMessage());
                            }
                            // Order states map to codes: WaitingForDeposit (any case) or
                            // DepositInProgress gives 6, Completed gives 5, Cancelled gives 7,
                            // WithdrawInProgress gives 3, and Failed or any unknown state gives 0.
                            if (bscSwapOrderDetailBean.getData().getStatus().equalsIgnoreCase("WaitingForDeposit")) {
                                callback.onSuccess(6);
                            } else if (bscSwapOrderDetailBean.getData().getStatus().equals("Completed")) {
                                callback.onSuccess(5);
                            } else if (bscSwapOrderDetailBean.getData().getStatus().equals("Cancelled")) {
                                //已退款
                                callback.onSuccess(7);
                            } else if (bscSwapOrderDetailBean.getData().getStatus().equals("DepositInProgress")) {
                                //已经打到跨链
                                callback.onSuccess(6);
                            } else if (bscSwapOrderDetailBean.getData().getStatus().equals("WithdrawInProgress")) {
                                //处理中
                                callback.onSuccess(3);
                            } else if (bscSwapOrderDetailBean.getData().getStatus().equals("Failed")) {
                                //失败
                                callback.onSuccess(0);
                            } else {
                                callback.onSuccess(0);
                            }
                        }
                    });
        }
    }

    @Override
    public Map<String, Object> buildParams(WalletPresenter<?> presenter, String amount, Map<String, Object> extras) {

        // The extras map is returned as given, so no FIL-specific parameters are added.
        return extras;
    }

    @Override
    public int getType() {
        return 18;
    }

    @Override
    public String getName() {
        return "FIL";
    }

    /**
     * The BSC route. It creates a swap order with the send amount (converted to double), the token
     * names and the destination address. The deposit address from the reply becomes the
     * destination of the FIL message.
     */
    private void createBscOrder(WalletPresenter presenter, BaseDalriTorWalletInfoBean walletInfo, CrossSwapTransferBean transferBean, ResultCallback2<Pair<String, String>> pairCallback2) {
        transferBean.getSelectCrossSwapBean();
        CrossSwapBean.TargetBean selectTargetBean = transferBean.getSelectTargetBean();
        presenter.getNodeConfig().submitWithAmount(transferBean.getSendValue().doubleValue(), "IN",
                transferBean.getTokenName(),
                "5",
                selectTargetBean.getToTokenSymbol(),
                transferBean.getToChainAddress(), "", "BSC",
                transferBean.getToChainAddress(), "BSC")
                .observeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onApiError(ApiException e) {
                        pairCallback2.onError(e);
                    }

                    @Override
                    public void onNext(String createOrder) {
                        Gson gson = new Gson();
                        BscSwapOrderBean bscSwapOrderBean = gson.fromJson(createOrder, BscSwapOrderBean.class);
                        if (bscSwapOrderBean == null) {
                            throw new RuntimeException();
                        }
                        // Only code 20000 with non-null data counts as success. Anything else
                        // throws with the server message and never reaches the signing step.
                        if (bscSwapOrderBean.getCode() != 20000 || bscSwapOrderBean.getData() == null) {
                            throw new RuntimeException(bscSwapOrderBean.getMessage());
                        }
                        // The order id travels with the send path and is returned as the pair's
                        // first value after a successful push.
                        queryNonce(presenter, walletInfo, transferBean, bscSwapOrderBean.getData().getDepositAddress(), bscSwapOrderBean.getData().getId(), pairCallback2);
                    }
                });
    }


    /**
     * The first step of the shared send path for both routes. It fetches the sender's current
     * message nonce, which buildSignedMessage parses with Integer.parseInt.
     */
    public void queryNonce(WalletPresenter presenter, BaseDalriTorWalletInfoBean walletInfo, CrossSwapTransferBean transferBean, String depositAddress, String id, ResultCallback2<Pair<String, String>> pairCallback2) {
        presenter.applyRxSchedulers(presenter.getEosClient().getNonce(transferBean.getFromChainAddress()))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<DalriTorResponse>() {
                    @Override
                    public void onApiError(ApiException e) {
                        pairCallback2.onError(e);
                    }

                    @Override
                    public void onNext(DalriTorResponse eosGetCode) {
                        // A node error is sent to onError, and the early return keeps a failed
                        // nonce from reaching the signing step.
                        if (eosGetCode.hasError()) {
                            onError(new Throwable(eosGetCode.getError().getMessage()));
                            return;
                        }
                        sendDalritorTransaction(presenter, walletInfo, transferBean, depositAddress, id, eosGetCode.getResult(), pairCallback2);

                    }
                });
    }

    /**
     * Gets a gas premium from the node and passes it to submitSignedMessage. The gas fee bean
     * filled in here is not part of that call.
     */
    public void sendDalritorTransaction(WalletPresenter presenter, BaseDalriTorWalletInfoBean walletInfo, CrossSwapTransferBean transferBean, String depositAddress, String id, String nonce, ResultCallback2<Pair<String, String>> pairCallback2) {
        transferBean.getChainInfoMap();
        DalritorGasFeeBean dalritorGasFeeBean = new DalritorGasFeeBean();
        dalritorGasFeeBean.setFrom(transferBean.getFromChainAddress());
        dalritorGasFeeBean.setMethod(0);
        dalritorGasFeeBean.setTo(transferBean.getToChainAddress());
        dalritorGasFeeBean.setNonce(Integer.parseInt(nonce));
        dalritorGasFeeBean.setGasLimit(transferBean.getGasLimit().toBigInteger().longValue());
        dalritorGasFeeBean.setGasPremium(transferBean.getGasPrice().toPlainString());
        // The send value is scaled by 10^18 and truncated. For example, 0.5 becomes
        // 500000000000000000.
        dalritorGasFeeBean.setValue(transferBean.getSendValue().multiply(new BigDecimal(10).pow(18)).toBigInteger().toString());
        presenter.applyRxSchedulers(presenter.getEosClient().estimateGasPremium("", 0))
                .subscribe(new ProgressSubscriber<DalriTorResponse>() {
                    @Override
                    public void onApiError(ApiException e) {
                        pairCallback2.onError(e);
                    }

                    @Override
                    public void onNext(DalriTorResponse dalriTorResponse) {
                        if (dalriTorResponse.hasError()) {
                            onError(new Throwable(dalriTorResponse.getError().getMessage()));
                        } else {
                            // The premium string from the node goes unchanged into the signed
                            // message's gasPremium field.
                            submitSignedMessage(presenter, walletInfo, transferBean, dalriTorResponse.getResult(), id, nonce, depositAddress, pairCallback2);
                        }
                    }

                });
    }

    private void submitSignedMessage(WalletPresenter presenter, BaseDalriTorWalletInfoBean walletInfo, CrossSwapTransferBean transferBean, String gasPremium, String id, String nonce, String toAddress, ResultCallback2<Pair<String, String>> pairCallback2) {
        DalriTorMessage signedMessage = buildSignedMessage(walletInfo, nonce, gasPremium, transferBean, toAddress);

        // The signed message is pushed directly, without applyRxSchedulers, so the callbacks below
        // run on whichever thread the client delivers on.
        presenter.getEosClient().pushMessage(signedMessage).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<FileObjectResponse>() {
            @Override
            public void onApiError(ApiException e) {
                pairCallback2.onError(e);
            }

            @Override
            public void onNext(FileObjectResponse dalriTorResponse) {
                if (dalriTorResponse.hasError()) {
                    onError(new Throwable(dalriTorResponse.getError().getMessage()));
                } else if (dalriTorResponse.getResult() != null && dalriTorResponse.getResult() instanceof LinkedHashMap) {
                    // A successful push returns an object whose "/" key holds the message hash. A
                    // missing or empty hash is reported as an error.
                    String txHash = (String) ((LinkedHashMap<?, ?>) dalriTorResponse.getResult()).get("/");
                    if (!TextUtils.isEmpty(txHash)) {
                        // The result depends on the route. Ethereum returns the hash with the Ren
                        // nonce JSON, and BSC returns the order id with the hash JSON. Any other
                        // chain name produces no callback here.
                        if (transferBean.getToChainName().equalsIgnoreCase("Ethereum")) {
                            pairCallback2.onSuccess(new Pair<>(txHash, toRenNonceJson(renNonce)));
                        } else if (transferBean.getToChainName().equalsIgnoreCase("Binance Smart Chain")) {
                            pairCallback2.onSuccess(new Pair<>(id, toSwapHashJson(txHash)));
                        }
                    } else {
                        pairCallback2.onError(new ApiException(new Throwable(""), ""));
                    }
                } else {
                    pairCallback2.onError(new ApiException(new Throwable(""), ""));
                }
            }

        });

    }

    /**
     * Builds and signs the Dalritor message. Every field must be set before encoding, because the
     * signature covers only the encoded bytes.
     */
    private DalriTorMessage buildSignedMessage(BaseDalriTorWalletInfoBean walletInfo, String nonce, String gasPremium, CrossSwapTransferBean transferBean, String toAddress) {
        // Converts the amount to base units by ×10^18 and truncation, the same way the estimate
        // bean is built.
        BigInteger amount = transferBean.getSendValue().multiply(new BigDecimal(10).pow(18)).toBigInteger();


        // The transfer's gas price becomes the fee cap, with any fractional part dropped.
        BigInteger gasFeeCap = transferBean.getGasPrice().toBigInteger();
        BigInteger gasLimit = (transferBean.getGasLimit()).toBigInteger();


        DalriTorMessage.MessageBean message = new DalriTorMessage.MessageBean();
        message.setTo(toAddress);
        message.setFrom(transferBean.getFromChainAddress());
        // Integer.parseInt limits the nonce to the int range, and a non-numeric nonce throws
        // NumberFormatException.
        message.setNonce(Integer.parseInt(nonce));
        message.setValue(amount.toString());
        message.setGasLimit(gasLimit.longValue());

        Map<String, Object> chainInfoMap = transferBean.getChainInfoMap();
        // Method, params and version come from the chain info map when it is present. Otherwise
        // they default to 0, "" and 0. Values are converted through toString, so a non-integer
        // method or version throws NumberFormatException.
        if (chainInfoMap != null && chainInfoMap.containsKey(METHOD_KEY) && chainInfoMap.get(METHOD_KEY) != null) {
            message.setMethod(Integer.parseInt(Objects.requireNonNull(chainInfoMap.get(METHOD_KEY)).toString()));
        } else {
            message.setMethod(0);
        }
        if (chainInfoMap != null && chainInfoMap.containsKey(PARAMS_KEY) && chainInfoMap.get(PARAMS_KEY) != null) {
            message.setParams(Objects.requireNonNull(chainInfoMap.get(PARAMS_KEY)).toString());
        } else {
            message.setParams("");
        }
        if (chainInfoMap != null && chainInfoMap.containsKey(VERSION_KEY) && chainInfoMap.get(VERSION_KEY) != null) {
            message.setVersion(Integer.parseInt(Objects.requireNonNull(chainInfoMap.get(VERSION_KEY)).toString()));
        } else {
            message.setVersion(0L);
        }

        message.setGasFeeCap(gasFeeCap.toString());

        message.setGasPremium(gasPremium);

        String wif = walletInfo.getKeypairs().getPrivateKey();
        // A BLS protocol selects BLS signing, and SECP256K1 or any other protocol falls back to
        // secp256k1.
        SignatureType sigType = walletInfo.getProtocol() == Address2.Protocol2.SECP256K1.getValue() ? SignatureType.SigTypeSecp256k1 : walletInfo.getProtocol() == Address2.Protocol2.BLS.getValue() ? SignatureType.SigTypeBLS : SignatureType.SigTypeSecp256k1;

        // Signature2 is built from the private key and type. Its data and type are the inputs that
        // Signer.sign uses over the encoded message.
        Signature2 sig = new Signature2(wif, sigType);

        byte[] sign = sig.getData();
        SignatureType signType = sig.getType();

        // The encoding must come after every setter above, because any field changed later would
        // no longer match the signature.
        byte[] encodeMsg = MessageEncoder.encodeMessage(message);

        DalriTorMessage.SignatureBean signatureBean = Signer.sign(encodeMsg, sign, signType);

        return new DalriTorMessage(message, signatureBean);
    }


    public Observable<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>> getKeypairs(BaseDalriTorWalletInfoBean walletInfoBean, String password) {
        // Emits the wallet together with its decrypted key pairs. fetchTransferStatus waits for
        // this before choosing a route.
        return DalritorWalletFactory.decryptWalletObservable(walletInfoBean, password);
    }


}
