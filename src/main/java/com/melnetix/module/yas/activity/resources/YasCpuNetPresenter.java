/*
 * Loads the active wallet's account record and its YAS token balance, merges them, and hands the
 * merged result to the view. loadCpuAndNet combines the account lookup and the balance lookup with
 * Observable.zip. The balance is parsed out of a JSON array into a bare number string and stored
 * on the account response. That response reaches returnCpuAndNet only while a view is attached.
 */
package com.melnetix.module.yas.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosApiService;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;

public class YasCpuNetPresenter<V extends YasCpuNetContract.View2> extends WalletPresenter<V>
    implements YasCpuNetContract.Presenter<V> {

  @Inject
  public YasCpuNetPresenter(Context context, WalletApi dataManager, PluginProvider pluginProvider) {
    super(context, dataManager, pluginProvider);
  }

  @Override
  public void loadCpuAndNet() {
    YasAccountBean eosAccountBean = getActiveYasWallet();
    // Without an active wallet the call does nothing: no loading view is shown and the view gets
    // no callback.
    if (eosAccountBean == null) {
      return;
    }

    showLoadingView();
    // zip waits for one item from each source. An error from either request fails the whole
    // result, so the view never receives a partial response.
    applyRxSchedulers(Observable.zip(EosApiService.getInstance().getApi().getAccount(eosAccountBean.getAccountName()),
        EosApiService.getInstance().getApi().getBalance(new GetBalanceRequest("eosio.token",eosAccountBean.getAccountName(),"YAS"))
            .map(new Func1<JsonArray, String>() {
              @Override
              public String call(JsonArray jsonElements) {
                String json = IoUtils.toJson2(jsonElements);
                // Takes the first quoted string in the serialized array. Example: ["12.5000 YAS"]
                // splits into [, 12.5000 YAS and ], so split[1] is 12.5000 YAS, which becomes
                // 12.5000 once the suffix is removed and trimmed. An empty array [] has no quotes
                // and yields 0.
                String[] split = json.split("\"");
                String eos;
                if (split.length > 1) {
                  eos = split[1];
                } else {
                  eos = "0";
                }
                if (eos.contains("YAS")) {
                  eos = eos.replace("YAS", "");
                }
                return eos.trim();
              }
            }), new Func2<GetAccountResponse, String, GetAccountResponse>() {
          @Override
          public GetAccountResponse call(GetAccountResponse getAccountResponse, String s) {
            // Mutates the account response in place so one object carries both the account data
            // and the balance.
            getAccountResponse.setEosBalance(s);
            return getAccountResponse;
          }
        })).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
			@Override
			public void onSubscribe(ChainException e) {
				super.onSubscribe(e);
				// Runs handleEosError after the base callback has handled the error.
				handleEosError(e);
			}

			@Override
      public void onNext(GetAccountResponse getAccountResponse) {
        if (isViewAttached()) {
          getView().returnCpuAndNet(getAccountResponse);
        }
      }
    }));
  }
}
