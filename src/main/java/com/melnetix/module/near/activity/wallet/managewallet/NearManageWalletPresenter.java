/*
 * Requests a NEAR account's access-key list over RPC and turns the raw JSON into a
 * NearAccountAccessKeyListInfo. It also broadcasts a transaction for an address and reports back
 * the hash or the error. getAccessKeys shows loading and runs the request on the shared Rx
 * schedulers. It builds one Key per array entry and hands the result to the view through
 * returnAccount or updateAccount, as the caller's flag selects. Every view call in getAccessKeys
 * is guarded by isViewAttached.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyListInfo;
import com.melnetix.module.common.bean.near.NearTransactionResult;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import near.rpc.NearManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;

public class NearManageWalletPresenter<V extends NearManageWalletContract.View2> extends WalletPresenter<V>
        implements NearManageWalletContract.Presenter<V> {
    @Inject
    public NearManageWalletPresenter(Context context, WalletApi api, PluginProvider pluginProvider) {
        super(context, api, pluginProvider);
    }

    @Override
    public void getAccessKeys(String address, boolean returnAccount) {
        // A null address returns before loading is shown or anything is requested, so the caller
        // gets no callback at all.
        if (null == address) {
            return;
        }
        // With no view attached nothing is requested at all.
        if (isViewAttached()) {
            showLoadingView();
            applyRxSchedulers(NearManager.getInstance()
                    .getService()
                    .viewAccessKeyList(address))
                    .subscribe(newSubscriber(new ResponseCallback<JsonObject>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {

                            // A null payload is dropped, and the view receives neither callback.
                            if (jsonObject != null) {
                                NearAccountAccessKeyListInfo listInfo = new NearAccountAccessKeyListInfo();
                                NearAccountAccessKeyListInfo.Keys list = new NearAccountAccessKeyListInfo.Keys();
                                List<NearAccountAccessKeyListInfo.Key> keys = new ArrayList<>();

                                // The body must carry a "result" object that holds a "keys" array,
                                // a "block_hash" string and a "block_height" number.
                                JsonObject result = jsonObject.getAsJsonObject("result");

                                JsonArray jsonElements = result.getAsJsonArray("keys");
                                for (int i = 0; i < jsonElements.size(); i++) {
                                    NearAccountAccessKeyListInfo.Key key = new NearAccountAccessKeyListInfo.Key();
                                    JsonObject keyObj = jsonElements.get(i).getAsJsonObject();
                                    JsonObject accessKeyObj = keyObj.get("access_key").getAsJsonObject();
                                    // The first eight characters of the key string are cut off;
                                    // for example, a 12-character string keeps its last 4. A
                                    // string shorter than eight characters throws
                                    // StringIndexOutOfBoundsException.
                                    key.setPublic_key(keyObj.get("public_key").getAsString().substring(8));
                                    NearAccountAccessKeyListInfo.AccessKey accessKey = new NearAccountAccessKeyListInfo.AccessKey();
                                    accessKey.setNonce(accessKeyObj.get("nonce").getAsLong());
                                    // A permission given as a JSON object is labelled
                                    // FunctionCall, and every other form, such as a plain string,
                                    // is labelled FullAccess. The object's contents are not kept.
                                    if (accessKeyObj.get("permission").isJsonObject()) {
                                        accessKey.setPermission("FunctionCall");
                                    } else {
                                        accessKey.setPermission("FullAccess");
                                    }
                                    key.setAccess_key(accessKey);
                                    keys.add(key);
                                }
                                list.setKeys(keys);
                                list.setBlock_hash(result.get("block_hash").getAsString());
                                list.setBlock_height(result.get("block_height").getAsLong());
                                listInfo.setResult(list);

                                // The flag only picks the callback; both receive the same
                                // listInfo. Attachment is checked again because the view may
                                // detach while the request is running.
                                if (returnAccount) {
                                    if (isViewAttached()) {
                                        getView().returnAccount(listInfo);
                                    }
                                } else {
                                    if (isViewAttached()) {
                                        getView().updateAccount(listInfo);
                                    }
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void deleteAccount(String address) {
        // The address is the only argument to broadcastTransaction. Failures arrive in onSubscribe
        // as an ApiException; they are shown as a toast, and then loading is dismissed.
        applyRxSchedulers(NearManager.getInstance()
                .getService()
                .broadcastTransaction(address))
                .subscribe(new BaseSubscriber<NearTransactionResult>() {
                    @Override
                    public void onSubscribe(ApiException e) {
                        handleErrorWithToast(e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(NearTransactionResult aBoolean) {
                        // isError carries a message string. When it is null or empty, the call
                        // counts as success and the hash is read through
                        // getResult().getTransaction(). Otherwise the string itself is shown to
                        // the user.
                        if (TextUtils.isEmpty(aBoolean.isError())) {
                            getView().submitTraSuccess(aBoolean.getResult().getTransaction().getHash());
                        } else {
                            showErrorMessage(aBoolean.isError());
                        }
                    }
                });
    }

}
