/*
 * Pairs the transaction detail view, which receives a chain's explorer data through
 * returnGetChainExplorers, with a presenter contract that adds nothing beyond MvpPresenter.
 */
package com.melnetix.module.polygon.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class PolygonTransactionDetailContract {
  public interface View2 extends BaseView {

    void returnGetChainExplorers(GetChainExplorers explorers);
  }

  public interface Presenter<T extends PolygonTransactionDetailContract.View2> extends MvpPresenter<T> {


  }
}
