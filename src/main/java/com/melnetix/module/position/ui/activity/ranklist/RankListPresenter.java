/*
 * Presenter for the rank list screen that fetches the user's ranking id and pages of rank data,
 * then hands the results to the attached view. Requests run on the RxJava io scheduler and are
 * delivered on the Android main thread. Each callback checks isViewAttached because the view may
 * detach before a response arrives. The ranking id is cached in shared preferences under
 * rankingID, with -1 meaning none, so after one successful lookup later calls skip the server.
 */
package com.melnetix.module.position.ui.activity.ranklist;

import android.content.Context;
import android.util.Log;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.JoinContest;
import com.melnetix.module.common.bean.position.RankDataBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.utils.SharedPrefsUtils;

import rx.Subscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class RankListPresenter<V extends RankListContract.View2> extends BasePresenter<V>
        implements RankListContract.Presenter<V> {

    /**
     * The dependencies go straight to the base class, which supplies the getContext, getNodeConfig
     * and view-attachment methods used below.
     */
    @Inject
    public RankListPresenter(Context mContext, WalletApi mDataManager, PluginProvider mPluginProvider) {
        super(mContext, mDataManager, mPluginProvider);
    }

    @Override
    public void fetchRankingId() {

        // Use the cached ranking id; otherwise ask the server and cache a valid answer
        int rankId = (int) SharedPrefsUtils.getPreference(getContext(), "rankingID", -1);
        // -1 is the default for an absent preference, so any other value is a cached id and no
        // request is made.
        if (rankId != -1) {
            if (isViewAttached()) {
                getView().returnRankingID(rankId);
            }
        } else {
            // Requests a JoinContest for the active wallet address and reads the ranking id from
            // it.
            getNodeConfig().joinContest(getNodeConfig().getActiveWalletAddress())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<JoinContest>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("rank", "onError: " + e);
                            // A failure reports -1, the same value as a missing id, so the
                            // attached view still gets an answer.
                            if (isViewAttached()) {
                                getView().returnRankingID(-1);
                            }
                        }

                        @Override
                        public void onNext(JoinContest joinContest) {
                            if (isViewAttached()) {
                                getView().returnRankingID(joinContest != null ? joinContest.getRankingID() : -1);
                            }

                            // Only a real id is stored. After a null or -1 answer nothing is
                            // cached, and the next call asks the server again.
                            if (joinContest != null && joinContest.getRankingID() != -1) {
                                SharedPrefsUtils.putPreference(getContext(), "rankingID", joinContest.getRankingID());
                            }
                        }
                    });

        }

    }

    @Override
    public void loadRankList(String nodeUrl, int page) {
        // Errors are only logged; the view is called only when data arrives.
        getNodeConfig().getRankData(nodeUrl, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RankDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("rank", "onError: " + e);
                    }

                    @Override
                    public void onNext(RankDataBean rankDataBean) {
                        if (isViewAttached()) {
                            getView().returnRankListData(rankDataBean);
                        }
                    }
                });
    }

    @Override
    public void loadMoreRankList(String nodeUrl, int page) {
        // Makes the same request as loadRankList; only the view callback differs, so the view can
        // handle a further page apart from a first load.
        getNodeConfig().getRankData(nodeUrl, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RankDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("rank", "onError: " + e);
                    }

                    @Override
                    public void onNext(RankDataBean rankDataBean) {
                        if (isViewAttached()) {
                            getView().returnMoreRankListData(rankDataBean);
                        }
                    }
                });
    }
}
