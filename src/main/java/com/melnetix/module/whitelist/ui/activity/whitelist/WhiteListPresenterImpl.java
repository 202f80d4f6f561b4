/*
 * Loads and refreshes one wallet's white list for the view. fetchWhiteList requests the list from
 * the node, stores the returned payload in the wallet's config row, and calls loadWhiteList after
 * a successful store. loadWhiteList reads that row, decrypts and parses it into a WhiteListBean,
 * and passes the bean to returnWhiteListDatas, or passes null on any failure. The view is called
 * only while it is attached.
 */
package com.melnetix.module.whitelist.ui.activity.whitelist;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.whitelist.WhiteListWalletConfig;
import com.melnetix.module.common.http.model.ApiResult;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.helper.AesUtil;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import javax.inject.Inject;

public class WhiteListPresenterImpl<V extends WhiteListContract.WhiteListView> extends BasePresenter<V> implements
        WhiteListContract.WhiteListPresenter<V> {

    @Inject
    public WhiteListPresenterImpl(Context context, WalletApi walletApi,
                       PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void fetchWhiteList(final String walletAddress) {
        applyRxSchedulers(getNodeConfig().requestWhiteList(walletAddress)).subscribe(new ProgressSubscriber<String>(getContext()) {
            @Override
            public void onNext(String s) {
                // The data is taken as a String further down; data of another type fails that
                // cast, and null data fails on toString, and both cases end in
                // returnEmptyWhiteListDatas.
                final ApiResult result = new Gson().fromJson(s, ApiResult.class);
                try{
                    WhiteListWalletConfig dbObject = getNodeConfig().findWhiteList(walletAddress);
                    // The first list the backend gives the wallet makes it a white-list wallet: its
                    // config row is kept from then on.
                    if (dbObject == null) {
                        dbObject = new WhiteListWalletConfig(1);
                        dbObject.setAddress(walletAddress);
                    }
                    // The payload is stored as received; loadWhiteList decrypts it on every read.
                    dbObject.setWhiteList(((String)result.getData()).toString());
                    // Only a successful store triggers the reload; when the store reports false,
                    // the view receives no callback.
                    if(getNodeConfig().updateWhiteListWalletConfig(dbObject)){
                        loadWhiteList(walletAddress);
                    }
                }catch (Exception e){
                    if (isViewAttached()) {
                        getView().returnEmptyWhiteListDatas();
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                // The base error handling runs first, and then the view is shown the empty-list
                // state.
                super.onError(e);
                if (isViewAttached()){
                    getView().returnEmptyWhiteListDatas();
                }
            }

        });
    }

    @Override
    public void loadWhiteList(String walletAddress){
        try {
          WhiteListWalletConfig dbObject = getNodeConfig().findWhiteList(walletAddress);
          String whiteList = dbObject.getWhiteList();
          // the stored list is decrypted with the first 16 characters of the address; the JSON follows the address
          String results = AesUtil.decryptEcb(whiteList, walletAddress.substring(0,16));
          // If the decrypted text is the address followed by JSON, piece 0 of the split is empty
          // and piece 1 is the JSON; text that lacks the address has no piece 1 and throws here.
          results = results.split(walletAddress)[1];
          Log.d("test", "getWitheListDatasFromDataBase: " + results);
          WhiteListBean result = new Gson().fromJson(results, WhiteListBean.class);

          if (isViewAttached()){
              getView().returnWhiteListDatas(result);
          }

      }catch (Exception e){
          // Every failure above ends here as a null bean for the view, including a missing row, a
          // null address, an address shorter than 16 characters, or a failed decrypt.
          e.printStackTrace();
          if (isViewAttached()){
              getView().returnWhiteListDatas(null);
          }
      }

  }
}
