/*
 * Pairs the view and presenter interfaces for the asset detail screen: the view asks the presenter
 * to refresh a token's balance, and the presenter answers through returnFtBalance with an amount
 * string.
 */
package com.melnetix.module.ft.ui.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class AssetDetailContract {

    public interface AssetDetailPresenter<V extends AssetDetailView> extends MvpPresenter<V> {
        /**
         * 刷新余额
         */
        void refreshBalance(TokenMarketBean tokenMarketBean);
    }

    public interface AssetDetailView extends BaseView {
        /**
         * 返回FT余额
         * @param ftAmount
         */
        void returnFtBalance(String ftAmount);
    }
}
