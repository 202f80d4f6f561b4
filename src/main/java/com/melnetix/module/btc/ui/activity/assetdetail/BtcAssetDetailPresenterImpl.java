/*
 * Backs the BTC asset-detail screen with two operations on the active BTC wallet: an asynchronous
 * balance request whose JSON reply is parsed into a BtcBalanceBean and handed to the attached
 * view, and a synchronous query for a page of ten stored transaction records. Each returned page
 * is enriched with wallet names and head images. For a sent record the active wallet becomes the
 * sender and the first address of the first output is looked up among the BTC wallets as the
 * receiver; for a received record addressed to the active address, the active wallet becomes the
 * receiver and the first previous address of the first input is looked up as the sender. The node
 * configuration and the active wallet come from inherited helpers.
 */
package com.melnetix.module.btc.ui.activity.assetdetail;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.btc.BtcTransactionBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class BtcAssetDetailPresenterImpl<V extends BtcAssetDetailContract.BtcAssetDetailView> extends WalletPresenter<V>
        implements BtcAssetDetailContract.BtcAssetDetailPresenter<V> {
    /**
     * Reused to parse each record's stored input and output JSON lists.
     */
    private Gson gson = new Gson();

    @Inject
    public BtcAssetDetailPresenterImpl(Context context, WalletApi walletApi,
                                       PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadAllAsset() {
        // The request is sent only when a view is attached, a node configuration exists and there
        // is an active BTC wallet; otherwise it returns silently.
        if (isViewAttached()) {
            if (getNodeConfig() == null) return;
            BtcWalletInfoBean wallet = getActiveBtcWallet();
            if (wallet == null) return;
            applyRxSchedulers(getNodeConfig().getBtcBalance(wallet))
                    .subscribe(new BaseSubscriber<String>(getContext()) {
                        // Left empty, so a failed request keeps the balance the screen already
                        // shows.
                        @Override
                        public void onApiError(ApiException e) {

                        }

                        @Override
                        public void onNext(String s) {
                            // An empty reply is ignored, and so is one that parses to null.
                            if (!TextUtils.isEmpty(s)) {
                                BtcBalanceBean result = new Gson().fromJson(s, BtcBalanceBean.class);
                                // Checked again because the reply can arrive after onDestroy has
                                // detached the view.
                                if (result != null && isViewAttached()) {
                                    getView().returnBtcAllAssetBean(result);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public List<BtcTransactionRecord> getTransactionRecords(TokenMarketBean token, int page) {
        // Asks the node configuration for page `page` of the token's records with ten records per
        // page; the result is never null.
        return attachWalletInfo(getNodeConfig().findBtcTransactionsPage(getActiveBtcWallet(), token.getAlias(), page, 10));
    }

    /**
     * Fills names and images into the given records in place and returns them in a new list in the
     * same order; a null or empty input gives a new empty list.
     */
    private List<BtcTransactionRecord> attachWalletInfo(List<BtcTransactionRecord> recordList) {
        if (recordList != null && recordList.size() > 0) {
            List<BtcTransactionRecord> result = new ArrayList<>();
            BtcWalletInfoBean btcWalletInfoBean = getActiveBtcWallet();
            for (BtcTransactionRecord btc : recordList) {
                // Without an active BTC wallet, each record is passed through unchanged.
                if (btcWalletInfoBean != null) {
                    // A record not marked as received is treated as sent from the active wallet.
                    if (!btc.getReceive()) {
                        btc.setFromName(btcWalletInfoBean.getWalletName());
                        btc.setFromHeadImg(btcWalletInfoBean.getHeadImg());

                        // The output list is stored as a JSON string; only the first output's
                        // first address is used to name the receiver.
                        List<BtcTransactionBean.TxsBean.OutputsBean> inputs = gson.fromJson(btc.getOutputList(), new TypeToken<List<BtcTransactionBean.TxsBean.OutputsBean>>() {
                        }.getType());

                        // Any missing level, whether a null list, no outputs or no addresses,
                        // leaves the receiver fields unset.
                        if (inputs != null && !inputs.isEmpty() && inputs.get(0).getAddresses() != null && !inputs.get(0).getAddresses().isEmpty()) {
                            String address = inputs.get(0).getAddresses().get(0);
                            if (!TextUtils.isEmpty(address)) {
                                BaseWalletAbstract wallet
                                        = getNodeConfig().findWalletByClass(BtcWalletInfoBean.class, address);
                                if (wallet != null) {
                                    btc.setToName(wallet.getWalletName());
                                    btc.setToContactImg(wallet.getHeadImg());
                                }
                            }
                        }

                    } else {
                        //input
                        if (btcWalletInfoBean.getActiveAddress().equals(btc.getTo())) {
                            btc.setToName(btcWalletInfoBean.getWalletName());
                            btc.setToHeadeImg(btcWalletInfoBean.getHeadImg());
                            List<BtcTransactionBean.TxsBean.InputsBean> inputs = gson.fromJson(btc.getInputList(), new TypeToken<List<BtcTransactionBean.TxsBean.InputsBean>>() {
                            }.getType());
                            // As with outputs, a missing level leaves the sender fields unset.
                            if (inputs != null && !inputs.isEmpty() && inputs.get(0).getPrev_addresses() != null && !inputs.get(0).getPrev_addresses().isEmpty()) {
                                String fAddress = inputs.get(0).getPrev_addresses().get(0);
                                if (!TextUtils.isEmpty(fAddress)) {
                                    BaseWalletAbstract wallet = getNodeConfig().findWalletByClass(BtcWalletInfoBean.class, fAddress);
                                    if (wallet != null) {
                                        btc.setFromContactImg(wallet.getHeadImg());
                                        btc.setFromName(wallet.getWalletName());
                                    }
                                }
                            }

                        }
                    }
                }
                // Each record is added whether or not it was enriched, so the page size never
                // shrinks here.
                result.add(btc);
            }
            return result;
        }
        return new ArrayList<>();
    }
}
