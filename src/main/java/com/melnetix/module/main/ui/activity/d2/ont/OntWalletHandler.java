package com.melnetix.module.main.ui.activity.d2.ont;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.simplewallet.ont.OntInvokeSCBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.pop.OntInvokeSmartContractBottomPop;
import com.melnetix.module.common.pop.OntTransferBottomPop;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.melnetix.module.main.ui.activity.dapp.ExtensionViewCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.wallet.AppDataManager;
import app.wallet.dapp.TransferPresenter;

public class OntWalletHandler implements OntMessageListener, ExtensionActionHandler {
    
    /**
     * A result is dispatched to the page and closes any open popup. An error goes to the host, not
     * the page. onResultPair only logs a transfer event.
     */
    public TransferPresenter.InvokeCallback sdkCallback = new TransferPresenter.InvokeCallback() {
        @Override
        public void onResult(String res) {
            OntWalletHandler.this.onSendResult(res);
            OntWalletHandler.this.onCancel();
        }

        @Override
        public void onError(String err) {
            OntWalletHandler.this.onError(err);
        }

        @Override
        public void onResultPair(String res, String txid) {
            // The log entry carries the wallet address, the result and the txid, or an empty
            // string when the txid is null or empty, and is marked with source app.
            AppLogParams appLogParams = new AppLogParams(5, OntWalletHandler.this.wallet.getAddress(),
                    res, "", "", TextUtils.isEmpty(txid) ? "" : txid, "dapp");
            appLogParams.setSource("app");
            if (listener != null) {
                listener.onLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams));
            }
        }
    };
    private final Activity activity;
    private final WebView webView;
    private final TransferPresenter sdk;
    private final BaseWalletAbstract wallet;
    private ExtensionViewCallback listener;
    /**
     * Raw JSON of the request awaiting a password or an error reply. onSign and onSendError both
     * read it, so it must be set before either runs.
     */
    private String pendingRequest;
    /**
     * Only one transfer popup and one contract popup are tracked; onCancel closes whichever is
     * showing.
     */
    private OntTransferBottomPop transferPop;
    private OntInvokeSmartContractBottomPop invokePop;


    public OntWalletHandler(Activity activity, WebView webView, TransferPresenter sdk, BaseWalletAbstract wallet,
                            ExtensionViewCallback listener) {
        this.activity = activity;
        this.webView = webView;
        this.sdk = sdk;
        this.wallet = wallet;
        this.listener = listener;
        if (this.webView != null) {
            // Page script reaches onMessage through window.android.postMessage, which onFinish
            // wires up.
            this.webView.addJavascriptInterface(new OntJsBridge(this), "android");
        }
    }

    @Override
    public void onSign(String password) {
        // Does nothing without a pending request or a wallet. login signs the message; invoke and
        // invokePasswordFree both invoke the contract, passing the action name on. Any other
        // action gets no call and no reply.
        if (!TextUtils.isEmpty(pendingRequest) && wallet != null) {
            OntInvokeSCBean ontInvokeSCBean = new Gson().fromJson(pendingRequest, OntInvokeSCBean.class);
            if (ontInvokeSCBean.getAction().equals("login")) {
                this.sdk.signOntMessage(password, pendingRequest, wallet.getAddress(), sdkCallback);
            } else if (ontInvokeSCBean.getAction().equals("invoke")) {
                this.sdk.invokeSmartContract(pendingRequest, password, wallet.getAddress(),
                        "invoke", sdkCallback);
            } else if (ontInvokeSCBean.getAction().equals("invokePasswordFree")) {
                this.sdk.invokeSmartContract(pendingRequest, password, wallet.getAddress(),
                        "invokePasswordFree", sdkCallback);
            }
        }
    }

    @Override
    public void onSendResult(String param) {
        dispatchEvent(param);
    }

    @Override
    public void onSendError(String error) {
        // The error reply uses code 80001 and desc ERROR, takes action and id from pendingRequest,
        // and parses the error text as a JSON object for result.
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            JSONObject jsonObjectWrapper = new JSONObject(pendingRequest);
            map.put("action", jsonObjectWrapper.getString("action"));
            map.put("version", "v1.0.0");
            map.put("error", 80001);
            map.put("desc", "ERROR");
            map.put("id", jsonObjectWrapper.getString("id"));
            map.put("result", new JSONObject(error));
        } catch (JSONException e) {
            e.printStackTrace();
            map.put("result", error);
        }
        String data = JSON.toJSONString(map);
        // The JSON is URL-encoded, then base64-encoded without line breaks, the same wrapping
        // onMessage undoes on requests.
        dispatchEvent(Base64.encodeToString(Uri.encode(data).getBytes(),Base64.NO_WRAP));
    }

    /**
     * On KitKat and later the script is posted to the WebView's thread and evaluated. Older
     * versions load it as a URL-encoded javascript: URL.
     */
    protected void evaluateJavascript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.post(() -> webView.evaluateJavascript(script, null));
        } else {
            try {
                webView.loadUrl("javascript:" + URLEncoder.encode(script, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Wraps the string as {"data": jsonData}, so JSONObject escapes any quotes, and embeds it in a
     * script that builds a message event and dispatches it on document. Browsers that reject the
     * MessageEvent constructor take the createEvent and initMessageEvent path.
     */
    public void dispatchEvent(String jsonData) {
        JSONObject jsonObjectWrapper = new JSONObject();
        try {
            jsonObjectWrapper.put("data", jsonData);
            evaluateJavascript("(function () {" +
                    "var event;" +
                    "var data = " + jsonObjectWrapper.toString() + ";" +
                    "try {" +
                    "event = new MessageEvent('message', data);" +
                    "} catch (e) {" +
                    "event = document.createEvent('MessageEvent');" +
                    "event.initMessageEvent('message', true, true, data.data, data.origin, data.lastEventId, data.source);" +
                    "}" +
                    "document.dispatchEvent(event);" +
                    "})();");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onCancel() {
        // A popup that is no longer showing keeps its reference.
        if (transferPop != null && transferPop.isShowing()) {
            transferPop.dismiss();
            transferPop = null;
        }
        if (invokePop != null && invokePop.isShowing()) {
            invokePop.dismiss();
            invokePop = null;
        }
    }

    @Override
    public void onError(String msg) {
        // Errors are shown through the host callback, not sent to the page.
        if (listener != null) {
            listener.onMessage(msg);
        }
    }

    @Override
    public void onFinish() {
        // Keeps the page's own postMessage as originalPostMessage, so every later
        // window.postMessage(data) goes to android.postMessage and then onMessage.
        evaluateJavascript("window.originalPostMessage = window.postMessage;" +
                "window.postMessage = function(data) {android.postMessage(data);}");
    }


    @Override
    public void onMessage(String msg) {
        // Everything after the last params= is taken as base64, so "...?params=ABC" gives ABC.
        // Without params=, the whole message is decoded.
        if (msg.contains("ontprovider://ont.io")) {
            final String key = "params=";
            String[] split = msg.split(key);
            final String base64Str = split[split.length - 1];
            // A message ending in params= has nothing to decode and is dropped.
            if (TextUtils.isEmpty(base64Str)) {
                return;
            }
            try {
                byte[] bytes = Base64.decode(base64Str, Base64.NO_WRAP);
                // Requests travel as base64 of URL-encoded JSON, so the bytes are turned into text
                // and then percent-decoded.
                String request = Uri.decode(new String(bytes));
                Log.e("ont_message", request);
                JSONObject jsonObjectWrapper = new JSONObject(request);
                String action = jsonObjectWrapper.getString("action");
                // A request without an id throws here, so it is dropped before any action runs.
                jsonObjectWrapper.get("id");
                OntInvokeSCBean ontInvokeSCBean = new Gson().fromJson(request, OntInvokeSCBean.class);
                // Any other action is ignored without a reply.
                switch (action) {
                    case "getAccount":
                        sendAccount(jsonObjectWrapper);
                        break;
                    case "invoke":
                    case "invokePasswordFree":
                        // Popups must be built on the UI thread, and pendingRequest is set there
                        // just before one opens.
                        activity.runOnUiThread(() -> {
                            pendingRequest = request;
                            // Only the first function's operation picks the popup:
                            // transferNativeAsset opens the transfer popup, and anything else
                            // opens the contract popup.
                            if (android.text.TextUtils.equals(ontInvokeSCBean.getParams().getInvokeConfig().getFunctions().get(0).getOperation(), "transferNativeAsset")) {
                                showTransferPop(ontInvokeSCBean, request);
                            } else {
                                showInvokePop(ontInvokeSCBean, request);
                            }
                        });
                        break;
                    case "invokeRead":
                        // Read-only calls need no password or popup; their result reaches the page
                        // through sdkCallback.
                        this.sdk.invokeRead(request, sdkCallback);
                        break;
                    case "login":
                        activity.runOnUiThread(() -> {
                            // Login shows no popup. The request is stored and the host is
                            // notified, and signing waits for onSign.
                            pendingRequest = request;
                            listener.onReset();
                        });
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void showTransferPop(OntInvokeSCBean bean, String request) {
        if (activity != null && wallet != null) {
            transferPop = new OntTransferBottomPop(activity);
            transferPop.setListener(new OntTransferBottomPop.TransferListener() {
                @Override
                public void onFailed(String e) {
                    // the request shown in this popup, not a later one
                    pendingRequest = request;
                    onSendError(e);
                }

                @Override
                public void onConfirm() {
                    // Confirming hands off to the host; the password step then ends in onSign.
                    pendingRequest = request;
                    if (listener != null) {
                        listener.onReset();
                    }
                }
            });
            List<TokenMarketBean> assets = sdk.getNodeConfig().queryTokenMarkets(wallet.getId(), 5, AppConfigUtils.getContractHashTwo());
            // The balance is the last value of the first token market row returned for this
            // wallet, or "0.0" when the query gives null or an empty list.
            String balance = (assets == null || assets.isEmpty()) ? "0.0" : assets.get(0).getLast();
            transferPop.bindInvokeData(wallet, bean, balance, AppDataManager.getInstance().getMonetaryUnit());
            transferPop.showPopupWindow();
        }
    }

    /**
     * Shows the contract popup for the request's invoke config with the wallet's address and head
     * image. Its failure and confirm handling match the transfer popup.
     */
    private void showInvokePop(OntInvokeSCBean bean, String request) {
        if (activity != null && wallet != null) {
            invokePop = new OntInvokeSmartContractBottomPop(activity);
            invokePop.setActionListener(new OntInvokeSmartContractBottomPop.ActionListener() {
                @Override
                public void onFailed(String e) {
                    // the request shown in this popup, not a later one
                    pendingRequest = request;
                    onSendError(e);
                }

                @Override
                public void onConfirm() {
                    pendingRequest = request;
                    if (listener != null) {
                        listener.onReset();
                    }
                }
            });
            invokePop.bindData(bean.getParams().getInvokeConfig(), wallet.getAddress(), wallet.getHeadImg());
            invokePop.showPopupWindow();
        }
    }

    /**
     * Answers with error 0 and the wallet address as result, echoing the request's action, version
     * and id, wrapped like error replies. A request missing version or id throws here and gets no
     * answer.
     */
    private void sendAccount(JSONObject jsonObjectWrapper) {
        if (jsonObjectWrapper != null && wallet != null) {
            try {
                JSONObject send = new JSONObject();
                send.put("action", jsonObjectWrapper.getString("action"));
                send.put("version", jsonObjectWrapper.getString("version"));
                send.put("error", 0);
                send.put("desc", "");
                send.put("id", jsonObjectWrapper.getString("id"));
                send.put("result", wallet.getAddress());
                String data = send.toString();
                onSendResult(Base64.encodeToString(Uri.encode(data).getBytes(),Base64.NO_WRAP));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }
}
