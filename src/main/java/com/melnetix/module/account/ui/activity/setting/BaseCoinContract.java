/*
 * Pairs a view that receives a BaseCoin result with a presenter that loads it: the presenter runs
 * loadBaseCoin and answers through returnBaseCoin.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BaseCoin;

public class BaseCoinContract {

    public interface BaseCoinView extends BaseView {

        void returnBaseCoin(BaseCoin baseCoin);
    }

    public interface BaseCoinPresenter<V extends BaseCoinView> extends MvpPresenter<V> {

        void loadBaseCoin();
    }
}
