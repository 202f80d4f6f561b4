/*
 * Pairs a presenter that loads an account's CPU and NET data with a view that receives the result
 * as a GetAccountResponse.
 */
package com.melnetix.module.yas.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class YasCpuNetContract {
  public interface Presenter<V extends View2> extends MvpPresenter<V> {
    void loadCpuAndNet();
  }

  public interface View2 extends BaseView {
    void returnCpuAndNet(GetAccountResponse response);
  }
}
