/*
 * Pairs the activity and presenter. The activity calls loadTokenBalance with its token, and the
 * presenter answers through returnErc20TokenBalance with the balance as a decimal string.
 */
package com.melnetix.module.arbitrum.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class ArbitrumAssetDetailContract {
    public interface View2 extends BaseView {
        /**
         * The activity ignores a null result.
         */
        void returnErc20TokenBalance(BalanceAndIndex result);
    }


    public interface Presenter<V extends ArbitrumAssetDetailContract.View2> extends MvpPresenter<V> {

        void loadTokenBalance(TokenMarketBean etherances);
    }

}
