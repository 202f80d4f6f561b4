/*
 * Drives a BTC cross-chain swap and the later status checks for it. A swap starts in
 * fetchTransferStatus, which fetches the wallet's unspent outputs and recovers the keypair through
 * MnemonicSubscriber and KeypairSubscriber, then branches on the destination chain. Ethereum goes
 * through requestRenNonce and a call into the hidden WebView page ren.html, whose reply on the
 * JavaScript bridge supplies the deposit address; Binance Smart Chain goes through
 * createBscSwapOrder, whose order supplies it. Both paths end in sendBtcTransaction, which has
 * transferBtc pick coins into the PendingTransaction singleton, then signs and broadcasts. The
 * swap fields are shared with the bridge callback, and prepare must have created the WebView first
 * or a ren request does nothing.
 */
package com.melnetix.module.common.utils.crosschain.ren;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.btc.BtcGasPriceBean;
import com.melnetix.module.common.bean.btc.BtcSendRawResultBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.swap.BscSwapOrderBean;
import com.melnetix.module.common.bean.swap.BscSwapOrderDetailBean;
import com.melnetix.module.common.bean.swap.BtcRenJsCallBackBean;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.bean.swap.RenBtnNonceBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.utils.btc.btcutils.send.FeeConfig;
import com.melnetix.module.common.utils.btc.btcutils.send.FeeEstimator;
import com.melnetix.module.common.utils.btc.btcutils.send.PendingTransaction;
import com.melnetix.module.common.utils.btc.btcutils.send.BtcTransactionBuilder;
import com.melnetix.module.common.utils.btc.btcutils.send.TxSizeCalculator;
import com.melnetix.module.common.utils.btc.btcutils.send.UtxoGroup;
import com.melnetix.module.common.utils.btc.btcutils.send.UtxoOutPoint;
import com.melnetix.module.common.utils.btc.btcutils.util.AddressTypeChecker;
import com.melnetix.module.common.utils.btc.btcutils.util.PreferenceStore;
import org.bouncycastle.util.encoders.Hex;
import com.melnetix.module.common.utils.wallet.hd.WalletManager;
import com.melnetix.module.common.utils.wallet.hd.legacy.Bip44AddressManager;
import com.melnetix.module.common.utils.wallet.hd.segwit.Bip49AddressManager;
import com.melnetix.module.common.utils.wallet.hd.segwit.Bip84AddressManager;
import com.melnetix.module.common.utils.wallet.hd.store.PublicKeyStore;

import rx.Observable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import wallet.core.lib.common.data.exceptions.MacMismatchException;
import app.wallet.core.common.http.exception.ApiException;
import app.mvp.CrossChainSwapAdapter;
import app.mvp.ResultCallback2;
import lib.core.res.R;

import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.crypto.MnemonicException;
import org.bitcoinj.script.Script;
import org.web3j.utils.Numeric;

import retrofit2.HttpException;

public class BtcCrossSwapHandler extends CrossChainSwapAdapter {

    /**
     * Created once by prepare and null until then; requestRenNonce does nothing while it is null.
     */
    private WebView webView;
    private JsBridge jsBridge;
    private static final String BTC_BALANCE_KEY = "btcBalance";
    /**
     * Method tags passed to ren.html and echoed back in each reply's method field, which onMessage
     * uses to route the reply to the swap or the status callback.
     */
    public static final String TARGET_METHOD = "target";
    public static final String CONFIRMATION_KEY = "confirmation";
    /**
     * Key of the one-entry JSON stored as a transfer's extra on the Ethereum path;
     * queryConfirmations reads the nonce back under the same key.
     */
    public static final String REN_NONCE_KEY = "renNonce";
    public static final String STATUS_METHOD = "status";

    /**
     * Swap state kept between requestRenNonce and the asynchronous "target" reply in onMessage.
     * fetchTransferStatus clears it, and onMessage drops a reply while crossSwapTransfer or
     * swapCallback is null.
     */
    private CrossSwapTransferBean crossSwapTransfer;
    private BtcWalletInfoBean btcWallet;
    private KeypairsBean keypairs;
    private String toAddress;
    private ResultCallback2<Pair<String, String>> swapCallback;
    /**
     * Nonce as the decimal string the nonce service returned; the padded hex form sent to the page
     * is derived from it each time it is needed.
     */
    private String renNonce;
    /**
     * Receives the outcome of the latest ren status query; queryConfirmations replaces or clears
     * it, so a status reply goes to whichever callback was set last.
     */
    private ResultCallback2<Integer> statusCallback;
    /**
     * Set to true by transferBtc only once it has stored inputs and receivers in
     * PendingTransaction. sendBtcTransaction resets it before the call and throws if it is still
     * false, so an early return in transferBtc cannot lead to building the PendingTransaction left
     * by an earlier send.
     */
    private boolean pendingTransactionReady;

    /**
     * Builds the extra reported with an Ethereum-path transfer, e.g. nonce "42" gives
     * {"renNonce":"42"}.
     */
    public String buildRenNonceJson(String renNonce) {
        Map<String, String> map = new HashMap<>();
        map.put(REN_NONCE_KEY, renNonce);
        return new Gson().toJson(map);
    }

    /**
     * Builds the extra reported for a Binance Smart Chain transfer; sendBtcTransaction passes the
     * broadcast transaction hash as orderId, giving {"SwapHash":"<hash>"}.
     */
    public String buildSwapHashJson(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("SwapHash", orderId);
        return new Gson().toJson(map);
    }

    @Override
    public void fetchTransferStatus(WalletPresenter<?> walletPresenter,
                                    CrossSwapTransferBean transfer,
                                    String txHash,
                                    ResultCallback2<Pair<String, String>> swapCallback) {

        BtcWalletInfoBean btcWallet = walletPresenter.getActiveBtcWallet();

        // Clears state from an earlier swap so that a late "target" reply arriving before
        // requestRenNonce stores the new values is dropped by onMessage's null checks.
        // statusCallback is left as it is.
        this.crossSwapTransfer = null;
        this.btcWallet = null;
        this.keypairs = null;
        this.toAddress = "";
        this.renNonce = "";
        this.swapCallback = null;

        // The chain of calls is: unspent outputs, then key recovery in MnemonicSubscriber, then
        // the per-destination flow in KeypairSubscriber. txHash is handed on in the subscriber's
        // address slot, which is passed on to key recovery.
        walletPresenter.getNodeConfig().getBtcUnspentOutputs(btcWallet).subscribe(new MnemonicSubscriber(this, swapCallback, btcWallet, walletPresenter, txHash, transfer));
    }

    @Override
    public void prepare(WalletPresenter<?> walletPresenter) {

        // Only the first call creates the WebView and registers the bridge; later calls reuse
        // them. Android requires a WebView to be created on the main thread.
        if (webView == null) {

            WeakReference<Context> weakContext = new WeakReference<>(walletPresenter.getContext());

            webView = new WebView(weakContext.get());
            configureWebView(webView);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            // requestRenNonce and queryConfirmations later call window.acrossChainOrder functions
            // on this page through javascript: URLs.
            webView.loadUrl("file:///android_asset/ren.html");

            // Results of the calls made into ren.html come back through this bridge
            webView.addJavascriptInterface(new JsBridge(new JsCallback() {
                @Override
                public void onMessage(String message) {
                    // Runs on the thread the bridge is called on, which for a JavascriptInterface
                    // method is a WebView background thread, not the main thread.
                    Gson gson = new Gson();
                    BtcRenJsCallBackBean result = gson.fromJson(message, BtcRenJsCallBackBean.class);
                    // A "target" reply answers requestRenNonce. With no error, its params string
                    // is used as the BTC deposit address and, with the stored swap fields, starts
                    // the send; the stored renNonce goes into the orderId slot.
                    if (result.getMethod().equals(TARGET_METHOD)) {
                        // Dropped when no swap is pending, such as after fetchTransferStatus has
                        // cleared the fields.
                        if (swapCallback == null || crossSwapTransfer == null) return;
                        if (TextUtils.isEmpty(result.getError())) {
                            sendBtcTransaction(walletPresenter, crossSwapTransfer, btcWallet, keypairs, result.getParams(), toAddress, renNonce, swapCallback);
                        } else {
                            swapCallback.onError(new ApiException(new Throwable(result.getError()), ""));
                        }
                    } else if (result.getMethod().equals(STATUS_METHOD)) {
                        // A "status" reply answers queryConfirmations and is dropped when no ren
                        // query is pending.
                        if (statusCallback == null) return;
                        if (TextUtils.isEmpty(result.getError())) {

                            JsonObject jsonObject = gson.fromJson(result.getParams(), JsonObject.class);

                            // Only params shaped {"queryTxResult":{"txStatus":"done"}} report 2.
                            // Any other status or shape, including a missing key, reports 6.
                            if (jsonObject.get("queryTxResult") != null && jsonObject.get("queryTxResult").getAsJsonObject().get("txStatus") != null && jsonObject.get("queryTxResult").getAsJsonObject().get("txStatus").getAsString().equals("done")) {
                                statusCallback.onSuccess(2);
                            } else {
                                statusCallback.onSuccess(6);
                            }
                        } else {
                            statusCallback.onError(new ApiException(new Throwable(result.getError()), ""));
                        }
                    }
                }
            }), "ren_bridge_mathwallet");
        }
    }

    /**
     * Fetches a nonce for this from/to chain and address pair, stores the swap arguments in the
     * fields for the bridge reply, and asks ren.html for the gateway address. Success or a page
     * error is reported later from onMessage, not from here.
     */
    void requestRenNonce(WalletPresenter<?> walletPresenter,
                         CrossSwapTransferBean transfer,
                         BtcWalletInfoBean btcWallet,
                         KeypairsBean keypairs,
                         String toAddress,
                         ResultCallback2<Pair<String, String>> swapCallback) {

        CrossSwapBean selectCrossSwapBean = transfer.getSelectCrossSwapBean();
        CrossSwapBean.TargetBean selectTargetBean = transfer.getSelectTargetBean();
        walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getRenBtnNonce(selectCrossSwapBean.getFromChainType(), selectTargetBean.getToChainType(), transfer.getFromChainAddress(), transfer.getToChainAddress()))
                .subscribe(new BaseSubscriber<RenBtnNonceBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        swapCallback.onError(e);
                    }

                    @Override
                    public void onNext(RenBtnNonceBean nonceBean) {
                        // With no WebView the nonce is discarded and swapCallback is never called.
                        if (webView != null) {
                            // These fields must be set before loadUrl, because the page's reply
                            // reads them in onMessage.
                            BtcCrossSwapHandler.this.crossSwapTransfer = transfer;
                            BtcCrossSwapHandler.this.btcWallet = btcWallet;
                            BtcCrossSwapHandler.this.keypairs = keypairs;
                            BtcCrossSwapHandler.this.toAddress = toAddress;
                            BtcCrossSwapHandler.this.swapCallback = swapCallback;
                            BtcCrossSwapHandler.this.renNonce = nonceBean.getNonce();
                            // The decimal nonce becomes a 0x-prefixed value of 64 hex digits, e.g.
                            // "255" gives 0x followed by 62 zeros and ff.
                            String nonce = Numeric.toHexStringWithPrefixZeroPadded(new BigInteger(nonceBean.getNonce()), 64);
                            // Arguments in order: the method tag to echo back, asset, network, the
                            // URL of node 0, the destination address with 0x added only when it is
                            // absent, and the padded nonce.
                            webView.loadUrl(String.format("javascript:window.acrossChainOrder.gatewayAddress('%s','%s','%s','%s','%s','%s')",
                                    TARGET_METHOD, "BTC", "mainnet", walletPresenter.getNodeConfig().getNode(0).getUrl(), Numeric.prependHexPrefix(transfer.getToChainAddress()), nonce));
                        }
                    }
                });
    }


    @Override
    public boolean isSupported(String symbol) {
        // Case-insensitive, so "BTC" and "btc" both match.
        return symbol.equalsIgnoreCase("btc");
    }

    @Override
    public void queryAddress(WalletPresenter<?> walletPresenter, String symbol, String address, int type, ResultCallback2<String> callback) {
        // Delegates to queryNonce, so the callback receives the wallet's BTC balance string.
        queryNonce(walletPresenter, symbol, address, callback);

    }

    @Override
    public void queryNonce(WalletPresenter<?> walletPresenter, String symbol, String address, ResultCallback2<String> callback) {

        // The balance is read for the active wallet.
        BtcWalletInfoBean btcWallet = walletPresenter.getActiveBtcWallet();

        Observable<String> observable = walletPresenter.getNodeConfig().getBtcBalance(btcWallet);

        walletPresenter.applyRxSchedulers(observable).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onNext(String o) {
                // An empty reply ends without calling callback.
                if (!TextUtils.isEmpty(o)) {
                    BtcBalanceBean balanceBean = new Gson().fromJson(o, BtcBalanceBean.class);
                    if (balanceBean == null) {
                        // A body that Gson parses to null is turned into a failure by throwing
                        // from onNext.
                        throw new RuntimeException();
                    }
                    long finalBalance = balanceBean.getWallet().getFinal_balance();
                    // Converts satoshis to BTC with eight decimals, e.g. 123456789 becomes
                    // 1.23456789. Dividing a long by 10^8 at scale 8 is exact, so the rounding
                    // mode never applies. toPlainString avoids exponent form, so 1 satoshi gives
                    // "0.00000001" rather than "1E-8".
                    BigDecimal balance = new BigDecimal(finalBalance).divide(new BigDecimal(10).pow(8), 8, RoundingMode.HALF_DOWN);
                    callback.onSuccess(balance.toPlainString());
                }
            }
        });

    }


    @Override
    public void queryRates(WalletPresenter<?> walletPresenter, String fromChain, String toChain, String address, ResultCallback2<Triple<BigDecimal, BigDecimal, BigDecimal>> callback) {
        walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getBtcGasPrice()).subscribe(new BaseSubscriber<BtcGasPriceBean>() {
            @Override
            public void onFailure(ApiException e) {
                callback.onError(e);

            }

            @Override
            public void onNext(BtcGasPriceBean btcGasPriceBean) {

                // The three fee figures are passed on unchanged, in the order (hourFee,
                // halfHourFee, fastestFee).
                BigDecimal hourFee = new BigDecimal(btcGasPriceBean.getHourFee());
                BigDecimal halfHourFee = new BigDecimal(btcGasPriceBean.getHalfHourFee());
                BigDecimal fastestFee = new BigDecimal(btcGasPriceBean.getFastestFee());

                Triple<BigDecimal, BigDecimal, BigDecimal> rates = new Triple<>(hourFee, halfHourFee, fastestFee);

                callback.onSuccess(rates);
            }
        });
    }

    @Override
    public void estimateAmount(WalletPresenter<?> walletPresenter, BigDecimal sendMax, CrossSwapBean crossSwapBean, CrossSwapBean.TargetBean targetBean, ResultCallback2<BigDecimal> callback) {

        // Destination chain type "1" charges a proportional part plus the target's fixed fee; any
        // other type charges the fixed fee alone. Both paths finish before this method returns,
        // since Observable.just emits on subscription.
        if (targetBean.getToChainType().equals(String.valueOf(1))) {
            Observable.just(sendMax).subscribe(new BaseSubscriber<BigDecimal>() {
                @Override
                public void onFailure(ApiException e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(BigDecimal btcBigDecimal) {

                    // sendMax is divided by 10^decimals and multiplied by 0.00025. Example with 8
                    // decimals: 100000000 gives 1, then 0.00025, plus a target fee of "0.0001"
                    // gives 0.00035.
                    BigDecimal decimal = btcBigDecimal.divide(new BigDecimal(10).pow(Integer.parseInt(crossSwapBean.getFromTokenDecimals())));
                    decimal = decimal.multiply(new BigDecimal("0.00025"));

                    BigDecimal renBtcFee = decimal.add(new BigDecimal(targetBean.getFee()));
                    callback.onSuccess(renBtcFee);
                }
            });
        } else {
            Observable.just(sendMax).subscribe(new BaseSubscriber<BigDecimal>() {
                @Override
                public void onFailure(ApiException e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(BigDecimal btcBigDecimal) {
                    callback.onSuccess(new BigDecimal(targetBean.getFee()));
                }
            });
        }

    }

    @Override
    public BigDecimal calculateAmount(WalletPresenter<?> walletPresenter,
                                      BigDecimal sendValue,
                                      BigDecimal minConversion,
                                      int tokenDecimals) {

        // Multiplies sendValue by 258 and divides by 10^8, e.g. 20 gives 5160 / 100000000 =
        // 0.0000516. The division by a power of ten is always exact, so no scale is needed.
        BigDecimal btcSendVMax = new BigDecimal(258);
        BigDecimal satoshi = new BigDecimal(10).pow(8);
        BigDecimal price = sendValue.multiply(btcSendVMax).divide(satoshi);
        return price;
    }


    @Override
    public Map<String, Object> buildParams(WalletPresenter<?> walletPresenter, String toChainAddress, Map<String, Object> args) {
        return new HashMap<>();
    }

    @Override
    public void queryConfirmations(WalletPresenter<?> walletPresenter, TransLogDetailBean transLogBean, ResultCallback2<Integer> callback) {

        // Drops the previous query's callback first, so a status reply arriving now is discarded
        // unless the ren branch below sets a new callback.
        if (statusCallback != null) {
            statusCallback = null;
        }

        // Chain type "1" asks ren.html for the lock-and-mint state using the nonce kept in the
        // transfer's extra; chain type "1005" polls the order service; any other type never calls
        // callback.
        if (transLogBean.getToChainType().equals(String.valueOf(1))) {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(transLogBean.getExtra(), JsonObject.class);
            // Gson returns null for a null extra, so a transfer with no extra, or with no renNonce
            // entry, gets no callback.
            if (jsonObject != null && jsonObject.get(REN_NONCE_KEY) != null) {

                statusCallback = callback;

                // Uses the same 64-digit padding as requestRenNonce, so the page receives the
                // nonce in the form used when the gateway address was requested.
                String nonce = Numeric.toHexStringWithPrefixZeroPadded(new BigInteger(jsonObject.get(REN_NONCE_KEY).getAsString()), 64);
                // loadUrl is posted to the main thread because Android requires WebView methods to
                // be called there. The answer comes later through onMessage and statusCallback,
                // not through this subscriber.
                Observable.just(webView).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<WebView>() {
                    @Override
                    public void onFailure(ApiException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(WebView webView) {
                        // The destination address comes from the log's toAddr, with 0x prefixed
                        // only if absent.
                        webView.loadUrl(String.format("javascript:window.acrossChainOrder.getLockAndMintstate('%s','%s','%s','%s','%s','%s')",
                                STATUS_METHOD, "BTC", "mainnet", walletPresenter.getNodeConfig().getNode(0).getUrl(), Numeric.prependHexPrefix(transLogBean.getToAddr()), nonce));
                    }
                });
            }
        } else if (transLogBean.getToChainType().equals(String.valueOf(1005))) {

            // fromTxn is used as the order id, the value sendBtcTransaction reports first for a
            // Binance Smart Chain transfer.
            String orderId = transLogBean.getFromTxn();
            walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getBscSwapOrderDetail(orderId)).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(ApiException e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(String o) {
                    Gson gson = new Gson();
                    BscSwapOrderDetailBean detailBean = gson.fromJson(o, BscSwapOrderDetailBean.class);
                    // A non-empty message is turned into a failure by throwing from onNext.
                    if (!TextUtils.isEmpty(detailBean.getMessage())) {
                        throw new RuntimeException(detailBean.getMessage());
                    }

                    // Status mapping: WaitingForDeposit (any case) and DepositInProgress give 6,
                    // Completed 5, Cancelled 7, WithdrawInProgress 3, and Failed or any unlisted
                    // status 0. Only the first comparison ignores case.
                    if (detailBean.getData().getStatus().equalsIgnoreCase("WaitingForDeposit")) {
                        callback.onSuccess(6);
                    } else if (detailBean.getData().getStatus().equals("Completed")) {
                        callback.onSuccess(5);
                    } else if (detailBean.getData().getStatus().equals("Cancelled")) {
                        callback.onSuccess(7);
                    } else if (detailBean.getData().getStatus().equals("DepositInProgress")) {
                        callback.onSuccess(6);
                    } else if (detailBean.getData().getStatus().equals("WithdrawInProgress")) {
                        callback.onSuccess(3);
                    } else if (detailBean.getData().getStatus().equals("Failed")) {
                        callback.onSuccess(0);
                    } else {
                        callback.onSuccess(0);
                    }
                }
            });
        }
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public String getName() {
        return "BTC";
    }

    /**
     * Creates an inbound swap order for the send value and destination address, then sends the BTC
     * to the deposit address in the order. The order id becomes the first element of the success
     * pair.
     */
    void createBscSwapOrder(WalletPresenter<?> walletPresenter,
                            CrossSwapTransferBean transfer,
                            BtcWalletInfoBean btcWallet,
                            KeypairsBean keypairs,
                            String toAddress,
                            ResultCallback2<Pair<String, String>> swapCallback) {

        String fromTokenSymbol = transfer.getSelectCrossSwapBean().getFromTokenSymbol();
        CrossSwapBean.TargetBean selectTargetBean = transfer.getSelectTargetBean();

        double amount = transfer.getSendValue().doubleValue();
        String toChainAddress = transfer.getToChainAddress();
        Observable<String> observable = walletPresenter.getNodeConfig().submitWithAmount(amount, "IN", transfer.getFromChainName(), "5", fromTokenSymbol, toChainAddress, "", "BSC", toChainAddress, "BSC");

        // onNext runs on an io thread, so on this path the whole send, including coin selection
        // and signing in sendBtcTransaction, runs off the main thread.
        observable.observeOn(rx.schedulers.Schedulers.io()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                swapCallback.onError(e);
            }

            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                BscSwapOrderBean bscSwapOrderBean = gson.fromJson(s, BscSwapOrderBean.class);

                if (bscSwapOrderBean == null) {
                    throw new RuntimeException();
                }

                // Only code 20000 with a data object continues; any other reply throws with the
                // server's message.
                if (bscSwapOrderBean.getCode() == 20000 && bscSwapOrderBean.getData() != null) {
                } else {
                    throw new RuntimeException(bscSwapOrderBean.getMessage());
                }
                // The order's deposit address is the BTC destination, and its id fills the orderId
                // slot.
                sendBtcTransaction(walletPresenter, transfer, btcWallet, keypairs, bscSwapOrderBean.getData().getDepositAddress(), toAddress, bscSwapOrderBean.getData().getId(), swapCallback);
            }
        });
    }

    /**
     * Sets the fee rate, lets transferBtc choose inputs and outputs, then builds and signs the
     * transaction from PendingTransaction and broadcasts it. Success yields a (hash, extra) pair whose
     * layout depends on the destination chain.
     */
    private void sendBtcTransaction(WalletPresenter<?> walletPresenter,
                                    CrossSwapTransferBean transfer,
                                    BtcWalletInfoBean btcWallet,
                                    KeypairsBean keypairs,
                                    String depositAddress,
                                    String toAddress,
                                    String orderId,
                                    ResultCallback2<Pair<String, String>> swapCallback) {

        // The fee rate comes from the transfer instead of an estimate: gasPrice × 1000 per kB,
        // truncated, e.g. 20 becomes 20000 and 12.5 becomes 12500. It is set on the FeeEstimator
        // singleton before transferBtc makes its fee estimates.
        FeeConfig feeConfig = new FeeConfig();
        feeConfig.setAuto(false);
        feeConfig.setCustom(true);
        feeConfig.setFeePerKb(transfer.getGasPrice().multiply(new BigDecimal("1000.0")).toBigInteger());
        FeeEstimator.getInstance().setDefaultFee(feeConfig);
        // A one-element array, so the map function can hand the transaction hash to the success
        // handler.
        String[] hash = {""};

        // With no subscribeOn, the map step runs synchronously on the subscribing thread: the
        // WebView bridge thread on the Ethereum path and an io thread on the Binance Smart Chain
        // path.
        Observable.just(keypairs).map(new rx.functions.Func1<KeypairsBean, String>() {
            @Override
            public String call(KeypairsBean keypairsBean) {
                String hex = null;
                // A null keypair yields a null hex, which the next step turns into a parse_error
                // failure.
                if (keypairsBean != null) {
                    // The public key is stored under toAddress for this wallet before the
                    // transaction is built and signed.
                    PublicKeyStore.getInstance(walletPresenter.getContext()).savePublicKey(toAddress, btcWallet, keypairsBean.getPublicKey());

                    // transferBtc returns nothing; buildTransaction below reads the outpoints and
                    // receivers it stored in PendingTransaction.
                    pendingTransactionReady = false;
                    transferBtc(walletPresenter, transfer.getSendValue().toPlainString(), depositAddress, null, transfer.getTokenBalance());
                    if (!pendingTransactionReady) {
                        throw new RuntimeException();
                    }
                    Log.i("lllbtc","call: makeTransaction");

                    Transaction tx = BtcTransactionBuilder.getInstance(walletPresenter.getContext()).buildTransaction(0, PendingTransaction.getInstance().getInputs(), PendingTransaction.getInstance().getOutputs());

                    // A null build result aborts the chain with an error before signing is tried.
                    if (tx == null) {
                        throw new RuntimeException();
                    }

                    // The signed transaction's hex goes to the broadcast step, and its hash is
                    // kept for the success result.
                    Transaction transaction = BtcTransactionBuilder.getInstance(walletPresenter.getContext()).signTransaction(tx);
                    hex = new String(Hex.encode(transaction.bitcoinSerialize()));
                    hash[0] = transaction.getHashAsString();
                    Log.i("lllbtc----", "call: 交易hex:" + hex);
                }
                return hex;
            }
        }).flatMap(new rx.functions.Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                // Broadcasts through the URL of node 5; an empty hex fails with parse_error
                // without a network call.
                if (!TextUtils.isEmpty(s)) {
                    return walletPresenter.getNodeConfig().broadcastRawTransaction(s, walletPresenter.getNodeConfig().getNode(5).getUrl());
                }
                return Observable.error(new Throwable(walletPresenter.getContext().getString(R.string.parse_error)));
            }
        }).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                // A MacMismatchException is passed through unchanged. For HTTP errors, the message
                // is read from a body shaped {"error":{"message":...}} and sent when both keys
                // are present; otherwise the original error is sent. A body that cannot be read
                // or parsed reports the parse exception's message.
                if (e.getCause() instanceof MacMismatchException) {
                    swapCallback.onError(e);
                } else if (e.getCause() instanceof HttpException) {
                    try {
                        HttpException exception = (HttpException) e.getCause();
                        String errorJsonString = exception.response().errorBody().string();

                        org.json.JSONObject errorObject = new org.json.JSONObject(errorJsonString);
                        if (errorObject.has("error")) {
                            errorObject = errorObject.optJSONObject("error");
                            if (errorObject.has("message")) {

                                String error = errorObject.optString("message");
                                swapCallback.onError(new ApiException(new Throwable(error), ""));
                            } else {
                                swapCallback.onError(e);
                            }
                        } else {
                            swapCallback.onError(e);
                        }
                    } catch (Exception exception) {
                        swapCallback.onError(new ApiException(new Throwable(exception.getLocalizedMessage()), ""));
                    }
                } else {
                    swapCallback.onError(new ApiException(new Throwable(e.getMessage()), ""));
                }
            }

            @Override
            public void onNext(String json) {
                // An empty broadcast reply is turned into a failure by throwing.
                if (TextUtils.isEmpty(json)) {
                    throw new RuntimeException();
                }

                Gson gson = new Gson();
                BtcSendRawResultBean btcSendRawResultBean = gson.fromJson(json, BtcSendRawResultBean.class);
                // Success needs a null error and a non-empty result. A destination chain name
                // other than the two below produces no callback at all.
                if (btcSendRawResultBean.getError() == null && !TextUtils.isEmpty(btcSendRawResultBean.getResult())) {

                    // Ethereum reports (transaction hash, {"renNonce":...}) from the stored
                    // renNonce field; Binance Smart Chain reports (order id, {"SwapHash":
                    // transaction hash}).
                    if (transfer.getToChainName().equalsIgnoreCase("Ethereum")) {
                        swapCallback.onSuccess(new Pair<>(hash[0], buildRenNonceJson(renNonce)));
                    } else if (transfer.getToChainName().equalsIgnoreCase("Binance Smart Chain")) {
                        swapCallback.onSuccess(new Pair<>(orderId, buildSwapHashJson(hash[0])));
                    }
                } else {
                    // String.valueOf turns a null error into the text "null" when only the result
                    // is missing.
                    swapCallback.onError(new ApiException(new Throwable(String.valueOf(btcSendRawResultBean.getError())), ""));
                }
            }
        });

    }

    /**
     * amount and value are BTC decimal strings. The method selects UTXOs, fee and change, and
     * stores them in PendingTransaction. Each early return leaves PendingTransaction as it was.
     */
    private void transferBtc(WalletPresenter<?> walletPresenter, String amount, String address, String note, String value) {

        // BTC strings become satoshis. Math.round rather than a cast keeps a product that floating
        // point leaves just below a whole count from losing a satoshi. Example: "0.015" gives
        // 1500000.
        long balance = Math.round(Double.valueOf(value) * 1e8);

        long longamount = Math.round(Double.valueOf(amount) * 1e8);

        // Change address type: a bech32 destination gives 84, a P2SH destination 49, and a legacy
        // P2PKH destination 44 when the useLikeTypedChange preference is true (its default) or 49
        // when it is false. A destination that is neither bech32 nor a valid base58 address makes
        // LegacyAddress.fromBase58 throw.
        int addressTyp = 0;
        if (!AddressTypeChecker.getInstance().isBech32Address(address) && !LegacyAddress.fromBase58(WalletManager.getInstance().getParams(), address).isP2SHAddress()) {
            boolean willBe44 = PreferenceStore.getInstance(walletPresenter.getContext()).getBoolean("useLikeTypedChange", true);
            if (willBe44) {
                addressTyp = 44;
            } else if (AddressTypeChecker.getInstance().isBech32Address(address)) {
                addressTyp = 84;
            } else {
                addressTyp = 49;
            }
        } else if (AddressTypeChecker.getInstance().isBech32Address(address)) {
            addressTyp = 84;
        } else {
            addressTyp = 49;
        }


        // The change index for the chosen type is stored with PendingTransaction at the end.
        int changeIndex = 0;
        if (addressTyp == 84) {
            changeIndex = walletPresenter.getActiveBtcWallet().getBip84ChangeAddressIndex();
        } else if (addressTyp == 49) {
            changeIndex = walletPresenter.getActiveBtcWallet().getBip49ChangeAddressIndex();
        } else {
            changeIndex = walletPresenter.getActiveBtcWallet().getBip44ChangeAddressIndex();
        }


        Log.i("lllbtc", "resetParams:changeIndex  " + changeIndex);

        // Maps address to satoshi amount. It starts with the destination alone and may later be
        // rebuilt from a two-set spend or gain a change entry.
        HashMap<String, BigInteger> receivers = new HashMap<String, BigInteger>();
        receivers.put(address, BigInteger.valueOf(longamount));

        // needed_amount is the amount plus an estimated fee, counting inputs of the destination's
        // own kind, plus feeBuffer. It only decides which UTXO set is large enough.
        BigInteger realFee = BigInteger.ZERO;

        long needed_amount = longamount;

        needed_amount += realFee.longValue();

        if (AddressTypeChecker.getInstance().isBech32Address(address)) {

            needed_amount += FeeEstimator.getInstance().estimateFeeSegwit(0, 0, TxSizeCalculator.getInstance().getP2wpkhInputCount(), 4).longValue();
        } else {
            if (LegacyAddress.fromBase58(WalletManager.getInstance().getParams(), address).isP2SHAddress()) {

                needed_amount += FeeEstimator.getInstance().estimateFeeSegwit(0, TxSizeCalculator.getInstance().getP2shInputCount(), 0, 4).longValue();
            } else {

                needed_amount += FeeEstimator.getInstance().estimateFee(TxSizeCalculator.getInstance().getP2pkhInputCount(), 0, 4).longValue();
            }
        }


        needed_amount += WalletManager.feeBuffer.longValue();

        List<UtxoGroup> outs = null;


        // outs is the pool for single-group selection: the destination kind's groups when that
        // kind's balance alone exceeds needed_amount, otherwise the list from
        // PublicKeyStore.getUtxoList(true). outs is still null at the last test, so that branch
        // runs whenever the first three fail.
        if (AddressTypeChecker.getInstance().isBech32Address(address) && TxSizeCalculator.getInstance().getP2wpkhGroups().size() > 0 && TxSizeCalculator.getInstance().getP2wpkhBalance() > needed_amount) {
            outs = new ArrayList<UtxoGroup>(TxSizeCalculator.getInstance().getP2wpkhGroups().values());
        } else if (!AddressTypeChecker.getInstance().isBech32Address(address) && LegacyAddress.fromBase58(WalletManager.getInstance().getParams(), address).isP2SHAddress() && TxSizeCalculator.getInstance().getP2shGroups().size() > 0
                && TxSizeCalculator.getInstance().getP2shBalance() > needed_amount) {
            outs = new ArrayList<UtxoGroup>(TxSizeCalculator.getInstance().getP2shGroups().values());
        } else if (!AddressTypeChecker.getInstance().isBech32Address(address) && !LegacyAddress.fromBase58(WalletManager.getInstance().getParams(), address).isP2SHAddress() && TxSizeCalculator.getInstance().getP2pkhGroups().size() > 0 && TxSizeCalculator.getInstance().getP2pkhBalance() > needed_amount) {
            outs = new ArrayList<UtxoGroup>(TxSizeCalculator.getInstance().getP2pkhGroups().values());
        } else if (outs == null) {
            outs = PublicKeyStore.getInstance(walletPresenter.getContext()).getUtxoList(true);

        }
        // Copies of the three kinds' groups, used as the candidate sets for the two-set spend.
        ArrayList<UtxoGroup> ps = new ArrayList<UtxoGroup>(TxSizeCalculator.getInstance().getP2wpkhGroups().values());
        ArrayList<UtxoGroup> ds = new ArrayList<UtxoGroup>(TxSizeCalculator.getInstance().getP2shGroups().values());
        ArrayList<UtxoGroup> ams = new ArrayList<UtxoGroup>(TxSizeCalculator.getInstance().getP2pkhGroups().values());

        List<UtxoGroup> selectedUtxos = new ArrayList<UtxoGroup>();


        long all = 0;
        boolean isBoltzmann = true;

        // An amount above the balance shows insufficient_balance and returns without storing
        // PendingTransaction. Sending exactly the balance selects every group in outs and skips
        // the two-set spend.
        if (longamount > balance) {
            Log.i("lllbtc", "resetParams: amount :" + longamount + "balance :" + balance);
            walletPresenter.showErrorRes(R.string.insufficient_balance);
            return;
        } else if (longamount == balance) {
            selectedUtxos.addAll(outs);
            for (UtxoGroup out : selectedUtxos) {
                all += out.getTotalValue();
            }
            isBoltzmann = false;
        }

        org.apache.commons.lang3.tuple.Pair<ArrayList<UtxoOutPoint>, ArrayList<TransactionOutput>> boltzmann = null;

        // Unless the whole balance is sent, try to spend from two UTXO sets at once
        if (isBoltzmann) {

            Log.d("BtcTransferActivity", "needed amount:" + needed_amount);
            // set1 is chosen in this order: the destination's own kind if its balance exceeds
            // twice needed_amount; then any kind over twice, checking P2WPKH, P2SH-P2WPKH, P2PKH;
            // then any kind over needed_amount, checking P2SH-P2WPKH first. set2 is a different
            // kind over needed_amount. Example: needed 100000, bech32 destination, P2WPKH 150000,
            // P2SH 300000: P2SH becomes set1 on the twice test and P2WPKH becomes set2.
            ArrayList<UtxoGroup> set1 = null;
            ArrayList<UtxoGroup> set2 = null;


            long valueP2WPKH = TxSizeCalculator.getInstance().getP2wpkhBalance();
            long valueP2SHP2WPKH = TxSizeCalculator.getInstance().getP2shBalance();
            long valueP2PKH = TxSizeCalculator.getInstance().getP2pkhBalance();
            Log.d("BtcTransferActivity", "value P2WPKH:" + valueP2WPKH);
            Log.d("BtcTransferActivity", "value P2SH_P2WPKH:" + valueP2SHP2WPKH);
            Log.d("BtcTransferActivity", "value P2PKH:" + valueP2PKH);

            boolean haveP2wpkh = false;
            boolean haveP2shP2wkph = false;
            boolean haveP2PKH = false;
            if (valueP2WPKH > (needed_amount * 2) && AddressTypeChecker.getInstance().isBech32Address(address)) {
                Log.d("BtcTransferActivity", "set 1 P2WPKH 2x");
                set1 = ps;
                haveP2wpkh = true;
            } else if (!AddressTypeChecker.getInstance().isBech32Address(address) && valueP2SHP2WPKH > (needed_amount * 2) && LegacyAddress.fromBase58(WalletManager.getInstance().getParams(), address).isP2SHAddress()) {
                Log.d("BtcTransferActivity", "set 1 P2SH_P2WPKH 2x");
                set1 = ds;
                haveP2shP2wkph = true;
            } else if (!AddressTypeChecker.getInstance().isBech32Address(address) && valueP2PKH > (needed_amount * 2) && !LegacyAddress.fromBase58(WalletManager.getInstance().getParams(), address).isP2SHAddress()) {
                Log.d("BtcTransferActivity", "set 1 P2PKH 2x");
                set1 = ams;
                haveP2PKH = true;
            } else if (valueP2WPKH > (needed_amount * 2)) {
                Log.d("BtcTransferActivity", "set 1 P2WPKH 2x");
                set1 = ps;
                haveP2wpkh = true;
            } else if (valueP2SHP2WPKH > (needed_amount * 2)) {
                Log.d("BtcTransferActivity", "set 1 P2SH_P2WPKH 2x");
                set1 = ds;
                haveP2shP2wkph = true;
            } else if (valueP2PKH > (needed_amount * 2)) {
                Log.d("BtcTransferActivity", "set 1 P2PKH 2x");
                set1 = ams;
                haveP2PKH = true;
            }

            if (set1 == null) {
                if (valueP2SHP2WPKH > (needed_amount)) {
                    Log.d("BtcTransferActivity", "set 1 P2SH_P2WPKH");
                    set1 = ds;
                    haveP2shP2wkph = true;
                } else if (valueP2WPKH > (needed_amount)) {
                    Log.d("BtcTransferActivity", "set 1 P2WPKH");
                    set1 = ps;
                    haveP2wpkh = true;
                } else if (valueP2PKH > (needed_amount)) {
                    Log.d("BtcTransferActivity", "set 1 P2PKH");
                    set1 = ams;
                    haveP2PKH = true;
                }
            }

            // set2 is looked for only once set1 exists and may stay null, in which case
            // selectCoins gets a single set.
            if (set1 != null) {
                if (!haveP2shP2wkph && (valueP2SHP2WPKH > needed_amount)) {
                    Log.d("BtcTransferActivity", "set 2 P2SH_P2WPKH");
                    set2 = ds;
                } else if (!haveP2wpkh && (valueP2WPKH > needed_amount)) {
                    Log.d("BtcTransferActivity", "set 2 P2WPKH");
                    set2 = ps;
                } else if (!haveP2PKH && (valueP2PKH > needed_amount)) {
                    Log.d("BtcTransferActivity", "set 2 P2PKH");
                    set2 = ams;
                }
            }

            if (set1 != null || set2 != null) {



                Log.d("BtcTransferActivity", "boltzmann spend");

                // Shuffling works on the copied lists, so the TxSizeCalculator maps keep their
                // order.
                Collections.shuffle(set1);
                if (set2 != null) Collections.shuffle(set2);

                try {
                    // Moves each HD wallet's change chain to the index stored for the active
                    // wallet before selectCoins runs. Errors here are only logged.
                    Bip84AddressManager.getInstance(walletPresenter.getContext()).getAccount().getChain(0).getKeys().setChangeIndex(walletPresenter.getActiveBtcWallet().getBip84ChangeAddressIndex());
                    Bip49AddressManager.getInstance(walletPresenter.getContext()).getAccount().getChain(0).getKeys().setChangeIndex(walletPresenter.getActiveBtcWallet().getBip49ChangeAddressIndex());
                    Bip44AddressManager.getInstance(walletPresenter.getContext()).getAccount().getChain(0).getKeys().setChangeIndex(walletPresenter.getActiveBtcWallet().getBip44ChangeAddressIndex());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (MnemonicException.MnemonicLengthException e) {
                    e.printStackTrace();
                }
                // Returns the inputs and outputs of the two-set spend, or null, which falls back
                // to single-group selection below.
                boltzmann = BtcTransactionBuilder.getInstance(walletPresenter.getContext()).selectCoins(set1, set2, BigInteger.valueOf(longamount), address);

                if (boltzmann == null) {
                    isBoltzmann = false;
                }

            } else {
                isBoltzmann = false;
            }
        }

        BigInteger fee_selected = null;

        // Reached for a two-set spend or a partial spend. A whole-balance send skips this block
        // with all of outs already selected and goes on to the fee check further down.
        if (isBoltzmann || longamount != balance) {
            if (!isBoltzmann) {

                // Sort and reverse give the comparator's order reversed. The first group that
                // alone covers amount plus feeBuffer plus its own fee is taken.
                Collections.sort(outs, new UtxoGroup.ValueComparator());
                Collections.reverse(outs);


                for (UtxoGroup out : outs) {

                    org.apache.commons.lang3.tuple.Triple<Integer, Integer, Integer> size = FeeEstimator.getInstance().countAddressTypesWithSpecial(new Vector<UtxoOutPoint>(out.getUtxos()));
                    // The fee estimate uses this group's own input counts by kind with 2 as the
                    // last argument; the whole-balance path below passes 1.
                    if (out.getTotalValue() >= longamount + WalletManager.feeBuffer.longValue() + FeeEstimator.getInstance().estimateFeeSegwit(size.getLeft(), size.getMiddle(), size.getRight(), 2).longValue()) {
                        selectedUtxos.add(out);
                        all += out.getTotalValue();
                        break;
                    }
                }

                // Otherwise groups are added in comparator order until the running total covers
                // amount, feeBuffer and fee. If the total never gets there, every group ends up
                // selected.
                if (selectedUtxos.size() == 0) {

                    Collections.sort(outs, new UtxoGroup.ValueComparator());

                    int p2wpkhUtxo = 0;
                    int p2shp2wpkhUtxo = 0;
                    int p2pkhUtxo = 0;

                    for (UtxoGroup out : outs) {
                        selectedUtxos.add(out);
                        all += out.getTotalValue();
                        int utxoSize = out.getUtxos().size();
                        // Input counts accumulate, so the fee estimate grows with each group
                        // added.
                        org.apache.commons.lang3.tuple.Triple<Integer, Integer, Integer> size = FeeEstimator.getInstance().countAddressTypesWithSpecial(new Vector<UtxoOutPoint>(out.getUtxos()));
                        p2wpkhUtxo += size.getLeft();
                        p2shp2wpkhUtxo += size.getMiddle();
                        p2pkhUtxo += size.getRight();
                        if (all >= longamount + WalletManager.feeBuffer.longValue() + FeeEstimator.getInstance().estimateFeeSegwit(p2wpkhUtxo, p2shp2wpkhUtxo, p2pkhUtxo, 2).longValue()) {
                            break;
                        }
                    }
                }
            } else {
                if (boltzmann != null) {
                    selectedUtxos.clear();
                    receivers.clear();
                    long sum = 0;

                    // getLeft() holds the inputs and getRight() the outputs of the two-set spend. receivers is
                    // rebuilt from those outputs, so no change output is added later.
                    for (UtxoOutPoint outPoint : boltzmann.getLeft()) {
                        UtxoGroup utxoGroup = new UtxoGroup();
                        List<UtxoOutPoint> out = new ArrayList<UtxoOutPoint>();
                        out.add(outPoint);
                        utxoGroup.setUtxos(out);
                        all += utxoGroup.getTotalValue();
                        selectedUtxos.add(utxoGroup);
                        sum += utxoGroup.getTotalValue();
                    }

                    long outSum = 0;
                    for (TransactionOutput out : boltzmann.getRight()) {
                        try {

                            Script script;
                            script = new Script(out.getScriptBytes());

                            String addr = script.getToAddress(WalletManager.getInstance().getParams()).toString();

                            receivers.put(addr, BigInteger.valueOf(out.getValue().longValue()));

                            outSum += out.getValue().longValue();
                        } catch (Exception e) {
                            // An output whose script yields no address aborts without storing
                            // PendingTransaction.
                            Toast.makeText(walletPresenter.getContext(), R.string.parse_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The two-set fee is whatever the inputs exceed the outputs by, e.g. inputs of
                    // 500000 and outputs of 480000 give 20000.
                    fee_selected = BigInteger.valueOf(sum - outSum);
                    Log.i("lllbtc", "resetParams: fee:" + fee_selected);

                } else {
                    Toast.makeText(walletPresenter.getContext(), R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }
        }


        // With nothing selected, PendingTransaction is not updated.
        if (selectedUtxos.size() > 0) {


            // Two-set spends already have fee_selected from their own inputs and outputs; any
            // other spend estimates it here from all selected outpoints.
            if (!isBoltzmann) {

                List<UtxoOutPoint> ps_selected = new ArrayList<UtxoOutPoint>();

                for (UtxoGroup out : selectedUtxos) {
                    ps_selected.addAll(out.getUtxos());
                }

                org.apache.commons.lang3.tuple.Triple<Integer, Integer, Integer> size = FeeEstimator.getInstance().countAddressTypesWithSpecial(new Vector<UtxoOutPoint>(ps_selected));

                // Whole-balance send: the fee is taken out of the amount, receivers becomes the
                // destination alone, and a trial signed transaction checks that the fee is at
                // least 1 satoshi per virtual byte (with witness) or per byte (without). Example:
                // fee 120 against a vsize of 141 shows insufficient_balance and stores nothing.
                if (longamount == balance) {
                    BigInteger fee = FeeEstimator.getInstance().estimateFeeSegwit(size.getLeft(), size.getMiddle(), size.getRight(), 1);
                    fee_selected = fee;
                    longamount = longamount - fee.longValue();

                    receivers.clear();
                    receivers.put(address, BigInteger.valueOf(longamount));

                    Transaction tx = BtcTransactionBuilder.getInstance(walletPresenter.getContext()).buildTransaction(0, ps_selected, receivers);

                    Transaction tx_signed = BtcTransactionBuilder.getInstance(walletPresenter.getContext()).signTransaction(tx);

                    byte[] serialized = tx_signed.bitcoinSerialize();

                    Log.d("BtcTransferActivity", "size:" + serialized.length);
                    Log.d("BtcTransferActivity", "vsize:" + BtcTransactionBuilder.getVirtualTransactionSize(tx_signed));
                    Log.d("BtcTransferActivity", "fee:" + fee.longValue());

                    if (tx_signed.hasWitnesses()) {
                        if (fee.longValue() < BtcTransactionBuilder.getVirtualTransactionSize(tx_signed)) {

                            walletPresenter.showErrorRes(R.string.insufficient_balance);
                            return;
                        }
                    } else {
                        if (fee.longValue() < serialized.length) {

                            walletPresenter.showErrorRes(R.string.insufficient_balance);
                            return;
                        }
                    }
                } else fee_selected = FeeEstimator.getInstance().estimateFeeSegwit(size.getLeft(), size.getMiddle(), size.getRight(), 2);
            }

            // change = inputs − fee − amount, e.g. 300000 − 2000 − 200000 = 98000. In a two-set
            // spend this equals outputs minus amount and is only recorded.
            long change = (all - (fee_selected.longValue() + longamount));
            List<UtxoOutPoint> ps_selected = new ArrayList<UtxoOutPoint>();
            for (UtxoGroup out : selectedUtxos) {
                ps_selected.addAll(out.getUtxos());
            }

            // Change goes to the change address of the type chosen at the start. Zero or negative
            // change adds no output.
            if (change > 0 && !isBoltzmann) {

                if (addressTyp == 84) {
                    String changeAddressString = Bip84AddressManager.getInstance(walletPresenter.getContext()).deriveAddress(1, walletPresenter.getActiveBtcWallet().getBip84ChangeAddressIndex()).getBech32Address();

                    // An empty BIP84 address leaves change out of receivers, though the change
                    // value is still recorded.
                    if (!TextUtils.isEmpty(changeAddressString)) {
                        receivers.put(changeAddressString, BigInteger.valueOf(change));
                    }
                } else if (addressTyp == 49) {
                    String changeAddressString = Bip49AddressManager.getInstance(walletPresenter.getContext()).deriveAddress(1, walletPresenter.
                            getActiveBtcWallet().getBip49ChangeAddressIndex()).getAddress();
                    if (!TextUtils.isEmpty(changeAddressString)) {
                        receivers.put(changeAddressString, BigInteger.valueOf(change));
                        Log.i("lllbtc", "resetParams: index: " + walletPresenter.getActiveBtcWallet().getBip49ChangeAddressIndex() + "---" + changeAddressString);
                    } else {
                        // Falls back to the wallet's first stored segwit change address.
                        receivers.put(walletPresenter.getActiveBtcWallet().getSonChangeSegWitAddress().get(0), BigInteger.valueOf(change));
                    }
                } else {
                    // Derived from chain 0 of the BIP44 account at the stored change index. A
                    // failure here shows error_change_output and returns without storing
                    // PendingTransaction.
                    try {
                        String changeAddressString = Bip44AddressManager.getInstance(walletPresenter.getContext()).getAccount().getChain(0).getKeys().deriveAddress(walletPresenter.getActiveBtcWallet().getBip44ChangeAddressIndex()).getAddressString();
                        if (!TextUtils.isEmpty(changeAddressString)) {
                            receivers.put(changeAddressString, BigInteger.valueOf(change));
                        } else {
                            receivers.put(walletPresenter.getActiveBtcWallet().getSonChangeNormalAddress().get(0), BigInteger.valueOf(change));
                        }
                    } catch (IOException e) {
                        Toast.makeText(walletPresenter.getContext(), R.string.error_change_output, Toast.LENGTH_SHORT).show();
                        return;
                    } catch (MnemonicException.MnemonicLengthException e) {
                        Toast.makeText(walletPresenter.getContext(), R.string.error_change_output, Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
            }


            // sendBtcTransaction passes note as null, so the swap path never adds this zero-value
            // output.
            if (!TextUtils.isEmpty(note)) {
                receivers.put(note, BigInteger.ZERO);
            }

            // The two-set flag is stored next to change, address type, destination,
            // final amount and change index.
            PendingTransaction.getInstance().setTransactionParams(ps_selected, receivers, isBoltzmann, change, addressTyp, address, longamount, changeIndex);
            // Set only after PendingTransaction holds the new values; sendBtcTransaction checks
            // this flag.
            pendingTransactionReady = true;
        }
    }

    /**
     * Exposed to ren.html by prepare. The page calls postMessage with a JSON string, which is
     * passed on unchanged to the callback.
     */
    public static class JsBridge {
        private JsCallback callback;

        public JsBridge(JsCallback callback) {
            this.callback = callback;
        }

        /**
         * Without this annotation the method cannot be called from JavaScript on Android API 17
         * and later.
         */
        @JavascriptInterface
        public void postMessage(String message) {

            callback.onMessage(message);
        }
    }

    /**
     * Receives each raw message from the page; prepare's implementation parses it and routes it by
     * its method field.
     */
    public interface JsCallback {
        void onMessage(String message);
    }
}
