package com.melnetix.module.main.ui.activity.d2.image;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.PostMessage;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.dapp.EosMemoBean;
import com.melnetix.module.common.bean.eos.account.MsgTransactionRequestParams;
import com.melnetix.module.common.bean.eos.account.TransferBinToJson;
import com.melnetix.module.common.bean.postmessage.EosTransation;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosEcUtil;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionLevel;
import com.melnetix.module.common.pop.EosMenoBottomDialog;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.yanzhenjie.permission.AndPermission;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.spongycastle.util.encoders.Hex;

import app.eos.transaction.BackUpPresenter;
import app.eos.transfer.WalletBackupPresenter;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.neo.transfer.NeoTransferPresenter;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferPresenter;
import app.transfer.btc.BtcTransferPresenter;
import app.wallet.dapp.TransferPresenter;

/**
 * Bridges the requests of an EOS-family dApp page (account, actions to sign and send, arbitrary
 * signatures) and the page's app requests (about, navigation menu, orientation, images, logs) to
 * the wallet's own presenters, and sends each result back to the page's callback.
 */
public class DappBridgePresenter implements ImageMessageListener, ExtensionActionHandler {

    private static final String TAG = "DappBridge";

    final Activity activity;
    private final WebView webView;
    private final TransferPresenter walletPresenter;
    private final BackUpKeyPresenter eosPresenter;
    private final SoltaRixBackUpPresenterImpl soltaRixPresenter;
    private final app.transfer.eos.BackUpPresenter yasPresenter;
    private final BackUpWalletPresenter bosPresenter;
    private final BackUpPresenter enuPresenter;
    private final WalletBackupPresenter telosPresenter;
    private final EosTransferPresenter2 transferPresenter;
    private final SoltaRixTransferPresenter soltaRixTransferPresenter;
    private final BtcTransferPresenter btcPresenter;
    private final NeoTransferPresenter neoPresenter;
    private final BaseWalletAbstract wallet;
    private final Map<String, String> requestHeaders;
    private final DappViewCallback callback;

    // JS function that answers the request being handled
    private String callbackName = "";

    private String permission = "active";
    private String publicKey = "";
    private String chainId = "";
    private String actor = "";

    private List<EosTransation.ActionsBean> pendingActions;
    private MsgTransactionRequestParams pendingSignature;
    private AppLogParamsTrans pendingLog;
    private EosMenoBottomDialog memoDialog;

    public DappBridgePresenter(Activity activity,
                               WebView webView,
                               TransferPresenter walletPresenter,
                               BackUpKeyPresenter eosPresenter,
                               SoltaRixBackUpPresenterImpl soltaRixPresenter,
                               app.transfer.eos.BackUpPresenter yasPresenter,
                               BackUpWalletPresenter bosPresenter,
                               BackUpPresenter enuPresenter,
                               WalletBackupPresenter telosPresenter,
                               EosTransferPresenter2 transferPresenter,
                               SoltaRixTransferPresenter soltaRixTransferPresenter,
                               BtcTransferPresenter btcPresenter,
                               NeoTransferPresenter neoPresenter,
                               BaseWalletAbstract wallet,
                               Map<String, String> requestHeaders,
                               DappViewCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.walletPresenter = walletPresenter;
        this.eosPresenter = eosPresenter;
        this.soltaRixPresenter = soltaRixPresenter;
        this.yasPresenter = yasPresenter;
        this.bosPresenter = bosPresenter;
        this.enuPresenter = enuPresenter;
        this.telosPresenter = telosPresenter;
        this.transferPresenter = transferPresenter;
        this.soltaRixTransferPresenter = soltaRixTransferPresenter;
        this.btcPresenter = btcPresenter;
        this.neoPresenter = neoPresenter;
        this.wallet = wallet;
        this.requestHeaders = requestHeaders;
        this.callback = callback;
        if (wallet != null) {
            this.actor = wallet.getBlockchain();
        }
        if (webView != null) {
            webView.addJavascriptInterface(new ImageJsBridge(this), "dappBridge");
        }
    }

    private String chain() {
        return wallet == null ? "" : wallet.getBlockchain();
    }

    private void evaluate(final String function, final String argument) {
        if (webView == null || TextUtils.isEmpty(function)) {
            return;
        }
        final String script = String.format("javascript:%s(%s)", function, new Gson().toJson(argument));
        webView.post(() -> webView.loadUrl(script, requestHeaders));
    }

    @Override
    public void onMessage(String msg) {
        Log.i(TAG, msg);
        JsonObject message;
        try {
            message = new Gson().fromJson(msg, JsonObject.class);
        } catch (Exception e) {
            return;
        }
        if (message == null || !message.has("method")) {
            return;
        }
        String method = message.get("method").getAsString();
        JsonObject params = message.has("params") && message.get("params").isJsonObject()
                ? message.getAsJsonObject("params") : new JsonObject();
        final String callbackId = message.has("callback") && !message.get("callback").isJsonNull()
                ? message.get("callback").getAsString() : "";
        switch (method) {
            case "getAppInfo":
            case "getIdentity":
            case "getWalletInfo": {
                Map<String, Object> identity = new HashMap<>();
                identity.put("blockchain", chain());
                identity.put("chainId", chainId);
                identity.put("account", wallet == null ? "" : wallet.getAddress());
                identity.put("name", wallet == null ? "" : wallet.getWalletName());
                identity.put("permission", permission);
                identity.put("publicKey", publicKey);
                identity.put("actor", actor);
                evaluate(callbackId, new Gson().toJson(identity));
                break;
            }
            case "transaction":
            case "eosTransaction": {
                List<EosTransation.ActionsBean> actions = new Gson().fromJson(params.get("actions"),
                        new TypeToken<List<EosTransation.ActionsBean>>() {
                        }.getType());
                callbackName = callbackId;
                requestActions(actions);
                break;
            }
            case "requestSignature":
            case "signature": {
                pendingSignature = new Gson().fromJson(params, MsgTransactionRequestParams.class);
                callbackName = callbackId;
                callback.onPasswordRequired();
                break;
            }
            case "openApp":
                callback.onOpenApp(params.has("url") ? params.get("url").getAsString() : "");
                break;
            case "queryProduct":
                callback.onQueryProduct(params.has("id") ? params.get("id").getAsString() : "");
                break;
            case "about": {
                PostMessage.ParamsBean.AboutBean about = new Gson().fromJson(params.get("about"), PostMessage.ParamsBean.AboutBean.class);
                callback.onAboutInfo(string(params, "disclaimer"), string(params, "shareUrl"), about);
                break;
            }
            case "dappActivity":
                // answered later through onSendResult, once the activity is reported
                callbackName = callbackId;
                callback.onDappActivity(new Gson().fromJson(params, PostMessage.ParamsBean.DappActivity.class));
                break;
            case "appLog":
                callback.onAppLog(new Gson().fromJson(params, AppLog.class));
                break;
            case "openUrl":
                callback.onLoadUrl(string(params, "url"));
                break;
            case "openExternal":
                callback.onOpenExternal(string(params, "url"));
                break;
            case "navigationMenu":
                callback.onNavigationMenu(string(params, "type"), string(params, "title"), string(params, "value"),
                        callbackId, string(params, "invocation"),
                        new Gson().fromJson(params.get("about"), PostMessage.ParamsBean.AboutBean.class));
                break;
            case "orientation":
                callback.onOrientation(string(params, "type"));
                break;
            case "navigationBar":
                callback.onNavigationBarMode(params.has("status") ? params.get("status").getAsInt() : 0);
                break;
            case "saveImage": {
                PostMessage.ParamsBean image = new Gson().fromJson(params, PostMessage.ParamsBean.class);
                callbackName = callbackId;
                AndPermission.with(activity).requestCode(10000)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(new ImageSavePermissionListener(this, image))
                        .start();
                break;
            }
            default:
                sendError(callbackId, "unsupported method: " + method);
                break;
        }
    }

    private static String string(JsonObject params, String key) {
        JsonElement element = params.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private void requestActions(List<EosTransation.ActionsBean> actions) {
        if (actions == null || actions.isEmpty()) {
            onSendError("no actions");
            return;
        }
        pendingActions = actions;
        switch (chain()) {
            case "soltarix":
                walletPresenter.broadcastEosActions(actions);
                break;
            case "bos":
                walletPresenter.resolveEosActions(actions);
                break;
            case "telos":
                walletPresenter.resolveEosActionsLite(actions);
                break;
            default:
                walletPresenter.signEosActions(actions);
                break;
        }
    }

    /**
     * Actions handed over by another screen of the app, to be signed for the page.
     */
    public void signEosActions(com.melnetix.module.common.bean.eos.account.Action[] actions) {
        if (actions == null) {
            return;
        }
        JsonArray array = new Gson().toJsonTree(actions).getAsJsonArray();
        List<EosTransation.ActionsBean> beans = new Gson().fromJson(array,
                new TypeToken<List<EosTransation.ActionsBean>>() {
                }.getType());
        requestActions(beans);
    }

    /**
     * A transaction serialized by another screen of the app goes to the page as it is.
     */
    public void parseEosTransactionBytes(String serializedTransaction) {
        Map<String, Object> result = new HashMap<>();
        result.put("serializedTransaction", serializedTransaction);
        onSendResult(new Gson().toJson(result));
    }

    /**
     * Data to sign with the account's key, handed over by another screen of the app.
     */
    public void exportPrivateKey(MsgTransactionRequestParams params) {
        pendingSignature = params;
        callback.onPasswordRequired();
    }

    public void onEosParamsList(AppLogParamsTrans logParams, List<EosMemoBean> memos, TransferBinToJson transfer,
                                boolean singleTransfer, String fee, String contracts) {
        pendingLog = logParams;
        if (activity == null || wallet == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            memoDialog = new EosMenoBottomDialog(activity);
            memoDialog.setListener(new EosMenoBottomDialog.TransferListener() {
                @Override
                public void onConfirm() {
                    callback.onPasswordRequired();
                }

                @Override
                public void onSwitchChanged(boolean checked) {

                }

                @Override
                public void onFailed(String error) {
                    pendingActions = null;
                    onSendError(error);
                }
            });
            memoDialog.showMemoList(wallet.getHeadImg(), wallet.getAddress(), memos, fee, false);
            memoDialog.show();
        });
    }

    /**
     * The password is checked by the chain's own key store, which hands the private key back
     * through the view (signRequest or completeSignature).
     */
    @Override
    public void onSign(String password) {
        switch (chain()) {
            case "eos":
                eosPresenter.backUpKey(password, BackUpWay.PrivateKey);
                break;
            case "soltarix":
                soltaRixPresenter.backUp(password, BackUpWay.PrivateKey);
                break;
            case "bos":
                bosPresenter.exportPrivateKey(password, BackUpWay.PrivateKey);
                break;
            case "yas":
                yasPresenter.backUp(password, BackUpWay.PrivateKey);
                break;
            case "enu":
                enuPresenter.backUpWithPassword(password, BackUpWay.PrivateKey);
                break;
            case "telos":
                telosPresenter.exportKey(password, BackUpWay.PrivateKey);
                break;
            default:
                onSendError("unsupported chain");
                break;
        }
    }

    /**
     * The private key of an EOS-family account, after its password was checked.
     */
    public void signRequest(String privateKey, String password) {
        if (pendingSignature != null) {
            signData(privateKey);
        } else if (pendingActions != null && wallet instanceof EosAccountBean) {
            EosAccountBean account = (EosAccountBean) wallet;
            transferPresenter.transfer(account, toActions(account.getAccountName()), privateKey, permission);
            pendingActions = null;
        } else if (pendingActions != null) {
            pendingActions = null;
            onSendError("unsupported chain");
        }
    }

    /**
     * The private key of a SoltaRix account, after its password was checked.
     */
    public void completeSignature(String privateKey, String password) {
        if (pendingSignature != null) {
            signData(privateKey);
        } else if (pendingActions != null && wallet instanceof SoltaRixAccountBean) {
            SoltaRixAccountBean account = (SoltaRixAccountBean) wallet;
            soltaRixTransferPresenter.transfer(account, toActions(account.getAccountName()), privateKey, permission);
            pendingActions = null;
        }
    }

    private ArrayList<Action> toActions(String accountName) {
        ArrayList<Action> actions = new ArrayList<>();
        for (EosTransation.ActionsBean bean : pendingActions) {
            ArrayList<TypePermissionLevel> levels = new ArrayList<>();
            levels.add(new TypePermissionLevel(accountName, permission));
            actions.add(new Action(bean.getAccount(), bean.getName(), levels, bean.getData()));
        }
        return actions;
    }

    private void signData(String privateKey) {
        MsgTransactionRequestParams request = pendingSignature;
        pendingSignature = null;
        try {
            byte[] digest = request.getIsHash()
                    ? Hex.decode(request.getData())
                    : EosEcUtil.sha256(request.getData().getBytes(StandardCharsets.UTF_8));
            String signature = new PrivateKeySigner(privateKey).sign(digest);
            Map<String, Object> result = new HashMap<>();
            result.put("signature", signature);
            onSendResult(new Gson().toJson(result));
        } catch (Exception e) {
            onSendError(e.getMessage());
        }
    }

    /**
     * The account's permission and key, the chain id and the chain, as the permission check found
     * them.
     */
    public void initScatterSocket(String permission, String publicKey, String chainId, String actor) {
        if (!TextUtils.isEmpty(permission)) {
            this.permission = permission;
        }
        this.publicKey = publicKey;
        this.chainId = chainId;
        this.actor = actor;
    }

    /**
     * The face image taken for the page's identity check goes to the server with the wallet.
     */
    public void faceRecognitionCallback(String image) {
        if (TextUtils.isEmpty(image)) {
            onSendError("failed");
            return;
        }
        walletPresenter.registerWallet(wallet == null ? "" : wallet.getAddress(), image);
    }

    public void reportNetworkLog() {
        AppLogParams params = new AppLogParams();
        params.setType(1);
        params.setSource("dapp");
        callback.onAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
    }

    public void reportTransferLog() {
        AppLogParams params = new AppLogParams();
        params.setType(3);
        params.setSource("dapp");
        if (pendingLog != null) {
            params.setTransaction(pendingLog);
            pendingLog = null;
        }
        callback.onAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
    }

    @Override
    public void onError(String message) {
        callback.onErrorMessage(message);
    }

    @Override
    public void onCancel() {
        if (memoDialog != null && memoDialog.isShowing()) {
            memoDialog.dismiss();
        }
        memoDialog = null;
        pendingSignature = null;
    }

    @Override
    public void onSendResult(String result) {
        evaluate(callbackName, result);
    }

    @Override
    public void onSendError(String status) {
        sendError(callbackName, status);
    }

    private void sendError(String function, String status) {
        Map<String, Object> result = new HashMap<>();
        result.put("result", "0");
        result.put("error", status);
        evaluate(function, new Gson().toJson(result));
    }

    /**
     * Drops whatever request is still open; the page is going away.
     */
    @Override
    public void onRetry() {
        pendingActions = null;
        pendingSignature = null;
        pendingLog = null;
        onCancel();
    }

    @Override
    public void onFinish() {
        onRetry();
    }

    public interface DappViewCallback {

        void onOpenApp(String openApp);

        void onQueryProduct(String productId);

        void onAboutInfo(String disclaimerText, String shareUrl, PostMessage.ParamsBean.AboutBean aboutBean);

        void onDappActivity(PostMessage.ParamsBean.DappActivity dappActivity);

        void onAppLog(AppLog log);

        void onErrorMessage(String message);

        void onPasswordRequired();

        void onLoadUrl(String message);

        void onOpenExternal(String url);

        void onNavigationMenu(String actionType, String actionTitle, String actionValue, String callBackName,
                              String invocationCallbackName, PostMessage.ParamsBean.AboutBean aboutBean);

        void onOrientation(String type);

        void onNavigationBarMode(int status);
    }
}
