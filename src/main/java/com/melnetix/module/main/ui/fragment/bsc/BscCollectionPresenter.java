/*
 * Loads the active wallet's collection list, and a balance for each contract, through the node
 * config, and delivers results on the main thread. fetchCollections records the active wallet's
 * address when the request is made and unpacks a JSON envelope with Gson. fetchCount asks for that
 * address's balance on one contract. A successful result is shown only if AppDataManager's current
 * wallet still has the same address, ignoring case, so answers for a wallet switched away from
 * mid-request are dropped. On failure the view receives "0" or null instead.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.functions.Func1;

import rx.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import app.lib.core.resources.R;

import rx.android.schedulers.AndroidSchedulers;

public class BscCollectionPresenter<V extends BscCollectionContract.BscCollectionView> extends WalletPresenter<V> implements BscCollectionContract.BscCollectionPresenterContract<V> {


    @Inject
    public BscCollectionPresenter(Context context, WalletApi mApi, PluginProvider pluginsProvider) {
        super(context, mApi, pluginsProvider);
    }

    @Override
    public void fetchCount(int index, String contract) {
        // Returns with no view callback when there is no active wallet, or when the address or the
        // contract is empty. The row then keeps whatever count it had before.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) return;
        String address = activeWallet.getAddress();
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(contract))
            return;
        // The balance arrives as a raw BigInteger and is passed on as its decimal string, with no
        // scaling. For example, 1500 becomes "1500".
        applyRxSchedulers(getNodeConfig().getContractBalance(getWeb3jOne(), address, contract))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BigInteger>() {
                    @Override
                    public void onFailure(ApiException e) {
                        // On error the row shows "0", and no address check is made first.
                        if (isViewAttached()) getView().updateCount(index, "0");
                    }

                    @Override
                    public void onNext(BigInteger bigInteger) {
                        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                        // The comparison ignores case, so "0xAB" matches "0xab".
                        if (bwa != null && bwa.getAddress().equalsIgnoreCase(address) && isViewAttached()) {
                            getView().updateCount(index, bigInteger.toString());
                        }
                    }
                });
    }

    @Override
    public void fetchCollections() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) return;
        String address = activeWallet.getAddress();
        // getBscCollections takes no address. The address recorded above is used only for the
        // check in onNext.
        applyRxSchedulers(getNodeConfig().getBscCollections())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<String, List<BscCollectionsBean.DataBean>>() {
                    @Override
                    public List<BscCollectionsBean.DataBean> call(String s) {
                        BscCollectionsBean bean = new Gson().fromJson(s, BscCollectionsBean.class);
                        // A null parse result, or a non-zero code, throws a RuntimeException that
                        // ends the stream as an error. The first case carries the localized
                        // unknown-error text and the second the server's message. Code 0 returns
                        // data as it is, which may be null.
                        if (bean == null)
                            throw new RuntimeException(getContext().getString(R.string.unknow_error));
                        if (bean.getCode() != 0)
                            throw new RuntimeException(bean.getMessage());
                        return bean.getData();
                    }
                }).subscribe(new BaseSubscriber<List<BscCollectionsBean.DataBean>>() {
            @Override
            public void onFailure(ApiException e) {
                // null makes the fragment clear its list and stop the refresh spinner.
                if (isViewAttached()) getView().showCollections(null);
            }

            @Override
            public void onNext(List<BscCollectionsBean.DataBean> dataBeans) {
                BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                if (bwa != null && bwa.getAddress().equalsIgnoreCase(address) && isViewAttached()) {
                    getView().showCollections(dataBeans);
                }
            }
        });
    }
}
