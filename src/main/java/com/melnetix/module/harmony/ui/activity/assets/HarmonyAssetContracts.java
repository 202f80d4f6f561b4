/*
 * Declares the contract between the Harmony asset detail screen and its presenter: the presenter
 * loads a token balance from a URL and hands the result back through returnErc20TokenBalance.
 */
package com.melnetix.module.harmony.ui.activity.assets;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class HarmonyAssetContracts {

    public interface AssetDetailView extends BaseView {

        void returnErc20TokenBalance(BalanceAndIndex bean);
    }

    public interface AssetDetailPresenterContract<V extends AssetDetailView> extends MvpPresenter<V> {

        void loadTokenBalance(TokenMarketBean bean, String url);
    }
}
