/*
 * Lays out the view and presenter pair for the BOS wallet screen. The view gets a list of
 * per-token balance results, and the presenter adds nothing to MvpPresenter.
 */
package com.melnetix.module.main.ui.fragment.bos;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;

import java.util.List;

public class BosContract {

    public interface BosView extends BaseView {

        void returnBosTokenBalance(List<BalanceAndIndex> list);

    }

    public interface BosPresenter<V extends BosContract.BosView> extends MvpPresenter<V> {
    }
}
