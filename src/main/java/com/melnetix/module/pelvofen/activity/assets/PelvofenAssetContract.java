package com.melnetix.module.pelvofen.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.pelvofen.PelvofenList;

import java.util.List;

public class PelvofenAssetContract {

  /**
   * The presenter hands loaded transfers back through returnPelvofenTransaction, together with the
   * isRefresh flag.
   */
  public interface View extends BaseView {

    /**
     * 获取交易记录
     *
     * @param list       交易记录
     * @param isRefresh  刷新
     */
    void returnPelvofenTransaction(List<PelvofenList.DataBean.TransfersBean> list, boolean isRefresh);


  }

  public interface Presenter<V extends View> extends MvpPresenter<V> {

    /**
     * page picks which page of transactions to load.
     */
    void requestTransactions(int page);

  }

}
