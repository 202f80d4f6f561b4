/*
 * Declares the wallet-join presenter and view. The presenter takes a list of addresses, queries
 * their products and exposes the current user's data. The view gets the per-address results back,
 * or null when there is nothing to show or the request failed.
 */
package com.melnetix.module.main.ui.activity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.IsWalletJoinProduct;
import com.melnetix.module.common.bean.account.User;

import java.util.List;

public class WalletJoinContract {

  public interface WalletJoinPresenterContract<V extends WalletJoinView> extends MvpPresenter<V> {

    /**
     * 查询walletJoin的商品列表
     */
    void queryWalletJoinProducts(List<String> addressList);

    /**
     * WalletJoinPresenter reads this from the user stored in the node configuration.
     */
    User.UserDataBean getCurrentUser();
  }

  public interface WalletJoinView extends BaseView {

    /**
     * 返回wallet join数据
     */
    void returnIsWalletJoinProduct(List<IsWalletJoinProduct.ResultBean> results);
  }
}
