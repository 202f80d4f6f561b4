/*
 * Fetches a token balance for the current wallet through the plugin of the current blockchain and
 * passes the result string to the attached view. Wallet and chain are read from AppDataManager on
 * every call, so a switch of wallet or chain takes effect on the next request. The answer comes
 * back through a callback, and the view is looked up only when that callback fires.
 */
package com.melnetix.module.flow.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

public class AssetDetailPresenter<V extends AssetDetailContract.View2>
  extends WalletPresenter<V>
  implements AssetDetailContract.Presenter<V> {

  @Inject
  public AssetDetailPresenter(Context context,
                              WalletApi service,
                              PluginProvider mPluginsManager) {
    super(context, service, mPluginsManager);
  }

  @Override
  public void getBalance(String address) {
    BaseWalletAbstract baseWallet = AppDataManager.getInstance().getWallet();
    BlockChainBean mBlockChain = AppDataManager.getInstance().getBlockChain();
    if (null != baseWallet) {
      // The plugin comes from the current chain and queries the current wallet's address, passing
      // the token address as the third argument.
      getPluginConfig().getPlugin(mBlockChain.getBlockChain()).getTokenBalance(JsParams.buildAlgorithmParams(
        getFlowAccessApi(), baseWallet.getAddress(), address), new ZalraLixBalanceCallBack() {
        @Override
        public void getBalance(String balance) {
          // The balance string reaches the view unparsed, exactly as the plugin delivered it.
          getView().returnBalance(balance);
        }

        @Override
        public void errorException(ApiException apiException) {

        }
      });
    }
  }
}
