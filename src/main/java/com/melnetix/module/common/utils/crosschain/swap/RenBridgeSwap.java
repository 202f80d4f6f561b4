/*
 * Implements the ETH-side cross-chain swap adapter: it reads balances, gas prices and ERC20
 * allowances, builds ABI call data with web3j, and signs and sends raw transactions with a private
 * key decrypted from the active wallet's keystore. Outbound swaps go through fetchTransferStatus,
 * which picks a Solana swap call, a BSC order plus token transfer, or a burn call by target chain
 * name; inbound claims go through fetchLogHash. BTC and Dalritor claims and status checks run
 * JavaScript in a hidden WebView and get their answers through a bridge callback, so prepare must
 * run before them. The pending* fields and statusCallback carry state from each request to that
 * callback. Most sends run on RxJava io schedulers and switch back to the Android main thread
 * before calling back.
 */
package com.melnetix.module.common.utils.crosschain.swap;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionAndNonce;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.solana.SolanaSwapFromBean;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.bean.swap.ApproveHashBean;
import com.melnetix.module.common.bean.swap.BscSwapOrderBean;
import com.melnetix.module.common.bean.swap.BscSwapOrderDetailBean;
import com.melnetix.module.common.bean.swap.BtcRenJsCallBackBean;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;
import com.melnetix.module.common.utils.crosschain.ren.BtcCrossSwapHandler.JsBridge;
import com.melnetix.module.common.utils.crosschain.ren.BtcCrossSwapHandler.JsCallback;
import com.melnetix.module.common.utils.web3.TransactionSender;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.functions.Func1;

import app.chain.solana.SolanaClientProvider;
import app.wallet.core.common.http.exception.ApiException;
import app.mvp.CrossChainSwapAdapter;
import app.mvp.ResultCallback2;
import codec.hex.HexUtils;
import app.wallet.res.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.tx.RawTransactionManager;

/**
 * Cross-chain swap adapter with ETH as the source side. It handles Solana through the swap
 * contract and ERC20 approvals, BTC and Dalritor through contracts plus a hidden WebView that runs
 * ren.html, and BSC through an order API followed by a token transfer.
 */
public class RenBridgeSwap extends CrossChainSwapAdapter {

    /**
     * Key under which buildParams stores the swap contract address in the swap-params map;
     * fetchTransferId and sendSolanaBridge read it back from the transfer bean's chain info map.
     */
    private static final String SWAP_ADDRESS_KEY = "SwapAddress";
    /**
     * Key for the Solana token account pubkey that fetchSwapParams puts in the map and
     * sendSolanaBridge passes to the swap call; without it sendSolanaBridge sends nothing.
     */
    private static final String SOLANA_PUBKEY_KEY = "SolanaPubkey";

    /**
     * Spender for the ERC20 approve, target of the swapEth and swapErc20 calls, and target of the
     * withdraw calls in submitSolanaWithdraw.
     */
    public static final String SOLANA_SWAP_CONTRACT = "0xeae57ce9cc1984f202e15e038b964bb8bdf7229a";
    /**
     * Contract that receives the burn call when the target chain name is "Bitcoin".
     */
    public static final String ETH_BRIDGE_CONTRACT = "0xe4b679400f0f267212d5d812b95f58c83243ee71";
    /**
     * Contract that receives the burn call when the target chain name is "Dalritor".
     */
    public static final String DALRITOR_BRIDGE_CONTRACT = "0xed7d080aa1d2a4d468c615a5d481125bb56bf1bf";
    /**
     * Contract that receives the mint call when a withdraw reply belongs to a log whose from chain
     * type is 6.
     */
    public static final String BTC_MINT_CONTRACT = "0x32666b64e9fd0f44916e1378efb2cfa3b3b96e80";
    /**
     * Contract that receives the mint call when the log's from chain type is 25; that mint carries
     * the token name "FIL".
     */
    public static final String FIL_MINT_CONTRACT = "0xae65b0f676313fd715f29d07538d1dc8557f2b1a";


    /**
     * Key in a transaction log's extra JSON; when present, queryTokenAccountAndSwap uses its value
     * as the pubkey instead of querying token accounts.
     */
    public static final String SOLANA_TOKEN_PUBKEY_KEY = "solanaTokenPubkey";
    /**
     * Boolean key in the swapExtra JSON read by checkAllowance; when the key is absent the flag
     * counts as true.
     */
    public static final String REPEAT_APPROVE_KEY = "repeat_approve";

    /**
     * Hidden WebView created once by prepare; requestLockAndMintState and queryLockAndMintStatus
     * dereference it, so calling them before prepare throws a NullPointerException.
     */
    private WebView webView;


    /**
     * Callback, log, key and amount of the one withdraw in flight. requestLockAndMintState sets
     * them and the bridge's withdraw reply reads them, so a newer request replaces an older one
     * and a late reply for the old one reaches the new callback.
     */
    private ResultCallback2<String> pendingCallback;
    private TransLogDetailBean pendingTransLog;
    private String pendingFromAddress;
    /**
     * Set by fetchLogHash and passed where sendContractTransaction takes the gas price when the
     * mint is sent.
     */
    private BigDecimal pendingAmount;
    /**
     * Method tags sent to the page as the first argument; the page returns them in getMethod(),
     * which is how onMessage tells a status reply from a withdraw reply.
     */
    private String checkStatusMethod = "checkTransactionStatus";
    private String withdrawMethod = "withDraw";
    /**
     * Callback for the one status query in flight; queryLockAndMintStatus sets it and
     * queryConfirmations clears it first, so only the most recent query gets an answer.
     */
    private ResultCallback2<Integer> statusCallback;


    /**
     * For target chain type 35 it looks up the destination's token accounts for the target mint
     * and returns the first account's pubkey under SOLANA_PUBKEY_KEY; other chain types get an
     * empty map at once. Exceptions thrown inside map reach the subscriber's error path, so a
     * missing result, an RPC error or an address with no account for that mint ends in
     * callback.onError, the last with the please_add_account_first text formatted with the token
     * symbol.
     */
    @Override
    public void fetchSwapParams(WalletPresenter<?> walletPresenter, String fromAddress, String toAddress, CrossSwapBean crossSwapBean, CrossSwapBean.TargetBean targetBean, ResultCallback2<Map<String, Object>> callback) {
        if (targetBean.getToChainType().equals(String.valueOf(35))) {
            walletPresenter.applyRxSchedulers(getSolanaTokenAccounts(toAddress, targetBean.getToTokenAddress()))
                    .map(new Func1<SolanaTokenAccounts, Map<String, Object>>() {
                        @Override
                        public Map<String, Object> call(SolanaTokenAccounts solanaThokenAccounts) {
                            if (solanaThokenAccounts == null) {
                                throw new RuntimeException();
                            }
                            if (solanaThokenAccounts.getError() != null) {
                                throw new RuntimeException(solanaThokenAccounts.getError().getMessage() == null ? "" : solanaThokenAccounts.getError().getMessage());
                            }
                            if (solanaThokenAccounts.getResult() == null) {
                                throw new RuntimeException();
                            }

                            // An empty value list means the address holds no account for this
                            // mint, so there is no pubkey to send to.
                            if (solanaThokenAccounts.getResult().getValue() == null || solanaThokenAccounts.getResult().getValue().isEmpty()) {
                                throw new RuntimeException(String.format(walletPresenter.getContext().getString(R.string.please_add_account_first), targetBean.getToTokenSymbol()));
                            }
                            Map<String, Object> params = new HashMap<>();
                            // When the address holds several accounts for the mint, only the first
                            // is used.
                            params.put(SOLANA_PUBKEY_KEY, solanaThokenAccounts.getResult().getValue().get(0).getPubkey());
                            return params;
                        }
                    }).subscribe(new BaseSubscriber<Map<String, Object>>() {
                @Override
                public void onFailure(ApiException e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(Map<String, Object> stringObjectMap) {
                    callback.onSuccess(stringObjectMap);
                }
            });
        } else {
            callback.onSuccess(new HashMap<>());
        }

    }

    /**
     * Asks the Solana RPC client for the token accounts that the address owns for the given mint.
     */
    private Observable<SolanaTokenAccounts> getSolanaTokenAccounts(String address, String mintAddress) {
        return SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(address, mintAddress);
    }

    /**
     * Adds SOLANA_SWAP_CONTRACT under SWAP_ADDRESS_KEY for chain type 35 and otherwise returns the
     * map unchanged; a null map is replaced by a new one, so callers always get a map back. A
     * non-numeric toChainType makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public Map<String, Object> buildParams(WalletPresenter<?> walletPresenter, String toChainType, Map<String, Object> swapParams) {
        if (swapParams == null) {
            swapParams = new HashMap<>();
        }
        int toChainTypeSOLANA = 35;
        if (Integer.parseInt(toChainType) == toChainTypeSOLANA) {
            swapParams.put(SWAP_ADDRESS_KEY, SOLANA_SWAP_CONTRACT);
        }
        return swapParams;
    }

    /**
     * Creates the WebView only on the first call; later calls do nothing. It loads ren.html from
     * the app's assets and registers a bridge whose onMessage parses each reply into
     * BtcRenJsCallBackBean and routes it by method tag. If the page never sends a message, no
     * callback fires, so the WebView flows wait until the page answers.
     */
    @Override
    public void prepare(WalletPresenter<?> walletPresenter) {
        if (webView == null) {
            WeakReference<Context> context = new WeakReference<>(walletPresenter.getContext());
            webView = new WebView(context.get());
            configureWebView(webView);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                }
            });
            // Both WebView flows call window.acrossChainOrder.getLockAndMintstate, which this page
            // has to provide.
            webView.loadUrl("file:///android_asset/ren.html");
            JsBridge jsBridge = new JsBridge(new JsCallback() {
                @Override
                public void onMessage(String message) {
                    // A message that is not JSON of this shape makes Gson throw inside the bridge
                    // callback, and neither pending callback is called.
                    BtcRenJsCallBackBean btcRenJsCallBackBean = new Gson().fromJson(message, BtcRenJsCallBackBean.class);
                    // Status replies: an empty error means the query ran; a txStatus of "done"
                    // gives 2, and a missing field or any other status gives 6.
                    if (btcRenJsCallBackBean.getMethod().equals(checkStatusMethod)) {
                        if (statusCallback == null) return;
                        if (TextUtils.isEmpty(btcRenJsCallBackBean.getError())) {
                            //成功
                            JsonObject jsonObject = new Gson().fromJson(btcRenJsCallBackBean.getParams(), JsonObject.class);
                            if (jsonObject.get("queryTxResult") == null || jsonObject.get("queryTxResult").getAsJsonObject().get("txStatus") == null || !jsonObject.get("queryTxResult").getAsJsonObject().get("txStatus").getAsString().equals("done")) {
                                //pending
                                statusCallback.onSuccess(6);
                            } else {
                                //done
                                statusCallback.onSuccess(2);
                            }

                        } else {
                            // The page's error text becomes the exception message.
                            statusCallback.onError(new ApiException(new Throwable(btcRenJsCallBackBean.getError()), ""));
                        }
                    } else if (btcRenJsCallBackBean.getMethod().equals(withdrawMethod)) {
                        // Reads the pending fields into locals once, so the asynchronous send
                        // below keeps this request's callback and log even if a new request
                        // replaces the fields meanwhile.
                        ResultCallback2<String> withdrawCallback = pendingCallback;
                        TransLogDetailBean withdrawLog = pendingTransLog;
                        if (withdrawCallback == null || withdrawLog == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(btcRenJsCallBackBean.getError())) {
                            //成功
                            JsonObject jsonObject = new Gson().fromJson(btcRenJsCallBackBean.getParams(), JsonObject.class);
                            String methodSignature = "";
                            String conractAddress = "";
                            // The reply's queryTxResult.out holds nhash and signature as JSON
                            // arrays of byte values, plus the amount; if out or queryTxResult is
                            // missing, methodSignature stays empty and the request ends in
                            // onError.
                            if (jsonObject.get("queryTxResult") != null) {
                                JsonObject queryTxResult = jsonObject.get("queryTxResult").getAsJsonObject();
                                if (queryTxResult.get("out") != null) {
                                    JsonObject jsonObjectOut = queryTxResult.get("out").getAsJsonObject();
                                    JsonArray jsonArrayNhash = jsonObjectOut.get("nhash").getAsJsonObject().get("data").getAsJsonArray();
                                    // Each array element is a number from 0 to 255; byteValue
                                    // keeps the low eight bits, so 200 becomes the byte -56 with
                                    // the same bit pattern.
                                    byte[] nHash = new byte[jsonArrayNhash.size()];
                                    for (int i = 0; i < jsonArrayNhash.size(); i++) {
                                        nHash[i] = jsonArrayNhash.get(i).getAsBigInteger().byteValue();
                                    }
                                    JsonArray jsonArraySignature = jsonObjectOut.get("signature").getAsJsonObject().get("data").getAsJsonArray();
                                    byte[] signature = new byte[jsonArraySignature.size()];
                                    for (int i = 0; i < jsonArraySignature.size(); i++) {
                                        signature[i] = jsonArraySignature.get(i).getAsBigInteger().byteValue();
                                    }
                                    // The log's from chain type picks the contract and token name;
                                    // any type other than 6 or 25 leaves both empty and ends in
                                    // onError. Bytes32 needs nHash to be exactly 32 bytes long.
                                    if (withdrawLog.getFromChainType().equals(String.valueOf(6))) {
                                        conractAddress = BTC_MINT_CONTRACT;
                                        // The amount comes from the reply, not from the log, and
                                        // is truncated to an integer.
                                        methodSignature = encodeMint("BTC", withdrawLog.getToAddr(), jsonObjectOut.get("amount").getAsBigDecimal().toBigInteger(), nHash, signature);
                                    } else if (withdrawLog.getFromChainType().equals(String.valueOf(25))) {
                                        conractAddress = FIL_MINT_CONTRACT;
                                        methodSignature = encodeMint("FIL", withdrawLog.getToAddr(), jsonObjectOut.get("amount").getAsBigDecimal().toBigInteger(), nHash, signature);
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(methodSignature) && !TextUtils.isEmpty(conractAddress)) {
                                // Sends the encoded mint from the log's destination address with
                                // the pending key; the hash of the sent transaction is the success
                                // value.
                                sendContractTransaction(walletPresenter, withdrawLog.getToAddr(), pendingAmount, new BigDecimal(withdrawLog.getToTokenGasLimit()), pendingFromAddress, conractAddress, methodSignature).subscribe(new BaseSubscriber<String>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        withdrawCallback.onError(e);
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        withdrawCallback.onSuccess(s);
                                    }
                                });

                            } else {
                                // Reached when the reply had no usable out data or the chain type
                                // matched neither branch.
                                withdrawCallback.onError(new ApiException(new Throwable(""), ""));
                            }

                        } else {
                            withdrawCallback.onError(new ApiException(new Throwable(btcRenJsCallBackBean.getError()), ""));
                        }
                    }

                }
            });
            // Exposes the bridge object to the page's JavaScript under this name.
            webView.addJavascriptInterface(jsBridge, "ren_bridge_mathwallet");
        }
    }

    /**
     * Only the token name "ETH", in any letter case, counts as supported; submitSolanaWithdraw
     * uses this to choose between the ETH and ERC20 withdraw calls.
     */
    @Override
    public boolean isSupported(String token) {
        return token.equalsIgnoreCase("ETH");
    }

    /**
     * An empty token address means the native coin, which queryNonce reports; otherwise the ERC20
     * balance is scaled by the given decimals.
     */
    @Override
    public void queryAddress(WalletPresenter<?> walletPresenter, String address, String mainTokenAddress, int decimals, ResultCallback2<String> callback) {
        if (TextUtils.isEmpty(mainTokenAddress)) {
            queryNonce(walletPresenter, address, mainTokenAddress, callback);
        } else {
            walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getTokenBalance(address, mainTokenAddress)).subscribe(new BaseSubscriber<BigInteger>() {
                @Override
                public void onFailure(ApiException e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(BigInteger bigInteger) {
                    // Divides by 10^decimals and keeps four places, rounding down: a raw 123456789
                    // with 6 decimals gives "123.4567". toPlainString keeps exponent notation out
                    // of the text.
                    callback.onSuccess((new BigDecimal(bigInteger)).divide(new BigDecimal("10").pow(decimals), 4, BigDecimal.ROUND_DOWN).toPlainString());
                }
            });
        }


    }

    /**
     * Reads the native balance of the address from the main web3j node; despite the method name,
     * no nonce is involved.
     */
    @Override
    public void queryNonce(WalletPresenter<?> walletPresenter, String address, String mainTokenAddress, ResultCallback2<String> callback) {
        walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getBalance(walletPresenter.getMainWeb3j(), address)).subscribe(new BaseSubscriber<EthGetBalance>() {
            @Override
            public void onFailure(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onNext(EthGetBalance ethGetBalance) {
                // getType() supplies the exponent, which is 18 here. For example,
                // 1500000000000000000 wei gives 1.5000.
                callback.onSuccess(new BigDecimal(ethGetBalance.getBalance()).divide(new BigDecimal("10").pow(getType()), 4, BigDecimal.ROUND_DOWN).toPlainString());
            }
        });
    }

    /**
     * Reads three gas levels from the price oracle and passes them on as safe-low, standard and
     * fastest, in that order. A field that is empty or fails StringUtils.isNumeric stays zero
     * instead of failing the call.
     */
    @Override
    public void queryRates(WalletPresenter<?> walletPresenter, String fromAddress, String toAddress, String fromTokenAddress, ResultCallback2<Triple<BigDecimal, BigDecimal, BigDecimal>> callback) {
        walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getGasPriceOracle(1)).subscribe(new BaseSubscriber<GasPriceOracle>() {
            @Override
            public void onFailure(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onNext(GasPriceOracle gasPriceOracle) {
                BigDecimal safeLow = new BigDecimal(0);
                BigDecimal standard = new BigDecimal(0);
                BigDecimal fast = new BigDecimal(0);
                if (!TextUtils.isEmpty(gasPriceOracle.getSafeLow()) && StringUtils.isNumeric(gasPriceOracle.getSafeLow())) {
                    safeLow = new BigDecimal(gasPriceOracle.getSafeLow());
                }
                if (!TextUtils.isEmpty(gasPriceOracle.getStandard()) && StringUtils.isNumeric(gasPriceOracle.getStandard())) {
                    standard = new BigDecimal(gasPriceOracle.getStandard());
                }
                if (!TextUtils.isEmpty(gasPriceOracle.getFastest()) && StringUtils.isNumeric(gasPriceOracle.getFastest())) {
                    fast = new BigDecimal(gasPriceOracle.getFastest());
                }
                callback.onSuccess(new Triple<BigDecimal, BigDecimal, BigDecimal>(safeLow, standard, fast));
            }
        });
    }

    /**
     * The amount arrives in the source token's smallest unit. For target chain types 6 and 25 the
     * estimate is amount ÷ 10^decimals × 0.00025 plus the target's fixed fee: 2000000000000000000
     * with 18 decimals and fee 0.001 gives 2 × 0.00025 + 0.001 = 0.0015. Other targets get the
     * fixed fee alone. The division needs no rounding mode because a quotient by a power of ten
     * always terminates.
     */
    @Override
    public void estimateAmount(WalletPresenter<?> walletPresenter, BigDecimal swapAmount, CrossSwapBean crossSwapBean, CrossSwapBean.TargetBean targetBean, ResultCallback2<BigDecimal> callback) {
        if (targetBean.getToChainType().equals(String.valueOf(6)) || targetBean.getToChainType().equals(String.valueOf(25))) {
            Observable.just(swapAmount).subscribe(new BaseSubscriber<BigDecimal>() {
                @Override
                public void onFailure(ApiException e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(BigDecimal swapAmount) {
                    callback.onSuccess(swapAmount.divide(new BigDecimal(10).pow(Integer.parseInt(crossSwapBean.getFromTokenDecimals()))).multiply(new BigDecimal("0.00025")).add(new BigDecimal(targetBean.getFee())));
                }
            });
        } else {
            Observable.just(swapAmount).subscribe(new BaseSubscriber<BigDecimal>() {
                @Override
                public void onFailure(ApiException e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(BigDecimal swapAmount) {
                    callback.onSuccess(new BigDecimal(targetBean.getFee()));
                }
            });
        }
    }

    /**
     * Decides whether an ERC20 approve is needed and reports an allowance with a state code. The
     * "Binance Smart Chain" target returns (0, 2) at once; any target other than "Solana" leaves
     * the spender empty and, like an empty wallet or token address, also returns (0, 2). Otherwise
     * the first stored approve hash is checked before the allowance, and a hash whose receipt is
     * still null returns (0, 4) without reading the allowance.
     */
    @Override
    public void fetchFeeInfo(WalletPresenter<?> walletPresenter, String tokenAlias, String fromWeb3jAddress, String toChainName, String fromTokenAddress, BigInteger swapAmount, String swapExtra, ResultCallback2<Pair<BigInteger, Integer>> result) {
        // Only the first stored approve record for this wallet, alias and token is considered.
        List<ApproveHashBean> hashBeans = walletPresenter.getNodeConfig().queryApproveHashes(fromWeb3jAddress, tokenAlias, fromTokenAddress);
        ApproveHashBean fromApproveHashBean = null;
        if (hashBeans != null && hashBeans.size() > 0) {
            fromApproveHashBean = hashBeans.get(0);
        }
        String approverAddr = "";
        if (toChainName.equalsIgnoreCase("Solana")) {
            approverAddr = SOLANA_SWAP_CONTRACT;
        } else if (toChainName.equalsIgnoreCase("Binance Smart Chain")) {
            result.onSuccess(new Pair<>(BigInteger.ZERO, 2));
            return;
        }
        if (!TextUtils.isEmpty(fromWeb3jAddress) && !TextUtils.isEmpty(approverAddr) && !TextUtils.isEmpty(fromTokenAddress)) {
            ApproveHashBean finalFromApproveHashBean = fromApproveHashBean;
            String finalApproverAddr = approverAddr;
            if (fromApproveHashBean != null) {
                if (!TextUtils.isEmpty(fromApproveHashBean.getApproveHash())) {
                    walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getTransactionReceipt(walletPresenter.getMainWeb3j(), finalFromApproveHashBean.getApproveHash())).subscribe(new BaseSubscriber<EthGetTransactionReceipt>() {
                        @Override
                        public void onFailure(ApiException e) {
                            result.onError(e);
                        }

                        @Override
                        public void onNext(EthGetTransactionReceipt ethGetTransactionReceipt) {
                            // Node errors go to this subscriber's own onError, which leads to
                            // result.onError.
                            if (ethGetTransactionReceipt.getError() != null) {
                                this.onError(new Throwable(ethGetTransactionReceipt.getError().getMessage()));
                            } else if (ethGetTransactionReceipt.getResult() == null) {
                                result.onSuccess(new Pair<>(BigInteger.ZERO, 4));
                            } else {
                                // Once the approve has a receipt its record is dropped, so the
                                // next call goes straight to the allowance.
                                walletPresenter.getNodeConfig().removeApproveHash(finalFromApproveHashBean);
                                checkAllowance(walletPresenter, tokenAlias, fromWeb3jAddress, toChainName, fromTokenAddress, swapAmount, finalApproverAddr, finalFromApproveHashBean, swapExtra, result);
                            }
                        }
                    });
                } else {
                    // A record without a hash is dropped and the allowance is read directly.
                    walletPresenter.getNodeConfig().removeApproveHash(finalFromApproveHashBean);
                    checkAllowance(walletPresenter, tokenAlias, fromWeb3jAddress, toChainName, fromTokenAddress, swapAmount, finalApproverAddr, finalFromApproveHashBean, swapExtra, result);
                }
            } else {
                checkAllowance(walletPresenter, tokenAlias, fromWeb3jAddress, toChainName, fromTokenAddress, swapAmount, finalApproverAddr, finalFromApproveHashBean, swapExtra, result);
            }
        } else {
            result.onSuccess(new Pair<>(BigInteger.ZERO, 2));
        }
    }

    /**
     * Reads the allowance that fromWeb3jAddress gave the spender on the token and maps it to a
     * state. With REPEAT_APPROVE_KEY false, any positive allowance returns (allowance, 3), even
     * one below the amount. Otherwise an allowance of at least swapAmount returns (allowance, 2)
     * and a smaller one returns (0, 1). For example, allowance 500 with amount 1000 gives (0, 1),
     * or (500, 3) when repeat_approve is false.
     */
    private void checkAllowance(WalletPresenter<?> walletPresenter, String tokenAlias, String fromWeb3jAddress, String toChainName, String fromTokenAddress, BigInteger swapAmount, String finalApproverAddr, ApproveHashBean finalFromApproveHashBean, String swapExtra, ResultCallback2<Pair<BigInteger, Integer>> result) {
        walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getTokenAllowance(walletPresenter.getMainWeb3j(), fromWeb3jAddress, finalApproverAddr, fromTokenAddress)).subscribe(new BaseSubscriber<BigInteger>() {
            @Override
            public void onFailure(ApiException e) {
                result.onError(e);
            }

            @Override
            public void onNext(BigInteger allowance) {
                // Any stored approve record is removed once the allowance is known.
                if (finalFromApproveHashBean != null) {
                    walletPresenter.getNodeConfig().removeApproveHash(finalFromApproveHashBean);
                }
                boolean approval = true;
                // The flag stays true when swapExtra is null or lacks the key.
                if (swapExtra != null) {
                    JsonObject extra = new Gson().fromJson(swapExtra, JsonObject.class);
                    if (extra != null && extra.get(REPEAT_APPROVE_KEY) != null) {
                        approval = extra.get(REPEAT_APPROVE_KEY).getAsBoolean();
                    }
                }
                if (!approval) {
                    if (allowance.compareTo(BigInteger.ZERO) > 0) {
                        result.onSuccess(new Pair<>(allowance, 3));
                        return;
                    }
                }
                if (allowance.compareTo(swapAmount) >= 0) {
                    result.onSuccess(new Pair<>(allowance, 2));
                } else {
                    result.onSuccess(new Pair<>(BigInteger.ZERO, 1));
                }
            }
        });
    }

    /**
     * Sends an ERC20 approve for the largest uint256 value to the token contract, naming the swap
     * contract as spender, and returns the transaction hash. The spender comes from the chain info
     * map and falls back to SOLANA_SWAP_CONTRACT only when the source chain name is "SOLANA"; with
     * no spender or no active wallet the call fails at once. The keystore is decrypted with the
     * password before anything is sent.
     */
    @Override
    public void fetchTransferId(WalletPresenter<?> walletPresenter, CrossSwapTransferBean crossSwapTransferBean, String password, ResultCallback2<String> result) {
        EthWalletInfoBean ethWalletInfoBean = walletPresenter.getActiveEthWallet();
        String swapAddress = "";
        Map<String, Object> swapParams = crossSwapTransferBean.getChainInfoMap();
        if (swapParams != null) {
            swapAddress = (String) swapParams.get(SWAP_ADDRESS_KEY);
        }
        if (TextUtils.isEmpty(swapAddress) && crossSwapTransferBean.getFromChainName().equalsIgnoreCase("SOLANA")) {
            swapAddress = SOLANA_SWAP_CONTRACT;
        }
        if (ethWalletInfoBean != null && !TextUtils.isEmpty(swapAddress)) {
            String finalSwapAddress = swapAddress;
            // Key decryption, signing and sending run on io threads; the result switches to the
            // main thread before the callback.
            walletPresenter.applyRxSchedulers(getKeypairsFromKeystore(ethWalletInfoBean, password)).observeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.schedulers.Schedulers.io()).map(new Func1<KeypairsBean, String>() {
                @Override
                public String call(KeypairsBean keypairsBean) {
                    StringBuilder approveAmountBuilder = new StringBuilder();
                    // Sixty-four hex 'f' digits give 2^256 − 1, the largest uint256, so one
                    // approve covers later swaps of any size.
                    for (int i = 0; i < 64; i++) {
                        approveAmountBuilder.append("f");
                    }
                    BigInteger approveAmount = new BigInteger(approveAmountBuilder.toString(), 16);
                    TransactionAndNonce transactionAndNonce = null;
                    try {
                        String contractData = encodeApprove(finalSwapAddress, approveAmount);
                        // The gas price is scaled by 10^9 and truncated, so 12.5 becomes
                        // 12500000000; chain id 1 is passed as a byte for signing.
                        transactionAndNonce = sendEthTransaction(walletPresenter, walletPresenter.getMainWeb3j(), crossSwapTransferBean.getFromChainAddress(), keypairsBean.getPrivateKey(), crossSwapTransferBean.getFromContractAddress(), BigInteger.ZERO, crossSwapTransferBean.getGasPrice().multiply(new BigDecimal(10).pow(9)).toBigInteger(), crossSwapTransferBean.getGasLimit().toBigInteger(), (byte) 1, contractData);
                    } catch (IOException e) {
                        throw new RuntimeException(e.getMessage());
                    }
                    EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                    if (ethSendTransaction != null) {
                        // A response without a hash carries the node's error, whose message
                        // becomes the failure.
                        if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                            throw new RuntimeException(ethSendTransaction.getError().getMessage());
                        }
                        return ethSendTransaction.getTransactionHash();
                    }
                    throw new RuntimeException();
                }
            }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(ApiException e) {
                    result.onError(e);
                }

                @Override
                public void onNext(String s) {
                    result.onSuccess(s);
                }
            });
        } else {
            result.onError(new ApiException(new Throwable(""), ""));
        }
    }

    /**
     * Computes type × amount × 10^9 ÷ 10^focus to ten places, rounding down: type 21000, amount 20
     * and focus 18 give 21000 × 20000000000 ÷ 10^18 = 0.00042.
     */
    @Override
    public BigDecimal calculateAmount(WalletPresenter<?> walletPresenter, BigDecimal amount, BigDecimal type, int focus) {
        return type.multiply(amount.multiply(new BigDecimal(10).pow(9))).divide(new BigDecimal(10).pow(focus), 10, BigDecimal.ROUND_DOWN);
    }

    /**
     * Decrypts the keystore and routes the claim by the log's from chain type. fromAmount is kept
     * in pendingAmount and, on the Solana route, passed on directly; on both routes it becomes the
     * gas price of the claim transaction. An earlier pending withdraw is dropped first, so its
     * late reply finds no callback unless a new request has set one.
     */
    @Override
    public void fetchLogHash(WalletPresenter<?> walletPresenter, TransLogDetailBean transLogDetailBean, BigDecimal fromAmount, String password, ResultCallback2<String> result) {
        EthWalletInfoBean ethWalletInfoBean = walletPresenter.getActiveEthWallet();
        if (pendingCallback != null) {
            pendingCallback = null;
            pendingTransLog = null;
        }
        this.pendingAmount = fromAmount;
        getKeypairsFromKeystore(ethWalletInfoBean, password).subscribe(new BaseSubscriber<KeypairsBean>() {
            @Override
            public void onFailure(ApiException e) {
                result.onError(e);
            }

            @Override
            public void onNext(KeypairsBean keypairsBean) {
                // Type 6 goes to the BTC lock-and-mint flow, type 25 to Dalritor and type 35 to
                // the Solana withdraw. Other types get no callback.
                if (transLogDetailBean.getFromChainType().equals(String.valueOf(6))) {
                    requestLockAndMintState(walletPresenter, transLogDetailBean, fromAmount, keypairsBean.getPrivateKey(), "BTC", result);
                } else if (transLogDetailBean.getFromChainType().equals(String.valueOf(25))) {
                    requestLockAndMintState(walletPresenter, transLogDetailBean, fromAmount, keypairsBean.getPrivateKey(), "Dalritor", result);
                } else if (transLogDetailBean.getFromChainType().equals(String.valueOf(35))) {
                    queryTokenAccountAndSwap(walletPresenter, transLogDetailBean, fromAmount, keypairsBean.getPrivateKey(), result);
                }
            }
        });
    }

    /**
     * Finds the Solana token account pubkey for the log and submits the withdraw. A
     * SOLANA_TOKEN_PUBKEY_KEY value in the log's extra JSON is used directly; otherwise the pubkey
     * is the first account that the log's source address holds for the source token mint. An RPC
     * error or an empty account list ends on the error path, while a missing result leaves the
     * pubkey empty and still submits.
     */
    public void queryTokenAccountAndSwap(WalletPresenter<?> walletPresenter, TransLogDetailBean transLogDetailBean, BigDecimal fromAmount, String fromPrivateKey, ResultCallback2<String> callback) {
        JsonObject jsonObject = new Gson().fromJson(transLogDetailBean.getExtra(), JsonObject.class);
        if (jsonObject != null && jsonObject.get(SOLANA_TOKEN_PUBKEY_KEY) != null) {
            submitSolanaWithdraw(walletPresenter, transLogDetailBean, fromAmount, fromPrivateKey, jsonObject.get(SOLANA_TOKEN_PUBKEY_KEY).getAsString(), callback);
        } else {
            walletPresenter.applyRxSchedulers(getSolanaTokenAccounts(transLogDetailBean.getFromAddr(), transLogDetailBean.getFromTokenAddress())).observeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).subscribe(new BaseSubscriber<SolanaTokenAccounts>() {
                @Override
                public void onFailure(ApiException e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(SolanaTokenAccounts solanaTokenAccounts) {
                    String pubKey = "";
                    if (solanaTokenAccounts == null) {
                        throw new RuntimeException();
                    }
                    if (solanaTokenAccounts.getError() != null) {
                        throw new RuntimeException(solanaTokenAccounts.getError().getMessage() == null ? "" : solanaTokenAccounts.getError().getMessage());
                    }
                    if (solanaTokenAccounts.getResult() != null) {
                        if (solanaTokenAccounts.getResult().getValue() == null || solanaTokenAccounts.getResult().getValue().isEmpty()) {
                            // The message names the log's source chain, not a token symbol.
                            throw new RuntimeException(String.format(walletPresenter.getContext().getString(R.string.please_add_account_first), transLogDetailBean.getFromChain()));
                        }
                        pubKey = solanaTokenAccounts.getResult().getValue().get(0).getPubkey();
                    }
                    submitSolanaWithdraw(walletPresenter, transLogDetailBean, fromAmount, fromPrivateKey, pubKey, callback);
                }
            });
        }
    }

    /**
     * Starts a BTC or Dalritor claim by storing the pending request and asking the page for the
     * lock-and-mint state. The call is tagged with withdrawMethod, so the reply reaches the
     * bridge's withdraw branch. Without a renNonce in the log's extra JSON nothing is sent and
     * result is never called.
     */
    private void requestLockAndMintState(WalletPresenter<?> walletPresenter, TransLogDetailBean transLogDetailBean, BigDecimal fromAmount, String privateKey, String fromToken, ResultCallback2<String> result) {
        JsonObject jsonObject = new Gson().fromJson(transLogDetailBean.getExtra(), JsonObject.class);
        if (jsonObject != null && jsonObject.get("renNonce") != null) {
            pendingTransLog = transLogDetailBean;
            pendingCallback = result;
            pendingFromAddress = privateKey;
            // new BigInteger reads renNonce as a decimal string; HexUtils then turns it into a
            // prefixed hex value with a length of 64.
            String renNonce = HexUtils.toFixedLengthPrefixedHex(new BigInteger(jsonObject.get("renNonce").getAsString()), 64);
            // Each value goes into a single-quoted JavaScript string; the node URL and address
            // pass through escapeJs, so a quote or backslash in them cannot end the literal early.
            // The network name is fixed to "mainnet".
            webView.loadUrl(String.format("javascript:window.acrossChainOrder.getLockAndMintstate('%s','%s','%s','%s','%s','%s')", withdrawMethod, fromToken, "mainnet", escapeJs(walletPresenter.getNodeConfig().getNode(0).getUrl()), escapeJs(HexUtils.addHexPrefix(transLogDetailBean.getToAddr())), renNonce));

        }
    }

    /**
     * Maps a log to a state code. Logs with chain type 1005 on either side poll the order-detail
     * API, and those with 35 on either side read the receipt of the source transaction. A to chain
     * type of 6 or 25 asks the WebView, and any other pair also reads the receipt. A pending
     * WebView status callback is dropped first.
     */
    @Override
    public void queryConfirmations(WalletPresenter<?> walletPresenter, TransLogDetailBean transLogDetailBean, ResultCallback2<Integer> result) {
        if (statusCallback != null) {
            statusCallback = null;
        }
        int fromChainBTC = 1005;
        int toChainBTC = 6;
        // Non-numeric chain types make Integer.parseInt throw before any request is made.
        if (Integer.parseInt(transLogDetailBean.getFromChainType()) == fromChainBTC || Integer.parseInt(transLogDetailBean.getToChainType()) == fromChainBTC) {
            walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getBscSwapOrderDetail(transLogDetailBean.getFromTxn())).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(ApiException e) {
                    result.onError(e);
                }

                @Override
                public void onNext(String orderDetail) {
                    BscSwapOrderDetailBean bscSwapOrderDetailBean = new Gson().fromJson(orderDetail, BscSwapOrderDetailBean.class);
                    if (!TextUtils.isEmpty(bscSwapOrderDetailBean.getMessage())) {
                        // The thrown message goes to this subscriber's error handling through
                        // RxJava instead of producing a code.
                        throw new RuntimeException(bscSwapOrderDetailBean.getMessage());
                    }
                    // Order states map to codes: WaitingForDeposit (any case) and
                    // DepositInProgress give 6, Completed 5, Cancelled 7, WithdrawInProgress 3,
                    // and Failed or any unknown state 0. Only the first comparison ignores case.
                    if (bscSwapOrderDetailBean.getData().getStatus().equalsIgnoreCase("WaitingForDeposit")) {
                        //未完成
                        result.onSuccess(6);
                    } else if (bscSwapOrderDetailBean.getData().getStatus().equals("Completed")) {
                        result.onSuccess(5);
                    } else if (bscSwapOrderDetailBean.getData().getStatus().equals("Cancelled")) {
                        result.onSuccess(7);
                    } else if (bscSwapOrderDetailBean.getData().getStatus().equals("DepositInProgress")) {
                        result.onSuccess(6);
                    } else if (bscSwapOrderDetailBean.getData().getStatus().equals("WithdrawInProgress")) {
                        result.onSuccess(3);
                    } else if (bscSwapOrderDetailBean.getData().getStatus().equals("Failed")) {
                        result.onSuccess(0);
                    } else {
                        result.onSuccess(0);
                    }
                }
            });
        } else {
            int fromChainSolana = 35;
            if (Integer.parseInt(transLogDetailBean.getFromChainType()) == fromChainSolana || Integer.parseInt(transLogDetailBean.getToChainType()) == fromChainSolana) {
                walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getTransactionReceipt(walletPresenter.getMainWeb3j(), transLogDetailBean.getFromTxn())).subscribe(new BaseSubscriber<EthGetTransactionReceipt>() {
                    @Override
                    public void onFailure(ApiException e) {
                        result.onError(e);
                    }

                    @Override
                    public void onNext(EthGetTransactionReceipt ethGetTransactionReceipt) {
                        if (ethGetTransactionReceipt.getError() != null) {
                            this.onError(new Throwable(ethGetTransactionReceipt.getError().getMessage()));
                        } else if (ethGetTransactionReceipt.getResult() == null) {
                            // No receipt yet means the transaction is not mined, reported as 9; a
                            // mined one gives 5 for status 0x1 and 0 for 0x0 or any other status.
                            result.onSuccess(9);
                        } else {
                            if (ethGetTransactionReceipt.getResult().getStatus().equals("0x0")) {
                                result.onSuccess(0);
                            } else if (ethGetTransactionReceipt.getResult().getStatus().equals("0x1")) {
                                result.onSuccess(5);
                            } else {
                                result.onSuccess(0);
                            }
                        }
                    }
                });
            } else if (Integer.parseInt(transLogDetailBean.getToChainType()) == toChainBTC) {
                // A to chain type of 6 or 25 is checked only after the 1005 and 35 cases, so a log
                // with 35 on one side and 6 on the other reads the receipt.
                queryLockAndMintStatus(walletPresenter, transLogDetailBean, "BTC", result);

            } else if (Integer.parseInt(transLogDetailBean.getToChainType()) == 25) {
                queryLockAndMintStatus(walletPresenter, transLogDetailBean, "Dalritor", result);

            } else {
                // Same receipt mapping as the Solana branch, used for every remaining chain pair.
                walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getTransactionReceipt(walletPresenter.getMainWeb3j(), transLogDetailBean.getFromTxn())).subscribe(new BaseSubscriber<EthGetTransactionReceipt>() {
                    @Override
                    public void onFailure(ApiException e) {
                        result.onError(e);
                    }

                    @Override
                    public void onNext(EthGetTransactionReceipt ethGetTransactionReceipt) {
                        if (ethGetTransactionReceipt.getError() != null) {
                            this.onError(new Throwable(ethGetTransactionReceipt.getError().getMessage()));
                        } else if (ethGetTransactionReceipt.getResult() == null) {
                            result.onSuccess(9);
                        } else {
                            if (ethGetTransactionReceipt.getResult().getStatus().equals("0x0")) {
                                result.onSuccess(0);
                            } else if (ethGetTransactionReceipt.getResult().getStatus().equals("0x1")) {
                                result.onSuccess(5);
                            } else {
                                result.onSuccess(0);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Asks the page for the lock-and-mint state tagged with checkStatusMethod, so the bridge's
     * status branch answers through statusCallback. The callback is stored before the call so that
     * a fast reply finds it, and loadUrl is posted to the main thread through observeOn. Without a
     * renNonce in the extra JSON the call fails at once.
     */
    private void queryLockAndMintStatus(WalletPresenter<?> walletPresenter, TransLogDetailBean transLogDetailBean, String fromToken, ResultCallback2<Integer> result) {
        JsonObject jsonObject = new Gson().fromJson(transLogDetailBean.getExtra(), JsonObject.class);
        if (jsonObject != null && jsonObject.get("renNonce") != null) {
            String renNonce = HexUtils.toFixedLengthPrefixedHex(new BigInteger(jsonObject.get("renNonce").getAsString()), 64);
            statusCallback = result;
            Observable.just(webView).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WebView>() {
                        @Override
                        public void onFailure(ApiException e) {
                            result.onError(e);
                        }

                        @Override
                        public void onNext(WebView webView) {
                            webView.loadUrl(String.format("javascript:window.acrossChainOrder.getLockAndMintstate('%s','%s','%s','%s','%s','%s')", checkStatusMethod, fromToken, "mainnet", escapeJs(walletPresenter.getNodeConfig().getNode(0).getUrl()), escapeJs(HexUtils.addHexPrefix(transLogDetailBean.getToAddr())), renNonce));
                        }
                    });

        } else {
            result.onError(new ApiException(new Throwable(""), ""));
        }
    }

    // Escapes a value placed inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // just added before each quote would be doubled too. For example, a'b\ becomes a\'b\\. A
        // null value stays null, and String.format then prints it as null.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Decrypts the keystore and sends the outbound transaction chosen by the target chain name,
     * compared without regard to case. The callback gets the transaction hash, or the order id on
     * the BSC route, together with an extra string. A null chain info map or an unknown target
     * name fails with an empty message.
     */
    @Override
    public void fetchTransferStatus(WalletPresenter<?> walletPresenter, CrossSwapTransferBean crossSwapTransferBean, String password, ResultCallback2<Pair<String, String>> btcCrossSwapTransferStatusCallBack) {
        Map<String, Object> swapParams = crossSwapTransferBean.getChainInfoMap();
        if (swapParams != null) {
            walletPresenter.applyRxSchedulers(getKeypairsFromKeystore(walletPresenter.getActiveEthWallet(), password)).subscribe(new BaseSubscriber<KeypairsBean>() {
                @Override
                public void onFailure(ApiException e) {
                    btcCrossSwapTransferStatusCallBack.onError(e);
                }

                @Override
                public void onNext(KeypairsBean keypairsBean) {

                    if (crossSwapTransferBean.getToChainName().equalsIgnoreCase("Solana")) {
                        //eth_sol
                        sendSolanaBridge(walletPresenter, crossSwapTransferBean, keypairsBean.getPrivateKey(), btcCrossSwapTransferStatusCallBack);
                    } else if (crossSwapTransferBean.getToChainName().equalsIgnoreCase("Binance Smart Chain")) {
                        sendBscBridge(walletPresenter, crossSwapTransferBean, keypairsBean.getPrivateKey(), btcCrossSwapTransferStatusCallBack);
                    } else if (crossSwapTransferBean.getToChainName().equalsIgnoreCase("Bitcoin")) {
                        sendBitcoinBridge(walletPresenter, crossSwapTransferBean, keypairsBean.getPrivateKey(), btcCrossSwapTransferStatusCallBack);
                    } else if (crossSwapTransferBean.getToChainName().equalsIgnoreCase("Dalritor")) {
                        sendDalritorBridge(walletPresenter, crossSwapTransferBean, keypairsBean.getPrivateKey(), btcCrossSwapTransferStatusCallBack);
                    } else {
                        btcCrossSwapTransferStatusCallBack.onError(new ApiException(new Throwable(""), ""));
                    }

                }
            });
        } else {
            btcCrossSwapTransferStatusCallBack.onError(new ApiException(new Throwable(""), ""));
        }
    }

    /**
     * Encodes burn(bytes, uint256) with the bytes of the target address text and the amount scaled
     * to the token's smallest unit, then calls DALRITOR_BRIDGE_CONTRACT with zero value. getBytes
     * uses the platform's default charset. For example, sendValue 0.5 with 8 decimals burns
     * 50000000.
     */
    private void sendDalritorBridge(WalletPresenter<?> walletPresenter, CrossSwapTransferBean crossSwapTransferBean, String fromPrivateKey, ResultCallback2<Pair<String, String>> btcCrossSwapTransferStatusCallBack) {
        String txData = encodeBurn(crossSwapTransferBean.getToChainAddress().getBytes(), crossSwapTransferBean.getSendValue().multiply(new BigDecimal(10).pow(crossSwapTransferBean.getFromTokenDecimal())).toBigInteger());
        walletPresenter.applyRxSchedulers(sendContractTransaction(walletPresenter, crossSwapTransferBean.getFromChainAddress(),
                crossSwapTransferBean.getGasPrice(), crossSwapTransferBean.getGasLimit(), fromPrivateKey,
                DALRITOR_BRIDGE_CONTRACT, txData)).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                btcCrossSwapTransferStatusCallBack.onError(e);
            }

            @Override
            public void onNext(String s) {
                btcCrossSwapTransferStatusCallBack.onSuccess(new Pair<>(s, getSwapExtra(walletPresenter, crossSwapTransferBean)));
            }
        });
    }

    /**
     * Sends to the swap contract from the chain info map, with the Solana pubkey as the recipient
     * text. An empty source contract address means the native coin: swapEth(pubKey) with the
     * scaled amount as the transaction value. Otherwise swapErc20(token, pubKey, amount) carries
     * the amount in the call data and the value stays zero, spending under the allowance that
     * fetchTransferId approves for the same swap address. If the wallet, swap address or pubkey is
     * missing, nothing is sent.
     */
    private void sendSolanaBridge(WalletPresenter<?> walletPresenter, CrossSwapTransferBean crossSwapTransferBean, String fromPrivateKey, ResultCallback2<Pair<String, String>> btcCrossSwapTransferStatusCallBack) {
        Map<String, Object> swapParams = crossSwapTransferBean.getChainInfoMap();
        if (swapParams != null) {
            EthWalletInfoBean ethWalletInfoBean = walletPresenter.getActiveEthWallet();
            String swapAddress = (String) swapParams.get(SWAP_ADDRESS_KEY);
            String pubKey = (String) swapParams.get(SOLANA_PUBKEY_KEY);
            if (ethWalletInfoBean != null && !TextUtils.isEmpty(swapAddress) && !TextUtils.isEmpty(pubKey)) {
                Observable.just(fromPrivateKey).observeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.schedulers.Schedulers.io()).map(new Func1<String, String>() {
                    @Override
                    public String call(String privateKey) {
                        TransactionAndNonce transactionAndNonce = null;
                        try {
                            BigInteger amount = BigInteger.ZERO;
                            String txData = "";
                            if (TextUtils.isEmpty(crossSwapTransferBean.getFromContractAddress())) {
                                txData = encodeSwapEth(pubKey);
                                amount = crossSwapTransferBean.getSendValue().multiply(new BigDecimal(10).pow(crossSwapTransferBean.getFromTokenDecimal())).toBigInteger();
                            } else {
                                txData = encodeSwapErc20(crossSwapTransferBean.getFromContractAddress(), pubKey, crossSwapTransferBean.getSendValue().multiply(new BigDecimal(10).pow(crossSwapTransferBean.getFromTokenDecimal())).toBigInteger());
                            }
                            transactionAndNonce = sendEthTransaction(walletPresenter, walletPresenter.getMainWeb3j(), crossSwapTransferBean.getFromChainAddress(), privateKey, swapAddress, amount, crossSwapTransferBean.getGasPrice().multiply(new BigDecimal(10).pow(9)).toBigInteger(), crossSwapTransferBean.getGasLimit().toBigInteger(), AppConfigUtils.getDefaultFlag(), txData);
                        } catch (IOException e) {
                            throw new RuntimeException(e.getMessage());
                        }
                        EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                        if (ethSendTransaction != null) {
                            if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                                throw new RuntimeException(ethSendTransaction.getError().getMessage());
                            }
                            return ethSendTransaction.getTransactionHash();
                        }
                        throw new RuntimeException();
                    }
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(ApiException e) {
                        btcCrossSwapTransferStatusCallBack.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        btcCrossSwapTransferStatusCallBack.onSuccess(new Pair<>(s, getSwapExtra(walletPresenter, crossSwapTransferBean)));
                    }
                });
            }
        } else {
            btcCrossSwapTransferStatusCallBack.onError(new ApiException(new Throwable(""), ""));
        }
    }

    /**
     * Creates a deposit order through submitWithAmount, then transfers the token amount to the
     * order's deposit address. A response code of 20000 with data counts as success; any other
     * code throws the order's message. The callback receives the order id and the hash wrapped by
     * toSwapHashJson, not a bare hash.
     */
    private void sendBscBridge(WalletPresenter<?> walletPresenter, CrossSwapTransferBean crossSwapTransferBean, String fromPrivateKey, ResultCallback2<Pair<String, String>> btcCrossSwapTransferStatusCallBack) {
        CrossSwapBean crossSwapBean = crossSwapTransferBean.getSelectCrossSwapBean();
        CrossSwapBean.TargetBean targetBean = crossSwapTransferBean.getSelectTargetBean();

        // The order request comes before the transfer, so a failed order sends no tokens; parsing
        // and the transfer run on an io thread.
        walletPresenter.getNodeConfig().submitWithAmount(crossSwapTransferBean.getSendValue().doubleValue(), "IN", crossSwapTransferBean.getFromChainName(), "5", crossSwapBean.getFromTokenSymbol(), crossSwapTransferBean.getFromChainAddress(), "", "BSC", crossSwapTransferBean.getFromChainAddress(), "ETH").observeOn(rx.schedulers.Schedulers.io()).map(new Func1<String, Pair<String, String>>() {
            @Override
            public Pair<String, String> call(String s) {
                BscSwapOrderBean bscSwapOrderBean = new Gson().fromJson(s, BscSwapOrderBean.class);
                if (bscSwapOrderBean != null) {
                    if (bscSwapOrderBean.getCode() == 20000 && bscSwapOrderBean.getData() != null) {
                        String to = bscSwapOrderBean.getData().getDepositAddress();
                        TransactionAndNonce transactionAndNonce = null;
                        try {
                            transactionAndNonce = sendTokenTransaction(walletPresenter, walletPresenter.getMainWeb3j(), crossSwapTransferBean.getFromChainAddress(), fromPrivateKey, crossSwapTransferBean.getFromContractAddress(), to, crossSwapTransferBean.getSendValue().multiply(new BigDecimal(10).pow(crossSwapTransferBean.getFromTokenDecimal())).toBigInteger(), crossSwapTransferBean.getGasPrice().multiply(new BigDecimal(10).pow(9)).toBigInteger(), crossSwapTransferBean.getGasLimit().toBigInteger(), btcCrossSwapTransferStatusCallBack);
                        } catch (IOException e) {
                            throw new RuntimeException(e.getMessage());
                        }
                        EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                        if (ethSendTransaction != null) {
                            if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                                throw new RuntimeException(ethSendTransaction.getError().getMessage());
                            }
                            return new Pair<String, String>(bscSwapOrderBean.getData().getId(), ethSendTransaction.getTransactionHash());
                        }
                        throw new RuntimeException();
                    } else {
                        throw new RuntimeException(bscSwapOrderBean.getMessage());
                    }
                } else {
                    throw new RuntimeException();
                }
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Pair<String, String>>() {
            @Override
            public void onFailure(ApiException e) {
                btcCrossSwapTransferStatusCallBack.onError(e);
            }

            @Override
            public void onNext(Pair<String, String> pair) {
                btcCrossSwapTransferStatusCallBack.onSuccess(new Pair<>(pair.first, toSwapHashJson(pair.second)));
            }
        });
    }

    /**
     * Wraps a hash as a one-field JSON object, so 0xabc becomes {"SwapHash":"0xabc"}.
     */
    public String toSwapHashJson(String txHash) {
        Map<String, Object> params = new HashMap<>();
        params.put("SwapHash", txHash);
        return new Gson().toJson(params);
    }

    /**
     * Same as the Dalritor burn but sent to ETH_BRIDGE_CONTRACT; the target address is burned as
     * the raw bytes of its text.
     */
    private void sendBitcoinBridge(WalletPresenter<?> walletPresenter, CrossSwapTransferBean crossSwapTransferBean, String fromPrivateKey, ResultCallback2<Pair<String, String>> btcCrossSwapTransferStatusCallBack) {
        String txData = encodeBurn(crossSwapTransferBean.getToChainAddress().getBytes(), crossSwapTransferBean.getSendValue().multiply(new BigDecimal(10).pow(crossSwapTransferBean.getFromTokenDecimal())).toBigInteger());
        walletPresenter.applyRxSchedulers(sendContractTransaction(walletPresenter, crossSwapTransferBean.getFromChainAddress(),
                crossSwapTransferBean.getGasPrice(), crossSwapTransferBean.getGasLimit(), fromPrivateKey,
                ETH_BRIDGE_CONTRACT, txData)).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                btcCrossSwapTransferStatusCallBack.onError(e);
            }

            @Override
            public void onNext(String s) {
                btcCrossSwapTransferStatusCallBack.onSuccess(new Pair<>(s, getSwapExtra(walletPresenter, crossSwapTransferBean)));
            }
        });
    }

    /**
     * Returns an empty string in every case, so each burn and Solana swap callback gets "" as its
     * second value.
     */
    public String getSwapExtra(WalletPresenter<?> walletPresenter, CrossSwapTransferBean crossSwapTransferBean) {
        return "";
    }

    /**
     * Finds the swap record whose deposit txid equals the log's source hash, ignoring case, and
     * sends the matching withdraw to SOLANA_SWAP_CONTRACT from the log's destination address. The
     * amount is rescaled between the two tokens' decimals: 1500000 with 6 source and 18 target
     * decimals is 1.5, then 1500000000000000000. The withdrawal txid is parsed as a decimal
     * integer, and the hex signature is decoded to bytes after its prefix is stripped.
     */
    public void submitSolanaWithdraw(WalletPresenter<?> walletPresenter, TransLogDetailBean transLogDetailBean, BigDecimal fromAmount, String fromPrivateKey, String pubKey, ResultCallback2<String> callback) {
        walletPresenter.applyRxSchedulers(walletPresenter.getNodeConfig().getSolanaSwapRecords(pubKey)).observeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).map(new Func1<String, String>() {
            @Override
            public String call(String solanaSwapFrom) {
                TransactionAndNonce transactionAndNonce = null;
                if (TextUtils.isEmpty(solanaSwapFrom)) {
                    throw new RuntimeException();
                }
                SolanaSwapFromBean solanaSwapFromBeans = new Gson().fromJson(solanaSwapFrom, SolanaSwapFromBean.class);
                // An empty body or an unsuccessful response ends on the error path with no
                // message.
                if (solanaSwapFromBeans.isSuccess()) {
                    SolanaSwapFromBean.ResultBean resultBean = new SolanaSwapFromBean.ResultBean();
                    for (SolanaSwapFromBean.ResultBean r : solanaSwapFromBeans.getResult()) {
                        if (r.getDeposit().getTxid().equalsIgnoreCase(transLogDetailBean.getFromTxn())) {
                            resultBean = r;
                            break;
                        }
                    }
                    try {
                        BigInteger amount = BigInteger.ZERO;
                        String txData = "";
                        // "ETH" targets use withdrawEth(to, amount, n, signature); other targets
                        // add the target token address in front.
                        if (isSupported(transLogDetailBean.getToTokenAlias())) {
                            txData = encodeWithdrawEth(transLogDetailBean.getToAddr(), new BigDecimal(transLogDetailBean.getFromAmount()).divide(new BigDecimal(10).pow(Integer.parseInt(transLogDetailBean.getFromTokenDecimals()))).multiply(new BigDecimal(10).pow(Integer.parseInt(transLogDetailBean.getToTokenDecimals()))).toBigInteger(), new BigInteger(resultBean.getWithdrawal().getTxid()), ByteStringCodec.decode(HexUtils.stripHexPrefix(resultBean.getWithdrawal().getTxData().getSignature())));
                        } else {
                            txData = encodeWithdrawErc20(transLogDetailBean.getToTokenAddress(), transLogDetailBean.getToAddr(), new BigDecimal(transLogDetailBean.getFromAmount()).divide(new BigDecimal(10).pow(Integer.parseInt(transLogDetailBean.getFromTokenDecimals()))).multiply(new BigDecimal(10).pow(Integer.parseInt(transLogDetailBean.getToTokenDecimals()))).toBigInteger(), new BigInteger(resultBean.getWithdrawal().getTxid()), ByteStringCodec.decode(HexUtils.stripHexPrefix(resultBean.getWithdrawal().getTxData().getSignature())));
                        }
                        // amount stays zero on both branches, so the transaction sends no value;
                        // fromAmount × 10^9 is the gas price and the log's target gas limit is the
                        // starting limit.
                        transactionAndNonce = sendEthTransaction(walletPresenter, walletPresenter.getMainWeb3j(), transLogDetailBean.getToAddr(), fromPrivateKey, SOLANA_SWAP_CONTRACT, amount, fromAmount.multiply(new BigDecimal(10).pow(9)).toBigInteger(), new BigDecimal(transLogDetailBean.getToTokenGasLimit()).toBigInteger(), (byte) 1, txData);
                    } catch (IOException e) {
                        throw new RuntimeException(e.getMessage());
                    }
                    EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                    if (ethSendTransaction != null) {
                        if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                            throw new RuntimeException(ethSendTransaction.getError().getMessage());
                        }
                        return ethSendTransaction.getTransactionHash();
                    }
                    throw new RuntimeException();

                } else {
                    throw new RuntimeException();
                }
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onNext(String s) {
                callback.onSuccess(s);
            }
        });
    }

    /**
     * Wraps sendEthTransaction for zero-value calls: it signs with the default chain flag, scales
     * gasPrice by 10^9 and emits the transaction hash on the main thread. Nothing is sent until
     * the returned Observable is subscribed. A response with no hash fails with the node's error
     * message, and an IOException becomes a RuntimeException with the same message.
     */
    private Observable<String> sendContractTransaction(WalletPresenter<?> walletPresenter, String from, BigDecimal gasPrice, BigDecimal gasLimit, String privateKey, String to, String txData) {
        return Observable.just(privateKey).observeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.schedulers.Schedulers.io()).map(new Func1<String, String>() {
            @Override
            public String call(String privateKey) {
                TransactionAndNonce transactionAndNonce = null;
                try {
                    BigInteger amount = BigInteger.ZERO;
                    transactionAndNonce = sendEthTransaction(walletPresenter, walletPresenter.getMainWeb3j(), from, privateKey, to, amount, gasPrice.multiply(new BigDecimal(10).pow(9)).toBigInteger(), gasLimit.toBigInteger(), AppConfigUtils.getDefaultFlag(), txData);
                } catch (IOException e) {
                    throw new RuntimeException(e.getMessage());
                }
                EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                if (ethSendTransaction != null) {
                    if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                        throw new RuntimeException(ethSendTransaction.getError().getMessage());
                    }
                    return ethSendTransaction.getTransactionHash();
                }
                throw new RuntimeException();
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Sends either a plain value transfer, when token is empty, or an ERC20 transfer(to, value) to
     * the token contract with zero value, signed through TransactionSender. When the given gas
     * limit is below 1.5 times the node's estimate, it is raised to that figure: an estimate of
     * 0x5208, which is 21000, gives 31500, so a limit of 25000 becomes 31500 while 40000 stays.
     */
    private TransactionAndNonce sendTokenTransaction(WalletPresenter<?> walletPresenter, Web3j web3j, String from, String keyPair, String token, String to, BigInteger value, BigInteger gasPrice, BigInteger gasLimit, ResultCallback2<Pair<String, String>> btcCrossSwapTransferStatusCallBack) throws IOException {
        //获取TransactionManager
        TransactionSender transactionSender = new TransactionSender(
                web3j,
                Credentials.create(keyPair),
                AppConfigUtils.getDefaultFlag(),
                100,
                15000L);

        // getNextNonce covers both the node's pending count and locally recorded sends.
        BigInteger nonce = getNextNonce(walletPresenter, web3j, from);
        Transaction priTransaction = new Transaction(from, nonce, gasPrice, new BigInteger(gasLimit.toString()), to, value, "");
        // The estimate request carries the recipient and value with empty data; an empty result
        // keeps the given limit.
        EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(priTransaction).send();
        if (!TextUtils.isEmpty(ethEstimateGas.getResult())) {
            //eth_estimateGas * 1.5
            BigInteger estimatedGasLimit = new BigDecimal(HexUtils.hexToBigInteger(ethEstimateGas.getResult())).multiply(new BigDecimal("1.5")).toBigInteger();
            if (gasLimit.compareTo(estimatedGasLimit) < 0) {
                gasLimit = estimatedGasLimit;
            }
        }
        EthSendTransaction ethSendTransaction = null;
        if (TextUtils.isEmpty(token)) {
            // Plain transfer: the value goes to the recipient with empty data.
            ethSendTransaction = transactionSender.signAndSend(RawTransaction.createTransaction(nonce, gasPrice, gasLimit, to, value, ""));
        } else {
            List<Type> amt = Arrays.asList(new Address(to), new Uint256(value));
            Function function = new Function(
                    "transfer",
                    amt,
                    Collections.emptyList());

            String txData = FunctionEncoder.encode(function);
            // Token transfer: recipient and amount move into the call data, and the transaction
            // goes to the token contract with zero value.
            RawTransaction rawTransaction = RawTransaction.createTransaction(nonce, new BigDecimal(gasPrice).toBigInteger(), new BigDecimal(gasLimit).toBigInteger(), token,
                    BigInteger.ZERO,
                    txData);

            try {
                ethSendTransaction = transactionSender.signAndSend(rawTransaction);

            } catch (Exception e) {
                // Signing or sending errors become a RuntimeException with the original message,
                // which ends the Rx chain on its error path.
                throw new RuntimeException(e.getMessage());
            }
        }
        return new TransactionAndNonce(ethSendTransaction, nonce.toString());
    }

    /**
     * Builds a raw transaction, signs it with the given chain id through web3j's
     * RawTransactionManager and sends it, returning the response with the nonce used as a string.
     * IOExceptions from the nonce or estimate requests propagate to the caller, which rethrows
     * them as RuntimeException.
     */
    private TransactionAndNonce sendEthTransaction(WalletPresenter<?> walletPresenter, Web3j web3j, String from, String keyPair, String to, BigInteger value, BigInteger gasPrice, BigInteger gasLimit, byte chainId, String txData) throws IOException {
        //获取TransactionManager
        RawTransactionManager rawTransactionManager = new RawTransactionManager(
                web3j,
                Credentials.create(keyPair),
                chainId,
                100,
                15000L);
        EthSendTransaction ethSendTransaction = null;
        BigInteger nonce = getNextNonce(walletPresenter, web3j, from);

        Transaction priTransaction = new Transaction(from, nonce, new BigInteger("0"), new BigInteger("0"), to, value, txData);

        EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(priTransaction).send();
        // The eth_estimateGas result is hex; it is multiplied by 1.5 and truncated, so 0x186a0
        // (100000) gives 150000, and the given limit is raised to that only when it is lower.
        if (!TextUtils.isEmpty(ethEstimateGas.getResult())) {
            //eth_estimateGas * 1.5
            BigInteger estimatedGasLimit = new BigDecimal(HexUtils.hexToBigInteger(ethEstimateGas.getResult())).multiply(new BigDecimal("1.5")).toBigInteger();
            if (gasLimit.compareTo(estimatedGasLimit) < 0) {
                gasLimit = estimatedGasLimit;
            }
        }
        // The signed transaction uses the possibly raised limit and the caller's gas price.
        RawTransaction rawTransaction = RawTransaction.createTransaction(nonce, gasPrice, gasLimit, to, value, txData);

        try {
            ethSendTransaction = rawTransactionManager.signAndSend(rawTransaction);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());

        }

        return new TransactionAndNonce(ethSendTransaction, nonce.toString());
    }

    /**
     * Picks the larger of two values: the node's transaction count including pending ones, and one
     * past the higher nonce of the first entries in the stored ETH and token send records. With a
     * count of 7, a token record at 8 and an ETH record at 5, the record nonce is 9, so 9 is used.
     * With no records both stay -1, the record nonce is 0 and the count wins. A nonce already in
     * the local records is therefore not picked again even when the node's count lags behind.
     */
    private BigInteger getNextNonce(WalletPresenter<?> walletPresenter, Web3j web3j, String from) throws IOException {
        EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(
                from, DefaultBlockParameterName.PENDING).send();
        // The PENDING block parameter makes the count include transactions still waiting in the
        // node's pool.
        BigInteger nonce = ethGetTransactionCount.getTransactionCount();
        List<EthTransactionRecord> sendRecordList = walletPresenter.getNodeConfig().getEthTransactionRecords(from);
        List<TokenTransactionRecord> tokenSendRecordList = walletPresenter.getNodeConfig().getTokenTransactionRecords(from);
        BigInteger sendNonce = new BigInteger("-1");
        if (tokenSendRecordList != null && !tokenSendRecordList.isEmpty()) {
            sendNonce = new BigInteger(tokenSendRecordList.get(0).getNonce());
        }
        BigInteger tokenSendNonce = new BigInteger("-1");
        if (sendRecordList != null && !sendRecordList.isEmpty()) {
            tokenSendNonce = new BigInteger(sendRecordList.get(0).getNonce());
        }

        BigInteger recordNonce = ((sendNonce.compareTo(tokenSendNonce) >= 0) ? sendNonce : tokenSendNonce).add(new BigInteger("1"));
        return nonce.compareTo(recordNonce) > 0 ? nonce : recordNonce;
    }

    /**
     * Call data for burn(bytes,uint256): the 4-byte function selector followed by the ABI-encoded
     * arguments, as the 0x-prefixed hex string that web3j's FunctionEncoder returns.
     */
    private String encodeBurn(byte[] bytes, BigInteger amount) {
        List<Type> data = Arrays.asList(new DynamicBytes(bytes), new Uint256(amount));
        Function function = new Function(
                "burn",
                data,
                Collections.emptyList());

        return FunctionEncoder.encode(function);
    }

    /**
     * Call data for mint(string,address,uint256,bytes32,bytes), with the token name first and the
     * reply's signature last.
     */
    private String encodeMint(String fromToken, String to, BigInteger amount, byte[] nHash, byte[] signature) {
        List<Type> data = Arrays.asList(new Utf8String(fromToken), new Address(to), new Uint256(amount),
                new Bytes32(nHash), new DynamicBytes(signature));

        Function function = new Function(
                "mint",
                data,
                Collections.emptyList());

        return FunctionEncoder.encode(function);
    }

    /**
     * Call data for approve(address,uint256); fetchTransferId passes the largest uint256 as the
     * amount.
     */
    private String encodeApprove(String spender, BigInteger amount) {
        List<Type> data = Arrays.asList(new Address(spender), new Uint256(amount));
        Function function = new Function(
                "approve",
                data,
                Collections.emptyList());

        return FunctionEncoder.encode(function);
    }

    /**
     * Call data for allowance(address,address), with the owner first and the spender second.
     */
    private String encodeAllowance(String owner, String spender) {
        List<Type> data = Arrays.asList(new Address(owner), new Address(spender));
        Function function = new Function(
                "allowance",
                data,
                Collections.emptyList());

        return FunctionEncoder.encode(function);
    }

    /**
     * Call data for swapErc20(address,string,uint256): token address, Solana pubkey as text, and
     * amount in smallest units.
     */
    private String encodeSwapErc20(String swapToken, String pubKey, BigInteger amount) {
        List<Type> data = Arrays.asList(new Address(swapToken), new Utf8String(pubKey), new Uint256(amount));
        Function function = new Function(
                "swapErc20",
                data,
                Collections.emptyList());

        return FunctionEncoder.encode(function);
    }

    /**
     * Call data for withdrawErc20(address,address,uint256,uint256,bytes); N is the withdrawal txid
     * from the swap record and signature holds its decoded bytes.
     */
    private String encodeWithdrawErc20(String swapToken, String to, BigInteger amount, BigInteger N, byte[] signature) {
        List<Type> data = Arrays.asList(new Address(swapToken), new Address(to), new Uint256(amount), new Uint256(N), new DynamicBytes(signature));
        Function function = new Function(
                "withdrawErc20",
                data,
                Collections.emptyList());

        return FunctionEncoder.encode(function);
    }

    /**
     * Call data for swapEth(string); the amount travels as the transaction value instead.
     */
    private String encodeSwapEth(String pubKey) {
        List<Type> data = Collections.singletonList(new Utf8String(pubKey));
        Function function = new Function(
                "swapEth",
                data,
                Collections.emptyList());

        return FunctionEncoder.encode(function);
    }

    /**
     * Call data for withdrawEth(address,uint256,uint256,bytes), in the same order as the ERC20
     * version but without the token address.
     */
    private String encodeWithdrawEth(String to, BigInteger amount, BigInteger N, byte[] signature) {
        List<Type> data = Arrays.asList(new Address(to), new Uint256(amount), new Uint256(N), new DynamicBytes(signature));
        Function function = new Function(
                "withdrawEth",
                data,
                Collections.emptyList());

        return FunctionEncoder.encode(function);
    }

    /**
     * Decrypts the wallet's keystore with the password through KeypairUtils; a null wallet makes
     * getKeystore throw a NullPointerException before any Observable exists.
     */
    public Observable<KeypairsBean> getKeypairsFromKeystore(EthWalletInfoBean ethWallet, String password) {
        return KeypairUtils.importKeystore(ethWallet.getKeystore(), password);
    }

    /**
     * Decimal count of the native coin; queryNonce divides the wei balance by 10^getType().
     */
    @Override
    public int getType() {
        return 18;
    }

    /**
     * Adapter name, the same token name that isSupported accepts.
     */
    @Override
    public String getName() {
        return "ETH";
    }
}
