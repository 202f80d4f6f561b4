/*
 * Connects a web page's wallet requests to native signing and sending. The page posts JSON strings
 * through JsBridge, and onMessage reads each message's method and id. Replies go back to the page
 * by evaluating filecoinCallback(id, error, result) in the same WebView. Identity requests are
 * answered at once with the wallet address and name. Signature and send requests store the
 * request, its id and its method in fields, build a TransactionExtra and show a confirmation pop,
 * and sends first chain three presenter calls for nonce and fee data. onSign later reads those
 * stored fields, so it can act only after one of those two requests has been handled.
 */
package com.melnetix.module.main.ui.activity.dapp.dalritor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.MathExtensionBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.pop.OntTransferBottomPop;
import com.melnetix.module.common.utils.JsonElementUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.b2.StringCallback;
import com.melnetix.module.common.utils.b2.StringResultListener;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.melnetix.module.main.ui.activity.dapp.ExtensionViewCallback;

import java.util.HashMap;
import java.util.Map;

import app.dalritor.transfer.DalritorTransferPresenter;
import app.wallet.AppDataManager;
import app.kit.core.res.R;

public class DalritorRequestHandler implements MessageHandler, ExtensionActionHandler {

    private final Activity activity;
    private final WebView webView;
    private final DalritorTransferPresenter transactionService;
    private final BaseWalletAbstract wallet;
    private ExtensionViewCallback callback;
    private OntTransferBottomPop transferPop;
    /**
     * Id of the request that the next reply answers; onSendResult and onSendError put it,
     * JSON-encoded, as the first argument of filecoinCallback. It starts empty, so a reply sent
     * before any request carries an empty string id.
     */
    private String requestId = "";

    /**
     * request, transaction and method are written by the UI-thread handlers below and read by
     * onSign; each new signature or send request replaces all three.
     */
    private JsonObject request;
    private TransactionExtra transaction;
    private String method;

    public DalritorRequestHandler(Activity activity, WebView webView,
            DalritorTransferPresenter transactionService, BaseWalletAbstract wallet,
            ExtensionViewCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.transactionService = transactionService;
        this.wallet = wallet;
        this.callback = callback;
        if (this.webView != null) {
            // Exposes JsBridge to page scripts as the global dalritorInjecter, so a page call to
            // dalritorInjecter.postMessage(json) reaches onMessage.
            this.webView.addJavascriptInterface(new JsBridge(this), "dalritorInjecter");
        }
    }

    @Override
    public void onMessage(String message) {
        Log.e("dalritor_message", message);
        try {
            // Without an activity there is no UI thread to post to, and without a wallet nothing
            // can be answered, so the message is dropped with no reply.
            if (activity == null || wallet == null) {
                return;
            }
            // JavaScript interface calls arrive on a WebView background thread, so each branch
            // posts its work to the UI thread, and the field writes happen on one thread.
            Gson gson = new Gson();
            // Only the method and id are taken from this typed parse; branches that need the
            // payload parse the full message again as a JsonObject.
            MathExtensionBean path = gson.fromJson(message, MathExtensionBean.class);
            final String pathMethod = path.getMethod();
            final String id = path.getId();
            if ("requestIdentity".equals(path.getMethod())) {
                activity.runOnUiThread(() -> {
                    // The identity reply must carry this request's id while a signature or send
                    // may still be waiting for its own reply, so the current id is saved, swapped
                    // in for the reply, and restored. Example: with pending id "7" and identity id
                    // "8", the page gets filecoinCallback("8",null,{...}) and requestId is "7"
                    // again afterwards.
                    String pendingId = requestId;
                    requestId = id;
                    onSendResult(String.format("{\"address\":%s,\"name\":%s}",
                            gson.toJson(wallet.getAddress()), gson.toJson(wallet.getWalletName())));
                    requestId = pendingId;
                });
            } else if ("requestSignature".equals(path.getMethod())) {
                activity.runOnUiThread(() -> {
                    // The method is remembered so that onSign can choose between signing only and
                    // broadcasting.
                    method = pathMethod;
                    requestId = id;
                    request = gson.fromJson(message, JsonObject.class);
                    prepareSignature(request);
                });
            } else if ("sendTransaction".equals(path.getMethod())) {
                activity.runOnUiThread(() -> {
                    method = pathMethod;
                    requestId = id;
                    request = gson.fromJson(message, JsonObject.class);
                    prepareTransaction(request);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the page's transaction into a TransactionExtra without calling the presenter. from,
     * to, nonce, value and gas limit become fields, while method, params, version and both gas
     * prices are packed into jsonInfo as a JSON map of strings. Numeric fields are read with a
     * default of "0", and addresses and params with an empty string.
     */
    private void prepareSignature(JsonObject request) {
        if (request != null) {
            JsonObject payload = request.getAsJsonObject("payload");
            JsonObject transaction = payload == null ? null : payload.getAsJsonObject("transaction");
            // A request without payload.transaction gets an immediate error reply under the id
            // already stored by onMessage.
            if (transaction == null) {
                onSendError(activity.getString(R.string.unknow_error));
                return;
            }
            String from = JsonElementUtils.getStringOrDefault(transaction.get("from"), "");
            String gasLimit = JsonElementUtils.getStringOrDefault(transaction.get("gasLimit"), "0");
            String gasPremium = JsonElementUtils.getStringOrDefault(transaction.get("gasPremium"), "0");
            String gasFeeCap = JsonElementUtils.getStringOrDefault(transaction.get("gasFeeCap"), "0");
            String method = JsonElementUtils.getStringOrDefault(transaction.get("method"), "0");
            String nonce = JsonElementUtils.getStringOrDefault(transaction.get("nonce"), "0");
            String to = JsonElementUtils.getStringOrDefault(transaction.get("to"), "");
            String value = JsonElementUtils.getStringOrDefault(transaction.get("value"), "0");
            String params = JsonElementUtils.getStringOrDefault(transaction.get("params"), "");
            String messageVersion = JsonElementUtils.getStringOrDefault(transaction.get("messageVersion"), "0");

            this.transaction = new TransactionExtra();
            this.transaction.setFrom(from);
            this.transaction.setGasLimit(gasLimit);
            this.transaction.setNonce(nonce);
            this.transaction.setTo(to);
            this.transaction.setValue(value);

            Map<String, String> map = new HashMap<>();
            map.put("method", method);
            map.put("params", params);
            map.put("version", messageVersion);
            map.put("gasPremium", gasPremium);
            map.put("gasFeeCap", gasFeeCap);
            this.transaction.setJsonInfo(new Gson().toJson(map));
        }
        showTransferPop();
    }

    /**
     * 拉取nonce和gas费相关信息
     */
    private void prepareTransaction(JsonObject request) {
        // Nonce and gas prices are not taken from the page here. Only from, to, gas limit, value,
        // method and params are copied, and the rest is filled by a chain: fetchNonce, then
        // queryGasPremium, then queryGasFeeCap, then showTransferPop. Each step starts from the
        // previous step's callback, so the pop opens only after all three calls have answered.
        if (request != null) {
            JsonObject payload = request.getAsJsonObject("payload");
            JsonObject transaction = payload == null ? null : payload.getAsJsonObject("transaction");
            if (transaction == null) {
                onSendError(activity.getString(R.string.unknow_error));
                return;
            }
            String from = JsonElementUtils.getStringOrDefault(transaction.get("from"), "");
            String to = JsonElementUtils.getStringOrDefault(transaction.get("to"), "");
            String gasLimit = JsonElementUtils.getStringOrDefault(transaction.get("gasLimit"), "0");
            String value = JsonElementUtils.getStringOrDefault(transaction.get("value"), "0");
            String method = JsonElementUtils.getStringOrDefault(transaction.get("method"), "0");
            String params = JsonElementUtils.getStringOrDefault(transaction.get("params"), "");

            this.transaction = new TransactionExtra();
            this.transaction.setFrom(from);
            this.transaction.setGasLimit(gasLimit);
            this.transaction.setTo(to);
            this.transaction.setValue(value);

            // Every value is a string, so the later steps can decode this JSON as Map<String,
            // String>, replace one key, and encode it again.
            Map<String, String> map = new HashMap<>();
            map.put("method", method);
            map.put("params", params);
            this.transaction.setJsonInfo(new Gson().toJson(map));
            transactionService.fetchNonce(this.transaction, new StringCallback() {
                @Override
                public void onResult(String result) {
                    // An empty or non-numeric nonce leaves the nonce as it was, and the chain
                    // still continues.
                    if (!TextUtils.isEmpty(result) && StringUtils.isNumeric(result)) {
                        DalritorRequestHandler.this.transaction.setNonce(result);
                    }
                    queryGasPremium();
                }
            });
        }
    }

    /**
     * Sends the transaction to estimateGasLimit and, when the answer is numeric, stores it under
     * the gasPremium key by decoding jsonInfo, replacing that entry and re-encoding it. Example:
     * {"method":"0","params":""} with result "1500" becomes a map that also holds
     * "gasPremium":"1500" (key order follows HashMap). Any other answer leaves jsonInfo unchanged
     * and the chain moves on.
     */
    private void queryGasPremium() {
        transactionService.estimateGasLimit(transaction, new StringCallback() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(result) && StringUtils.isNumeric(result)) {
                    Map<String, String> map = new Gson().fromJson(transaction.getJsonInfo(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    map.put("gasPremium", result);
                    transaction.setJsonInfo(new Gson().toJson(map));
                }
                queryGasFeeCap();
            }
        });
    }

    /**
     * This is the only step that can stop the chain. Any non-empty answer, numeric or not, is
     * stored under gasFeeCap and opens the pop. An empty answer sends a generic error to the page,
     * and no pop is shown.
     */
    private void queryGasFeeCap() {
        transactionService.estimateGasFeeCap(transaction, new StringCallback() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Map<String, String> map = new Gson().fromJson(transaction.getJsonInfo(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    map.put("gasFeeCap", result);
                    transaction.setJsonInfo(new Gson().toJson(map));
                    showTransferPop();
                } else {
                    onSendError(activity.getString(R.string.unknow_error));
                }
            }
        });
    }

    /**
     * A new pop is built on each call and replaces the transferPop reference, so onCancel reaches
     * only the latest one. The pop is given the wallet, the transaction, the app's monetary unit
     * and the label "FIL".
     */
    private void showTransferPop() {
        if (activity == null || wallet == null) {
            return;
        }
        transferPop = new OntTransferBottomPop(activity);
        transferPop.bindTransactionData(wallet, transaction, AppDataManager.getInstance().getMonetaryUnit(), "FIL");
        transferPop.setListener(new OntTransferBottomPop.TransferListener() {
            @Override
            public void onConfirm() {
                transferPop.dismiss();
                transactionService.checkBalance(transaction, new StringCallback() {
                    @Override
                    public void onResult(String result) {
                        if (callback != null) {
                            callback.onReset();
                        }
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                onSendError(message);
            }
        });
        transferPop.showPopupWindow();
    }

    @Override
    public void onCancel() {
        // The pop is dismissed and dropped only while it is showing; a pop that is already closed
        // keeps its reference until the next showTransferPop replaces it.
        if (transferPop != null && transferPop.isShowing()) {
            transferPop.dismiss();
            transferPop = null;
        }
    }

    @Override
    public void onError(String message) {
        // Errors passed here go to the native view through callback.onMessage and not to the page;
        // onSendError is the path that reaches the page.
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    public void onSign(String password) {
        // With no stored request or an empty password, a generic error goes to the view and the
        // page gets nothing. A stored method other than the two names below also gets no reply.
        if (request == null || TextUtils.isEmpty(password)) {
            if (activity != null) {
                onError(activity.getString(R.string.unknow_error));
            }
            return;
        }
        if ("requestSignature".equals(method)) {
            transactionService.signTransaction(transaction, password, new StringResultListener() {
                @Override
                public void onResult(String result) {
                    // An empty result sends nothing and leaves the pop as it is, so the page hears
                    // back only on success.
                    if (!TextUtils.isEmpty(result)) {
                        onSendResult(result);
                        onCancel();
                    }
                }
            });
        } else if ("sendTransaction".equals(method)) {
            transactionService.broadcastTransaction(transaction, password, new StringResultListener() {
                @Override
                public void onResult(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        onSendResult(result);
                        onCancel();
                    }
                }
            });
        }
    }

    @Override
    public void onSendResult(String message) {
        if (webView != null) {
            Gson gson = new Gson();
            // message is inserted unquoted as the third argument, so it must already be a JSON or
            // JavaScript expression, while requestId is quoted by gson. Example: id "abc" and
            // message {"r":"1"} give filecoinCallback("abc",null,{"r":"1"}); the script's return
            // value is ignored.
            String text = String.format("filecoinCallback(%s,null,%s)", gson.toJson(requestId), message);
            webView.evaluateJavascript(text, null);
        }
    }

    @Override
    public void onSendError(String error) {
        if (webView != null) {
            Gson gson = new Gson();
            // The error is quoted and escaped by gson and goes in the second argument, with null
            // as the result.
            String text = String.format("filecoinCallback(%s,%s,null)", gson.toJson(requestId), gson.toJson(error));
            webView.evaluateJavascript(text, null);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onFinish() {

    }
}
