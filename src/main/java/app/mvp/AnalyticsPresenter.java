/*
 * Sends analytics and app-log data to the backend through the node config returned by
 * getNodeConfig(), running each request under applyRxSchedulers. Click events are serialized with
 * Gson and sent without handling the result. App logs are batched with any pending logs kept in
 * the node config and sent as one bracketed string; the stored log is then cleared on success or
 * written back on failure.
 */
package app.mvp;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.AnalyticsBean;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class AnalyticsPresenter<V extends AnalyticsContract.AnalyticsView> extends BasePresenter<V> implements AnalyticsContract.AnalyticsPresenterContract<V> {
    @Inject
    public AnalyticsPresenter(Context context, WalletApi walletApi, PluginProvider config) {
        super(context, walletApi, config);
    }

    @Override
    public void logClickEvent(String name) {
        AnalyticsBean bean = new AnalyticsBean();
        bean.setType("event");
        AnalyticsBean.AnalyticsData data = new AnalyticsBean.AnalyticsData();
        data.setApp("app");
        data.setEvent("click");
        data.setName(name);
        bean.setData(data);
        // Gson turns the filled bean into the JSON string that postAnalytics sends; both callbacks
        // below are empty, so a failed post is dropped.
        String json = new Gson().toJson(bean);
        applyRxSchedulers(getNodeConfig().postAnalytics(json)).
                subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onNext(Void result) {
                    }

                    @Override
                    public void onApiError(ApiException apiException) {
                    }
                });

    }

    @Override
    public void uploadAppLog(AppLog message) {
        // Pending logs are read from the node config; with no node config nothing is read or sent.
        if (getNodeConfig() != null) {
            List<AppLog> appLog = getNodeConfig().getAppLog();
            // A fresh list is only needed when there is a message to add; with no stored logs and
            // a null message, appLog stays null and the guard below skips the upload.
            if (appLog == null && message != null) {
                appLog = new ArrayList<>();
            }
            if (message != null) {
                appLog.add(message);
            }
            if (appLog != null && !appLog.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("[");
                // Joins each log's toString() with commas between entries, so logs A and B give
                // "[A,B]"; no comma follows the last entry.
                for (int i = 0; i < appLog.size(); i++) {
                    if (i == appLog.size() - 1) {
                        stringBuilder.append(appLog.get(i).toString());
                    } else {
                        stringBuilder.append(appLog.get(i).toString() + ",");
                    }
                }
                stringBuilder.append("]");
                applyRxSchedulers(getNodeConfig().postAppLog(stringBuilder.toString()))
                        .subscribe(new BaseSubscriber<Void>() {
                            @Override
                            public void onNext(Void result) {
                                // Clearing the stored log on success keeps the same entries from
                                // being sent again on the next upload.
                                getNodeConfig().setAppLog("");
                            }

                            @Override
                            public void onApiError(ApiException apiException) {
                                // 上传失败时保留日志，下次再传
                                getNodeConfig().setAppLog(stringBuilder.toString());
                            }
                        });


            }

        }
    }
}
