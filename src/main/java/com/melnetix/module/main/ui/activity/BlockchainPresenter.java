/*
 * Requests the full blockchain list from the node configuration as a raw JSON string. It parses
 * the string with Gson into AllBlockchain and hands its data list to the view. A failed request
 * becomes a null list, so the view learns of failure through the same callback it uses for
 * success.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AllBlockchain;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class BlockchainPresenter<V extends BlockchainContract.BlockchainView> extends WalletPresenter<V>
    implements BlockchainContract.BlockchainPresenterContract<V>{

  @Inject
  public BlockchainPresenter(Context mContext, WalletApi mWalletService, PluginProvider pluginProvider) {
    super(mContext, mWalletService, pluginProvider);
  }

  @Override
  public void loadChains() {
    // The observable goes through applyRxSchedulers before the subscription starts. The returned
    // subscription is not stored.
    applyRxSchedulers(getNodeConfig().getAllBlockchains()).subscribe(new BaseSubscriber<String>(){
      @Override
      public void onError(ApiException throwable) {
        // Null is the failure signal, so it keeps the view from waiting with no reply.
        getView().returnChains(null);
      }

      @Override
      public void onNext(String s) {
        // The response arrives as a string, not a typed bean, so it is parsed here with a new Gson
        // on each response.
        AllBlockchain allBlockchain = new Gson().fromJson(s, AllBlockchain.class);
        getView().returnChains(allBlockchain.getData());
      }
    });
  }
}
