/*
 * Loads data for the Cosmos transfer screen. Address info and balances are fetched with Rx and
 * reported to the attached view through CosmosTransferView callbacks, and contacts are looked up
 * synchronously. Each method first checks for a node config from WalletPresenter, and the async
 * results check again that the view is still attached, since it may detach while a request is in
 * flight.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.cosmos.CosmosBalanceResult;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import cosmos.CosmosManager;
import app.wallet.core.common.http.exception.ApiException;

public class CosmosTransferDataPresenter<V extends CosmosTransferContract.CosmosTransferView> extends WalletPresenter<V> implements
    CosmosTransferContract.CosmosTransferPresenterContract<V> {

  @Inject
  public CosmosTransferDataPresenter(Context context,
                                     WalletApi walletApi,
                                     PluginProvider pluginProvider) {
    super(context, walletApi, pluginProvider);
  }

  @Override
  public void getAddressInfo(String token, String addess) {
    // With no node config, or with no attached view, the method returns and the view gets no
    // callback at all.
    if (getNodeConfig() == null) {
      return;
    }
    if (!isViewAttached()) {
      return;
    }

    applyRxSchedulers(getNodeConfig().fetchAddressInfo(token, addess))
        .subscribe(new BaseSubscriber<AddressInfo>() {
          @Override
          public void onError(ApiException e) {
            // On failure the view still gets a callback, with null, so the screen can leave its
            // waiting state.
            handleErrorWithToast(e);
            if (isViewAttached()) {
              getView().getAddressInfoSuccess(null);
            }
          }

          @Override
          public void onNext(AddressInfo addressInfo) {
            if (isViewAttached()) {
              getView().getAddressInfoSuccess(addressInfo);
            }
          }
        });
  }

  @Override
  public List<ContactAddressBean> getContactAddresses(String name) {
    // Returns null when there is no node config. The search is limited to contacts tagged
    // "cosmos".
    return getNodeConfig() != null ? getNodeConfig()
        .findContactsByNameAndAddress(name, "cosmos") : null;
  }

  @Override
  public void getTokensBalance(String address, String token, int model) {
    // An empty address, a missing node config or a detached view ends the call silently.
    if (getNodeConfig() == null || !isViewAttached() || TextUtils.isEmpty(address)) return;
    // retry(3L) resubscribes up to three more times after an error before the error reaches the
    // callback.
    applyRxSchedulers(CosmosManager.getInstance()
        .getClient().getBalance(address).retry(3L))
        .subscribe(newSubscriber(new ResponseCallback<CosmosBalanceResult>() {
          @Override
          public void onSubscribe(ChainException e) {
            super.onSubscribe(e);
          }

          @Override
          public void onNext(CosmosBalanceResult o) {
            // A null result or an empty balance list produces no callback, so the view keeps
            // whatever it showed before.
            if (o == null) return;
            List<CosmosBalanceResult.ResultBean> balances = o.getBalances();
            if (balances == null || balances.isEmpty()) return;
            // A denomination absent from the list is reported as "0".
            String tokenAmount = "0";
            String atomAmount = "0";
            // A later match overwrites an earlier one. For example, with balances [ATOM 1.5, X 20]
            // and token "X", the view gets ("20", "1.5"). If token is "ATOM", both values come
            // from the same entry.
            for (CosmosBalanceResult.ResultBean balance : balances) {
              if (balance.getActualSymbol().equals(token)) {
                tokenAmount = balance.getActualAmount();
              }
              if (balance.getActualSymbol().equals("ATOM")){
                atomAmount = balance.getActualAmount();
              }
            }
            if (isViewAttached()) {
              getView().returnCosmosTokensBalance(tokenAmount, atomAmount);
            }
          }
        }));
  }
}
