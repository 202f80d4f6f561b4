package com.melnetix.module.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.PostMessage;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.dapp.GetHotSearch;
import com.melnetix.module.common.bean.dapp.GetLabels;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.bean.dapp.GetRanking;
import com.melnetix.module.common.bean.dapp.SearchLog;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.SimpleContactBean;
import com.melnetix.module.common.data.db.model.TokenRecordBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.mvp.AnalyticsPresenter;
import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.base.net.util.UrlFormatter;
import app.wallet.core.res.R;

public class DappSearchPresenter<V extends DappContract.DappView> extends WalletPresenter<V> implements DappContract.DappPresenterContract<V> {

    /**
     * Set only by getSourceName, so once it has been read it holds "exampleapp".
     */
    private String sourceName;
    /**
     * Filled on the first getChainKey call and reused after that, so a later change of the active
     * chain is not picked up by this presenter.
     */
    private String chainKey;
    /**
     * Left empty when there is no active wallet, which makes the next getActiveWalletAddress call
     * look the wallet up again.
     */
    private String walletAddress;
    /**
     * Kept across calls; openDappDetail replaces it only with a non-null value.
     */
    private GetLabels.ShareExtraBean shareExtra;

    @Inject
    public DappSearchPresenter(Context mContext, WalletApi mNodeConfig, PluginProvider pluginProvider) {
        super(mContext, mNodeConfig, pluginProvider);

    }

    private String getSourceName() {
        if (TextUtils.isEmpty(sourceName)) {
            sourceName = "exampleapp";
        }
        return sourceName;
    }

    /**
     * The query is sent as a click report together with the wallet address and chain key; both the
     * reply and any error are ignored.
     */
    @Override
    public void searchDapps(String query) {
        rx.Observable<Void> observable = getNodeConfig().reportDappClick(query,
                getActiveWalletAddress(), getChainKey());
        applyRxSchedulers(observable).subscribe(new BaseSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Errors are dropped silently, so the view receives nothing if the request fails.
     */
    @Override
    public void loadHotSearch() {
        rx.Observable<GetHotSearch> observable = getNodeConfig().getHotSearch(getChainKey());
        applyRxSchedulers(observable).subscribe(new BaseSubscriber<GetHotSearch>() {
            @Override
            public void onNext(GetHotSearch getHotSearch) {
                if (isViewAttached()) {
                    getView().returnDappHotSearch(getHotSearch);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * The version code comes from the package manager; if that lookup or building the request
     * throws, the exception is only printed and the view gets no call.
     */
    @Override
    public void fetchDappList(String sort, String keyword, int page, boolean upload) {
        try {
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            // Versions are compared as plain numbers with the dots removed; dapps whose
            // high version is not above the app's version code are left out.
            rx.Observable<List<GetRanking.DappsBean>> observable = getNodeConfig().getRanking(getChainKey(), sort, keyword, page,
                    getSourceName()).map(getRanking -> {

                List<GetRanking.DappsBean> dappsBeans = new ArrayList<>();
                if (getRanking != null) {
                    for (int i = 0; i < getRanking.getDapps().size(); i++) {
                        GetRanking.DappsBean dappsBean = getRanking.getDapps().get(i);
                        String lowVersion = dappsBean.getLowVer().replace(".", "");
                        String highVersion = dappsBean.getHighVer().replace(".", "");
                        dappsBean.setLowVer(lowVersion);
                        dappsBean.setHighVer(highVersion);
                        // For example, with version code 120, a low version of "1.3.0" becomes
                        // 130, which is above 120, so the dapp is flagged as needing a newer app;
                        // a high version of "2.0.0" becomes 200 and the dapp stays in the list.
                        if (Integer.valueOf(lowVersion) > versionCode) {
                            dappsBean.setMoreVer(true);
                        }
                        if (Integer.valueOf(highVersion) > versionCode) {
                            dappsBeans.add(dappsBean);
                        }
                    }
                }
                return dappsBeans;
            });
            applyRxSchedulers(observable).subscribe(new BaseSubscriber<List<GetRanking.DappsBean>>(getContext()) {
                @Override
                public void onError(ApiException e) {
                    handleErrorWithToast(e);
                }

                @Override
                public void onNext(List<GetRanking.DappsBean> getRanking) {
                    if (isViewAttached()) {
                        // The upload flag is handed to the view unchanged so it can tell how to
                        // apply the page.
                        getView().returnRanking(getRanking, upload);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null bean; the url scheme decides the path before any version or risk
     * check runs.
     */
    public  void openDapp(GetList.DappsBean dappsBean, boolean actionSearch) {
        if (dappsBean == null) return;

        String dappUrl = dappsBean.getUrl();
        // Links with the app's own scheme go straight to a system view intent and skip both
        // confirmation dialogs.
        if (dappUrl.startsWith("exampleapp://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dappUrl));
            getContext().startActivity(intent);
        } else {
            // The more-version flag is set when the low version is above the app's version code;
            // the user must accept the upgrade disclaimer before the dapp opens.
            if (dappsBean.isMoreVer()){
                showConfirmDialog(getContext().getString(R.string.dapps_upgrade_disclaimer), () ->
                        openDappChecked(dappsBean, actionSearch));
            }else {
                openDappChecked(dappsBean, actionSearch);
            }
        }
    }

    /**
     * Looks for a saved record whose host matches the normalized host of the entered url. If one
     * exists, the url opens at once. Otherwise the risk disclaimer must be confirmed, and the host
     * is saved so that the next search for it skips the dialog.
     */
    public void openSearchResult(String searchResult) {
        List<SimpleContactBean> contacts = getNodeConfig().findWalletRecords("", com.melnetix.module.common.utils.UrlUtils.normalizeHost(searchResult));
        if (contacts != null && !contacts.isEmpty()) {
            openDappUrl(searchResult);
        } else {
            showConfirmDialog(getContext().getString(R.string.dapps_open_risk_disclaimer), () -> {
                SimpleContactBean accountItems = new SimpleContactBean();
                accountItems.setAddress(com.melnetix.module.common.utils.UrlUtils.normalizeHost(searchResult));
                getNodeConfig().saveAccountItem(accountItems);
                openDappUrl(searchResult);
            });
        }
    }

    /**
     * Unlike fetchDappList, this keeps every dapp and only flags the ones that need a newer app.
     * An empty or missing version counts as "0".
     */
    @Override
    public void loadRanking(String sort, boolean isUp) {

        try {
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            // A raw Observable is used so that either subscriber below can be attached to the same
            // mapped stream.
            rx.Observable observable;
            observable = applyRxSchedulers(getNodeConfig().getListFor(sort, getChainKey(), getSourceName())
                    .map(getList -> {
                        if (getList != null && getList.getDapps() != null) {
                            List<GetList.DappsBean> dappsBeans = getList.getDapps();
                            for (int i = 0; i < dappsBeans.size(); i++) {
                                GetList.DappsBean dappsBean = dappsBeans.get(i);
                                // An empty low version becomes "0", and 0 is never above a
                                // positive version code, so such a dapp is never flagged.
                                String lowVersion = (TextUtils.isEmpty(dappsBean.getLowVer()) ? "0" : dappsBean.getLowVer()).replace(".", "");
                                String highVersion = (TextUtils.isEmpty(dappsBean.getHighVer()) ? "0" : dappsBean.getHighVer()).replace(".", "");
                                dappsBean.setLowVer(lowVersion);
                                dappsBean.setHighVer(highVersion);
                                if (Integer.valueOf(lowVersion) > versionCode) {
                                    dappsBean.setMoreVer(true);
                                }
                            }
                            return dappsBeans;
                        }
                        // A null response or a null dapp list yields an empty list, so the view
                        // still receives a callback.
                        return new ArrayList<>();
                    }));

            // When isUp is true, a ProgressSubscriber is used and its own onError runs before the
            // toast; otherwise a BaseSubscriber is used. Both pass the list to returnSearchDapps.
            if (isUp) {
                observable.subscribe(new ProgressSubscriber<List<GetList.DappsBean>>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(List<GetList.DappsBean> getList) {
                        if (isViewAttached()) {
                            getView().returnSearchDapps(getList);
                        }
                    }
                });
            } else {
                observable.subscribe(new BaseSubscriber<List<GetList.DappsBean>>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(List<GetList.DappsBean> getList) {
                        if (isViewAttached()) {
                            getView().returnSearchDapps(getList);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a url without the app scheme, a blockchain must be selected, or the method returns
     * without opening anything. The danger check is then made for that chain's type.
     */
    public  void openDappUrl(String dappUrl) {
        if (dappUrl.startsWith("exampleapp://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dappUrl));
            getContext().startActivity(intent);
        } else {
            BlockChainBean bean = AppDataManager.getInstance().getBlockChain();
            if (bean == null) {
                return;
            }
            getNodeConfig().getSearchLog(dappUrl, bean.getBlockChainType())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ProgressSubscriber<SearchLog>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(SearchLog searchLog) {
                            // Urls reported as dangerous are not passed on to the web view
                            String dappUrlTemp = "";
                            if (!searchLog.getDanger()) {
                                dappUrlTemp = dappUrl;
                            }
                            // The url is passed through UrlFormatter.format even when it has been
                            // emptied.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/webviewClient")
                                    .withString("URL", UrlFormatter.format(dappUrlTemp))
                                    .withBoolean("FROM_DAPP_SEARCH", true)
                                    .navigation();
                        }
                    });
        }
    }

    /**
     * Falls back to "ETH" when no blockchain is set. Whatever value is chosen is cached and
     * returned by all later calls.
     */
    public String getChainKey() {
        if (TextUtils.isEmpty(chainKey)) {
            BlockChainBean blockChainType = AppDataManager.getInstance().getBlockChain();
            if (blockChainType != null) {
                chainKey = blockChainType.getBlockChainKey();
            } else {
                chainKey = "ETH";
            }
        }
        return chainKey;
    }

    @Override
    public String getActiveWalletAddress() {
        if(TextUtils.isEmpty(walletAddress)){
            ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
            if(activeWallet != null) {
                walletAddress = activeWallet.getAddress();
            } else {
                walletAddress = "";
            }
        }
        return walletAddress;
    }

    /**
     * A null or empty list is skipped, so the store is never called with nothing to save.
     */
    public void saveDbModels(List<TokenRecordBean> dbModels){
        if (dbModels != null && !dbModels.isEmpty()) {
            getNodeConfig().saveTokenRecords(dbModels);
        }
    }

    /**
     * Saves a non-null share extra for launchDappPage, then takes one of three paths based on the
     * url prefix. A null bean only updates the share extra.
     */
    public  void openDappDetail(AnalyticsPresenter mAnalyticsPresenter, GetList.DappsBean dappsBean, GetLabels.ShareExtraBean shareExtra) {
        if(shareExtra != null){
            this.shareExtra = shareExtra;
        }

        if (dappsBean != null) {
            String dappUrl1 = dappsBean.getUrl();
            String header = "https://m.exampledapps.example/eos/dappDeveloper";
            // Urls under this developer page prefix open the dapp search screen instead of the
            // dapp itself.
            if (dappUrl1.startsWith(header)) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/dappSearch").navigation();
            } else if (dappUrl1.startsWith("exampleapp://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dappsBean.getUrl()));
                getContext().startActivity(intent);
            } else {
                // Logs the tag, reports the click using the dapp ID, and then opens the dapp with
                // actionSearch set to false.
                mAnalyticsPresenter.logClickEvent(dappsBean.getTag());
                searchDapps(dappsBean.getID());
                openDappSimple(dappsBean);
            }
        }
    }



    public void openDappSimple(GetList.DappsBean dappsBean) {
        openDapp(dappsBean,false);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Only the positive button runs the
     * listener, and cancel just closes the dialog.
     */
    private void showConfirmDialog(String message,ConfirmListener confirmListener){
        new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) ->{
                    if(confirmListener != null){
                        confirmListener.onConfirm();
                    }
                } )
                .setNegativeButton(R.string.cancle, null)
                .create()
                .show();
    }


    /**
     * A style of "1" launches the dapp without a risk prompt. For any other style, a saved record
     * under the dapp ID is required; if none exists, the user must confirm, and a record holding
     * the ID and the normalized host is saved so the dialog appears only once. In both of those
     * cases, the page is opened with the risk prompt.
     */
    public void openDappChecked(GetList.DappsBean dappsBean,boolean actionSearch) {
        if (TextUtils.equals("1", dappsBean.getStyle())) {
            launchDappPage(dappsBean,false,actionSearch);
        } else {
            List<SimpleContactBean> contacts = getNodeConfig().findAccountItems(dappsBean.getID());
            if (contacts != null && !contacts.isEmpty()) {
                launchDappPage(dappsBean,true,actionSearch);
            } else {
                showConfirmDialog(getContext().getString(R.string.dapps_open_risk_disclaimer), () -> {
                    SimpleContactBean accountsItem = new SimpleContactBean();
                    accountsItem.setName(dappsBean.getID());
                    accountsItem.setAddress(com.melnetix.module.common.utils.UrlUtils.normalizeHost(dappsBean.getUrl()));
                    getNodeConfig().saveAccountItem(accountsItem);
                    launchDappPage(dappsBean,true,actionSearch);
                });
            }
        }
    }

    private void launchDappPage(GetList.DappsBean dappsBean,boolean isDangerDapp,boolean actionSearch){
        if (dappsBean != null) {
            PostMessage.ParamsBean.AboutBean aboutBean = new  PostMessage.ParamsBean.AboutBean();
            aboutBean.setTitle(dappsBean.getTitle());
            aboutBean.setIcon(dappsBean.getImg());
            aboutBean.setBlockchain(getChainKey());
            aboutBean.setIsDanger(dappsBean.getIsDanger());

            List<String> labels= dappsBean.getLabels();
            String category = "";
            String tags = "";
            // Labels are joined with "、". For example, labels Game and DeFi on chain EOS give a
            // category of "Game、DeFi" and tags of "EOS、Game、DeFi". An empty label list leaves the
            // category empty and the tags as "EOS、".
            for (int i = 0; i < labels.size(); i++) {
                if ((labels.size() - 1) == i) {
                    category += labels.get(i);
                    tags += labels.get(i);
                } else {
                    category += labels.get(i) + "、";
                    tags += labels.get(i) + "、";
                }
            }
            aboutBean.setCategory(category);
            tags = getChainKey() + "、" + tags;
            aboutBean.setTags(tags);
            aboutBean.setDeveloper(dappsBean.getProvider());

            PostMessage.ParamsBean.AboutBean.ExtraBean extraBean = new  PostMessage.ParamsBean.AboutBean.ExtraBean();
            // Uses the share extra from the most recent openDappDetail call that supplied one; if
            // no such call has happened, the extra bean is left unfilled.
            if(shareExtra != null){
                extraBean.setIcon(shareExtra.getIcon());
                extraBean.setQrcode(shareExtra.getQrcode());
                extraBean.setSlogan(shareExtra.getSlogan());
                extraBean.setTitle(shareExtra.getTitle());
            }

            aboutBean.setExtra(extraBean);
            aboutBean.setDescribe(dappsBean.getDes());
            aboutBean.setShareType("dapp");

            Postcard postcard =
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/main/webviewClient")
                            .withParcelable("ABOUT", aboutBean)
                            .withString("URL", dappsBean.getUrl())
                            .withString("DAPPID", dappsBean.getID())
                            .withBoolean("FROM_DAPP_SEARCH", actionSearch)
                            .withInt("orientation", dappsBean.getOrientation());
            // The risk disclaimer is added to the page only for dapps that were routed through the
            // risk check.
            if(isDangerDapp){
                postcard.withString("PROMPT", getContext().getString(R.string.dapps_risk_disclaimer));
            }
            postcard.navigation();
        }
    }

    /**
     * Called only when the user presses the confirm button of showConfirmDialog.
     */
    public interface ConfirmListener{
        void onConfirm();
    }

}
