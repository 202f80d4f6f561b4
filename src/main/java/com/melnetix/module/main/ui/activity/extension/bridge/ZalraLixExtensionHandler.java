/*
 * Serves a wallet extension protocol to a web page. Page script posts JSON requests through the
 * mathExtensionReceiver bridge into onMessage, which stores the request and, by its method and the
 * wallet's chain, either answers an identity request at once or opens a transfer, memo or contract
 * dialog. onSign then signs the stored request, either through the secretnetwork plugin or by
 * running a script in a separate ZalraLixWebView whose reply returns through showMessage and is
 * matched on requestId. Results and errors go back to the page as javascript:mathExtensionCallback
 * calls carrying the stored request's id.
 */
package com.melnetix.module.main.ui.activity.extension.bridge;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.melnetix.module.common.bean.cosmos.CosmosBalanceResult;
import com.melnetix.module.common.bean.enigma.EnigmaSignTx;
import com.melnetix.module.common.bean.enigma.EnigmaTxSignBean;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.bean.zalralix.MathExtensionBean;
import com.melnetix.module.common.bean.zalralix.MathExtensionResponse;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.pop.EosMenoBottomDialog;
import com.melnetix.module.common.pop.EosTransferBottomDialog;
import com.melnetix.module.common.pop.SignContractPop;
import com.melnetix.module.common.widgets.webview.ZalraLixWebView;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.melnetix.module.main.ui.activity.dapp.ExtensionViewCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import app.callback.ProgressCallback;
import app.remote.api.RemoteDataSource;
import app.wallet.js.JsParams;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.main.R;
import app.wallet.dapp.TransferPresenter;

/**
 * ZalraLix Extension
 */
public class ZalraLixExtensionHandler implements MessageReceiver, ExtensionActionHandler {

    private final BaseWalletAbstract wallet;
    /**
     * Separate web view that runs the signing scripts; its replies arrive through the
     * ProgressCallback set up in the constructor.
     */
    private final ZalraLixWebView chainWebView;
    /**
     * Page web view that sends requests through the bridge and receives answers as javascript:
     * URLs; when null, no bridge is registered and nothing is sent back.
     */
    private final WebView webView;
    private final Activity activity;
    /**
     * The open dialog of each kind; onCancel dismisses any that is still showing and clears its
     * field.
     */
    private EosTransferBottomDialog transferDialog;
    private EosMenoBottomDialog memoDialog;
    private SignContractPop contractDialog;
    /**
     * Last parsed request; its id labels every callback to the page, and its method and payload
     * steer onSign.
     */
    private MathExtensionBean extensionBean;
    private ExtensionViewCallback listener;
    /**
     * Source of the plugin config used for secretnetwork signing and of token market prices for
     * the transfer dialog.
     */
    private final TransferPresenter tokenService;
    /**
     * Id of the most recent signing script; replies carrying any other id are dropped, so only the
     * latest onSign call's reply is acted on.
     */
    private String requestId = "";
    /**
     * Raw JSON of the last request, reparsed in onSign where the transaction is needed as a
     * generic JsonObject rather than the typed payload.
     */
    private String rawMessage = "";

    public ZalraLixExtensionHandler(Activity activity, WebView view, TransferPresenter presenter, BaseWalletAbstract wallet, ExtensionViewCallback viewCallback) {
        this.activity = activity;
        this.webView = view;
        this.tokenService = presenter;
        this.wallet = wallet;
        this.listener = viewCallback;
        // The name becomes a global JavaScript object, so page script sends requests as
        // mathExtensionReceiver.postMessage(json).
        if(webView != null) {
            webView.addJavascriptInterface(new JsMessageBridge(this), "mathExtensionReceiver");
        }
        this.chainWebView = new ZalraLixWebView(activity, new ProgressCallback() {
            @Override
            public void showMessage(String data) {
                // Work moves to the UI thread because it closes dialogs and loads URLs into
                // webView.
                activity.runOnUiThread(() -> {
                    try {
                        // A reply needs code, id and message members; if one is missing or the
                        // text is not JSON, the exception is caught below and the page hears
                        // nothing.
                        JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                        int status = jsonObject.get("code").getAsInt();
                        String id = jsonObject.get("id").getAsString();
                        String resultMsg = jsonObject.get("message").getAsString();
                        // Drops replies whose id is not the latest requestId, e.g. a late reply to
                        // an earlier signing after the user signed again.
                        if (requestId.equals(id)) {
                            // 100000 is the only code that forwards data to the page; any other
                            // code is turned into message text by ApiException and shown through
                            // onError.
                            if (status == 100000) {
                                String chain = wallet.getBlockchain();
                                // bnb replies carry data.signedTxString and tortaria replies carry
                                // data as a plain string, both wrapped as {"tx":"<signed>"}; other
                                // chains forward the data object's JSON unchanged.
                                if("bnb".equals(chain)) {
                                    String rawTx = jsonObject.getAsJsonObject("data").get("signedTxString").getAsString();
                                    String result = "{\"tx\":\""+rawTx+"\"}";
                                    onSendResult(result);
                                } else if("tortaria".equals(chain)) {
                                    String rawTx = jsonObject.get("data").getAsString();
                                    String result = "{\"tx\":\""+rawTx+"\"}";
                                    onSendResult(result);
                                } else {
                                    onSendResult(jsonObject.getAsJsonObject("data").toString());
                                }
                                // Dialogs close only after the result has been sent to the page.
                                onCancel();
                            } else {
                                onError(ApiException.create(new Exception(resultMsg),String.valueOf(status)).getMessage());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void onError(String code) {
        if(listener != null) {
            listener.onMessage(code);
        }
    }


    @Override
    public void onCancel() {
        if(transferDialog != null && transferDialog.isShowing()) {
            transferDialog.dismiss();
            transferDialog = null;
        }

        if(memoDialog != null && memoDialog.isShowing()) {
            memoDialog.dismiss();
            memoDialog = null;
        }

        if(contractDialog != null && contractDialog.isShowing()) {
            contractDialog.dismiss();
            contractDialog = null;
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRetry() {

    }


    @Override
    public void onSign(String password) {
        // The fresh id is set before any check, so even an early return invalidates replies to
        // earlier scripts.
        requestId = UUID.randomUUID().toString();
        if(wallet == null || chainWebView == null) {
            return;
        }
        if("requestArbitrarySignature".equals(this.extensionBean.getMethod())) {
            String chain = wallet.getBlockchain();
            if ("secretnetwork".equals(chain)) {
                PluginApi api = tokenService.getPluginConfig().getPlugin("secretnetwork");
                if (api != null) {
                    // The plugin signs payload.data as text offline; on success its string is sent
                    // to the page as it is and the dialogs close.
                    api.signTransactionOffline(JsParams.buildMessageSignParams(extensionBean.getPayload().getData().toString(), wallet, password), new ZalraLixSignTxCallBack() {
                        @Override
                        public void errorException(ApiException exception) {
                            onError(exception.getMessage());
                        }

                        @Override
                        public void signTxCallBack(String signTx) {
                            onSendResult(signTx);
                            onCancel();
                        }
                    });
                } else {
                    // A missing plugin is reported through onError with a localised message.
                    onError(activity.getString(R.string.invaild_plugin));
                }
            } else {
                // The script gets the data and its isHash flag plus the wallet's address, keystore
                // and password; its reply is matched by requestId.
                HashMap<String, Object> tx = new HashMap<>();
                tx.put("data", this.extensionBean.getPayload().getData());
                tx.put("isHash", this.extensionBean.getPayload().isHash());
                String signMessageScript = JsParams.signMessagesScript(requestId, wallet.getBlockchain(), tx, wallet.getAddress(), wallet.getKeypairs().getKeystore(), password);
                chainWebView.loadUrlAsync(signMessageScript);
            }
        } else {
            if ("secretnetwork".equals(wallet.getBlockchain())) {
                // The transaction is reread from rawMessage as JSON and then mapped onto
                // EnigmaTxSignBean for the plugin.
                JsonObject tx = new Gson().fromJson(rawMessage, JsonObject.class).getAsJsonObject("payload").getAsJsonObject("transaction");
                EnigmaTxSignBean txSignBean = new Gson().fromJson(tx, EnigmaTxSignBean.class);
                PluginApi api = tokenService.getPluginConfig().getPlugin("secretnetwork");
                if (api != null) {
                    api.signTransaction(JsParams.buildEnigmaSignParams(txSignBean, wallet, password), new ZalraLixSignTxCallBack() {
                        @Override
                        public void errorException(ApiException exception) {
                            onError(exception.getMessage());
                        }

                        @Override
                        public void signTxCallBack(String signTx) {
                            // The plugin returns a whole signed transaction; only its first
                            // signature is sent back, serialised as JSON.
                            EnigmaSignTx signTx1 = new Gson().fromJson(signTx, EnigmaSignTx.class);
                            onSendResult(new Gson().toJson(signTx1.getTx().getSignatures().get(0)));
                            onCancel();
                        }
                    });
                } else {
                    onError(activity.getString(R.string.invaild_plugin));
                }
            } else if ("tortaria".equals(wallet.getBlockchain())) {
                // tortaria and vechain use the API-style script with a chain label (note the label
                // VeChain differs in case from the wallet's chain) and the typed payload
                // transaction.
                chainWebView.loadUrlAsync(JsParams.signTransactionApiScript(requestId, "tortaria", RemoteDataSource.cacheKeyR, extensionBean.getPayload().getTransaction(), wallet.getAddress(), wallet.getKeypairs().getKeystore(), password));
            } else if ("vechain".equals(wallet.getBlockchain())) {
                chainWebView.loadUrlAsync(JsParams.signTransactionApiScript(requestId, "VeChain", RemoteDataSource.cacheH, extensionBean.getPayload().getTransaction(), wallet.getAddress(), wallet.getKeypairs().getKeystore(), password));
            } else {
                // Remaining chains pass the transaction as the JsonObject taken from rawMessage
                // rather than the typed payload.
                JsonObject tx = new Gson().fromJson(rawMessage, JsonObject.class).getAsJsonObject("payload").getAsJsonObject("transaction");
                chainWebView.loadUrlAsync(JsParams.signTransactionObjectScript(requestId, wallet.getBlockchain(), tx, wallet.getAddress(), wallet.getKeypairs().getKeystore(), password));
            }

        }
    }

    @Override
    public void onSendResult(String result) {
        if(webView != null && this.extensionBean != null) {
            String callback = String.format("javascript:mathExtensionCallback(%s,null,%s)", toJsStringLiteral(this.extensionBean.getId()), result == null ? null : result.replace("%", "\\u0025"));
            webView.loadUrl(callback);
        }
    }


    @Override
    public void onSendError(String status) {
        if(webView != null && this.extensionBean != null) {
            String callback = String.format("javascript:mathExtensionCallback(%s,%s,null)", toJsStringLiteral(this.extensionBean.getId()), toJsStringLiteral(status));
            webView.loadUrl(callback);
        }
    }

    private static String toJsStringLiteral(String value) {
        return new Gson().toJson(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * 扩展请求
     */
    @Override
    public void onMessage(String msg) {
        Log.e("extension_message",msg);
        try {
            // Without a wallet or activity the request is ignored and the page gets no reply.
            if (wallet == null || this.activity == null) {
                return;
            }
            // JSON that cannot be parsed throws here and is swallowed by the outer catch.
            MathExtensionBean bean = new Gson().fromJson(msg, MathExtensionBean.class);
            // State is stored on the UI thread; the handlers below are posted after this runnable,
            // so they see this request's extensionBean.
            this.activity.runOnUiThread(() -> {
                this.rawMessage = msg;
                this.extensionBean = bean;
            });
            // Answered without a dialog: the wallet address plus the blockchain and chainId echoed
            // from the request's network.
            if ("requestIdentity".equals(bean.getMethod())) {
                this.activity.runOnUiThread(() -> {
                    MathExtensionResponse response = new MathExtensionResponse();
                    response.setAccount(wallet.getAddress());
                    MathExtensionResponse.NetworkBean networkBean = new MathExtensionResponse.NetworkBean();
                    networkBean.setBlockchain(extensionBean.getPayload().getNetwork().getBlockchain());
                    networkBean.setChainId(extensionBean.getPayload().getNetwork().getChainId());
                    response.setNetwork(networkBean);
                    String ret = new Gson().toJson(response);
                    onSendResult(ret);
                });
            } else if("requestArbitrarySignature".equals(bean.getMethod())) {
                this.activity.runOnUiThread(() -> {
                    showContractDialog(extensionBean.getPayload().getData());
                });
            } else if ("requestSignature".equals(bean.getMethod())){
                this.activity.runOnUiThread(() -> {
                    String chain = wallet.getBlockchain();
                    // secretnetwork requests are read from the raw JSON and the first msg decides
                    // the dialog; a missing msgs, memo or msg field throws inside the inner try,
                    // so no dialog opens.
                    if ("secretnetwork".equals(chain)) {
                        try {
                            JsonObject tx = new Gson().fromJson(msg, JsonObject.class).getAsJsonObject("payload").getAsJsonObject("transaction");
                            JsonObject fee = tx.getAsJsonObject("fee");
                            String feeMsg = null;
                            // Fee is optional; without it feeMsg stays null. Otherwise the first
                            // fee.amount entry is formatted by IrisBalanceResult.ResultBean.
                            if (fee != null) {
                                JsonObject amount = (JsonObject) fee.getAsJsonArray("amount").get(0);
                                String amountSymbol = amount.get("denom").getAsString();
                                String amountValue = amount.get("amount").getAsString();
                                IrisBalanceResult.ResultBean resultBean = new IrisBalanceResult.ResultBean(amountSymbol, amountValue);
                                feeMsg = resultBean.getActualAmount() + " " + resultBean.getActualSymbol();
                            }
                            JsonObject msgObj = (JsonObject) tx.getAsJsonArray("msgs").get(0);
                            String memo = tx.get("memo").getAsString();
                            if (msgObj != null) {
                                String type = msgObj.get("type").getAsString();
                                // A type containing transfer with a value object shows the
                                // transfer dialog with value.to and the formatted value.amount
                                // object; anything else shows the memo dialog with the raw first
                                // msg.
                                if(type.contains("transfer")) {
                                    JsonObject valueObj = msgObj.getAsJsonObject("value");
                                    if (valueObj != null) {
                                        String to = valueObj.get("to").getAsString();
                                        JsonObject valueAmountObj = valueObj.getAsJsonObject("amount");
                                        IrisBalanceResult.ResultBean valueAmountBean = new IrisBalanceResult.ResultBean(valueAmountObj.get("denom").getAsString(), valueAmountObj.get("amount").getAsString());
                                        showTransferDialog(feeMsg, memo, to, null, valueAmountBean.getActualSymbol(), valueAmountBean.getActualAmount());
                                    } else {
                                        showMemoDialog(feeMsg, memo, type, msgObj);
                                    }
                                } else {
                                    showMemoDialog(feeMsg, memo, type, msgObj);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ZalraLixTxSign txSign = this.extensionBean.getPayload().getTransaction();
                        // iris and cosmos use the memo dialog, and only when msgs is present: the
                        // whole list is shown with the first msg's type and the first fee entry
                        // formatted by CosmosBalanceResult.ResultBean.
                        if ("iris".equals(chain) || "cosmos".equals(chain)) {
                            LinkedTreeMap<String, Object> fee = txSign.getFee();
                            // Gson's untyped parsing yields LinkedTreeMap for objects and
                            // ArrayList for arrays, hence these casts.
                            ArrayList<LinkedTreeMap<String, Object>> amounts = fee == null ? null : (ArrayList<LinkedTreeMap<String, Object>>) fee.get("amount");
                            String feeNumber = null;
                            if (amounts != null && !amounts.isEmpty()) {
                                LinkedTreeMap<String, Object> feeAmount = amounts.get(0);
                                String feeValue = (String) feeAmount.get("amount");
                                String feeSymbol = (String) feeAmount.get("denom");
                                CosmosBalanceResult.ResultBean resultBean = new CosmosBalanceResult.ResultBean(feeSymbol, feeValue);
                                feeNumber = resultBean.getActualAmount() + " " + resultBean.getActualSymbol();
                            }
                            Object msgList = txSign.getMsgs();
                            if (msgList != null) {

                                ArrayList<LinkedTreeMap<String, Object>> msgs = (ArrayList<LinkedTreeMap<String, Object>>) msgList;
                                LinkedTreeMap<String, Object> firstMsg = msgs.isEmpty() ? null : msgs.get(0);
                                String type = firstMsg == null ? null : (String) firstMsg.get("type");
                                showMemoDialog(feeNumber, txSign.getMemo(), type, msgList);
                            }
                        } else {
                            // Remaining chains read a single msg; its type picks the transfer
                            // layout only when exactly one coin, or one output holding one coin,
                            // is found, otherwise the memo dialog shows the raw msg.
                            Object tx = txSign.getMsg();
                            if (tx != null) {
                                LinkedTreeMap<String, Object> msgMap = (LinkedTreeMap<String, Object>) tx;
                                String type = txSign.getType();
                                if ("transfer".equals(type)) {
                                    ArrayList<Object> coins = (ArrayList<Object>) msgMap.get("coins");
                                    if (coins != null && !coins.isEmpty() && coins.size() == 1) {
                                        LinkedTreeMap<String, Object> coin = (LinkedTreeMap<String, Object>) coins.get(0);
                                        String to = (String) msgMap.get("to");
                                        // The amount goes through String.valueOf because untyped
                                        // parsing may not give a string.
                                        IrisBalanceResult.ResultBean resultBean = new IrisBalanceResult.ResultBean((String) coin.get("denom"), String.valueOf(coin.get("amount")));
                                        showTransferDialog(null, txSign.getMemo(), to, resultBean, null, null);
                                    } else {
                                        showMemoDialog(null, txSign.getMemo(), txSign.getType(), tx);
                                    }

                                } else if ("MsgSend".equals(type)) {
                                    ArrayList<Object> outputs = (ArrayList<Object>) msgMap.get("outputs");
                                    if (outputs != null && !outputs.isEmpty() && outputs.size() == 1) {
                                        LinkedTreeMap<String, Object> output = (LinkedTreeMap<String, Object>) outputs.get(0);
                                        ArrayList<Object> coins = (ArrayList<Object>) output.get("coins");
                                        String to = (String) output.get("address");
                                        if (coins != null && !coins.isEmpty() && coins.size() == 1) {
                                            LinkedTreeMap<String, Object> coin = (LinkedTreeMap<String, Object>) coins.get(0);
                                            String denom = (String) coin.get("denom");
                                            // Gson's untyped parsing gives JSON numbers as Double.
                                            Double amount = (Double) coin.get("amount");
                                            BigDecimal tokenUnit = new BigDecimal("100000000");
                                            // Divides by 10^8 for display, e.g. 150000000 becomes
                                            // 1.5; dividing by a power of ten always terminates,
                                            // so divide without a scale cannot throw here.
                                            BigDecimal tokenAmount = new BigDecimal(amount.doubleValue()).divide(tokenUnit);
                                            showTransferDialog(null, txSign.getMemo(), to, null, denom, tokenAmount.toPlainString());
                                        } else {
                                            showMemoDialog(null, txSign.getMemo(), txSign.getType(), tx);
                                        }
                                    } else {
                                        showMemoDialog(null, txSign.getMemo(), txSign.getType(), tx);
                                    }
                                } else {
                                    showMemoDialog(null, txSign.getMemo(), txSign.getType(), tx);
                                }
                            } else {
                                // With no msg at all the memo dialog still opens, showing null
                                // details.
                                showMemoDialog(null, txSign.getMemo(), txSign.getType(), null);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a confirmation dialog for one transfer, priced from the token market. Callers fill
     * either resultBean or cosmosSymbol and cosmosAmount and leave the other null; confirm resets
     * the host view and onResult passes its status to onSendError.
     */
    private void showTransferDialog(String fee,
                                    String memo,
                                    String to,
                                    IrisBalanceResult.ResultBean
                                            resultBean,
                                    String cosmosSymbol,
                                    String cosmosAmount) {
        if (this.activity == null || wallet == null) {
            return;
        }
        // The new dialog replaces the field, so onCancel only reaches the latest one.
        transferDialog = new EosTransferBottomDialog(this.activity);
        transferDialog.setCallback(new EosTransferBottomDialog.TransferCallback() {
            @Override
            public void onConfirm() {
                if(listener != null) {
                    listener.onReset();
                }
            }

            @Override
            public void onResult(String status) {
                onSendError(status);
            }

            @Override
            public void onNoFingerChanged(Boolean bol) {

            }
        });
        String chain = wallet.getBlockchain();
        String symbol = "";
        // 代币类型
        int type = 0;
        // iris and cosmos take the symbol from resultBean, while bnb, tortaria and secretnetwork
        // use cosmosSymbol; each chain fixes the numeric type for getTokenMarket, and an unlisted
        // chain keeps an empty symbol and type 0.
        if("iris".equals(chain)) {
            symbol = resultBean.getActualSymbol();
            type = 15;
        } else if("cosmos".equals(chain)) {
            symbol = resultBean.getActualSymbol();
            type = 16;
        } else if("bnb".equals(chain)) {
            symbol = cosmosSymbol;
            type = 14;
        } else if("tortaria".equals(chain)) {
            symbol = cosmosSymbol;
            type = 17;
        } else if("secretnetwork".equals(chain)){
            symbol = cosmosSymbol;
            type = 34;
        }

        TokenMarketBean tokenMarketBean = tokenService.getTokenMarket(wallet.getId(), symbol, type);
        // With no market entry the price shown is 0.00.
        String price = "0.00";
        if(tokenMarketBean != null) {
            price = tokenMarketBean.getLast();
        }
        transferDialog.showIrisTransfer(wallet.getHeadImg(), wallet.getWalletName(), to, fee, memo, price, AppDataManager.getInstance().getMonetaryUnit(), resultBean, cosmosSymbol, cosmosAmount);
        transferDialog.show();
    }


    /**
     * Generic confirmation dialog showing fee, memo, message type and the raw msg for requests
     * without a transfer layout; confirm resets the host view and onFailed passes its status to
     * onSendError.
     */
    private void showMemoDialog(String fee,
                                String memo,
                                String msgType,
                                Object tx) {
        if (this.activity == null || wallet == null) {
            return;
        }
        memoDialog = new EosMenoBottomDialog(this.activity);
        memoDialog.setListener(new EosMenoBottomDialog.TransferListener() {
            @Override
            public void onConfirm() {
                if(listener != null) {
                    listener.onReset();
                }
            }

            @Override
            public void onFailed(String status) {
               onSendError(status);
            }

            @Override
            public void onSwitchChanged(boolean b) {

            }
        });
        memoDialog.showDetail(wallet.getHeadImg(), wallet.getWalletName(), fee, memo, msgType, tx);
        memoDialog.show();
    }


    /**
     * Shows arbitrary data to sign with the wallet's identity and address. Unlike the other
     * dialogs, its confirm dismisses it before resetting the host view, and the field is not
     * cleared.
     */
    private void showContractDialog(Object data) {
        if (wallet == null || this.activity == null) {
            return;
        }
        contractDialog = new SignContractPop(this.activity);
        contractDialog.bindSignData(wallet.getHeadImg(), wallet.getWalletName(), wallet.getAddress(), data);
        contractDialog.setListener(new SignContractPop.SignListener() {
            @Override
            public void onConfirm() {
                if(contractDialog != null) {
                    contractDialog.dismiss();
                }
                if(listener != null) {
                    listener.onReset();
                }
            }

            @Override
            public void onFailed(String resultMessage) {
                onSendError(resultMessage);
            }

            @Override
            public void onNoFingerChanged(boolean isSwitch) {

            }
        });
        contractDialog.showPopupWindow();
        contractDialog.showContent();
    }


}
