/*
 * Bridges a web page's Polkadot-style extension requests to the wallet. The page posts JSON
 * through the polkadotWeb3Extension interface, onMessage parses it, and answers go back through
 * PolkadotWeb3Callback(id, error, result). Decoding and signing run in a separate ZalraLixWebView:
 * each script is loaded with a fresh requestId, and the showMessage replies are matched against
 * that id. A requestSignature first decodes the call and then shows EosMenoBottomDialog, while a
 * requestArbitrarySignature shows SignContractPop; onSign then runs a sign script with the
 * password. The fields messageId, rawMessage and mathExtension describe the one pending request
 * and are written only on the UI thread.
 */
package com.melnetix.module.main.ui.activity.d2.polkadot;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.MathExtensionBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.pop.EosMenoBottomDialog;
import com.melnetix.module.common.pop.SignContractPop;
import com.melnetix.module.common.widgets.webview.ZalraLixWebView;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.melnetix.module.main.ui.activity.dapp.ExtensionViewCallback;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.UUID;

import app.callback.ProgressCallback;
import app.wallet.js.JsParams;
import galtelix.BncConfig;
import app.wallet.core.common.http.exception.ApiException;

public class PolkadotInjecter implements PolkadotMessageListener, ExtensionActionHandler {

    private final Activity activity;
    private final WebView webView;
    /**
     * Display text for the sign dialog, such as "1.0160 DOT". onMessage sets it before the decode
     * script runs, so the decoded reply can show it.
     */
    private String amount = "0";
    private final BaseWalletAbstract wallet;
    private ExtensionViewCallback callback;
    /**
     * Id of the latest chainWebView script. Replies carrying any other id are ignored, and each
     * new script gets a new UUID, so replies to an abandoned attempt are dropped.
     */
    private String requestId = "";
    /**
     * Page-side id of the pending non-identity request; onSendResult and onSendError both answer
     * it.
     */
    private String messageId = "";
    /**
     * Original JSON of the pending request, kept so onSign can re-read payload.signPayload; onSign
     * does nothing while this is empty.
     */
    private String rawMessage = "";
    private EosMenoBottomDialog dialog;
    private SignContractPop signPop;
    private final ZalraLixWebView chainWebView;
    /**
     * Parsed form of the pending request. Its method decides which sign script onSign runs and how
     * a signature reply is returned.
     */
    private MathExtensionBean mathExtension;

    /**
     * Registers the JS interface only when a page WebView is given. The chain WebView is always
     * created, and its ProgressCallback is the single place where decode and sign replies arrive.
     */
    public PolkadotInjecter(Activity activity, WebView webView, BaseWalletAbstract wallet, ExtensionViewCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.wallet = wallet;
        this.callback = callback;
        if (null != webView) {
            webView.addJavascriptInterface(new PolkadotJsInterface(this), "polkadotWeb3Extension");
        }
        this.chainWebView = new ZalraLixWebView(activity, new ProgressCallback() {
            @Override
            public void showMessage(String s) {
                // Replies are handled on the UI thread because they touch the dialogs, the page
                // WebView and the request fields.
                activity.runOnUiThread(() -> {
                    try {
                        Log.e("sdfsfsfs", s);
                        JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                        int code = jsonObject.get("code").getAsInt();
                        String id = jsonObject.get("id").getAsString();
                        String message = jsonObject.get("message").getAsString();
                        // A reply is used only if its id matches requestId; a mismatched reply is
                        // dropped without any answer to the page.
                        if (requestId.equals(id)) {
                            // Only code 100000 is read as carrying data. Any other code is
                            // reported through onError to the ExtensionViewCallback, not to the
                            // page.
                            if (code == 100000) {
                                JsonObject result = jsonObject.getAsJsonObject("data");
                                // A data object with method is the decode reply, which opens the
                                // confirmation dialog with the stored amount; one with signature
                                // is the sign reply; one with neither is ignored.
                                if (result.has("method")) {
                                    showSignDialog(wallet.getHeadImg(), wallet.getWalletName(), result, amount);
                                } else if (result.has("signature")) {
                                    // For an arbitrary signature the whole data object is
                                    // returned, otherwise only its signature object. In both cases
                                    // the open sign views are then closed.
                                    if ("requestArbitrarySignature".equals(mathExtension.getMethod())) {
                                        onSendResult(result.toString());
                                    } else {
                                        JsonElement signature = result.getAsJsonObject("signature");
                                        onSendResult(signature.toString());
                                    }
                                    onCancel();
                                }
                            } else {
                                ApiException apiException = ApiException.create(new Exception(message), String.valueOf(code));
                                onError(apiException.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON, or a reply missing code, id or message, ends here and is
                        // returned to the page as an error under messageId.
                        e.printStackTrace();
                        onSendError(e.getMessage());
                    }

                });
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Sends the message only to the host callback; the page gets no answer from this path.
     */
    @Override
    public void onError(String message) {
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    /**
     * Signs the pending request with the given password. Nothing runs without a wallet, a stored
     * rawMessage and a parsed mathExtension, so the page request must have arrived first.
     */
    @Override
    public void onSign(String password) {
        // Issued before the checks, so even a call that does nothing makes replies from an earlier
        // attempt stale.
        this.requestId = UUID.randomUUID().toString();
        if (null != wallet && !TextUtils.isEmpty(rawMessage) && null != this.mathExtension) {
            // An arbitrary signature sends the payload's data, type and address to the
            // message-signing script. Any other method re-reads signPayload from rawMessage and
            // also passes the key pair's encrypt type.
            if ("requestArbitrarySignature".equals(this.mathExtension.getMethod())) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("data", this.mathExtension.getPayload().getData());
                params.put("type", this.mathExtension.getPayload().getType());
                params.put("address", this.mathExtension.getPayload().getAddress());
                chainWebView.loadUrlAsync(JsParams.signMessageScript(
                        requestId,
                        wallet.getBlockchain(),
                        params,
                        wallet.getAddress(),
                        wallet.getKeypairs().getKeystore(),
                        password
                ));
            } else {
                JsonObject messageJson = new Gson().fromJson(rawMessage, JsonObject.class);
                JsonObject signPayload = messageJson.getAsJsonObject("payload").getAsJsonObject("signPayload");
                KeypairsBean keypairsBean = wallet.getKeypairs();
                chainWebView.loadUrlAsync(JsParams.signPayloadScript(
                        requestId,
                        wallet.getBlockchain(),
                        signPayload,
                        wallet.getAddress(),
                        keypairsBean.getKeystore(),
                        password,
                        keypairsBean.getEncryptType()
                ));
            }
        }
    }

    @Override
    public void onSendResult(String result) {
        sendResult(messageId, result);
    }

    /**
     * The result is inserted unquoted, so it must already be a JavaScript expression such as JSON
     * object text; only the id is quoted by toJsString.
     */
    private void sendResult(String id, String result) {
        if (webView != null) {
            Log.e("sdfsdfsdsd", result);
            webView.loadUrl(String.format("javascript:PolkadotWeb3Callback(%s,null,%s)", toJsString(id), result));
        }
    }

    /**
     * Errors always go to messageId, the current pending request, and both the id and the error
     * text are quoted.
     */
    @Override
    public void onSendError(String error) {
        if (webView != null) {
            webView.loadUrl(String.format("javascript:PolkadotWeb3Callback(%s,%s,null)", toJsString(messageId), toJsString(error)));
        }
    }

    private static String toJsString(String value) {
        return new Gson().toJson(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * Closes whichever sign view is showing and drops its reference. A view that is already hidden
     * keeps its reference, and repeated calls do nothing more.
     */
    @Override
    public void onCancel() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if (null != signPop && signPop.isShowing()) {
            signPop.dismiss();
            signPop = null;
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Called from the page through PolkadotJsInterface on the WebView's JavaScript bridge thread,
     * which is why state changes and UI work are posted with runOnUiThread.
     */
    @Override
    public void onMessage(String message) {
        Log.e("polkadot_message", message);
        try {
            // Without an activity or wallet the message is ignored and the page gets no answer.
            if (null == activity || null == wallet) return;
            MathExtensionBean extension = new Gson().fromJson(message, MathExtensionBean.class);
            if ("requestIdentity".equals(extension.getMethod())) {
                // answered under its own id, so a pending signature keeps its request
                final String id = extension.getId();
                activity.runOnUiThread(() -> sendResult(id, String.format("{\"address\":%s,\"name\":%s}", toJsString(wallet.getAddress()), toJsString(wallet.getWalletName()))));
                return;
            }
            // The request fields are set in a posted Runnable. Because runOnUiThread keeps order,
            // the signature branches below, which are also posted, see these values.
            activity.runOnUiThread(() -> {
                rawMessage = message;
                mathExtension = extension;
                messageId = extension.getId();
            });
            // Parses the tip from payload.signPayload, formats it for display, then asks the chain
            // WebView to decode the call; the dialog opens only when the decoded reply arrives.
            if ("requestSignature".equals(extension.getMethod())) {
                activity.runOnUiThread(() -> {
                  try {
                    String key = wallet.getBlockchain();
                    JsonObject signPayload = new Gson()
                            .fromJson(message, JsonObject.class)
                            .getAsJsonObject("payload")
                            .getAsJsonObject("signPayload");
                    // The tip must be a hex string with a two-character prefix such as 0x, since
                    // substring(2) drops those characters before parsing base 16.
                    String amountStr = signPayload.get("tip").getAsString();
                    this.requestId = UUID.randomUUID().toString();
                    // Chain decimals, base fee and token symbol used to display the tip
                    BigDecimal amount = new BigDecimal(1);
                    BigDecimal fee = new BigDecimal(0);
                    String symbol = "";
                    // A chain not listed keeps divisor 1, fee 0 and no symbol, so the raw tip is
                    // shown as is.
                    if ("pelvofen".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 12));
                        fee = new BigDecimal("0.01");
                        symbol = " KSM";
                    } else if ("polkadot".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 10));
                        fee = new BigDecimal("0.016");
                        symbol = " DOT";
                    } else if ("kulupu".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 12));
                        fee = new BigDecimal("0.016");
                        symbol = " KLP";
                    } else if ("ixnevel".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 12));
                        fee = new BigDecimal("0.016");
                        symbol = " KAR";
                    } else if ("bifrost".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 12));
                        fee = new BigDecimal(BncConfig.version);
                        symbol = " BNC";
                    } else if ("crust".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 12));
                        fee = new BigDecimal("0.016");
                        symbol = " CRU";
                    } else if ("statemine".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 12));
                        fee = new BigDecimal("0.01");
                        symbol = " KSM";
                    } else if ("edgeware".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 18));
                        fee = new BigDecimal("0.1");
                        symbol = " EDG";
                    } else if ("tortaria2".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 8));
                        fee = new BigDecimal("0.00016525");
                        symbol = " PCX";
                    } else if ("alvitra".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 15));
                        fee = new BigDecimal("0.001");
                        symbol = " PLM";
                    } else if ("darwinia".equals(key)) {
                        amount = new BigDecimal(Math.pow(10, 9));
                        fee = new BigDecimal("0.001");
                        symbol = " RING";
                    }
                    // Worked example on polkadot: tip 0x2540be400 is 10000000000. Dividing by
                    // 10^10 at scale 4, rounding down, gives 1.0000, and adding fee 0.016 gives
                    // "1.0160 DOT". A tip that is not valid hex throws and is returned to the page
                    // as an error.
                    BigDecimal t = new BigDecimal(new BigInteger(amountStr.substring(2), 16));
                    this.amount = t.divide(amount, 4, BigDecimal.ROUND_DOWN).add(fee).toString() + symbol;
                    chainWebView.loadUrlAsync(JsParams.decodeMethodScript(requestId, key, signPayload));
                  } catch (Exception e) {
                    e.printStackTrace();
                    onSendError(e.getMessage());
                  }
                });
            } else if ("requestArbitrarySignature".equals(extension.getMethod())) {
                // Reads the mathExtension field, which the earlier posted Runnable has already set
                // to this request.
                activity.runOnUiThread(() -> showSignContract(mathExtension.getPayload().getData()));
            }
        } catch (Exception e) {
            // Parse failures on the bridge thread are only logged, and the page gets no answer.
            e.printStackTrace();
        }
    }

    /**
     * Opens the decoded-call dialog. Confirm only calls callback.onReset and does not sign, and a
     * failure inside the dialog is returned to the page under messageId.
     */
    private void showSignDialog(String headImg, String name, JsonObject jsonObject, String amount) {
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
            dialog.showJsonObject(headImg, name, jsonObject, amount);
            dialog.show();
        }
    }

    /**
     * Shows the arbitrary data in SignContractPop. Confirm dismisses the popup before calling
     * onReset, but the reference stays until onCancel; failures go to the page as errors.
     */
    private void showSignContract(Object data) {
        if (null != wallet && null != activity) {
            signPop = new SignContractPop(activity);
            signPop.bindSignData(wallet.getHeadImg(), wallet.getWalletName(), wallet.getAddress(), data);
            signPop.setListener(new SignContractPop.SignListener() {
                @Override
                public void onNoFingerChanged(boolean isChecked) {

                }

                @Override
                public void onConfirm() {
                    if (null != signPop) {
                        signPop.dismiss();
                    }
                    if (callback != null) {
                        callback.onReset();
                    }
                }

                @Override
                public void onFailed(String error) {
                    onSendError(error);
                }
            });
            signPop.showPopupWindow();
            signPop.showContent();
        }
    }
}
