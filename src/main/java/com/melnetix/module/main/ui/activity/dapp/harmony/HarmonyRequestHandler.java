/*
 * Answers a web page's Harmony wallet requests. JsBridge hands each posted JSON string to
 * onMessage, and replies go back by evaluating harmonyResponseCallback(id, error, result) in the
 * WebView. Identity requests get the wallet address and name at once, while signature requests are
 * stored with their id and shown in a SignContractPop. When onSign is later called with a
 * password, it parses the stored transaction or staking message and converts its hex amounts. It
 * then passes everything to the presenter's signAndSendDirective, whose r, s, v and recoveryParam
 * make up the reply.
 */
package com.melnetix.module.main.ui.activity.dapp.harmony;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.zalralix.MathExtensionBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.harmony.HarmonyWalletInfoBean;
import com.melnetix.module.common.pop.SignContractPop;
import com.melnetix.module.common.utils.harmony.HarmonyAddress;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.melnetix.module.main.ui.activity.dapp.ExtensionViewCallback;

import java.math.BigInteger;

import app.harmony.transfer.HarmonyTransferPresenter;
import app.kit.core.res.R;

public class HarmonyRequestHandler implements MessageHandler, ExtensionActionHandler {

    private final Activity activity;
    private final WebView webView;
    private final HarmonyTransferPresenter harmonyService;
    private final BaseWalletAbstract wallet;
    private final ExtensionViewCallback callback;
    private SignContractPop signPop;
    /**
     * Id echoed as the first argument of harmonyResponseCallback; it is empty until the first
     * request arrives.
     */
    private String requestId = "";
    /**
     * The latest signature request as a whole JsonObject. onSign reads payload.transaction from
     * it, so it must be set before onSign is called.
     */
    private JsonObject request;

    public HarmonyRequestHandler(Activity activity, WebView webView,
                                 HarmonyTransferPresenter harmonyService,
                                 BaseWalletAbstract wallet, ExtensionViewCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.harmonyService = harmonyService;
        this.wallet = wallet;
        this.callback = callback;
        if (this.webView != null) {
            // Page scripts reach onMessage through harmonyExtension.postMessage(json).
            this.webView.addJavascriptInterface(new JsBridge(this), "harmonyExtension");
        }
    }

    @Override
    public void onError(String message) {
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    public void onSign(String password) {
        // When the password or request is absent, the error goes to the native view through
        // onError and the page gets nothing.
        if (request == null || TextUtils.isEmpty(password)) {
            if (activity != null) {
                onError(activity.getString(R.string.unknow_error));
            }
            return;
        }
        JsonObject transaction = request.getAsJsonObject("payload").getAsJsonObject("transaction");
        // staking tx
        JsonObject stakeMsg = transaction.getAsJsonObject("stakeMsg");
        String directive = transaction.get("directive") != null ? transaction.get("directive").getAsString() : null;
        // Unlike the gas fields, the nonce is later parsed as a decimal by new BigInteger(nonce);
        // for example, "12" gives 12.
        String nonce = transaction.get("nonce") != null ? transaction.get("nonce").getAsString() : "0";
        String from = transaction.get("from") != null ? HarmonyAddress.convertAddress(transaction.get("from").getAsString()) : "";
        // For staking messages, delegatorAddress replaces the from address and validatorAddress
        // replaces the to address. These are used as given, whereas plain from and to go through
        // HarmonyAddress.convertAddress.
        if (stakeMsg != null && stakeMsg.get("delegatorAddress") != null) {
            from = stakeMsg.get("delegatorAddress").getAsString();
        }
        String to = transaction.get("to") != null ? HarmonyAddress.convertAddress(transaction.get("to").getAsString()) : "";
        if (stakeMsg != null && stakeMsg.get("validatorAddress") != null) {
            to = stakeMsg.get("validatorAddress").getAsString();
        }
        int chainId = transaction.get("chainId") != null ? transaction.get("chainId").getAsInt() : 0;
        String gasPrice = transaction.get("gasPrice") != null ? transaction.get("gasPrice").getAsString() : "0";
        // Gas price and limit arrive as hex. A value longer than two characters has its first two
        // characters, such as 0x, dropped, and shorter values are parsed whole. Example:
        // "0x3b9aca00" becomes "1000000000", and the default "0" stays "0".
        gasPrice = gasPrice.length() > 2 ? new BigInteger(gasPrice.substring(2), 16).toString(10) : new BigInteger(gasPrice, 16).toString(10);
        String gasLimit = transaction.get("gasLimit") != null ? transaction.get("gasLimit").getAsString() : "0";
        gasLimit = gasLimit.length() > 2 ? new BigInteger(gasLimit.substring(2), 16).toString(10) : new BigInteger(gasLimit, 16).toString(10);
        BigInteger value;
        String amount = "0";
        if (transaction.get("value") != null) {
            amount = transaction.get("value").getAsString();
        }
        // A staking amount overrides value; both are hex and converted the same way, so "0x10"
        // gives 16.
        if (stakeMsg != null && stakeMsg.get("amount") != null) {
            amount = stakeMsg.get("amount").getAsString();
        }
        if (amount.length() > 2) {
            value = new BigInteger(amount.substring(2), 16);
        } else {
            value = new BigInteger(amount, 16);
        }
        String input = "";
        if (transaction.get("data") != null) {
            input = transaction.get("data").getAsString();
            // A bare "0x" data field is passed on as an empty input string.
            if (input.equals("0x")) {
                input = "";
            }
        }
        // Shard ids and chainId are read as ints, and each is 0 when absent.
        int shardId = transaction.get("shardID") != null ? transaction.get("shardID").getAsInt() : 0;
        int toShardId = transaction.get("toShardID") != null ? transaction.get("toShardID").getAsInt() : 0;
        // Without a presenter or wallet the request ends with no reply; the cast requires the
        // wallet given to this handler to be a HarmonyWalletInfoBean.
        if (harmonyService != null && wallet != null) {
            harmonyService.signAndSendDirective((HarmonyWalletInfoBean) wallet, directive, password,
                    new BigInteger(nonce), from, to, shardId, toShardId, value, gasLimit, new BigInteger(gasPrice), input, chainId, (r, s, v, recoveryParam) -> {
                        // A reply is sent only when both r and s are non-empty. r and s get a 0x
                        // prefix, and v and recoveryParam are written bare. Example: r "ab", s
                        // "cd", v 27 and recoveryParam 0 give
                        // {"r":"0xab","s":"0xcd","v":27,"recoveryParam":0}.
                        if (!TextUtils.isEmpty(r) && !TextUtils.isEmpty(s)) {
                            String result = "{\"r\":\"0x" + r + "\"," +
                                    "\"s\":\"0x" + s + "\"," +
                                    "\"v\":" + v + "," +
                                    "\"recoveryParam\":" + recoveryParam + "}";
                            onSendResult(result);
                        }
                    }
            );
        }
    }

    @Override
    public void onSendResult(String message) {
        if (webView != null) {
            Gson gson = new Gson();
            // message goes in unquoted as the result argument, so it must already be a JSON
            // expression, while the id is quoted by gson.
            String text = String.format("harmonyResponseCallback(%s,null,%s)", gson.toJson(requestId), message);
            webView.evaluateJavascript(text, null);
        }
    }

    @Override
    public void onSendError(String error) {
        if (webView != null) {
            Gson gson = new Gson();
            // The error is quoted by gson and goes in the middle argument, with null as the
            // result.
            String text = String.format("harmonyResponseCallback(%s,%s,null)", gson.toJson(requestId), gson.toJson(error));
            webView.evaluateJavascript(text, null);
        }
    }

    @Override
    public void onCancel() {
        // The pop is dismissed and dropped only while it is showing.
        if (signPop != null && signPop.isShowing()) {
            signPop.dismiss();
            signPop = null;
        }
    }

    @Override
    public void onMessage(String message) {
        // Calls arrive on a WebView background thread, and every state change is posted to the UI
        // thread. Only requestIdentity and requestSignature are handled; other methods, and
        // messages that fail to parse, get no reply.
        Log.e("harmony_message", message);
        try {
            if (activity == null || wallet == null) {
                return;
            }
            Gson gson = new Gson();
            MathExtensionBean path = gson.fromJson(message, MathExtensionBean.class);
            String id = path.getId();
            if ("requestIdentity".equals(path.getMethod())) {
                activity.runOnUiThread(() -> {
                    // The current id is saved and restored around the identity reply, so a pending
                    // signature still answers under its own id.
                    String pendingId = requestId;
                    requestId = id;
                    onSendResult(String.format("{\"address\":%s,\"name\":%s}",
                            gson.toJson(wallet.getAddress()), gson.toJson(wallet.getWalletName())));
                    requestId = pendingId;
                });
            } else if ("requestSignature".equals(path.getMethod())) {
                activity.runOnUiThread(() -> {
                    requestId = id;
                    request = gson.fromJson(message, JsonObject.class);
                    prepareSignature(request);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the raw transaction JSON for review; a request without payload.transaction still opens
     * the pop, with empty transaction text. Confirming only calls callback.onReset, so signing
     * waits for onSign with a password.
     */
    private void prepareSignature(JsonObject request) {
        if (wallet == null || activity == null) {
            return;
        }
        signPop = new SignContractPop(activity);
        JsonObject payload = request.getAsJsonObject("payload");
        String tx = "";
        if (payload != null && payload.getAsJsonObject("transaction") != null) {
            tx = String.valueOf(payload.getAsJsonObject("transaction"));
        }
        signPop.bindSignData(wallet.getHeadImg(), wallet.getWalletName(), wallet.getAddress(), tx);
        signPop.setListener(new SignContractPop.SignListener() {
            @Override
            public void onNoFingerChanged(boolean forbid) {

            }

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onReset();
                }
            }

            @Override
            public void onFailed(String message) {
                onSendError(message);
            }
        });
        signPop.showPopupWindow();
        signPop.showContent();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onFinish() {

    }
}
