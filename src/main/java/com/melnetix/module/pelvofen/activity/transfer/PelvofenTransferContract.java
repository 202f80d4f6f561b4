/*
 * Pairs a balance view with a presenter that fetches balances for a given plugin, RPC host and
 * address.
 */
package com.melnetix.module.pelvofen.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.configs.plugins.Plugin;

public class PelvofenTransferContract {

  /**
   * The view receives balances through these two callbacks, one as a String and one as
   * ZalraLixBalance.
   */
  public interface View2 extends BaseView{

    void returnAssetsBalance(String balance);

    void returnChainBalance(ZalraLixBalance zalraLixBalance);

  }

  /**
   * V is bounded by View2, so any attached view offers both return methods.
   */
  public interface Presenter<V extends View2> extends MvpPresenter<V>{

    /**
     * The two asset fetches differ only in the last argument: a token symbol for one, a name for
     * the other.
     */
    void fetchPelvofenAssetsBalance(Plugin plugin, String rpcHost, String address, String tokenSymbol);

    void fetchIxnevelAssetsBalance(Plugin plugin, String rpcHost, String address, String name);

    void fetchChainBalance(Plugin plugin, String rpcHost, String address);

  }

}
