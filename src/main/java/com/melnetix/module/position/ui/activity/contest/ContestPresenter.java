/*
 * Presenter that runs the contest requests for the current account via the node config. Each
 * request is subscribed on the IO scheduler and delivered on the main thread. A result reaches the
 * view only while it is still attached, so late results after detach are dropped.
 */
package com.melnetix.module.position.ui.activity.contest;

import android.content.Context;
import android.util.Log;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.JoinContest;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import rx.Subscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class ContestPresenter<V extends ContestContract.View2> extends BasePresenter<V> implements ContestContract.Presenter<V> {

    @Inject
    public ContestPresenter(Context context, WalletApi service, PluginProvider configProvider) {
        super(context, service, configProvider);
    }

    /**
     * Fetches the account's current entry; only onNext reports to the view, while errors and
     * completion make no callback.
     */
    @Override
    public void loadJoinContest() {
        getNodeConfig().getJoinContest(getNodeConfig().getCurrentAccount())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JoinContest>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(JoinContest joinContest) {
                        if (isViewAttached()) {
                            getView().returnJoinContest(joinContest);
                        }
                    }
                });
    }

    @Override
    public void joinContest(String nickName, String signature, String boardPositionList, int anonymous) {
        // Logs the position JSON being submitted.
        Log.d("joinContest","joinContest: "+boardPositionList);
        getNodeConfig().joinContest(getNodeConfig().getCurrentAccount(), nickName, signature, boardPositionList, anonymous)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().returnJoinContestData(false);
                    }

                    @Override
                    public void onNext(String challengeID) {
                        if (isViewAttached())
                            getView().returnJoinContestData(true);
                    }
                });

    }

    @Override
    public void updateStatus(final int type, String rankingID, String nickName, String slogan, String boardPositionList, int anonymous) {
        getNodeConfig().updateContestStatus(type + "", rankingID, nickName, slogan, boardPositionList, anonymous)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().returnUpdateStatus(type, false);
                    }

                    @Override
                    public void onNext(String s) {
                        if (isViewAttached())
                            getView().returnUpdateStatus(type, true);
                    }
                });
    }
}
