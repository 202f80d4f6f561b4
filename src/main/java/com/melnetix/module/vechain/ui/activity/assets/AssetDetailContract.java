/*
 * Declares the contract for the asset detail screen: the presenter loads a token balance and hands
 * it back through the view's single callback.
 */
package com.melnetix.module.vechain.ui.activity.assets;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class AssetDetailContract {
  public interface View2 extends BaseView {
    void returnErc20TokenBalance(BalanceAndIndex balance);
  }

  public interface Presenter<V extends View2> extends MvpPresenter<V> {
    void loadBalance(TokenMarketBean address);
  }
}
