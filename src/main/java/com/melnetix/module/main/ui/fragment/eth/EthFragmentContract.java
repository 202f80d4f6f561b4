/*
 * Defines what the token screen's view must handle, namely token balances reported by index, the
 * insurance badge state and a balance error, along with the presenter's refreshBalances entry
 * point.
 */
package com.melnetix.module.main.ui.fragment.eth;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;

import java.util.List;

public class EthFragmentContract {


    public interface View2 extends BaseView {

        void returnErc20TokenBalance(List<BalanceAndIndex> data);

        void setInsuranceBadge(Boolean insuranceActivated);

        void onTrxBalanceError();
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void refreshBalances();
    }
}
