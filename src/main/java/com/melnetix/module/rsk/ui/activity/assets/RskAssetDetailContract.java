/*
 * Declares the contract between the asset detail screen and its presenter: the presenter is asked
 * to load a token balance and answers through returnErc20TokenBalance on the view.
 */
package com.melnetix.module.rsk.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class RskAssetDetailContract {
    public interface View2 extends BaseView {
        void returnErc20TokenBalance(BalanceAndIndex balanceAndIndex);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadTokenBalance(TokenMarketBean item);

    }
}
