/*
 * Bridges a page's Solana extension requests to the wallet. The page posts JSON through the
 * solanaInjecter interface, onMessage dispatches on method, and replies go back through
 * solanaInjecterCallback(id, error, result). Identity requests are answered at once, while
 * requestSignature and requestArbitrarySignature store the data to sign and the request id, then
 * show EosMenoBottomDialog. onSign verifies the password with the solana Plugin, gets the key
 * pair, signs data offline and returns the signature. messageId, signMessageId and data describe
 * the pending request and are written only on the UI thread.
 */
package com.melnetix.module.main.ui.activity.d2.solana;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.MathExtensionBean;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.pop.EosMenoBottomDialog;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.melnetix.module.main.ui.activity.dapp.ExtensionViewCallback;

import java.util.HashMap;

import wallet.sdk.core.app.R;
import app.wallet.dapp.TransferPresenter;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;

public class SolanaInjecter implements SolanaMessageListener, ExtensionActionHandler {

    private final Activity activity;
    private final WebView webView;
    /**
     * Source of the plugin config; onSign looks up the solana plugin here on every call.
     */
    private final TransferPresenter service;
    private final BaseWalletAbstract wallet;
    private ExtensionViewCallback callback;
    /**
     * Id of the latest request of any kind; onSendResult answers it.
     */
    private String messageId = "";
    /**
     * Id of the latest signature request, answered by onSign and onSendError, so an identity
     * request arriving in between does not redirect them.
     */
    private String signMessageId = "";
    private static final String WRAPPER_NAME = "SolanaJsWrapper";
    private EosMenoBottomDialog dialog;
    /**
     * Payload to sign for the pending signature request, passed unchanged to
     * signTransactionOffline.
     */
    private String data = "";

    public SolanaInjecter(Activity activity, WebView webView, TransferPresenter service, BaseWalletAbstract wallet, ExtensionViewCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.service = service;
        this.wallet = wallet;
        this.callback = callback;
        if (null != webView) {
            webView.addJavascriptInterface(new SolanaJsInterface(this), "solanaInjecter");
        }
    }

    /**
     * Does nothing without a wallet. Otherwise it runs two chained callbacks: verifyPassword
     * yields the key pair, then signTransactionOffline signs data with its private key. An error
     * at either step goes to onError, not to the page.
     */
    @Override
    public void onSign(String password) {
        // Captured before the asynchronous plugin calls, so the signature goes to the request that
        // was pending when signing began, even if signMessageId changes meanwhile.
        final String signId = signMessageId;
        if (null != wallet) {
            Plugin plugin = service.getPluginConfig().getPlugin("solana");
            if (plugin != null) {
                plugin.verifyPassword(JsParams.buildWalletParams(password, wallet), new ZalraLixKeypairCallBack() {
                    @Override
                    public void errorException(ApiException apiException) {
                        onError(apiException.getMessage());
                    }

                    @Override
                    public void keypairCallBack(KeypairsBean keypairsBean) {
                        HashMap<String, Object> signParams = new HashMap<>();
                        signParams.put("privatekey", keypairsBean.getPrivateKey());
                        signParams.put("data", data);
                        plugin.signTransactionOffline(signParams, new ZalraLixSignTxCallBack() {
                            @Override
                            public void errorException(ApiException apiException) {
                                onError(apiException.getMessage());
                            }

                            @Override
                            public void signTxCallBack(String signature) {
                                // The signature is placed inside quotes without escaping, and the
                                // dialog is closed after the result is sent.
                                String data = String.format("{\"signature\":\"%s\"}", signature);
                                sendResult(signId, data);
                                onCancel();
                            }
                        });
                    }
                });
            } else {
                // A missing plugin is reported through the host callback; with no activity nothing
                // is reported.
                if (null != activity) {
                    onError(activity.getString(R.string.invaild_plugin));
                }
            }
        }
    }

    @Override
    public void onSendResult(String result) {
        sendResult(messageId, result);
    }

    /**
     * The result is inserted as raw JavaScript, so callers pass JSON object text; only the id is
     * quoted.
     */
    private void sendResult(String id, String result) {
        if (webView != null) {
            webView.loadUrl(String.format("javascript:solanaInjecterCallback(%s,null,%s)", toJsString(id), result));
        }
    }

    @Override
    public void onSendError(String error) {
        if (webView != null) {
            // errors answer signature requests only, so they go to the signature's id
            webView.loadUrl(String.format("javascript:solanaInjecterCallback(%s,%s,null)", toJsString(signMessageId), toJsString(error)));
        }
    }

    private static String toJsString(String value) {
        return new Gson().toJson(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * Dismisses the dialog only if it is showing and then forgets it; a hidden dialog keeps its
     * reference.
     */
    @Override
    public void onCancel() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Goes only to the host callback; the page is not answered.
     */
    @Override
    public void onError(String message) {
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRetry() {

    }


    /**
     * Runs on the WebView's JavaScript bridge thread. The id is read there, and all field writes
     * and replies are posted to the UI thread.
     */
    @Override
    public void onMessage(String message) {
        Log.e("solana_message", message);
        try {
            // Without an activity or wallet the message is dropped unanswered.
            if (null == activity || null == wallet) return;
            MathExtensionBean rawMessage = new Gson().fromJson(message, MathExtensionBean.class);
            final String id = rawMessage.getId();
            if ("requestIdentity".equals(rawMessage.getMethod())) {
                activity.runOnUiThread(() -> {
                    // Identity requests change only messageId, leaving signMessageId on any
                    // signature still pending.
                    messageId = id;
                    // 获取账户地址
                    onSendResult(String.format("{\"publicKey\":\"%s\"}", wallet.getAddress()));
                });
            } else if ("forgetIdentity".equals(rawMessage.getMethod())) {
                activity.runOnUiThread(() -> {
                    messageId = id;
                    // 忘记账户
                    onSendResult("");
                });
            } else if ("requestSignature".equals(rawMessage.getMethod())) {
                activity.runOnUiThread(() -> {
                    // 签署交易
                    messageId = id;
                    signMessageId = id;
                    try {
                        JsonObject obj = new Gson().fromJson(message, JsonObject.class)
                                .getAsJsonObject("payload");

                        // Cleared first so a request without transaction.data never reuses the
                        // previous request's data.
                        data = "";
                        if (obj.has("transaction")) {
                            JsonObject transaction = obj.getAsJsonObject("transaction");
                            // The dialog shows the transaction's messages array. Without messages
                            // no dialog appears, though data may still be set.
                            if (transaction.has("messages")) {
                                JsonArray messages = transaction.getAsJsonArray("messages");
                                showSignDialog(wallet.getHeadImg(), wallet.getWalletName(), messages);
                            }
                            if (transaction.has("data")) {
                                data = transaction.get("data").getAsString();
                            }
                        }
                    } catch (Exception e) {
                        // A payload that is missing or is not an object is only logged, and the
                        // page gets no answer.
                        e.printStackTrace();
                    }
                });
            } else if ("requestArbitrarySignature".equals(rawMessage.getMethod())) {
                activity.runOnUiThread(() -> {
                    // 私钥签署
                    messageId = id;
                    signMessageId = id;
                    try {
                        JsonObject obj = new Gson().fromJson(message, JsonObject.class)
                                .getAsJsonObject("payload");

                        if (obj.has("data")) {
                            data = obj.get("data").getAsString();
                            // whatfor must be present; when it is absent the exception is only
                            // logged, no dialog is shown, and data keeps the value just read.
                            String whatfor = obj.get("whatfor").getAsString();

                            // Empty data is refused with an error under signMessageId, which was
                            // just set to this request.
                            if (TextUtils.isEmpty(data)) {
                                onSendError(activity.getString(R.string.invalid_messae_data));
                                return;
                            }
                            // have data
                            JsonObject tempObj = new JsonObject();
                            // Builds a one-entry messages array of type SignMessage so the same
                            // dialog can show it; the whatfor text is shown when present,
                            // otherwise the raw data.
                            tempObj.addProperty("type", "SignMessage");
                            JsonObject dataItem = new JsonObject();
                            dataItem.addProperty("data", TextUtils.isEmpty(whatfor) ? data : whatfor);
                            tempObj.add("data", dataItem);

                            JsonArray messages = new JsonArray();
                            messages.add(tempObj);
                            showSignDialog(wallet.getHeadImg(), wallet.getWalletName(), messages);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the confirmation dialog. Confirm only calls callback.onReset and does not sign, while
     * a failure inside the dialog is sent to the page under signMessageId.
     */
    private void showSignDialog(String headImg, String name, JsonArray jsonArray) {
        if (null != activity) {
            dialog = new EosMenoBottomDialog(activity);
            dialog.setListener(new EosMenoBottomDialog.TransferListener() {
                @Override
                public void onSwitchChanged(boolean isChecked) {

                }

                @Override
                public void onConfirm() {
                    if (callback != null) {
                        callback.onReset();
                    }
                }

                @Override
                public void onFailed(String error) {
                    onSendError(error);
                }
            });
            dialog.showJsonArray(headImg, name, jsonArray);
            dialog.show();
        }
    }

}
