/*
 * Serves the Ethereum provider requests that a dApp page sends into the WebView, and answers each
 * one by calling window.ethereum.sendResponse or sendError with its request id. handleMessage
 * parses each JSON request and dispatches on its name. Account requests are answered at once, and
 * signing requests are parked in pendingPersonalMessage and shown in a SignContractPop.
 * Transactions go through prepareTransaction, which fetches gas and balance with web3j and opens
 * an EvmTransferBottomDialog; BSC wallets pass first through checkNonceThenSend and
 * confirmTransferAndSend. addEthereumChain opens an EvmBottomDialog. When the user confirms with a
 * password, onSign signs whichever item is pending, and ethSignHashCallback or signPersonalMessage
 * reports the result; one requestId field and one pending slot of each kind are shared, so a new
 * request replaces the previous one.
 */
package com.melnetix.module.main.ui.activity.ethdapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.melnetix.module.common.bean.EthGasAndBalance;
import com.melnetix.module.common.bean.EthHexAndNonce;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.UnsignedW3Transaction;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.eth.PersonalMessage;
import com.melnetix.module.common.bean.eth.TypeConverter;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.arbitrum.ArbitrumWalletInfoBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.evm.EvmWalletInfoBean;
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.data.db.model.moon.MovrWalletInfoBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.pop.EvmBottomDialog;
import com.melnetix.module.common.pop.EvmTransferBottomDialog;
import com.melnetix.module.common.pop.SignContractPop;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.melnetix.module.main.ui.activity.dapp.ExtensionCloseListener;
import com.melnetix.module.main.ui.activity.dapp.ExtensionViewCallback;

import rx.Subscription;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.subscriptions.CompositeSubscription;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.spongycastle.util.encoders.Hex;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Sign;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.common.http.exception.ServerException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.remote.api.chain.evm.NetworkConstants;
import app.token.heco.HecoChainConfig;
import meldavel.MovrConfig;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;
import matic.config.MaticConfig;
import wallet.core.lib.common.data.exceptions.CipherInitException;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import app.util.hex.HexCodec;
import app.wallet.modules.main.R;
import app.wallet.dapp.TransferPresenter;

/**
 * Bridges the window.ethereum requests of a dApp WebView to the native signing,
 * transfer and add-chain dialogs and sends the results back to the page.
 */
public class DappWebBridge implements EvmMessageHandler, ExtensionActionHandler {

    /**
     * Prefix that isHexString requires before a value is decoded as a hex quantity rather than
     * taken as plain decimal or ether text.
     */
    private static final String HEX_PREFIX = "0x";

    /**
     * Node client for the gas price, gas estimate, balance and transaction count queries; when it
     * is null, prepareTransaction queries nothing and opens no dialog.
     */
    final Web3j web3j;
    /**
     * Active wallet. Its concrete class picks the signing call in onSign, the gas price unit, the
     * native symbol and the network id. With no wallet, the signing, transfer and add-chain paths
     * return early or reply with an error.
     */
    final BaseWalletAbstract wallet;
    final Activity activity;
    final TransferPresenter transferService;
    final ExtensionViewCallback eventListener;
    /**
     * Transaction details that onSign passes to the TransferPresenter signing calls and that
     * ethSignHashCallback fills with the nonce and hash. Both use it without a null check, so it
     * must be set before the user confirms; prepareTransaction does not assign it.
     */
    TransactionExtra transactionExtra;
    private final WebView webView;
    /**
     * Collects the Rx subscriptions for scripts, gas queries and keystore decryption, so that
     * unsubscribeRequests and onRetry can cancel them together.
     */
    private final CompositeSubscription subscriptions;
    final ExtensionCloseListener secondaryListener;

    // Id of the JS request that the next response or error answers
    private String requestId = "";



    /**
     * Password popup for message signing; onCancel dismisses it and drops the reference.
     */
    private SignContractPop signContractPop;

    /**
     * Message waiting for the password. onSign checks it before pendingTransaction, so while it is
     * set a pending transaction is not signed.
     */
    private PersonalMessage pendingPersonalMessage;

    /**
     * Same as the full constructor, with no secondary close listener.
     */
    public DappWebBridge(Activity activity,
                         TransferPresenter transferService,
                         WebView webView,
                         Web3j web3j,
                         BaseWalletAbstract wallet,
                         ExtensionViewCallback eventListener) {
        this(activity, transferService, webView, web3j,
                wallet, eventListener, null);
    }

    public DappWebBridge(Activity activity,
                         TransferPresenter transferService,
                         WebView webView,
                         Web3j web3j,
                         BaseWalletAbstract wallet,
                         ExtensionViewCallback eventListener,
                         ExtensionCloseListener secondaryListener) {
        this.activity = activity;
        this.transferService = transferService;
        this.webView = webView;
        this.web3j = web3j;
        this.wallet = wallet;
        this.eventListener = eventListener;
        this.secondaryListener = secondaryListener;
        this.subscriptions = new CompositeSubscription();
        // Exposes an EvmMessageBridge around this object to page scripts as window.ethWeb3.
        // Without a WebView nothing is registered, and evaluateScript does nothing, so the page
        // gets no replies.
        if (webView != null) {
            webView.addJavascriptInterface(new EvmMessageBridge(this), "ethWeb3");
        }
    }

    /**
     * 执行JS代码
     */
    private void evaluateScript(String script){
        if (webView != null) {
            // From API 19 on, evaluateJavascript is used and its result is ignored; older systems
            // run the script by loading a javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(script, null);
            } else {
                webView.loadUrl("javascript:" + script);
            }
        }
    }

    /**
     * 判断字符串是否为hex字符串
     */
    private static String toScriptId(String id) {
        // An id made only of digits is written bare, so the page receives a JSON number: "42"
        // becomes 42. Any other id goes through Gson as a quoted string literal: a1 becomes "a1",
        // and null becomes the literal null.
        if (id != null && id.matches("\\d+")) {
            return id;
        }
        return new Gson().toJson(id);
    }

    /**
     * JSON-encodes the text into a JavaScript string literal, escaping quotes, backslashes and
     * control characters so that data or error text cannot end the literal early; null yields the
     * literal null.
     */
    private static String toScriptString(String value) {
        return new Gson().toJson(value);
    }

    private static boolean isHexString(String data) {
        if (data == null) return false;
        // Only the 0x prefix and a length of at least three are checked: "0x1" passes, while "0x"
        // and "12" fail. The digits themselves are left to Numeric.decodeQuantity, which throws on
        // bad input.
        if (data.length() < 3) return false;
        if (!data.startsWith(HEX_PREFIX)) return false;
        return true;
    }

    /**
     * signPop回调 直接签名交易
     */
    @Override
    public void onSign(String pwd) {
        // The password from the popup signs a waiting personal message first. The message can be
        // cleared right after the call because signPersonalMessage receives it as an argument and
        // finishes asynchronously.
        if (pendingPersonalMessage != null) {
            signPersonalMessage(pendingPersonalMessage, pwd);
            pendingPersonalMessage = null;
        } else if (pendingTransaction != null) {
            // The wallet class picks the TransferPresenter call. The checks run top to bottom and
            // the first match wins, so EvmWalletInfoBean, tested last, only gets wallets that
            // match none of the others. Only the BSC call receives needsConfirm from the nonce
            // check, and every call reports back through ethSignHashCallback.
            if (wallet instanceof EthWalletInfoBean) {
                transferService.sendTransaction( transactionExtra, pwd, ethSignHashCallback);
            } else if (wallet instanceof BscWalletInfoBean) {
                transferService.signBscHashWithNonce(transactionExtra, pwd, needsConfirm, ethSignHashCallback);
            } else if (wallet instanceof PolygonWalletInfoBean) {
                transferService.signEthHashQuaternary(transactionExtra, pwd, ethSignHashCallback);
            } else if (wallet instanceof FantomWalletInfoBean) {
                transferService.signEthHash(transactionExtra, pwd, ethSignHashCallback);
            } else if (wallet instanceof DaldalinWalletInfoBean) {
                transferService.signEthHashTertiary(transactionExtra, pwd, ethSignHashCallback);
            } else if (wallet instanceof HecoWalletInfoBean) {
                transferService.signEthHashSecondary(transactionExtra, pwd, ethSignHashCallback);
            } else if (wallet instanceof MovrWalletInfoBean) {
                transferService.signNodeEthHash(transactionExtra, pwd, ethSignHashCallback);
            } else if (wallet instanceof ArbitrumWalletInfoBean) {
                transferService.signArbitrumHash(transactionExtra, pwd, ethSignHashCallback);
            } else if (wallet instanceof RskWalletInfoBean) {
                // prepareTransaction expresses RSK gas prices in ether, so the price is scaled by
                // 10^18 back to wei before signing; for example 0.00000006 becomes 60000000000.
                BigDecimal ether = new BigDecimal(transactionExtra.getGasPrice());
                ether = ether.multiply(new BigDecimal("10").pow(18));
                transactionExtra.setGasPrice(ether.toPlainString());
                transferService.signRskHash(transactionExtra, pwd, ethSignHashCallback);
            } else if (wallet instanceof EvmWalletInfoBean) {
                transferService.signEthHashViaNode(web3j, transactionExtra, pwd, ethSignHashCallback);
            }
            // Cleared whether or not a wallet class matched, so a second onSign does nothing for
            // this transaction.
            pendingTransaction = null;
        }
    }

    /**
     * Answers the request whose id is in requestId, so that field must still hold the id of the
     * request being completed; the data goes to the page as a JSON string.
     */
    @Override
    public void onSendResult(String data) {
        evaluateEthereumScript(String.format("sendResponse(%s,%s)", toScriptId(requestId), toScriptString(data)));
    }

    /**
     * Rejects the current request on the page, then closes any open popup or dialog through
     * onCancel.
     */
    @Override
    public void onSendError(String error) {
        evaluateEthereumScript(String.format("sendError(%s,%s)", toScriptId(requestId), toScriptString(error)));
        onCancel();
    }

    /**
     * Uses the id passed in and leaves the requestId field unchanged. The address is first given
     * to setAddress, then the request is resolved with a one-element array holding the same
     * address.
     */
    public void sendAccounts(String requestId) {
        if (wallet != null) {
            evaluateEthereumScript("setAddress(" + toScriptString(wallet.getAddress()) + ")");
            evaluateEthereumScript("sendResponse(" + toScriptId(requestId) + ",[" + toScriptString(wallet.getAddress()) + "])");
        } else {
            // With no wallet, only window.ethereum.false is evaluated, and no response carrying
            // this request id is sent.
            evaluateEthereumScript("false");
        }
    }



    /**
     * Every script is prefixed with window.ethereum. and is run on the main thread, which WebView
     * calls require, because callers such as Rx callbacks and dialog listeners may run elsewhere.
     * The subscription is kept, so clearing subscriptions also drops scripts that have not run
     * yet.
     */
    @MainThread
    private void evaluateEthereumScript(String script) {
        Subscription subscribe = rx.Completable.fromAction(() -> evaluateScript("window.ethereum." + script))
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
        subscriptions.add(subscribe);
    }

    /**
     * Errors are shown only when an eventListener exists, and only then is the transfer dialog's
     * loading state ended.
     */
    @Override
    public void onError(String error) {
        if (eventListener != null) {
            eventListener.onMessage(error);
            if (evmTransferDialog != null && evmTransferDialog.isShowing()) {
                evmTransferDialog.hideLoading();
            }
        }
    }

    /**
     * Cancels every tracked subscription. The composite stays usable for later requests, because
     * clear, unlike unsubscribe, does not close it.
     */
    public void unsubscribeRequests() {
        if (subscriptions != null)
            subscriptions.clear();
    }


    /**
     * Result handler for the TransferPresenter signing calls. On success it stores the returned
     * nonce and hash on transactionExtra and answers the page with the hex. It then closes the
     * dialogs and passes a TRANSFER log marked as coming from dapp to eventListener. On failure,
     * onSendError rejects the request and also closes the dialogs.
     */
    public TransferPresenter.EthSignCallback ethSignHashCallback = new TransferPresenter.EthSignCallback() {
        @Override
        public void returnEthSignHashValue(EthHexAndNonce instance) {
            transactionExtra.setNonce(instance.getNonce());
            String hex = instance.getHex();
            // The log carries the current block chain type and the transaction hex. It is built
            // for every success but only handed over when an eventListener exists.
            AppLogParams params = new AppLogParams(AppDataManager.getInstance().getBlockChain().getBlockChainType(),
                    null, hex, null, null, null, "dapp");
            params.setSource("dapp");
            AppLog log = new AppLog(AppLogEvent.TRANSFER.getEvent(), params);
            //返回hash
            transactionExtra.setHash(hex);
            // Only the eth blockchain keeps a local transaction record; the other chains just
            // answer the page.
            if ("eth".equals(wallet.getBlockchain())) {
                transferService.saveTransactionRecord( transactionExtra);
            }
            DappWebBridge.this.onSendResult(instance.getHex());
            DappWebBridge.this.onCancel();
            if (DappWebBridge.this.eventListener != null) {
                DappWebBridge.this.eventListener.onLog(log);
            }
        }

        @Override
        public void returnEthSignHashFailed(String error) {
            DappWebBridge.this.onSendError(error);
        }
    };

    /**
     * Transaction parsed from the page's JSON, set by prepareTransaction and by
     * NonceCheckSubscriber. prepareTransaction rewrites its gas, gas price and value to the
     * resolved figures, and onSign clears it once signing has started.
     */
    UnsignedW3Transaction pendingTransaction;

    private void showSignContractPop() {
        if (wallet == null) {
            return;
        }
        // The popup is built on the UI thread and bound to pendingPersonalMessage as it stands at
        // that moment. It is not shown while the activity is finishing.
        activity.runOnUiThread(() -> {
            signContractPop = new SignContractPop(activity);
            signContractPop.bindMessage(wallet, pendingPersonalMessage);
            signContractPop.setListener(new ContractPopCallback(this));
            if (!activity.isFinishing()) {
                signContractPop.showPopupWindow();
                signContractPop.showContent();
            }
        });
    }

    /**
     * Each dialog is dismissed and its reference dropped only if it is showing; a dialog that
     * exists but is hidden keeps its reference.
     */
    @Override
    public void onCancel() {
        if (signContractPop != null && signContractPop.isShowing()) {
            signContractPop.dismiss();
            signContractPop = null;
        }
        if (evmTransferDialog != null && evmTransferDialog.isShowing()) {
            evmTransferDialog.dismiss();
            evmTransferDialog = null;
        }
        if (evmBottomDialog != null
            && evmBottomDialog.isShowing()) {
            evmBottomDialog.dismiss();
            evmBottomDialog = null;
        }
    }

    private void requestAddCustomToken(org.json.JSONObject payload) {
        // Missing fields fall back to an empty string or 0 through optString and optInt. The
        // add-token screen is opened through ARouter for a result, with request code 404.
        String contract = payload.optString("contract");
        String symbol = payload.optString("symbol");
        int decimals = payload.optInt("decimals");
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/addCustomToken")
                .withString("contract", contract)
                .withString("symbol", symbol)
                .withInt("decimals", decimals)
                .navigation(activity, 404);
    }

    public void prepareTransaction(String requestId, String message) {
        // Gson parsing runs before requestId is stored, so a parse failure jumps to the catch
        // below, which stores the id itself.
        try {
            pendingTransaction = new Gson().fromJson(message, UnsignedW3Transaction.class);
            this.requestId = requestId;
            // Works out the value in ether as plain text. A hex quantity is read as wei and
            // converted, so 0xde0b6b3a7640000 (10^18 wei) gives 1. Any other non-empty text is
            // taken as already in ether, and an empty or missing value gives 0.
            String value = !TextUtils.isEmpty(pendingTransaction.getValue())
                    ? isHexString(pendingTransaction.getValue()) ?
                    Convert.fromWei(Numeric.decodeQuantity(pendingTransaction.getValue()).toString(), Convert.Unit.ETHER).toPlainString()
                    : pendingTransaction.getValue() : "0";
            // Defaults that the zip functions overwrite. They are one-element arrays so that the
            // anonymous functions can write them and onNext can read the final values.
            final String[] gasLimit = {"300000"};
            final String[] ethPrice = {"20"};
            // Without a node client, nothing is queried and no dialog opens.
            if (web3j != null) {
                rx.Observable<EthGasPrice> ethGetGasPriceSingle = web3j.ethGasPrice().observable();
                rx.Observable<EthGetBalance> ethGetBalance
                        = web3j.ethGetBalance(pendingTransaction.getFrom(),
                        DefaultBlockParameterName.LATEST).observable();
                rx.Observable<EthGasAndBalance> gasObservable1;
                // When the page supplies both gas and gasPrice, no estimate is needed. Only the
                // node gas price and the sender's balance are fetched, and the page's gas price is
                // then used instead of the node's.
                if (!TextUtils.isEmpty(pendingTransaction.getGas()) && !TextUtils.isEmpty(pendingTransaction.getGasPrice())) {
                    gasObservable1 = rx.Observable.zip(ethGetGasPriceSingle, ethGetBalance
                            , new Func2<EthGasPrice, EthGetBalance, EthGasAndBalance>() {
                                @Override
                                public EthGasAndBalance call(EthGasPrice ethGetGasPrice, EthGetBalance balance) {
                                    EthGasAndBalance ethGasAndBalance = new EthGasAndBalance();
                                    // The balance is converted from wei to ether; for example
                                    // 1500000000000000000 gives 1.5.
                                    String blance = Convert.fromWei(balance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                                    ethGasAndBalance.setEthGetBalance(blance);
                                    if (pendingTransaction.getGas() != null) {
                                        if (isHexString(pendingTransaction.getGas())) {
                                            BigInteger gasLimitBI = Numeric.decodeQuantity(pendingTransaction.getGas());
                                            gasLimit[0] = gasLimitBI.toString();
                                        } else {
                                            gasLimit[0] = pendingTransaction.getGas();
                                        }
                                    }
                                    ethGasAndBalance.setEthEstimateGas(gasLimit[0]);
                                    if (pendingTransaction.getGasPrice() != null) {
                                        // A hex gas price is read as wei and converted to gwei, or
                                        // to ether for RSK wallets; for example 0x4a817c800
                                        // (20000000000 wei) becomes 20 gwei. Decimal text is used
                                        // as given.
                                        if (isHexString(pendingTransaction.getGasPrice())) {
                                            if (wallet instanceof EthWalletInfoBean) {
                                                ethPrice[0] = Convert.fromWei(Numeric.decodeQuantity(pendingTransaction.getGasPrice()).toString(),
                                                        Convert.Unit.GWEI).toPlainString();
                                            } else if (wallet instanceof RskWalletInfoBean) {
                                                ethPrice[0] = Convert.fromWei(Numeric.decodeQuantity(pendingTransaction.getGasPrice()).toString(),
                                                        Convert.Unit.ETHER).toPlainString();
                                            } else {
                                                ethPrice[0] = Convert.fromWei(Numeric.decodeQuantity(pendingTransaction.getGasPrice()).toString(),
                                                        Convert.Unit.GWEI).toPlainString();
                                            }
                                        } else {
                                            ethPrice[0] = pendingTransaction.getGasPrice();
                                        }
                                    }
                                    ethGasAndBalance.setEthGasPrice(ethPrice[0]);
                                    return ethGasAndBalance;
                                }
                            });
                } else {
                    // Otherwise gas is estimated with a call from the sender to the recipient that
                    // carries the data and the value converted back to wei. A value that
                    // BigDecimal cannot parse throws here and ends in the catch below.
                    Transaction ethCallTransaction = new Transaction(pendingTransaction.getFrom(), null, null
                            , null, pendingTransaction.getTo()
                            , Convert.toWei(new BigDecimal(value), Convert.Unit.ETHER).toBigInteger(), pendingTransaction.getData());
                    rx.Observable<EthEstimateGas> ethEstimateGasSingle
                            = web3j.ethEstimateGas(ethCallTransaction).observable();
                    gasObservable1 = rx.Observable.zip(ethGetGasPriceSingle, ethEstimateGasSingle, ethGetBalance
                            , new Func3<EthGasPrice, EthEstimateGas, EthGetBalance, EthGasAndBalance>() {
                                @Override
                                public EthGasAndBalance call(EthGasPrice ethGetGasPrice, EthEstimateGas gas, EthGetBalance balance) {
                                    EthGasAndBalance ethGasAndBalance = new EthGasAndBalance();
                                    if (pendingTransaction.getGas() != null) {
                                        if (isHexString(pendingTransaction.getGas())) {
                                            BigInteger data = Numeric.decodeQuantity(pendingTransaction.getGas());
                                            gasLimit[0] = data.toString();
                                        } else {
                                            gasLimit[0] = pendingTransaction.getGas();
                                        }
                                        ethGasAndBalance.setEthEstimateGas(gasLimit[0]);
                                    } else {
                                        // When the page gives no gas, the node estimate is raised
                                        // by half: 21000 becomes 31500.0. If the estimate reports
                                        // an error, the 300000 default stays.
                                        if (gas != null && gas.getError() == null) {
                                            String gasLimitTemp = (gas.getAmountUsed().toString());
                                            gasLimit[0] = new BigDecimal(gasLimitTemp)
                                                    .multiply(new BigDecimal("1.5")).toPlainString();
                                            ethGasAndBalance.setEthEstimateGas(gasLimit[0]);
                                        } else {
                                            ethGasAndBalance.setEthEstimateGas(gasLimit[0]);
                                        }
                                    }
                                    if (pendingTransaction.getGasPrice() != null) {
                                        if (isHexString(pendingTransaction.getGasPrice())) {
                                            if (wallet instanceof EthWalletInfoBean) {
                                                ethPrice[0] = Convert.fromWei(Numeric.decodeQuantity(pendingTransaction.getGasPrice()).toString(),
                                                        Convert.Unit.GWEI).toPlainString();
                                            } else if (wallet instanceof RskWalletInfoBean) {
                                                ethPrice[0] = Convert.fromWei(Numeric.decodeQuantity(pendingTransaction.getGasPrice()).toString(),
                                                        Convert.Unit.ETHER).toPlainString();
                                            } else {
                                                ethPrice[0] = Convert.fromWei(Numeric.decodeQuantity(pendingTransaction.getGasPrice()).toString(),
                                                        Convert.Unit.GWEI).toPlainString();
                                            }
                                        } else {
                                            ethPrice[0] = pendingTransaction.getGasPrice();
                                        }
                                    } else {
                                        // When the page gives no gas price, the node's price is
                                        // used, converted to ether for RSK and to gwei otherwise.
                                        ethPrice[0] = Convert.fromWei(ethGetGasPrice.getGasPrice().toString(),
                                                wallet instanceof RskWalletInfoBean ? Convert.Unit.ETHER : Convert.Unit.GWEI).toPlainString();
                                    }
                                    ethGasAndBalance.setEthGasPrice(ethPrice[0]);
                                    String blance = Convert.fromWei(balance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                                    ethGasAndBalance.setEthGetBalance(blance);
                                    return ethGasAndBalance;
                                }
                            });
                }
                // The combined result arrives in onNext. A failure reported as an ApiException
                // adds a toast after the base handling, and the page is not answered there.
                Subscription subscribe = gasObservable1
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ProgressSubscriber<EthGasAndBalance>(activity) {
                            @Override
                            public void onNext(EthGasAndBalance balance) {
                                // The resolved figures are written back into pendingTransaction,
                                // so from here on its gas price is a gwei or ether string rather
                                // than the page's hex.
                                pendingTransaction.setGas(gasLimit[0]);
                                pendingTransaction.setGasPrice(ethPrice[0]);
                                pendingTransaction.setValue(value);
                                if (wallet != null) {
                                    // This local hides the transactionExtra field of the same
                                    // name; it is handed to the dialog, and the field is not
                                    // assigned here.
                                    TransactionExtra transactionExtra = new TransactionExtra();
                                    // The chain id stays 1 unless the wallet is a generic EVM one.
                                    // For those wallets, the chain id and symbol are read from the
                                    // JSON of point 1019, and a JSON failure leaves the alias
                                    // unset and the id at 1.
                                    String chainid = "1";
                                    if (wallet instanceof EthWalletInfoBean) {
                                        transactionExtra.setAlias("ETH");
                                    } else if (wallet instanceof RskWalletInfoBean) {
                                        transactionExtra.setAlias("RBTC");
                                    } else if (wallet instanceof BscWalletInfoBean) {
                                        transactionExtra.setAlias("BNB");
                                    } else if (wallet instanceof PolygonWalletInfoBean) {
                                        transactionExtra.setAlias(MaticConfig.getSymbol());
                                    } else if (wallet instanceof FantomWalletInfoBean) {
                                        transactionExtra.setAlias(NetworkConstants.getSymbol());
                                    } else if (wallet instanceof DaldalinWalletInfoBean) {
                                        transactionExtra.setAlias(DaldaLinConfig.getSymbol());
                                    } else if (wallet instanceof HecoWalletInfoBean) {
                                        transactionExtra.setAlias(HecoChainConfig.getSymbol());
                                    } else if (wallet instanceof MovrWalletInfoBean) {
                                        transactionExtra.setAlias(MovrConfig.getSymbol());
                                    } else if (wallet instanceof  EvmWalletInfoBean) {
                                        PointBean info = transferService.getPoint(1019);
                                        if (info != null) {
                                            try {
                                                org.json.JSONObject config = new org.json.JSONObject(info.getJsonInfo());
                                                chainid = config.optString("chainId");
                                                transactionExtra.setAlias(config.optString("symbol"));
                                            } catch (org.json.JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        transactionExtra.setAlias("ETH");
                                    }
                                    transactionExtra.setGasLimit(pendingTransaction.getGas());
                                    transactionExtra.setGasPrice(pendingTransaction.getGasPrice());
                                    transactionExtra.setTo(pendingTransaction.getTo());
                                    transactionExtra.setFromHeadImg(wallet.getHeadImg());
                                    transactionExtra.setFrom(wallet.getAddress());
                                    transactionExtra.setFromName(wallet.getWalletName());
                                    transactionExtra.setWalletType(wallet.getWalletType());
                                    transactionExtra.setValue(pendingTransaction.getValue());
                                    transactionExtra.setGoSuccess(false);
                                    transactionExtra.setData(pendingTransaction.getData());
                                    transactionExtra.setRealBalance(balance.getEthGetBalance());
                                    // A recipient that the presenter does not accept for this
                                    // wallet ends the flow with a toast, and no dialog opens.
                                    if (!transferService.isWalletWhitelisted(wallet, pendingTransaction.getTo())) {
                                        Toast.makeText(activity, activity.getString(R.string.not_in_whitelist), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The dialog is posted to the UI thread, and submitRequest
                                    // then loads gas options for the chain type found by the
                                    // blockchain name. The callback checks that a dialog exists
                                    // because it may have been closed, and it ends the loading
                                    // state that ETH dialogs start in.
                                    showTransferDialog(transactionExtra);
                                    int blockChainType = BlockChainRegistry.getInstance().findByChainName(wallet.getBlockchain()).getBlockChainType();
                                    transferService.submitRequest(blockChainType, chainid, data -> {
                                        if (evmTransferDialog != null) {
                                            evmTransferDialog.hideLoading();
                                            evmTransferDialog.updateGasOptions(data);
                                        }
                                    });

                                }
                            }

                            @Override
                            public void onApiError(ApiException error) {
                                super.onApiError(error);
                                Toast.makeText(activity, activity.getString(R.string.scan_qr_failed), Toast.LENGTH_SHORT).show();
                            }
                        });
                subscriptions.add(subscribe);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // requestId is set again because the failure may come from parsing, before the earlier
            // assignment ran, and onSendError needs the id to reject the right request. A null
            // exception message is sent as the text null.
            this.requestId = requestId;
            onSendError(String.valueOf(e.getMessage()));
        }
    }

    /**
     * A request is a JSON object with name, id and payload. The name picks the handler, and the id
     * is passed along as text.
     */
    @Override
    public void handleMessage(String message) {
        try {
            Log.e("sofamessage", message);
            org.json.JSONObject obj = new org.json.JSONObject(message);
            String method = obj.optString("name");
            String requestId = obj.optString("id");
            org.json.JSONObject object = obj.optJSONObject("payload");
            if ("signMessage".equals(method)) {
                // Both message-signing names take the same path with the flag true, while
                // signTypedMessage passes false; the flag goes into the PersonalMessage together
                // with the data.
                requestPersonalSign(requestId, object.optString("data"), true);
            } else if ("signPersonalMessage".equals(method)) {
                String message1 = object.optString("data");
                requestPersonalSign(requestId, message1, true);
            } else if ("ecRecover".equals(method)) {
                // TODO
            } else if ("signTypedMessage".equals(method)) {
                String raw = object.optString("data");
                requestPersonalSign(requestId, raw, false);
            } else if ("signTransaction".equals(method)) {
                // BSC transactions check for a pending nonce before being prepared, while the
                // other chains are prepared at once. The payload is serialised back to text so
                // that Gson can parse it into an UnsignedW3Transaction.
                if (wallet instanceof BscWalletInfoBean) {
                    checkNonceThenSend( requestId,object.toString());
                } else {
                    prepareTransaction(requestId,object.toString());
                }
            } else if ("requestAccounts".equals(method)) {
                sendAccounts(requestId);
            } else if ("watchAsset".equals(method)) {
                // watchAsset and addEthereumChain store the id first, so a later sendResponse or
                // sendError answers this request.
                this.requestId = requestId;
                requestAddCustomToken(object);
            } else if ("addEthereumChain".equals(method)) {
                this.requestId = requestId;
                addEthereumChain(object);
            } else if ("switchEthereumChain".equals(method)) {

            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A retry only drops the in-flight subscriptions; the pending request, requestId and dialogs
     * are left as they are.
     */
    @Override
    public void onRetry() {
        if (subscriptions != null)
            subscriptions.clear();
    }

    @Override
    public void onFinish() {

    }

    /**
     * Transfer confirmation dialog. It is created on the UI thread in showTransferDialog, gets gas
     * options from submitRequest, and is cleared by onCancel.
     */
    private EvmTransferBottomDialog evmTransferDialog;

    private void showTransferDialog(TransactionExtra transactionExtra) {
        // Returns without showing a dialog when there is no activity or no wallet.
        if (activity == null || wallet == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            evmTransferDialog = new EvmTransferBottomDialog(activity);
            evmTransferDialog.setCallback(new TransferCallback( this));
            // The network id selects the stored token market whose balance the dialog shows; a
            // wallet that matches none of these classes, such as a generic EVM one, keeps 0.
            int networkId = 0;
            if (wallet instanceof EthWalletInfoBean) {
                networkId = 1;
            } else if (wallet instanceof BscWalletInfoBean) {
                networkId = 1005;
            } else if (wallet instanceof RskWalletInfoBean) {
                networkId = 1004;
            } else if (wallet instanceof PolygonWalletInfoBean) {
                networkId = 1011;
            } else if (wallet instanceof FantomWalletInfoBean) {
                networkId = 1012;
            } else if (wallet instanceof DaldalinWalletInfoBean) {
                networkId = 1015;
            } else if (wallet instanceof HecoWalletInfoBean) {
                networkId = 1008;
            } else if (wallet instanceof MovrWalletInfoBean) {
                networkId = 1024;
            }
            //查询余额
            List<TokenMarketBean> arrays = transferService.getNodeConfig().queryTokenMarkets(wallet.getId(), networkId, "");
            // Shows the first token market's balance, or 0.0 when the query returns null or an
            // empty list.
            String balance = arrays == null ? "0.0" : arrays.isEmpty() ? "0.0" : arrays.get(0).getBalance();
            evmTransferDialog.setTransactionData(transactionExtra, balance, AppDataManager.getInstance().getMonetaryUnit());
            evmTransferDialog.show();
            // Only ETH dialogs start in the loading state, which ends when the gas-options
            // callback or onError hides it.
            if (wallet instanceof EthWalletInfoBean) {

                evmTransferDialog.showLoading();
            } else {
                evmTransferDialog.hideLoading();

            }
        });
    }

    /**
     * Add-network dialog, created in showEvmChainDialog and cleared by onCancel.
     */
    private EvmBottomDialog evmBottomDialog;

    private void addEthereumChain(org.json.JSONObject jsonObject) {
        // Only wallets whose blockchain is evm can add a network; any other wallet, or no wallet,
        // gets a not-supported error.
        if (wallet == null || !"evm".equals(wallet.getBlockchain())) {
            onSendError(activity.getString(R.string.not_supported));
            return;
        }
        String chainName = jsonObject.optString("chainName");
        // The page's chainId is converted by HexCodec.toBigInteger and passed on as a decimal
        // string.
        String chainId = HexCodec.toBigInteger(jsonObject.optString("chainId")).toString();
        org.json.JSONArray urls = jsonObject.optJSONArray("rpcUrls");
        org.json.JSONObject nativeCurrency = jsonObject.optJSONObject("nativeCurrency");
        // Both nativeCurrency and rpcUrls are required, and if either is missing the request is
        // rejected.
        if (nativeCurrency == null || urls == null) {
            onSendError("Invalid chain parameters");
            return;
        }
        String name = nativeCurrency.optString("name");
        String symbol = nativeCurrency.optString("symbol");
        int decimals = nativeCurrency.optInt("decimals");
        int len = urls.length();
        String rpc = "";
        // first URL that is not a websocket one
        for (int i = 0; i < len; i++) {
            String url = urls.optString(i);
            // A URL is skipped if it contains wss anywhere, not only as its scheme.
            if (!url.contains("wss")) {
                if (url.contains("${INFURA_API_KEY}"))
                    url = url.replace("${INFURA_API_KEY}", "YOUR_INFURA_API_KEY");
                rpc = url;
                break;
            }
        }
        // If no URL qualifies, including when rpcUrls is an empty array, the request is rejected.
        if (TextUtils.isEmpty(rpc)) {
            onSendError("Invalid RPC URL");
            return;
        }
        showEvmChainDialog(chainName, chainId, name, symbol, decimals, rpc);
    }

    private void showEvmChainDialog(String name, String chainId, String tokenName, String symbol, int decimal, String rpc) {
        if (activity == null || wallet == null) {
            return;
        }
        // The dialog is built on the UI thread. TokenAddCallback receives this bridge together
        // with the RPC URL, chain id, name, symbol and decimals.
        activity.runOnUiThread(() -> {
            evmBottomDialog = new EvmBottomDialog(activity);
            evmBottomDialog.setListener(new TokenAddCallback( this, rpc, chainId, name, symbol, decimal));
            evmBottomDialog.bindNetwork(name, chainId, rpc, symbol);
            evmBottomDialog.show();
        });
    }

    /**
     * BSC signing flag passed to signBscHashWithNonce. confirmTransferAndSend sets it to true when
     * a transaction is still pending, and it goes back to false when the user chooses to continue.
     */
    private boolean needsConfirm = false;

    /**
     * The first parameter is the request id. With no wallet, the request is dropped without a
     * reply; otherwise the message waits in pendingPersonalMessage until onSign signs it.
     */
    public void requestPersonalSign(String message, final String data, final boolean typed) {
        try {
            if (wallet == null) {
                return;
            }
            this.requestId = message;
            pendingPersonalMessage = new PersonalMessage(data, typed);
            showSignContractPop();
        } catch (Exception ex) {
            // A failure while building the message or the popup is reported to the page under the
            // given id.
            if (activity != null) {
                evaluateEthereumScript(String.format("sendError(%s,%s)", toScriptId(message),
                        toScriptString(activity.getString(R.string.unable_to_parse_personal_message))));
            }
        }
    }

    /**
     * The second parameter is the password used to decrypt the wallet keystore. Failures such as a
     * wrong password reach onApiError, where showRequestError turns them into a toast.
     */
    public void signPersonalMessage(final PersonalMessage message, final String data) {
        if (wallet == null || activity == null) {
            return;
        }
        Subscription subscribe = KeypairUtils
                .importKeystore(wallet.getKeypairs().getKeystore(), data)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressSubscriber<KeypairsBean>(activity) {
                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        Sign.SignatureData signatureData;
                        // When isHash is true, the EIP-191 prefixed bytes are signed and web3j
                        // hashes them with Keccak-256 first; otherwise the raw message bytes are
                        // signed without hashing.
                        signatureData = Sign.signMessage(message.isHash() ? buildEthSignedMessageBytes(message)
                                : message.getDataFromMessageAsBytes(), Credentials.create(keypairsBean.getPrivateKey())
                                .getEcKeyPair(), message.isHash());
                        // The signature is laid out as r, s and v in hex (32 + 32 + 1 bytes),
                        // which gives 130 hex characters before TypeConverter.toJsonHex.
                        String signedMessage = Hex.toHexString(signatureData.getR())
                                + Hex.toHexString(signatureData.getS()) + Hex.toHexString(new byte[]{signatureData.getV()});
                        // The popup closes before the reply. The reply uses the requestId field as
                        // it stands when decryption finishes.
                        onCancel();

                        DappWebBridge.this.evaluateEthereumScript(String.format("sendResponse(%s,%s)", toScriptId(requestId),
                                toScriptString(TypeConverter.toJsonHex(signedMessage))));
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                        super.onApiError(exception);
                        showRequestError(exception);
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * Builds the EIP-191 personal message: the byte 0x19, the text Ethereum Signed Message: and a
     * newline, then the message length in bytes as decimal text, then the message. For the 5-byte
     * message hello that is 26 + 1 + 5 = 32 bytes.
     */
    private byte[] buildEthSignedMessageBytes(PersonalMessage message) {
        byte[] prefix = "\u0019Ethereum Signed Message:\n".getBytes();
        byte[] lengthOfMessage = String.valueOf(message.getDataFromMessageAsBytes().length).getBytes();
        byte[] messageAsBytes = message.getDataFromMessageAsBytes();

        int prefixLength = prefix.length;
        int lengthOfMessageLength = lengthOfMessage.length;
        int messageLength = messageAsBytes.length;
        int resultArrayLength = prefixLength + lengthOfMessageLength + messageLength;

        byte[] resultBytes = new byte[resultArrayLength];

        System.arraycopy(prefix, 0, resultBytes, 0, prefixLength);
        System.arraycopy(lengthOfMessage, 0, resultBytes, prefixLength, lengthOfMessageLength);
        System.arraycopy(messageAsBytes, 0, resultBytes, prefixLength + lengthOfMessageLength, messageLength);

        return resultBytes;
    }

    public void showRequestError(final ApiException error) {
        if (activity != null) {
            // The toast depends on the cause wrapped in the ApiException. Server errors and
            // unknown causes show the exception's message, parse and serialisation causes show a
            // parse error, and cast failures show a conversion error. Network failures show a
            // connection hint, a MAC mismatch shows a password error, and a cipher init failure
            // shows an invalid IV message.
            Throwable ex = error.getCause();
            if (ex instanceof ServerException) {
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (ex instanceof JsonParseException || ex instanceof org.json.JSONException || ex instanceof JsonSyntaxException ||
                    ex instanceof JsonSerializer || ex instanceof NotSerializableException || ex instanceof ParseException) {
                Toast.makeText(activity, activity.getString(R.string.parse_error), Toast.LENGTH_SHORT).show();
            } else if (ex instanceof ClassCastException) {
                Toast.makeText(activity, activity.getString(R.string.classtype_conversion_error), Toast.LENGTH_SHORT).show();
            } else if (ex instanceof ConnectException
                    || ex instanceof ConnectTimeoutException
                    || ex instanceof SocketTimeoutException
                    || ex instanceof UnknownHostException) {
                Toast.makeText(activity, activity.getString(R.string.please_check_network_connection), Toast.LENGTH_SHORT).show();
            } else if (ex instanceof MacMismatchException) {
                Toast.makeText(activity, activity.getString(R.string.password_error), Toast.LENGTH_SHORT).show();
            } else if (ex instanceof CipherInitException) {
                Toast.makeText(activity, activity.getString(R.string.Invalid_iv), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts the BSC nonce check. Emitting the id makes NonceCheckSubscriber compare the sender's
     * latest and pending transaction counts, and the result arrives in confirmTransferAndSend.
     */
    public void checkNonceThenSend(String requestId,String txJson) {
        rx.Observable.just(requestId)
                .subscribe(new NonceCheckSubscriber(this, txJson, requestId));
    }

    public String lastRequestId;

    public void confirmTransferAndSend( boolean needsNonce,String requestId, String txJson) {
        // needsNonce is true when a transaction from the sender is still pending; with nothing
        // pending, needsConfirm becomes false and preparation starts directly.
        this.needsConfirm = needsNonce;
        if (needsNonce) {
            // The dialog offers two ways forward: speed up keeps needsConfirm true, while continue
            // sets it to false. Either choice then prepares the same transaction JSON under the
            // same request id.
            new AlertDialog.Builder(activity, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            prepareTransaction(requestId, txJson);
                        }
                    })
                    .setPositiveButton(R.string.transfer_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            needsConfirm = false;
                            prepareTransaction(requestId, txJson);
                        }
                    })
                    .create().show();
        } else {
            prepareTransaction(requestId, txJson);
        }
    }



}
