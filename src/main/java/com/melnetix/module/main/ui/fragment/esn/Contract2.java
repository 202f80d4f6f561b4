/*
 * Pairs the ESN wallet page's view with its presenter; the view receives token balances, each
 * tagged with its index in the queried token list.
 */
package com.melnetix.module.main.ui.fragment.esn;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;

import java.util.List;

public class Contract2 {
    public interface Presenter<V extends View2> extends MvpPresenter<V> {
    }

    public interface View2 extends BaseView {

        void returnErc20TokenBalance(List<BalanceAndIndex> tokenBalances);

    }
}
