/*
 * Bridges wallet operations to JavaScript that runs inside a ZalraLixWebView, and turns replies
 * from that script back into typed callbacks. Each public operation creates a random request id,
 * records the caller's callback and an action tag in pendingCallbacks, and then calls a named
 * JavaScript function with the id and a JSON payload. The script answers through the
 * ProgressCallback built in the constructor. Its showMessage handler finds the pending entry,
 * picks a parser from the action tag, and calls the success or error method of the stored
 * callback. createWallet and getTokenMarkets do not use the web view; they build wallet and token
 * beans locally, choosing them by blockchain name.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.BaseZalraLix;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixJsCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypair;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bifrost.BifrostWalletInfoBean;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria.TortariaWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria2.Tortaria2WalletInfoBean;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.data.db.model.crust.CrustWalletInfoBean;
import com.melnetix.module.common.data.db.model.darwinia.DarwiniaWalletInfoBean;
import com.melnetix.module.common.data.db.model.edgeware.EdgewareWalletInfoBean;
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.module.common.data.db.model.ixnevel.IxnevelWalletInfoBean;
import com.melnetix.module.common.data.db.model.kulupu.KulupuWalletInfoBean;
import com.melnetix.module.common.data.db.model.pelvofen.PelvofenWalletInfoBean;
import com.melnetix.module.common.data.db.model.alvitra.AlvitraWalletInfoBean;
import com.melnetix.module.common.data.db.model.polkadot.PolkadotWalletInfoBean;
import com.melnetix.module.common.data.db.model.statemine.StatemineWalletInfoBean;
import com.melnetix.module.common.widgets.webview.ZalraLixWebView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import app.callback.ProgressCallback;
import app.wallet.core.common.http.exception.ApiException;
import app.chain.api.ApiUrls;

/**
 * Every outgoing call and every incoming reply uses the same webView and pendingCallbacks. A reply
 * can only be routed after its request has stored an entry in the map.
 */
public class WebViewPlugin extends Plugin {

    /**
     * Set by the constructor and replaceable through setWebView. Every loadUrlAsync call goes
     * through whichever view is current at the time.
     */
    private ZalraLixWebView webView;

    /**
     * Action tags stored with each pending request. They decide how showMessage parses the reply
     * and which callback subtype it casts to. Register a callback under a tag that does not match
     * its subtype and the cast in showMessage throws ClassCastException.
     */
    private static final String KEYPAIR_ACTION_TYPE = "KEYPAIR_ACTION";
    private static final String SIGN_TX_ACTION_TYPE = "SIGN_TX_ACTION";
    private static final String TRANSFER_TX_ACTION_TYPE = "TRANSFER_TX_ACTION";
    private static final String BALANCE_TX_ACTION_TYPE = "BALANCE_TX_ACTION";
    private static final String EMPTY_ACTION_TYPE = "";
    private static final String GET_ASSET_INFO_TYPE = "GET_ASSET_INFO";

    /**
     * A callback waiting for the web view's answer, together with the action it was registered for.
     */
    public static class PendingCallback {

        private ZalraLixCallBack callBack;

        private String action;

        public void setCallBack(ZalraLixCallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * The callback may be null. showMessage checks every branch for a non-null callback, so a
         * null callback matches no branch and is never invoked.
         */
        public PendingCallback(@Nullable ZalraLixCallBack callBack, String action) {
            this.callBack = callBack;
            this.action = action;
        }

        public ZalraLixCallBack getCallBack() {
            return callBack;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }


    /**
     * Maps a request id to the callback waiting for it. Entries are added by each request method
     * and removed by showMessage once it has delivered a result or an error. It is a plain
     * HashMap, so writes and reads rely on whatever thread the web view uses for loadUrlAsync and
     * showMessage.
     */
    private Map<String, PendingCallback> pendingCallbacks = new HashMap<>();

    /**
     * Builds the web view and attaches the only reply handler that resolves pending requests.
     * Replies to requests sent through a view installed later with setWebView reach this handler
     * only if that view was built to use it.
     */
    public WebViewPlugin(Context context) {
        super(context);
        if (webView == null) {
            // onSuccess does nothing. All results, successes and failures alike, arrive as JSON
            // text through showMessage.
            webView = new ZalraLixWebView(context, new ProgressCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void showMessage(String message) {
                    // The reply is read as JSON holding a numeric code, a request id and a
                    // message. The code is turned into a string so that it can serve as the error
                    // code of an ApiException. If the text is not valid JSON, a JSONException is
                    // thrown, caught below, and no callback runs.
                    try {
                        JSONObject jsonObjectWrapper = new JSONObject(message);
                        int code = jsonObjectWrapper.optInt("code");
                        String requestId = jsonObjectWrapper.optString("");
                        String codeMessage = jsonObjectWrapper.optString("message");
                        String errorCode = String.valueOf(code);
                        // Replies with an id that has no pending entry are ignored. This covers
                        // ids that were never registered and ids already removed by an earlier
                        // reply.
                        if (pendingCallbacks.containsKey(requestId)) {
                            PendingCallback pendingCallback = pendingCallbacks.get(requestId);
                            String action = pendingCallback.getAction();
                            ZalraLixCallBack callBack = pendingCallback.getCallBack();
                            // Keypair replies are parsed a second time through
                            // BaseZalraLix.fromJson into a ZalraLixKeypair, and that object's own
                            // code is checked. The other branches check the code read from
                            // jsonObjectWrapper.
                            if (TextUtils.equals(action, KEYPAIR_ACTION_TYPE) && callBack != null) {
                                BaseZalraLix zalraLix = BaseZalraLix.fromJson(message, ZalraLixKeypair.class);
                                // Only code 100000 counts as success. Any other code sends the
                                // reply's message text to errorException, and either way the entry
                                // is removed so the id is not handled twice.
                                if (zalraLix.getCode() == 100000) {
                                    ZalraLixKeypairCallBack keypairCallBack = (ZalraLixKeypairCallBack) callBack;
                                    keypairCallBack.keypairCallBack(((ZalraLixKeypair) zalraLix.getData()).getKeypair());
                                    pendingCallbacks.remove(requestId);
                                } else {
                                    callBack.errorException(ApiException.wrap(new Exception(codeMessage), errorCode));
                                    pendingCallbacks.remove(requestId);
                                }
                            } else if (TextUtils.equals(action, SIGN_TX_ACTION_TYPE) && callBack != null) {
                                // The success code is the same 100000 used in every branch. The
                                // shape of the signed payload depends on the inherited pluginName,
                                // not on anything in the reply.
                                if (code == 100000) {
                                    ZalraLixSignTxCallBack signTxCallBack = (ZalraLixSignTxCallBack) callBack;
                                    String args = "";
                                    // The signed transaction sits in a different place depending on the chain
                                    if ("edgeware".equals(pluginName)
                                            || "pelvofen".equals(pluginName)
                                            || "polkadot".equals(pluginName)
                                            || "ixnevel".equals(pluginName)
                                            || "bifrost".equals(pluginName)
                                            || "crust".equals(pluginName)
                                            || "kulupu".equals(pluginName)
                                            || "statemine".equals(pluginName)
                                            || "tortaria2".equals(pluginName)
                                            || "alvitra".equals(pluginName)
                                            || "darwinia".equals(pluginName)) {
                                        // For the chains in this list, data.signedTxString is
                                        // expected to be a JSON object, and its toString() is
                                        // passed on. For example, a data of
                                        // {"signedTxString":{"a":1}} yields the text {"a":1}.
                                        args = jsonObjectWrapper.optJSONObject("data")
                                                .optJSONObject("signedTxString").toString();
                                    } else if ("".equals(pluginName)
                                            || "iris".equals(pluginName)
                                            || "cosmos".equals(pluginName)) {
                                        // Here the whole data object is turned into a string and
                                        // passed on unchanged.
                                        args = jsonObjectWrapper.optJSONObject("data").toString();
                                    } else if ("tortaria".equals(pluginName)) {
                                        // This chain returns data as a plain string, so optString
                                        // is used instead of an object lookup.
                                        args = jsonObjectWrapper.optString("data");
                                    }
                                    // A pluginName in none of the lists leaves args at its initial
                                    // value, so the callback still runs, with that value and not
                                    // an error.
                                    signTxCallBack.signTxCallBack(args);
                                    pendingCallbacks.remove(requestId);
                                } else {
                                    callBack.errorException(ApiException.wrap(new Exception(codeMessage), errorCode));
                                    pendingCallbacks.remove(requestId);
                                }
                            } else if (TextUtils.equals(action, TRANSFER_TX_ACTION_TYPE) && callBack != null) {
                                // A transfer succeeds only if the code is 100000 and data contains
                                // a "hash" key. A success code without a hash is reported through
                                // errorException with the reply's message.
                                if (code == 100000) {
                                    JSONObject wrapper = jsonObjectWrapper.optJSONObject("data");
                                    if (wrapper.has("hash")) {
                                        String hash = wrapper.optString("hash");
                                        ZalraLixTranferCallBack transferCallBack = (ZalraLixTranferCallBack) callBack;
                                        transferCallBack.transferCallBack(hash);
                                        pendingCallbacks.remove(requestId);
                                    } else {
                                        callBack.errorException(ApiException.wrap(new Exception(codeMessage), errorCode));
                                        pendingCallbacks.remove(requestId);
                                    }
                                } else {
                                    callBack.errorException(ApiException.wrap(new Exception(codeMessage), errorCode));
                                    pendingCallbacks.remove(requestId);
                                }

                            } else if (TextUtils.equals(action, BALANCE_TX_ACTION_TYPE) && callBack != null) {
                                // The data object is passed to getBalance as raw JSON text.
                                // Callers parse it themselves.
                                if (code == 100000) {
                                    JSONObject wrapper = jsonObjectWrapper.optJSONObject("data");
                                    ZalraLixBalanceCallBack balanceCallBack = (ZalraLixBalanceCallBack) callBack;
                                    balanceCallBack.getBalance(wrapper.toString());
                                    pendingCallbacks.remove(requestId);
                                } else {
                                    callBack.errorException(ApiException.wrap(new Exception(codeMessage), errorCode));
                                    pendingCallbacks.remove(requestId);
                                }
                            } else if (TextUtils.equals(action, EMPTY_ACTION_TYPE) && callBack != null) {
                                // Replies to getBalance requests are tagged with this action.
                                // Their data field is read as a string and handed to
                                // ZalraLixBalanceCallBack.getBalance.
                                if (code == 100000) {
                                    String fee = jsonObjectWrapper.optString("data");
                                    ZalraLixBalanceCallBack balanceCallBack = (ZalraLixBalanceCallBack) callBack;
                                    balanceCallBack.getBalance(fee);
                                    pendingCallbacks.remove(requestId);
                                } else {
                                    callBack.errorException(ApiException.wrap(new Exception(codeMessage), errorCode));
                                    pendingCallbacks.remove(requestId);
                                }
                            } else if (TextUtils.equals(action, GET_ASSET_INFO_TYPE) && callBack != null) {
                                if (code == 100000) {
                                    // The cast is unchecked. Only getAssetInfo2 registers this
                                    // tag, and it does so with a ZalraLixJsCallBack<String>, so
                                    // the cast matches what was stored.
                                    ZalraLixJsCallBack<String> jsCallBack = (ZalraLixJsCallBack<String>) callBack;
                                    String result = jsonObjectWrapper.optString("data");
                                    jsCallBack.result(result);
                                    pendingCallbacks.remove(requestId);
                                } else {
                                    callBack.errorException(ApiException.wrap(new Exception(codeMessage), errorCode));
                                    pendingCallbacks.remove(requestId);
                                }
                            }
                        }
                    } catch (JSONException jsonException) {
                    }
                }
            });
        }
    }

    /**
     * The request id, the registered entry and the JavaScript call make up one round trip. The
     * callback fires later, from showMessage, once the script echoes the same id back.
     */
    @Override
    public void generateMnemonic(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        // A fresh random UUID for each call lets several requests be in flight together without
        // their replies being mixed up.
        String requestID = UUID.randomUUID().toString();
        // The entry is stored before the script is invoked, so a reply that arrives quickly still
        // finds its callback.
        pendingCallbacks.put(requestID, new PendingCallback(callBack, KEYPAIR_ACTION_TYPE));
        // Adds a "blockchain" entry to the caller's map, which it modifies in place and does not
        // copy, and overwrites any value already under that key.
        params.put("blockchain", pluginName);
        // The id and the JSON are placed inside single-quoted JavaScript string literals. The JSON
        // is inserted without escaping its double quotes.
        String hex = String.format("javascript:generateKeyPair('%s','%s')", requestID, new Gson().toJson(params));
        webView.loadUrlAsync(hex);
    }


    /**
     * Follows the same pattern as generateMnemonic but calls recoverKeypairByMnemonic. The reply
     * is handled as a keypair action.
     */
    @Override
    public void importMnemonic(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        String requestID = UUID.randomUUID().toString();
        pendingCallbacks.put(requestID, new PendingCallback(callBack, KEYPAIR_ACTION_TYPE));
        params.put("blockchain", pluginName);
        String hex = String.format("javascript:recoverKeypairByMnemonic('%s','%s')", requestID, new Gson().toJson(params));
        webView.loadUrlAsync(hex);
    }

    /**
     * Follows the same pattern but calls recoverKeypairByPrivateKey. The unescaped JSON goes into
     * a single-quoted string literal.
     */
    @Override
    public void importPrivateKey(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        String requestID = UUID.randomUUID().toString();
        pendingCallbacks.put(requestID, new PendingCallback(callBack, KEYPAIR_ACTION_TYPE));
        params.put("blockchain", pluginName);
        String hex = String.format("javascript:recoverKeypairByPrivateKey('%s','%s')", requestID, new Gson().toJson(params));
        webView.loadUrlAsync(hex);
    }

    /**
     * The params map holds Objects, so nested values are serialized by Gson as nested JSON. The
     * reply is parsed as a keypair.
     */
    @Override
    public void changePassword(Map<String, Object> params, ZalraLixKeypairCallBack callBack) {
        String requestID = UUID.randomUUID().toString();
        pendingCallbacks.put(requestID, new PendingCallback(callBack, KEYPAIR_ACTION_TYPE));
        params.put("blockchain", pluginName);
        // Each double quote is escaped as \" so the JSON stays intact inside the JavaScript
        // string, which then decodes it back. For example, {"a":"b"} appears in the URL as
        // {\"a\":\"b\"} and reaches the script as {"a":"b"}.
        String json = new Gson().toJson(params).replace("\"", "\\\"");
        String hex = String.format("javascript:updateKeystore('%s','%s')", requestID, json);
        webView.loadUrlAsync(hex);
    }

    /**
     * Sends the wallet's stored keystore, address and the supplied password to backUpKeypair. The
     * script's check result comes back as a keypair reply.
     */
    @Override
    public void verifyPassword(Map<String, Object> params, ZalraLixKeypairCallBack callBack) {
        String requestID = UUID.randomUUID().toString();
        // The pending entry is stored before the wallet is checked. When the wallet is null, the
        // error is reported directly and no script call is made.
        pendingCallbacks.put(requestID, new PendingCallback(callBack, KEYPAIR_ACTION_TYPE));
        String blockchain = pluginName;
        String password = (String) params.get("password");
        // params must contain a "password" String and a "wallet" that is a BaseWalletAbstract. Any
        // other type makes these casts throw ClassCastException.
        BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");

        if (wallet != null) {
            KeypairsBean keypairs = wallet.getKeypairs();
            // A new map is built here rather than modifying params, so only these fields reach the
            // script. blockchain comes from pluginName, not from params.
            Map<String, String> objectMap = new HashMap<>();
            objectMap.put("blockchain", blockchain);
            objectMap.put("password", password);
            objectMap.put("keystore", keypairs.getKeystore());
            objectMap.put("address", wallet.getAddress());
            // "type" is sent only when the keypair has a non-empty encrypt type. When it is null
            // or empty, the key is left out of the payload entirely.
            if (!TextUtils.isEmpty(keypairs.getEncryptType())) {
                objectMap.put("type", keypairs.getEncryptType());
            }
            String json = new Gson().toJson(objectMap).replace("\"", "\\\"");
            String hex = String.format("javascript:backUpKeypair('%s','%s')", requestID, json);
            webView.loadUrlAsync(hex);
        } else {
            // The error has an empty error code because there is no reply code to report.
            callBack.errorException(ApiException.wrap(new Exception("no find active wallet"), ""));
        }
    }

    /**
     * Keystore JSON can itself contain double quotes. Escaping the serialized map, as below, keeps
     * the single-quoted JavaScript argument intact.
     */
    @Override
    public void importKeystore(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        String requestID = UUID.randomUUID().toString();
        pendingCallbacks.put(requestID, new PendingCallback(callBack, KEYPAIR_ACTION_TYPE));
        params.put("blockchain", pluginName);
        String json = new Gson().toJson(params).replace("\"", "\\\"");
        String hex = String.format("javascript:recoverKeypairByKeyStore('%s','%s')", requestID, json);
        webView.loadUrlAsync(hex);
    }

    /**
     * The reply goes through the sign branch of showMessage, which takes the signed result from a
     * different location depending on pluginName.
     */
    @Override
    public void signTransaction(Map<String, Object> params, ZalraLixSignTxCallBack callBack) {
        String requestID = UUID.randomUUID().toString();
        pendingCallbacks.put(requestID, new PendingCallback(callBack, SIGN_TX_ACTION_TYPE));
        params.put("blockchain", pluginName);
        // Unlike the other calls, the JSON is placed without quotes. The script therefore receives
        // a JavaScript object literal as its second argument, not a string.
        String hex = String.format("javascript:signTransaction('%s',%s)", requestID, new Gson().toJson(params));
        webView.loadUrlAsync(hex);
    }

    /**
     * Has an empty body. Calling it registers nothing and never invokes the callback.
     */
    @Override
    public void signTransactionOffline(Map<String, Object> params, ZalraLixSignTxCallBack functionParameters) {

    }

    /**
     * Returns the view that currently carries requests, which is either the constructor's view or
     * the one passed to setWebView.
     */
    public ZalraLixWebView getWebView() {
        return webView;
    }

    /**
     * Calls the script's getFee function and tags the request with EMPTY_ACTION_TYPE. The data
     * string from the reply is then delivered through getBalance on the callback.
     */
    @Override
    public void getBalance(Map<String, Object> params, ZalraLixBalanceCallBack callBack) {
        String requestID = UUID.randomUUID().toString();
        pendingCallbacks.put(requestID, new PendingCallback(callBack, EMPTY_ACTION_TYPE));
        params.put("blockchain", pluginName);
        String hex = String.format("javascript:getFee('%s','%s')", requestID, new Gson().toJson(params));
        webView.loadUrlAsync(hex);
    }

    /**
     * Calls the script's balance function under BALANCE_TX_ACTION_TYPE. The data object from the
     * reply is delivered to getBalance as JSON text.
     */
    @Override
    public void getTokenBalance(Map<String, Object> params, ZalraLixBalanceCallBack callBack) {
        String requestID = UUID.randomUUID().toString();
        pendingCallbacks.put(requestID, new PendingCallback(callBack, BALANCE_TX_ACTION_TYPE));
        params.put("blockchain", pluginName);
        String json = new Gson().toJson(params).replace("\"", "\\\"");
        String hex = String.format("javascript:balance('%s','%s')", requestID, json);
        webView.loadUrlAsync(hex);
    }

    /**
     * The callback fires with the transaction hash only when the reply has code 100000 and data
     * contains "hash". Otherwise it receives errorException.
     */
    @Override
    public void transfer(Map<String, Object> params, ZalraLixTranferCallBack callBack) {
        String requestID = UUID.randomUUID().toString();
        pendingCallbacks.put(requestID, new PendingCallback(callBack, TRANSFER_TX_ACTION_TYPE));
        params.put("blockchain", pluginName);
        String json = new Gson().toJson(params).replace("\"", "\\\"");
        String hex = String.format("javascript:transfer('%s','%s')", requestID, json);
        webView.loadUrlAsync(hex);
    }

    /**
     * This method is not an override. It adds a fixed "method":"assetInfo" entry next to
     * "blockchain", overwriting either key if the caller supplied it. The data string from the
     * reply is delivered through ZalraLixJsCallBack.result.
     */
    public void getAssetInfo2(Map<String, Object> params, ZalraLixJsCallBack<String> callBack) {
        String requestID = UUID.randomUUID().toString();
        pendingCallbacks.put(requestID, new PendingCallback(callBack, GET_ASSET_INFO_TYPE));
        params.put("blockchain", pluginName);
        params.put("method", "assetInfo");
        String json = new Gson().toJson(params).replace("\"", "\\\"");
        String hex = String.format("javascript:getAssetInfo('%s','%s')", requestID, json);
        webView.loadUrlAsync(hex);
    }


    /**
     * Runs nothing until subscribed. Each subscription checks keypairsBean.getBlockchain() and
     * emits one new wallet bean through onNext, filled from the keypair. A blockchain that matches
     * none of the names emits nothing.
     */
    @Override
    public Observable<BaseWalletAbstract> createWallet(String walletName, KeypairsBean keypairsBean) {
        // Head images come from ApiUrls.addressHeadUrl applied to the address, so two wallets with
        // the same address get the same image URL.
        return Observable.create((Observable.OnSubscribe<BaseWalletAbstract>) emitter -> {
            String blockchain = keypairsBean.getBlockchain();
            if ("cosmos".equals(blockchain)) {
                CosmosWalletInfoBean cosmosWalletInfoBean = new CosmosWalletInfoBean();
                cosmosWalletInfoBean.setWalletName(walletName);
                cosmosWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                cosmosWalletInfoBean.setAddress(keypairsBean.getAddress());
                cosmosWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                cosmosWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                cosmosWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                // A null or empty mnemonic path is stored as an empty string. The later chains in
                // this chain of checks pass getMnPath through unchanged, null included.
                cosmosWalletInfoBean.setMnPath(TextUtils.isEmpty(keypairsBean.getMnPath()) ? "" : keypairsBean.getMnPath());
                emitter.onNext(cosmosWalletInfoBean);
            } else if ("iris".equals(blockchain)) {
                IrisWalletInfoBean irisWalletInfoBean = new IrisWalletInfoBean();
                irisWalletInfoBean.setWalletName(walletName);
                irisWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                irisWalletInfoBean.setAddress(keypairsBean.getAddress());
                irisWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                irisWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                irisWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                irisWalletInfoBean.setMnPath(TextUtils.isEmpty(keypairsBean.getMnPath()) ? "" : keypairsBean.getMnPath());
                emitter.onNext(irisWalletInfoBean);
            } else if ("edgeware".equals(blockchain)) {
                EdgewareWalletInfoBean edgewareWalletInfoBean = new EdgewareWalletInfoBean();
                edgewareWalletInfoBean.setWalletName(walletName);
                edgewareWalletInfoBean.setAddress(keypairsBean.getAddress());
                edgewareWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                edgewareWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                edgewareWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                edgewareWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                edgewareWalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                edgewareWalletInfoBean.setMnPath(keypairsBean.getMnPath());
                // Stores whether a private key is present as a small JSON flag. A non-empty key
                // gives {"havePk":true}, and a null or empty one gives {"havePk":false}.
                edgewareWalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(edgewareWalletInfoBean);
            } else if ("".equals(blockchain)) {
                BnbWalletInfoBean bnbWalletInfoBean = new BnbWalletInfoBean();
                bnbWalletInfoBean.setWalletName(walletName);
                bnbWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                bnbWalletInfoBean.setAddress(keypairsBean.getAddress());
                bnbWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                bnbWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                bnbWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                // This bean gets no encrypt type, mnemonic path or jsonInfo. Only the common
                // fields are set.
                emitter.onNext(bnbWalletInfoBean);
            } else if ("tortaria".equals(blockchain)) {
                TortariaWalletInfoBean tortariaWalletInfoBean = new TortariaWalletInfoBean();
                tortariaWalletInfoBean.setWalletName(walletName);
                tortariaWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                tortariaWalletInfoBean.setAddress(keypairsBean.getAddress());
                tortariaWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                tortariaWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                tortariaWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                // Like the branch above, only the shared fields are copied here. There is no
                // mnemonic path, encrypt type or havePk flag.
                emitter.onNext(tortariaWalletInfoBean);
            } else if ("pelvofen".equals(blockchain)) {
                PelvofenWalletInfoBean pelvofenWalletInfoBean = new PelvofenWalletInfoBean();
                pelvofenWalletInfoBean.setWalletName(walletName);
                pelvofenWalletInfoBean.setAddress(keypairsBean.getAddress());
                pelvofenWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                pelvofenWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                pelvofenWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                pelvofenWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                pelvofenWalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                pelvofenWalletInfoBean.setMnPath(keypairsBean.getMnPath());
                pelvofenWalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(pelvofenWalletInfoBean);
            } else if ("polkadot".equals(blockchain)) {
                PolkadotWalletInfoBean polkadotWalletInfoBean = new PolkadotWalletInfoBean();
                polkadotWalletInfoBean.setWalletName(walletName);
                polkadotWalletInfoBean.setAddress(keypairsBean.getAddress());
                polkadotWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                polkadotWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                polkadotWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                polkadotWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                polkadotWalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                polkadotWalletInfoBean.setMnPath(keypairsBean.getMnPath());
                polkadotWalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(polkadotWalletInfoBean);
            } else if ("ixnevel".equals(blockchain)) {
                IxnevelWalletInfoBean ixnevelWalletInfoBean = new IxnevelWalletInfoBean();
                ixnevelWalletInfoBean.setWalletName(walletName);
                ixnevelWalletInfoBean.setAddress(keypairsBean.getAddress());
                ixnevelWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                ixnevelWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                ixnevelWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                ixnevelWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                ixnevelWalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                ixnevelWalletInfoBean.setMnPath(keypairsBean.getMnPath());
                ixnevelWalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(ixnevelWalletInfoBean);
            } else if ("bifrost".equals(blockchain)) {
                BifrostWalletInfoBean bifrostWalletInfoBean = new BifrostWalletInfoBean();
                bifrostWalletInfoBean.setWalletName(walletName);
                bifrostWalletInfoBean.setAddress(keypairsBean.getAddress());
                bifrostWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                bifrostWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                bifrostWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                bifrostWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                bifrostWalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                bifrostWalletInfoBean.setMnPath(keypairsBean.getMnPath());
                bifrostWalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(bifrostWalletInfoBean);
            } else if ("crust".equals(blockchain)) {
                CrustWalletInfoBean crustWalletInfoBean = new CrustWalletInfoBean();
                crustWalletInfoBean.setWalletName(walletName);
                crustWalletInfoBean.setAddress(keypairsBean.getAddress());
                crustWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                crustWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                crustWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                crustWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                crustWalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                crustWalletInfoBean.setMnPath(keypairsBean.getMnPath());
                crustWalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(crustWalletInfoBean);
            } else if("kulupu".equals(blockchain)){
                KulupuWalletInfoBean kulupuWalletInfoBean = new KulupuWalletInfoBean();
                kulupuWalletInfoBean.setWalletName(walletName);
                kulupuWalletInfoBean.setAddress(keypairsBean.getAddress());
                kulupuWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                kulupuWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                kulupuWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                kulupuWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                kulupuWalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                kulupuWalletInfoBean.setMnPath(keypairsBean.getMnPath());
                kulupuWalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(kulupuWalletInfoBean);
            } else if("statemine".equals(blockchain)){
                StatemineWalletInfoBean stateminUlupuWalletInfoBean = new StatemineWalletInfoBean();
                stateminUlupuWalletInfoBean.setWalletName(walletName);
                stateminUlupuWalletInfoBean.setAddress(keypairsBean.getAddress());
                stateminUlupuWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                stateminUlupuWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                stateminUlupuWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                stateminUlupuWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                stateminUlupuWalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                stateminUlupuWalletInfoBean.setMnPath(keypairsBean.getMnPath());
                stateminUlupuWalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(stateminUlupuWalletInfoBean);
            } else if("tortaria2".equals(blockchain)){
                Tortaria2WalletInfoBean tortaria2WalletInfoBean = new Tortaria2WalletInfoBean();
                tortaria2WalletInfoBean.setWalletName(walletName);
                tortaria2WalletInfoBean.setAddress(keypairsBean.getAddress());
                tortaria2WalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                tortaria2WalletInfoBean.setKeystore(keypairsBean.getKeystore());
                tortaria2WalletInfoBean.setWalletType(keypairsBean.getWalletType());
                tortaria2WalletInfoBean.setHashMn(keypairsBean.isHashMn());
                tortaria2WalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                tortaria2WalletInfoBean.setMnPath(keypairsBean.getMnPath());
                tortaria2WalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(tortaria2WalletInfoBean);
            } else if ("alvitra".equals(blockchain)){
                AlvitraWalletInfoBean alvitraWalletInfoBean = new AlvitraWalletInfoBean();
                alvitraWalletInfoBean.setWalletName(walletName);
                alvitraWalletInfoBean.setAddress(keypairsBean.getAddress());
                alvitraWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                alvitraWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                alvitraWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                alvitraWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                alvitraWalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                alvitraWalletInfoBean.setMnPath(keypairsBean.getMnPath());
                alvitraWalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(alvitraWalletInfoBean);
            } else if ("darwinia".equals(blockchain)){
                DarwiniaWalletInfoBean darwiniaWalletInfoBean = new DarwiniaWalletInfoBean();
                darwiniaWalletInfoBean.setWalletName(walletName);
                darwiniaWalletInfoBean.setAddress(keypairsBean.getAddress());
                darwiniaWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                darwiniaWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                darwiniaWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                darwiniaWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                darwiniaWalletInfoBean.setEncryptType(keypairsBean.getEncryptType());
                darwiniaWalletInfoBean.setMnPath(keypairsBean.getMnPath());
                darwiniaWalletInfoBean.setJsonInfo("{\"havePk\":" + !TextUtils.isEmpty(keypairsBean.getPrivateKey()) + "}");
                emitter.onNext(darwiniaWalletInfoBean);
            }
        });
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets(Long id) {
        List<TokenMarketBean> tokenMarketBeans = new ArrayList<>();
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        // tmId is set only when an id is given. With a null id, the bean keeps whatever tmId its
        // class defaults to.
        if (id != null) {
            tokenMarketBean.setTmId(id);
        }
        // Position 0 puts the native token first wherever the list is ordered by position.
        tokenMarketBean.setPosition(0);

        // A pluginName that matches none of the branches still gives a one-element list. Its bean
        // has only the position, and the id when one was given.
        if ("cosmos".equals(pluginName)) {
            tokenMarketBean.setType(16);
            tokenMarketBean.setSymbol("ATOM");
            tokenMarketBean.setDecimals(6);
            tokenMarketBean.setAlias("ATOM");
            tokenMarketBean.setName("Cosmos");
        } else if ("iris".equals(pluginName)) {
            tokenMarketBean.setType(15);
            tokenMarketBean.setSymbol("IRIS");
            tokenMarketBean.setDecimals(6);
            tokenMarketBean.setAlias("IRIS");
            tokenMarketBean.setName("");
        } else if ("edgeware".equals(pluginName)) {
            tokenMarketBean.setType(19003);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(18);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("Edgeware");
        } else if ("".equals(pluginName)) {
            tokenMarketBean.setType(14);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(8);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("Binance Chain Native Token");
        } else if ("tortaria".equals(pluginName)) {
            tokenMarketBean.setType(17);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(8);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("TortaRia");
        } else if ("pelvofen".equals(pluginName)) {
            tokenMarketBean.setType(19001);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("Pelvofen");
        } else if ("polkadot".equals(pluginName)) {
            tokenMarketBean.setType(19);
            tokenMarketBean.setSymbol("DOT");
            tokenMarketBean.setDecimals(10);
            tokenMarketBean.setAlias("DOT");
            tokenMarketBean.setName("Polkadot");
        } else if ("ixnevel".equals(pluginName)) {
            tokenMarketBean.setType(19021);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("Ixnevel");
        } else if ("bifrost".equals(pluginName)) {
            tokenMarketBean.setType(19017);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("Bifrost");
        } else if ("crust".equals(pluginName)) {
            tokenMarketBean.setType(19015);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("Crust");
        } else if ("kulupu".equals(pluginName)){
            tokenMarketBean.setType(19007);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("Kulupu");
        }else if ("statemine".equals(pluginName)) {
            tokenMarketBean.setType(19019);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("Statemine");
            tokenMarketBean.setImg("https://cdn.example/token-logo/19001_KSM_KSM.png");
        } else if ("tortaria2".equals(pluginName)){
            tokenMarketBean.setType(39);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(8);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("TortaRia 2.0");
        }else if ("alvitra".equals(pluginName)){
            tokenMarketBean.setType(19005);
            tokenMarketBean.setSymbol("");
            tokenMarketBean.setDecimals(15);
            tokenMarketBean.setAlias("");
            tokenMarketBean.setName("Alvitra");
        }else if ("darwinia".equals(pluginName)){
            tokenMarketBean.setType(19014);
            tokenMarketBean.setSymbol("RING");
            tokenMarketBean.setDecimals(9);
            tokenMarketBean.setAlias("RING");
            tokenMarketBean.setName("Darwinia");
        }

        // There is always exactly one entry, whatever branch was taken, so callers can read index
        // 0 without checking the size.
        tokenMarketBeans.add(tokenMarketBean);
        return tokenMarketBeans;
    }

    /**
     * Replaces the view used by every later request. Requests already in pendingCallbacks keep
     * waiting for replies through the handler of the view that sent them.
     */
    public void setWebView(ZalraLixWebView webView) {
        this.webView = webView;
    }
}
