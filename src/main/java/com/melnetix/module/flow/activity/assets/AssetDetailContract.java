/*
 * Pairs a presenter that asks for the balance of an address with a view that receives that balance
 * as a string.
 */
package com.melnetix.module.flow.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class AssetDetailContract {
  public interface Presenter<v extends View2> extends MvpPresenter<v> {
    void getBalance(String address);
  }

  public interface View2 extends BaseView {
    void returnBalance(String balance);
  }
}
