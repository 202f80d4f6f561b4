/*
 * Declares the MVP contract for an EOS balance screen: the view receives a list of token balances
 * or an error callback, and the presenter adds nothing to MvpPresenter.
 */
package com.melnetix.module.main.ui.fragment.eos;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;

import java.util.List;

public class EosContract {
    public interface View2 extends BaseView {
        void returnEosTokenBalance(List<BalanceAndIndex> eosBalance);

        void onTrxBalanceError();
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
    }
}
