/*
 * Builds one cloud-wallet contact for the choose-contact screen from two chained network calls.
 * findCloudToken fetches the cloud token list priced in the app's current monetary unit, picks the
 * first open token whose wallet type and symbol match the requested chain, and hands it to
 * loadCloudReceiveAddress. That second call fetches the token's receive address, fills a
 * ContactAddressBean with it and with the chain's name and logo, and passes the bean to the
 * attached view. The node config and the error toasts come from the presenter's base classes.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.account.ui.activity.contact.base.BaseContactPresenter;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.cloud.CloudReceiveAddressBean;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.wallet.module.account.R;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class ChooseContactPresenter<V extends ChooseContactContract.ChooseContactView> extends BaseContactPresenter<V>
        implements ChooseContactContract.ChooseContactPresenterInterface<V> {

    @Inject
    public ChooseContactPresenter(Context mContext, WalletApi mWalletApiWrapper,
                                  PluginProvider pluginProvider) {
        super(mContext, mWalletApiWrapper,pluginProvider);
    }

    @Override
    public void findCloudToken(String chainType, BlockChainBean bean) {
        // Returns silently when there is no node config, no attached view or no user in the node
        // config, so no request is made in those states.
        if (getNodeConfig() == null || !isViewAttached() || getNodeConfig().getUser() == null) {
            return;
        }
        // The request goes through applyRxSchedulers before subscribing, and the token list is
        // asked for in the symbol of the currently selected monetary unit.
        applyRxSchedulers(getNodeConfig().getCloudTokens(AppDataManager.getInstance().getMonetaryUnit().getSymbol()))
                .subscribe(new BaseSubscriber<String>() {

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObjectWrapper = new JSONObject(s);
                        // Only a response whose success flag is true is parsed; any other payload
                        // is ignored and nothing reaches the view.
                        if (jsonObjectWrapper.optBoolean("success")) {

                            JSONObject jsonObject = jsonObjectWrapper.optJSONObject("data");

                            JSONArray record = jsonObject.optJSONArray("list");

                            // The data.list array is turned back into a string and parsed by Gson
                            // into an array of CloudTokenBean.
                            List<CloudTokenBean> recordBeens = Arrays.asList(new Gson().fromJson(record.toString(), CloudTokenBean[].class));

                            // Scans the tokens in server order and stops at the first match, so at
                            // most one receive-address request is made. Example: for chainType
                            // "abc", a token named "ABC" with a matching wallet type and
                            // closeRecharge 0 is chosen, while a token that matches but has
                            // closeRecharge 1 is skipped.
                            for (int i = 0; i < recordBeens.size(); i++) {
                                if (bean.getBlockChainType() != Integer.valueOf(recordBeens.get(i).getWalletType())) {
                                    continue;
                                }

                                if (recordBeens.get(i).getCloseRecharge() == 1) {
                                    continue;
                                }

                                if (chainType.equalsIgnoreCase(recordBeens.get(i).getToken())) {
                                    loadCloudReceiveAddress(recordBeens.get(i), bean);
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; the view gets neither a contact nor an
                        // error.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onApiError(ApiException e) {
                // 错误码 8005 时重置当前用户
                if ("8005".equals(e.getCode())) {
                    getNodeConfig().setUser(new User());
                } else {
                    // Every other API error is shown to the user as a toast.
                    handleErrorWithToast(e);
                }
            }
        });
    }

    /**
     * Requests the receive address for the token's ID and, on success, turns it into a cloud
     * contact for the view. Unlike the token lookup, it subscribes with a ProgressSubscriber built
     * on the presenter's context.
     */
    public void loadCloudReceiveAddress(CloudTokenBean tokenBean, BlockChainBean chainBean) {
        applyRxSchedulers(getNodeConfig().getCloudReceiveAddress(tokenBean.getTokenID())).subscribe(new ProgressSubscriber<String>(getContext()) {

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s)) {

                    CloudReceiveAddressBean receiveAddressBean = new Gson().fromJson(s, CloudReceiveAddressBean.class);

                    // A null parse result or a false success flag drops the response silently.
                    if (receiveAddressBean != null
                            && receiveAddressBean.isSuccess()) {

                        ContactAddressBean contactAddressBean = new ContactAddressBean();
                        contactAddressBean.setName(getContext().getString(R.string.mine_melnetix_candy));
                        contactAddressBean.setAddress(receiveAddressBean.getData().getAddress());
                        // The memo becomes the contact's note only when present; otherwise the
                        // note stays unset.
                        if(receiveAddressBean.getData().getMemo() != null) {
                            contactAddressBean.setNote(receiveAddressBean.getData().getMemo());
                        }
                        contactAddressBean.setBlockchain(chainBean.getBlockChain());
                        contactAddressBean.setBlockchainLogo(chainBean.getBlockChainIconLogo());
                        contactAddressBean.setLabel(getContext().getString(R.string.mine_melnetix_candy));
                        contactAddressBean.setHeaderimg("https://cdn.example/appResources/cloud_wallet.png");
                        // Type "3" marks the contact as a cloud-wallet entry, the same type that
                        // BaseContactActivity leaves out of the "mine" list.
                        contactAddressBean.setType("3");

                        // The view may have detached while the request ran, so the contact is
                        // delivered only if a view is still attached.
                        if (isViewAttached()) {
                            getView().addCloudContact(contactAddressBean);
                        }
                    }

                }
            }

            @Override
            public void onApiError(ApiException e) {
                // Runs the subscriber's own error handling first, then shows the presenter's
                // toast.
                super.onApiError(e);
                handleErrorWithToast(e);
            }
        });
    }

}
