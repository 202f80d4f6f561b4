/*
 * Declares the view callback that receives the list of Telos token balances, or null on error, and
 * the presenter contract bound to that view type.
 */
package com.melnetix.module.main.ui.fragment.telos;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;

import java.util.List;

public class TelosBalanceContract {
    public interface TelosBalanceView extends BaseView {
        void returnTelosTokenBalance(List<BalanceAndIndex> balances);
    }

    public interface TelosBalancePresenterContract<V extends TelosBalanceView> extends MvpPresenter<V> {
    }
}
