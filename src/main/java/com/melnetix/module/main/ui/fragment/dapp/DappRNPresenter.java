/*
 * Fetches dapp data through the node configuration's network calls and passes each result to the
 * attached view. Each load method builds an Rx call with applyRxSchedulers and may map the
 * response into a list of dapp beans. In onNext it calls the matching show method only while a
 * view is attached, so results that arrive after detach are dropped. The blockchain key and wallet
 * type are computed lazily and cached in fields that all loads share. The three list loads also
 * rewrite each bean's version strings and flag dapps that need a newer app version than the
 * running one.
 */
package com.melnetix.module.main.ui.fragment.dapp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.dapp.FavoriteDapp;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.dapp.GetLabels;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;

public class DappRNPresenter<V extends DappRNContract.View2> extends WalletPresenter<V> implements DappRNContract.Presenter<V> {

    /**
     * Cached after the first non-empty lookup in getBlockChainKey, so a later change of the active
     * blockchain is not seen by this presenter.
     */
    private String blockChainKey;

    /**
     * Assigned only in getWalletType, so every request uses the fixed default set there.
     */
    private String walletType;

    /**
     * The constructor only forwards to WalletPresenter; nothing is fetched until a load method is
     * called.
     */
    @Inject
    public DappRNPresenter(Context context, WalletApi httpApi, PluginProvider pluginConfig) {
        super(context, httpApi, pluginConfig);
    }

    private String getWalletType() {
        // Falls back to a fixed wallet type string whenever the field is null or empty.
        if (TextUtils.isEmpty(walletType)){
            walletType = "mathwallet";
        }
        return walletType;
    }

    @Override
    public void loadLabels() {
        // API errors are ignored here, so a failed request leaves the view with no labels and no
        // message.
        applyRxSchedulers(getNodeConfig().getLabels(getBlockChainKey(), getWalletType()))
            .subscribe(new BaseSubscriber<GetLabels>() {
                @Override
                public void onApiError(ApiException e) {

                }

                @Override
                public void onNext(GetLabels labels) {
                    if(isViewAttached()){
                        getView().showLabels(labels);
                    }
                }
            });
    }

    /**
     * 获取Dapp 列表数据
     */
    @Override
    public void loadDapps(String name, int label, int order, int orderby, int tag, boolean isRefresh) {
        try {
            // The catch covers this synchronous package lookup. An exception thrown later inside
            // map travels down the Rx chain to the subscriber instead of reaching this catch.
            int versionCode = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
            // The arguments go positionally to getList after the blockchain key; isRefresh is not
            // sent and is only handed back to showDapps unchanged.
            applyRxSchedulers(getNodeConfig().getList(getBlockChainKey(), name, label, order, orderby, tag, getWalletType()))
                .map(new Func1<GetList, List<GetList.DappsBean>>() {
                    @Override
                    public List<GetList.DappsBean> call(GetList getList) {
                        // 处理结果

                        if (getList != null) {
                            List<GetList.DappsBean> dapps = getList.getDapps();
                            if (dapps != null && !dapps.isEmpty()) {
                                for (int i = 0; i < dapps.size(); i++) {
                                    GetList.DappsBean dappsBean = dapps.get(i);
                                    // A missing version becomes "0", and the dots are then
                                    // stripped. For example, 2.1.0 becomes 210 and is compared as
                                    // an integer with versionCode. With a versionCode of 150, 210
                                    // > 150 sets moreVer. The beans are modified in place.
                                    String lowVer = TextUtils.isEmpty(dappsBean.getLowVer()) ? "0" : dappsBean.getLowVer();
                                    lowVer = lowVer.replace(".", "");
                                    String minVer = TextUtils.isEmpty(dappsBean.getHighVer()) ? "0" : dappsBean.getHighVer();
                                    minVer = minVer.replace(".", "");
                                    dappsBean.setLowVer(lowVer);
                                    dappsBean.setHighVer(minVer);
                                    if (Integer.valueOf(lowVer) > versionCode) {
                                        dappsBean.setMoreVer(true);
                                    }
                                }
                                return dapps;
                            }
                        }
                        // Reached for a null response or an empty list, so onNext always gets a
                        // non-null list from this map.
                        return new ArrayList<>();
                    }
                }).subscribe(new BaseSubscriber<List<GetList.DappsBean>>() {
                @Override
                public void onApiError(ApiException e) {
                    // This is the only load that reports API errors to the user, through a toast.
                    handleErrorWithToast(e);
                }

                @Override
                public void onNext(List<GetList.DappsBean> dappsBeans) {

                    if(isViewAttached()){
                        getView().showDapps(dappsBeans, isRefresh);
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void loadFavoriteDapps() {
        try {

        // If the package lookup throws, the catch below logs the exception and the load is
        // abandoned.
        int versionCode = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;

        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
        // With no active blockchain or wallet there is no address to query, so nothing is
        // requested and the view gets no callback.
        if (blockChainBean == null || walletAbstract == null) {
            return;
        }
        String blockNetwork = String.valueOf(blockChainBean.getBlockChainType());
        // For wallets on one specific blockchain value, the code below swaps in the signed-in
        // user's public key with network "0". Without a user, user data or key, the wallet address
        // and blockchain type are kept.
        String address = walletAbstract.getAddress();
        // 云钱包改用用户公钥查询
        if ("mathcloud".equals(walletAbstract.getBlockchain())) {
            User user = getNodeConfig().getUser();
            if (user != null && user.getUserData() != null) {
                String key = user.getUserData().getPublicKey();
                if (!TextUtils.isEmpty(key)) {
                    address = key;
                    blockNetwork = "0";
                }

            }
        }

        applyRxSchedulers(getNodeConfig().getFavoriteDapps(blockNetwork, address))
                .map(new Func1<String, List<GetList.DappsBean>>() {
                    @Override
                    public List<GetList.DappsBean> call(String s) {
                        // The response arrives as a raw JSON string and is parsed here into
                        // FavoriteDapp.
                        FavoriteDapp favoriteDapp = new Gson().fromJson(s, FavoriteDapp.class);
                        List<GetList.DappsBean> dapps = favoriteDapp.getData();
                        if (dapps != null && !dapps.isEmpty()) {
                            for (int i = 0; i < dapps.size(); i++) {
                                GetList.DappsBean dappsBean = dapps.get(i);
                                String lowVer = TextUtils.isEmpty(dappsBean.getLowVer()) ? "0" : dappsBean.getLowVer();
                                lowVer = lowVer.replace(".", "");
                                String minVer = TextUtils.isEmpty(dappsBean.getHighVer()) ? "0" : dappsBean.getHighVer();
                                minVer = minVer.replace(".", "");
                                dappsBean.setLowVer(lowVer);
                                dappsBean.setHighVer(minVer);
                                if (Integer.valueOf(lowVer) > versionCode) {
                                    dappsBean.setMoreVer(true);
                                }
                            }
                        }
                        // This returns the parsed list as it is, so showFavoriteDapps may receive
                        // null when the response has no data list.
                        return dapps;
                    }
                })
                .subscribe(new BaseSubscriber<List<GetList.DappsBean>>() {
                    @Override
                    public void onApiError(ApiException e) {

                    }

                    @Override
                    public void onNext(List<GetList.DappsBean> dappsBeans) {
                        if(isViewAttached()){
                            getView().showFavoriteDapps(dappsBeans);
                        }
                    }
                });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Without an active blockchain this falls back to a fixed key and caches it, so the fallback
     * stays for the presenter's lifetime.
     */
    public String getBlockChainKey() {

        if (TextUtils.isEmpty(blockChainKey)) {
            BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
            if (blockChainBean != null) {
                blockChainKey = blockChainBean.getBlockChainKey();
            } else {
                blockChainKey = "ETH";
            }
        }
        return blockChainKey;
    }

    @Override
    public void loadBanner() {

        // The third argument is a fixed value passed through to getBanner, and API errors are
        // ignored as in loadLabels.
        applyRxSchedulers(getNodeConfig().getBanner(getBlockChainKey(), getWalletType(), "3"))
            .subscribe(new BaseSubscriber<GetBanner>() {


                @Override
                public void onNext(GetBanner getBanner) {

                    if(isViewAttached()){
                        getView().showBanner(getBanner);
                    }

                }

                @Override
                public void onApiError(ApiException e) {

                }
            });
    }

    @Override
    public void loadMyDapps() {
        try {
            int versionCode = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
            // With no active wallet the request is skipped and showMyDapps is never called.
            ActiveWallet activeWallet = getActiveWalletInfo();
            if (activeWallet != null) {
                // Queries by the address from getActiveWalletInfo, not the AppDataManager wallet
                // that loadFavoriteDapps uses.
                applyRxSchedulers(getNodeConfig().getMyDapps(getBlockChainKey(), activeWallet.getAddress()))
                        .map(new Func1<GetList, List<GetList.DappsBean>>() {
                            @Override
                            public List<GetList.DappsBean> call(GetList getList) {
                                // 处理结果
                                if (getList != null && getList.getDapps() != null) {
                                    List<GetList.DappsBean> dapps = getList.getDapps();

                                    for (int i = 0; i < dapps.size(); i++) {
                                        GetList.DappsBean dappsBean = dapps.get(i);
                                        String lowVer = TextUtils.isEmpty(dappsBean.getLowVer()) ? "0" : dappsBean.getLowVer();
                                        lowVer = lowVer.replace(".", "");
                                        String minVer = TextUtils.isEmpty(dappsBean.getHighVer()) ? "0" : dappsBean.getHighVer();
                                        minVer = minVer.replace(".", "");
                                        dappsBean.setLowVer(lowVer);
                                        dappsBean.setHighVer(minVer);
                                        if (Integer.valueOf(lowVer) > versionCode) {
                                            dappsBean.setMoreVer(true);
                                        }
                                    }
                                    return dapps;
                                }
                                // An empty list from the server is returned as it is; only a null
                                // response or null list becomes this new empty list.
                                return new ArrayList<>();
                            }
                        }).subscribe(new BaseSubscriber<List<GetList.DappsBean>>() {

                    @Override
                    public void onNext(List<GetList.DappsBean> dappsBeans) {

                        if (isViewAttached()) {
                            getView().showMyDapps(dappsBeans);
                        }

                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
