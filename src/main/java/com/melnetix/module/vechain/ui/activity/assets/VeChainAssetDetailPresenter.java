/*
 * Fetches the active wallet's balance for one token and delivers it to the attached view.
 * loadBalance picks one of two node-config requests, depending on whether the token is native VET
 * or a contract token. A map step turns the raw response body into a formatted balance string. The
 * subscriber forwards results only while a view is attached.
 */
package com.melnetix.module.vechain.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.vechain.VETBalance;
import com.melnetix.module.common.bean.vechain.VETTokenBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.StringUtils;

import okhttp3.ResponseBody;

import rx.functions.Func1;

import java.io.IOException;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class VeChainAssetDetailPresenter<V extends AssetDetailContract.View2> extends WalletPresenter<V>
    implements AssetDetailContract.Presenter<V> {

  @Inject
  public VeChainAssetDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
    super(context, walletApi, pluginProvider);
  }

  @Override
  public void loadBalance(TokenMarketBean marketBean) {
    ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
    if (activeWallet != null) {
      final String address = activeWallet.getAddress();
      if (TextUtils.isEmpty(address) == false) {
        // VET itself has no contract address; other tokens are queried by their contract address
        applyRxSchedulers(marketBean != null
            ? "VET".equals(marketBean.getSymbol()) && "".equals(marketBean.getAddress())
            ? getNodeConfig().getAccount2(address)
            .map(new Func1<ResponseBody, BalanceAndIndex>() {
              @Override
              public BalanceAndIndex call(ResponseBody responseBody) {
                // If reading the body fails, the error is passed on to the subscriber instead of
                // a balance.
                String balance = "";
                try {
                  balance = responseBody.string();
                } catch (IOException e) {
                  e.printStackTrace();
                  throw new RuntimeException(e);
                }
                VETBalance VETBalance = null;
                // Defaults to 0.00 when the body is empty or the parsed balance field is empty;
                // otherwise the result is what formatDecimal returns for the balance field.
                String result = "0.00";
                if (!TextUtils.isEmpty(balance)) {
                  VETBalance = new Gson().fromJson(balance, VETBalance.class);
                  if (!TextUtils.isEmpty(VETBalance.getBalance())) {
                    result = StringUtils.formatDecimal(VETBalance.getBalance(), 18, 4);
                  }
                }
                // The index part is always 0 in both branches.
                return new BalanceAndIndex(result, 0);
              }
            })
            : getNodeConfig().getAccountBalance(marketBean.getAddress(), address)
            .map(new Func1<ResponseBody, BalanceAndIndex>() {
              @Override
              public BalanceAndIndex call(ResponseBody responseBody) {
                String balance = "";
                try {
                  // Same handling as the VET branch: a read failure becomes a RuntimeException
                  // that ends the stream as an error.
                  balance = responseBody.string();
                } catch (IOException e) {
                  e.printStackTrace();
                  throw new RuntimeException(e);
                }
                VETTokenBalance VETTokenBalance = null;
                String result = "0.00";
                if (!TextUtils.isEmpty(balance)) {
                  VETTokenBalance = new Gson().fromJson(balance, VETTokenBalance.class);
                  if (!TextUtils.isEmpty(VETTokenBalance.getData())) {
                    result = StringUtils.formatDecimal(VETTokenBalance.getData(), 18, 4);
                  }
                }
                return new BalanceAndIndex(result, 0);
              }
            })
            : null)
            .subscribe(new BaseSubscriber<BalanceAndIndex>() {
              @Override
              public void onNext(BalanceAndIndex balance) {
                // Results that arrive after the view has detached are dropped instead of being
                // delivered to a destroyed screen.
                if (isViewAttached()) {
                  getView().returnErc20TokenBalance(balance);
                }
              }

              // Errors are ignored here
              @Override
              public void onApiError(ApiException e) {
              }
            });
      }
    }
  }
}
