/*
 * Fetches a user's position detail as JSON and turns it into a bean for the view, and computes
 * per-position and total income from price change percentages. Both methods report results only
 * through the view and check isViewAttached first, so a view that detached during the work
 * receives nothing. calculateIncome also writes the original price and income back into each bean
 * it reads.
 */
package com.melnetix.module.position.ui.activity.positiondetail;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.module.common.bean.position.PositionDetailBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import app.remote.api.WalletApi;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;

public class PositionDetailPresenter<V extends PositionDetailContract.View2> extends BasePresenter<V>
    implements PositionDetailContract.Presenter<V>{

    @Inject
    public PositionDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadPositionDetail(String userId) {
        // The response arrives as a String and is parsed along the way. Errors are only logged, so
        // on failure the view gets no callback at all.
        getNodeConfig().fetchPositionDetail(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(new Func1<String, PositionDetailBean>() {
                @Override
                public PositionDetailBean call(String s) {
                    return new Gson().fromJson(s, PositionDetailBean.class);
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber<PositionDetailBean>() {
                @Override
                public void onError(ApiException e) {
                    Log.d("positiondetail", "onError: " + e);
                }

                @Override
                public void onNext(PositionDetailBean beans) {
                    Log.d("positiondetail", "onNext: " + beans.getData().getNickName() + "  " + beans.getData().getSlogan());
                    if(isViewAttached())
                        getView().returnPositionDetail(beans);
                }
            });
    }

    @Override
    public void calculateIncome(int type, List<PositionBean> beans) {
        // type selects the period: 0 is daily, 1 weekly and 2 monthly. Any other value leaves the
        // change at 0, which makes the original price equal the last price and the income zero.
        BigDecimal totalIncome = new BigDecimal(BigInteger.ZERO);
        for (PositionBean bean : beans) {
            double changePercent = 0;
            if (type == 0) {
                changePercent = bean.getPercentChange();
            } else if (type == 1){
                changePercent = bean.getPercentChangeWeek();
            } else if (type == 2) {
                changePercent = bean.getPercentChangeMonth();
            }

            // Example: a 25 percent change gives 0.25 and a divisor of 1.25. With a last price of
            // 10 the original price is 8, and a balance of 2 yields income 2 × (10 − 8) = 4. Both
            // divisions truncate to 8 decimal places.
            BigDecimal changePScale = new BigDecimal(changePercent)
                .divide(new BigDecimal(100), 8, RoundingMode.DOWN);
            BigDecimal divisor = changePScale.add(new BigDecimal(1));
            // A change of exactly −100 percent would divide by zero, so that position's income is
            // set to 0 instead.
            if (divisor.compareTo(BigDecimal.ZERO) == 0) {
                bean.setIncome("0");
            } else {
                BigDecimal originalP = new BigDecimal(bean.getLast()).divide(divisor, 8, RoundingMode.DOWN);
                bean.setOriginalPrice(originalP.toPlainString());
                BigDecimal income = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getLast())
                    .subtract(new BigDecimal(bean.getOriginalPrice())));

                bean.setIncome(income.toPlainString());
            }

            // The total is rebuilt from the income string just stored, so every bean adds to it,
            // including one in the zero-divisor case.
            totalIncome = totalIncome.add(new BigDecimal(bean.getIncome()));
        }
        if(isViewAttached())
            getView().retrunTotalIncome(totalIncome);
    }
}
