/*
 * Serves a web page's Terra wallet requests inside a WebView. The constructor exposes a
 * TerraJsBridge to page script, and each posted message reaches handleMessage. handleMessage
 * records the request and its id, answers info and connect at once, and opens a confirmation
 * dialog for post and sign. onSign looks up the account, gets a key pair by verifying the password
 * through the terra plugin, and builds and signs the standard sign message. It then either
 * broadcasts the result or returns the signature. Every reply goes back through
 * terraInjecterCallback with the stored id.
 */
package com.melnetix.module.main.ui.activity.terrainject;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.TerraExtensionBean;
import com.melnetix.module.common.bean.terra.TerraAccountInfo;
import com.melnetix.module.common.bean.terra.TerraPostJsBean;
import com.melnetix.module.common.bean.terra.TerraTx;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.Terra;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.cosmos.crypto.enc.DappStdSignMsg;
import com.melnetix.module.common.data.cosmos.crypto.enc.DappStdTx;
import com.melnetix.module.common.data.cosmos.crypto.enc.Fee;
import com.melnetix.module.common.data.cosmos.crypto.enc.Pub_key;
import com.melnetix.module.common.data.cosmos.crypto.enc.Signature;
import com.melnetix.module.common.data.cosmos.crypto.req.DappReqBroadCast;
import com.melnetix.module.common.pop.EosMenoBottomDialog;
import com.melnetix.module.common.utils.AppUtils;
import com.melnetix.module.common.utils.crypto2.AddressUtils;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferPresenter;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.melnetix.module.main.ui.activity.dapp.ExtensionViewCallback;



import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.spongycastle.util.encoders.Hex;

import app.cosmos.wallet.CosmosWallet;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import wallet.core.lib.dapp.R;
import app.wallet.dapp.TransferPresenter;

public class TerraInjecter implements TerraMessageHandler, ExtensionActionHandler {

    private final WebView webView;
    private final Activity activity;
    private final TransferPresenter terraService;
    private final BaseWalletAbstract wallet;
    /**
     * Holds the last request parsed by handleMessage; onSign builds its message from it, so it
     * must be set first, and each new request replaces it.
     */
    private TerraExtensionBean extensionBean;
    private ExtensionViewCallback listener;
    /**
     * Holds the id of the latest request, which is echoed as the first callback argument so the
     * page can match replies; a newer request overwrites it.
     */
    private long callbackId;
    /**
     * Holds the dialog shown for post or sign, kept so that onCancel can close it.
     */
    private EosMenoBottomDialog bottomDialog;

    public TerraInjecter(final Activity activity, final WebView webView, final TransferPresenter terraService, final BaseWalletAbstract wallet,  ExtensionViewCallback listener) {
        this.activity = activity;
        this.webView = webView;
        this.terraService = terraService;
        this.wallet = wallet;
        this.listener = listener;
        // Without a WebView no bridge is registered and both send methods do nothing.
        if (this.webView != null) {
            // Page script reaches handleMessage by calling postMessage on the object named
            // terraInjecter.
            this.webView.addJavascriptInterface(new TerraJsBridge(this), "terraInjecter");
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {
        // Closes the dialog only while it is showing and drops the reference, so a repeated call
        // is harmless.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onError(String message) {
        // Messages go to the view callback for display and are dropped when there is no listener.
        if (listener != null)
            listener.onMessage(message);
    }

    @Override
    public void onSign(String message) {
        // With no wallet or no recorded request nothing happens and the page gets no reply.
        if (wallet == null || extensionBean == null)
            return;

        // Fetches the account so that its account number and sequence, along with the chain id,
        // can go into the signed message.
        terraService.queryWallet(wallet.getAddress(), new TransferPresenter.TerraAccountCallback() {
            @Override
            public void onTerraAccount(TerraAccountInfo info, String chainId) {
                terraService.showLoadingView();
                // Key access goes through the plugin registered as terra; when it is missing the
                // else branch below replies with "failed".
                PluginApi plugin = terraService.getPluginConfig().getPlugin("terra");
                if (plugin != null) {
                    // The message passed to onSign goes with the wallet into the verification
                    // parameters; a success delivers the key pair to keypairCallBack, and anything
                    // else goes to errorException.
                    plugin.verifyPassword(JsParams.buildWalletParams(message, wallet), new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException exception) {
                            // Builds a failure reply with success false and result code "1";
                            // onSendError wraps the serialized object again as a JSON string, so
                            // the page receives the object text as a string.
                            TerraPostJsBean postJs = new TerraPostJsBean();
                            TerraPostJsBean.PayLoad payload = new TerraPostJsBean.PayLoad();
                            TerraPostJsBean.Result result = new TerraPostJsBean.Result();
                            result.setCode("1");
                            payload.setSuccess(false);
                            payload.setResult(result);
                            postJs.setPayload(payload);
                            onSendError(new Gson().toJson(postJs));
                            onError(exception.getMessage());
                            onCancel();
                            terraService.dismissLoading();
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            TerraPostJsBean postJs = new TerraPostJsBean();
                            TerraPostJsBean.PayLoad payload = new TerraPostJsBean.PayLoad();
                            TerraPostJsBean.Result result = new TerraPostJsBean.Result();
                            try {
                                // The fee arrives as JSON text in the request and is turned into a
                                // Fee object for the sign message.
                                Fee fee = new Gson().fromJson(extensionBean.getFee(), Fee.class);
                                DappStdSignMsg dappStdSignMsg = new DappStdSignMsg();
                                dappStdSignMsg.account_number = info.getResult().getValue().getAccount_number();
                                dappStdSignMsg.chain_id = chainId;
                                dappStdSignMsg.fee = fee;
                                // A missing memo becomes an empty string, so Gson still writes the
                                // field into the signed bytes.
                                dappStdSignMsg.memo = !TextUtils.isEmpty(extensionBean.getMemo()) ? extensionBean.getMemo() : "";
                                List<String> msgs = extensionBean.getMsgs();
                                // Each message string is parsed into a JSON object so it is
                                // embedded as structure, not as a quoted string; with no messages
                                // msgs stays unset.
                                if (msgs != null && !msgs.isEmpty()) {
                                    ArrayList<JSONObject> list = new ArrayList<>();
                                    for (String msg : msgs) {
                                        JSONObject jsonObject = JSON.parseObject(msg);
                                        list.add(jsonObject);
                                    }
                                    dappStdSignMsg.msgs = list;
                                }
                                dappStdSignMsg.sequence = info.getResult().getValue().getSequence();
                                // A missing sequence defaults to "0".
                                if (dappStdSignMsg.sequence == null) {
                                    dappStdSignMsg.sequence = "0";
                                }
                                byte[] privateKeyBytes;
                                // Any error while formatting or hex-decoding the key becomes
                                // InvalidPrivateKeyException, which the outer catch turns into the
                                // code "1" failure reply.
                                try {
                                    String privateKey = AddressUtils.formatPrivateKey(keypairsBean.getPrivateKey());
                                    privateKeyBytes = Hex.decode(privateKey);
                                } catch (Exception e) {
                                    throw new InvalidPrivateKeyException();
                                }
                                ECKey ecKey = ECKey.fromPrivate(privateKeyBytes);

                                // The message is serialized with Gson, parsed into a tree and
                                // key-sorted, so the UTF-8 bytes that get signed do not depend on
                                // field declaration order.
                                JsonElement jsonElement = new JsonParser().parse(new Gson().toJson(dappStdSignMsg));
                                AppUtils.sortJsonKeys(jsonElement);
                                String sig = CosmosWallet.signBytes(ecKey, jsonElement.toString().getBytes("UTF-8"));
                                // Index 0 holds the signature and index 1 the base64 public key,
                                // and both are read back by position below.
                                List<String> serializedSigs = new ArrayList<>();
                                serializedSigs.add(sig);
                                serializedSigs.add(Terra.toBase64PublicKey(ecKey));

                                Signature signature = new Signature();
                                Pub_key pub_key = new Pub_key();
                                pub_key.type = "tendermint/PubKeySecp256k1";
                                pub_key.value = serializedSigs.get(1);
                                signature.pub_key = pub_key;
                                signature.signature = serializedSigs.get(0);
                                // Account number and sequence are copied from the sign message so
                                // the signature entry matches what was signed.
                                signature.account_number = dappStdSignMsg.account_number;
                                signature.sequence = dappStdSignMsg.sequence;

                                ArrayList<Signature> signatures = new ArrayList<>();
                                signatures.add(signature);
                                DappStdTx dappStdTx = TerraTransferPresenter.buildDappStdTx(dappStdSignMsg, signatures);

                                // A post request broadcasts the signed transaction, while any
                                // other type, here sign, returns the signature without
                                // broadcasting.
                                if ("post".equals(extensionBean.getType())) {
                                    DappReqBroadCast broadCast = new DappReqBroadCast();
                                    // Asks for the block result mode; the onPost reply is written
                                    // only inside onTerraTx, with the height parsed as an int and
                                    // a null hash sent as empty.
                                    broadCast.returns = "block";
                                    broadCast.tx = dappStdTx.value;
                                    terraService.broadcastDappRequest(broadCast, new TransferPresenter.TerraTxCallback() {
                                        @Override
                                        public void onTerraTx(TerraTx terraTx) {
                                            postJs.setName("onPost");
                                            result.setHeight(Integer.parseInt(terraTx.getHeight()));
                                            result.setRaw_log(terraTx.getRaw_log());
                                            result.setTxhash(terraTx.getTxhash() != null ? terraTx.getTxhash() : "");
                                            payload.setResult(result);
                                            payload.setSuccess(true);
                                            postJs.setPayload(payload);
                                            onSendResult(new Gson().toJson(postJs));
                                        }
                                    });
                                } else {
                                    // The sign reply carries the public key, a fixed recid of 1,
                                    // the full sign message and the signature.
                                    postJs.setName("onSign");
                                    result.setPublic_key(serializedSigs.get(1));
                                    result.setRecid(1);
                                    result.setStdSignMsgData(dappStdSignMsg);
                                    result.setSignature(signature.signature);
                                    payload.setResult(result);
                                    payload.setSuccess(true);
                                    postJs.setPayload(payload);
                                    onSendResult(new Gson().toJson(postJs));
                                }
                            } catch (Exception e) {
                                // Any failure while building or signing sends the same code "1"
                                // failure reply as a failed password check.
                                result.setCode("1");
                                payload.setSuccess(false);
                                payload.setResult(result);
                                postJs.setPayload(payload);
                                onSendError(new Gson().toJson(postJs));
                            }
                            // Runs on both the success and failure paths of keypairCallBack,
                            // closing the dialog and hiding the loading view.
                            onCancel();
                            terraService.dismissLoading();
                        }
                    });
                } else {
                    // Without the plugin the page gets "failed", loading is hidden, and the
                    // invalid plugin text goes to the listener when an activity exists.
                    onSendError("failed");
                    terraService.dismissLoading();
                    if (activity != null) {
                        onError(activity.getString(R.string.invaild_plugin));
                    }
                }
            }
        });
    }

    @Override
    public void onSendResult(String result) {
        // The result is inserted as-is as the second argument, so it must already be a JavaScript
        // expression such as a JSON object; the id is wrapped in quotes.
        if (webView != null)
            webView.loadUrl(String.format("javascript:terraInjecterCallback('%s',%s)", callbackId, result));
    }

    @Override
    public void onSendError(String result) {
        // The text goes through Gson first, so it arrives as a quoted string: with id 7 and
        // "failed" the call becomes terraInjecterCallback('7',"failed").
        if (webView != null)
            webView.loadUrl(String.format("javascript:terraInjecterCallback('%s',%s)", callbackId, new Gson().toJson(result)));
    }

    @Override
    public void handleMessage(String message) {
        Log.e("terra_message" , message);
        try {
            // Without an activity or a wallet the message is ignored and no reply is sent.
            if (activity == null || wallet == null)
                return;
            // A parse failure lands in the outer catch and is only printed, so a malformed message
            // gets no reply.
            TerraExtensionBean bean = new Gson().fromJson(message, TerraExtensionBean.class);
            long id = bean.getId();
            // This method runs on the bridge thread, so the request and id are stored on the UI
            // thread; tasks posted to that thread below run after this one and see the new values.
            activity.runOnUiThread(() -> {
                extensionBean = bean;
                callbackId = id;
            });
            // An info request gets a fixed mainnet description built into the code, a connect
            // request gets the wallet address, and types other than these two, post and sign are
            // ignored.
            if ("info".equals(bean.getType())) {
                activity.runOnUiThread(() -> onSendResult("{\"name\":\"onInfo\", " +
                        "\"payload\":{\"chainID\":\"columbus-5\",\"fcd\":\"https://fcd.terra.dev\",\"lcd\":\"https://lcd.terra.dev\",\"name\":\"mainnet\",\"ws\":\"wss://fcd.terra.dev\"}}"));
            } else if ("connect".equals(bean.getType())) {
                activity.runOnUiThread(() -> onSendResult(String.format("{\"name\":\"onConnect\", \"payload\":{\"address\":\"%s\"}}", wallet.getAddress())));
            } else if ("post".equals(bean.getType()) || "sign".equals(bean.getType())) {
                activity.runOnUiThread(() -> {
                    try {
                        // Only the first message is shown, with its type field (or empty when
                        // absent) as the dialog type and its raw text as data; with no messages no
                        // dialog opens and no reply is sent.
                        if (extensionBean.getMsgs() != null && !extensionBean.getMsgs().isEmpty()) {
                            String msg = extensionBean.getMsgs().get(0);
                            org.json.JSONObject wrapper = new org.json.JSONObject(msg);
                            String type = wrapper.has("type") ? wrapper.getString("type") : "";
                            showSignDialog("", extensionBean.getMemo(), type, msg);
                        }
                    } catch (Exception e) {
                        // A first message that is not a JSON object ends here and the page gets
                        // "failed".
                        e.printStackTrace();
                        onSendError("failed");
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in bottomDialog; without an activity and a
     * wallet nothing happens.
     */
    private void showSignDialog(String title, String memo, String type , Object data ) {
        if (activity != null && wallet != null) {
            bottomDialog = new EosMenoBottomDialog(activity);
            bottomDialog.setListener(new EosMenoBottomDialog.TransferListener() {
                @Override
                public void onConfirm() {
                    // Confirming only tells the view callback to reset, while the signing itself
                    // is done in onSign.
                    if (listener != null)
                        listener.onReset();
                }

                @Override
                public void onSwitchChanged(boolean isOpen) {

                }

                @Override
                public void onFailed(String errorCode) {
                    // Dialog failures reach the page as an error string.
                    onSendError(errorCode);
                }
            });
            bottomDialog.showMemo(wallet.getHeadImg(), wallet.getWalletName(), title, memo , type , data);
            bottomDialog.show();
        }
    }

}
