/*
 * Declares the RAM screen's presenter and view. The presenter loads the current RAM price alone or
 * together with account data, and reads token markets. The view receives either a price string or
 * a filled GetAccountResponse.
 */
package com.melnetix.module.yas.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class YasRamContract {
  public interface Presenter<V extends View2> extends MvpPresenter<V> {
    void loadCurrentRamPrice();

    void loadRamPrice();

    List<TokenMarketBean> queryTokenMarkets();
  }

  public interface View2 extends BaseView {
    void returnCurrentRamPrice(String s);

    void returnRamPrice(GetAccountResponse response);
  }
}
