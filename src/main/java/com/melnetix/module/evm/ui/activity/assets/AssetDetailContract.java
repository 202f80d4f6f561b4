/*
 * Defines the contract for the asset detail screen. The presenter loads one token's balance from
 * its market bean, and the view gets the result back through its single callback.
 */
package com.melnetix.module.evm.ui.activity.assets;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class AssetDetailContract {

    public interface AssetDetailView extends BaseView {

        void returnErc20TokenBalance(BalanceAndIndex balanceAndIndex);
    }

    public interface AssetDetailPresenter<V extends AssetDetailView> extends MvpPresenter<V> {

        void loadTokenBalance(TokenMarketBean tokenBean);
    }

}
