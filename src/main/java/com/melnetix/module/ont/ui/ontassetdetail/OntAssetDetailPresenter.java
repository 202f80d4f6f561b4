/*
 * Loads the ONT asset detail data from the node config and hands the results to the attached view:
 * the native asset balance, one OEP-4 token balance, and pages of transaction records. Each load
 * starts only when a node config exists and a view is attached. Each result callback checks
 * attachment again, because the response arrives later on another path. Transaction pages are
 * parsed from JSON on the io scheduler and each record is saved through the node config. Back on
 * the main thread, names and head images of known wallets are added before the list reaches the
 * view. Balance errors go to handleError and record errors to handleErrorWithToast.
 */
package com.melnetix.module.ont.ui.ontassetdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.bean.ont.OntTransactionOriginalBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Generic over the view type. All network, scheduling and attachment work goes through
 * WalletPresenter helpers such as getNodeConfig, applyRxSchedulers and isViewAttached.
 */
public class OntAssetDetailPresenter<V extends OntAssetDetailContract.AssetDetailView> extends WalletPresenter<V> implements OntAssetDetailContract.AssetDetailPresenter<V> {

    /**
     * Dagger supplies the context, API and plugin provider, and they are passed straight to
     * WalletPresenter.
     */
    @Inject
    public OntAssetDetailPresenter(Context context, WalletApi dataManager, PluginProvider pluginManager) {
        super(context, dataManager, pluginManager);
    }

    @Override
    public void loadNativeBalance() {
        // Both guards matter: the node config is dereferenced to build the request and the view
        // receives the result. If either is missing, nothing is requested and the view gets no
        // callback.
        if (getNodeConfig() != null && isViewAttached()) {
            // Requests the asset data for the active wallet's address; the response is a raw JSON
            // string.
            applyRxSchedulers(getNodeConfig().getOntAsset(getActiveWalletInfo().getAddress()))
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            // A null or empty response is dropped, so the view hears nothing for
                            // that request.
                            if (!TextUtils.isEmpty(s)) {
                                // Parses the JSON into OntAssetBean with a new Gson instance on
                                // each response.
                                OntAssetBean bean = new Gson().fromJson(s, OntAssetBean.class);

                                // Re-checked because the view may have detached while the request
                                // was in flight.
                                if (isViewAttached()) {
                                    getView().returnOntAsset(bean);
                                }
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Uses handleError with false as its second argument, unlike the
                            // record loader, which uses handleErrorWithToast.
                            handleError(e, false);
                        }
                    });
        }
    }

    @Override
    public void loadTokenBalance(TokenMarketBean tokenMarketBean) {
        // Only tokens whose sub type is exactly "OEP-4" are queried. TextUtils.equals accepts
        // null, so a null sub type just skips the call, but tokenMarketBean itself must be
        // non-null.
        if (getNodeConfig() != null && isViewAttached() && TextUtils.equals(tokenMarketBean.getSubType(), "OEP-4")) {
            // The node config returns a TokenMarketBean rather than a string, so no parsing
            // happens here.
            applyRxSchedulers(getNodeConfig().getOep4Balance(tokenMarketBean, getActiveWalletInfo().getAddress()))
                    .subscribe(new BaseSubscriber<TokenMarketBean>() {
                        @Override
                        public void onNext(TokenMarketBean tokenMarketBean) {
                            // A null emission or a detached view drops the result.
                            if (tokenMarketBean != null && isViewAttached()) {
                                getView().returnOepAsset(tokenMarketBean);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            handleError(e, false);
                        }
                    });
        }
    }

    /**
     * pageIndex goes to the node config as the page to fetch. isRefresh plays no part in the
     * request and is only handed back to the view with the result.
     */
    @Override
    public void loadTransactionRecords(int pageIndex, String token, boolean isRefresh) {
        // The try only covers exceptions thrown while building and subscribing the chain. Failures
        // inside the stream, such as JSON or save errors, reach onError instead.
        try {
            if (getNodeConfig() != null && isViewAttached()) {
                // After applyRxSchedulers, observeOn(Schedulers.io()) moves the parsing and record
                // saving below onto the io scheduler.
                applyRxSchedulers(getNodeConfig().getTransactionRecords(
                        getNodeConfig().getActiveWallet().getAddress(), token, pageIndex
                )).observeOn(Schedulers.io())
                        .map(s -> {
                            // A null or empty body falls through to the empty list at the end of
                            // the map.
                            if (!TextUtils.isEmpty(s)) {
                                Gson gson = new Gson();
                                Log.i("lllbbb", "onNext: ONT  " + pageIndex + "---------" + s);
                                OntTransactionOriginalBean bean = gson.fromJson(s, OntTransactionOriginalBean.class);
                                // A page counts only when code is 0, msg is "SUCCESS" and the
                                // result list is non-empty. Any other response becomes an empty
                                // list, so the view sees an empty page rather than an error.
                                if (bean.getCode() == 0 && TextUtils.equals(bean.getMsg(), "SUCCESS") && !bean.getResult().isEmpty()) {
                                    List<OntTransactionRecord> list = new ArrayList<>();
                                    // Each result becomes one record built from its first transfer
                                    // only. A result with several transfers keeps just the first
                                    // one's asset name, addresses and amount.
                                    for (OntTransactionOriginalBean.ResultBean bean1 : bean.getResult()) {
                                        OntTransactionRecord record = new OntTransactionRecord();
                                        // The asset name is upper-cased to form the alias; for
                                        // example "ont" becomes "ONT".
                                        record.setAlias(bean1.getTransfers().get(0).getAsset_name().toUpperCase());
                                        record.setHash(bean1.getTx_hash());
                                        record.setFrom(bean1.getTransfers().get(0).getFrom_address());
                                        record.setTo(bean1.getTransfers().get(0).getTo_address());
                                        // Fee, block height and time are stored as strings; for
                                        // example a block height of 1200 becomes "1200".
                                        record.setFee(String.valueOf(bean1.getFee()));
                                        record.setStatus(bean1.getConfirm_flag());
                                        record.setBlockNumber(String.valueOf(bean1.getBlock_height()));
                                        record.setTimestamp(String.valueOf(bean1.getTx_time()));
                                        record.setValue(bean1.getTransfers().get(0).getAmount());
                                        // Each record is saved through the node config before it
                                        // is added to the returned list, still on the io
                                        // scheduler.
                                        getNodeConfig().saveTransactionRecord(record);
                                        list.add(record);
                                    }
                                    return list;
                                }
                            }
                            // Shared fallback for empty bodies and unsuccessful pages.
                            return new ArrayList<OntTransactionRecord>();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<List<OntTransactionRecord>>() {
                            @Override
                            public void onError(ApiException e) {
                                // This callback does not call returnTransactionData, so on failure
                                // the view receives no list from here.
                                handleErrorWithToast(e);
                            }

                            @Override
                            public void onNext(List<OntTransactionRecord> list) {
                                // Name resolution runs after observeOn(mainThread), so its
                                // findWallet lookups happen on the main thread.
                                List<OntTransactionRecord> records = resolveTransactionNames(list);
                                if (isViewAttached()) {
                                    getView().returnTransactionData(records, isRefresh);
                                }
                            }
                        });
            }
        } catch (Exception ig) {
            // A synchronous failure is reported to the view as an empty page with the same
            // isRefresh flag.
            if (isViewAttached()) {
                getView().returnTransactionData(new ArrayList<OntTransactionRecord>(), isRefresh);
            }
        }
    }

    // Fills in names and head images of the own wallet and of known wallets on either side of each record
    private List<OntTransactionRecord> resolveTransactionNames(List<OntTransactionRecord> records) {
        // A null or empty input yields a new empty list, never null.
        if (records != null && records.size() > 0) {
            List<OntTransactionRecord> newRecords = new ArrayList<>();
            // The active wallet is read once per call. If it is null, every record passes through
            // without names.
            OntWalletInfoBean walletInfoBean = getActiveOntWallet();
            for (OntTransactionRecord record : records) {
                if (walletInfoBean != null) {
                    // When the active wallet is the sender, it fills the from side, and the
                    // receiver is looked up among stored ONT wallets. If no wallet matches, the to
                    // side stays unnamed.
                    if (walletInfoBean.getAddress().equals(record.getFrom())) {
                        record.setFromName(walletInfoBean.getWalletName());
                        record.setFromHeadImg(walletInfoBean.getHeadImg());
                        BaseWalletAbstract walletInfo = getNodeConfig().findWallet(OntWalletInfoBean.class, record.getTo());
                        if (walletInfo != null) {
                            record.setToName(walletInfo.getWalletName());
                            record.setToContactImg(walletInfo.getHeadImg());
                        }
                    } else if (walletInfoBean.getAddress().equals(record.getTo())) {
                        record.setToName(walletInfoBean.getWalletName());
                        record.setToHeadeImg(walletInfoBean.getHeadImg());
                        BaseWalletAbstract walletInfo = getNodeConfig().findWallet(OntWalletInfoBean.class, record.getFrom());
                        if (walletInfo != null) {
                            record.setFromContactImg(walletInfo.getHeadImg());
                            record.setFromName(walletInfo.getWalletName());
                        }
                    }
                }

                // Records are changed in place and collected again, so the returned list holds the
                // same objects as the input.
                newRecords.add(record);
            }
            return newRecords;
        }
        return new ArrayList<>();
    }

    /**
     * Builds and saves records with the same mapping as loadTransactionRecords but returns
     * nothing. A null bean, or a null or empty result list, saves nothing.
     */
    private void saveTransactions(OntTransactionOriginalBean bean) {
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            for (OntTransactionOriginalBean.ResultBean resultBean : bean.getResult()) {
                OntTransactionRecord record = new OntTransactionRecord();
                record.setAlias(resultBean.getTransfers().get(0).getAsset_name().toUpperCase());
                record.setHash(resultBean.getTx_hash());
                record.setFrom(resultBean.getTransfers().get(0).getFrom_address());
                record.setTo(resultBean.getTransfers().get(0).getTo_address());
                record.setFee(String.valueOf(resultBean.getFee()));
                record.setStatus(resultBean.getConfirm_flag());
                record.setBlockNumber(String.valueOf(resultBean.getBlock_height()));
                record.setTimestamp(String.valueOf(resultBean.getTx_time()));
                record.setValue(resultBean.getTransfers().get(0).getAmount());
                getNodeConfig().saveTransactionRecord(record);
            }
        }
    }
}
