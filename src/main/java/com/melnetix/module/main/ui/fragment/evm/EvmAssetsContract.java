/*
 * Declares the callback that hands the EVM assets view index-tagged token balances, plus a
 * presenter type bound to that view with no methods of its own.
 */
package com.melnetix.module.main.ui.fragment.evm;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;

import java.util.List;

public class EvmAssetsContract {

    public interface View2 extends BaseView {

        void returnErc20TokenBalance(List<BalanceAndIndex> balances);
    }

    public interface Presenter<V extends EvmAssetsContract.View2> extends MvpPresenter<V> {
    }
}
