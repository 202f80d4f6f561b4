/*
 * Loads RAM market and account data for the active wallet and passes the results to the view.
 * loadCurrentRamPrice turns the first RAM market row into a price string. loadRamPrice zips the
 * account lookup, the same price calculation and the YAS balance into one GetAccountResponse.
 * queryTokenMarkets reads stored token markets for the active wallet synchronously. accountBean
 * caches the wallet that loadRamPrice finds on its first call.
 */
package com.melnetix.module.yas.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosApiService;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;

public class YasRamPresenter<V extends YasRamContract.View2> extends WalletPresenter<V>
    implements YasRamContract.Presenter<V> {

  /**
   * Set by the first loadRamPrice call that finds an active wallet and reused afterwards. Later
   * calls keep querying that account even if the active wallet changes.
   */
  private YasAccountBean accountBean;

  @Inject
  public YasRamPresenter(Context context, WalletApi dataManager, PluginProvider pluginProvider) {
    super(context, dataManager, pluginProvider);
  }

  @Override
  public List<TokenMarketBean> queryTokenMarkets() {
    ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
    if (activeWallet != null) {
      // 根据activeWallet 查询当前钱包的 地址
      YasAccountBean eosAccountBean = getNodeConfig().findWalletByClass(YasAccountBean.class, activeWallet.getAddress());
      if (eosAccountBean != null) {
        // Looks up markets by the stored account id, the wallet type plus one and the fixed
        // contract name.
        return getNodeConfig().queryTokenMarkets(eosAccountBean.getId(), activeWallet.getType() + 1, "eosio.token");
      }
    }
    // Callers get null, not an empty list, when there is no active wallet or no stored account
    // matches it.
    return null;
  }

  @Override
  public void loadCurrentRamPrice() {
    applyRxSchedulers(EosApiService.getInstance().getApi().getRamMarket(new RamMarketRequest())
        .map(new Func1<RamMarketResponse, String>() {
          @Override
          public String call(RamMarketResponse ramMarketResponse) {
            // Only the first market row is used. An empty row list throws here, and the error
            // reaches the subscriber's error path instead of onNext.
            RamMarketResponse.RowsBean rowsBean = ramMarketResponse.getRows().get(0);
            RamMarketResponse.RowsBean.BaseBean base = rowsBean.getBase();
            RamMarketResponse.RowsBean.QuoteBean quote = rowsBean.getQuote();
            String baseBalance = base.getBalance();
            String quoteBalance = quote.getBalance();

            // Unit suffixes are stripped and whitespace trimmed before parsing, because BigDecimal
            // throws NumberFormatException on non-numeric text. Example: "1024000 RAM" becomes
            // 1024000.
            baseBalance = baseBalance.replace("RAM", "");
            quoteBalance = quoteBalance.replace("YAS", "");

            BigDecimal quote_ = new BigDecimal(quoteBalance.trim());
            BigDecimal base_ = new BigDecimal(baseBalance.trim());
            // Price per 1024 base units. Example: quote 1000.0000 YAS over base 1024000 RAM gives
            // 1024000 / 1024000 = 1. Scaling happens before the truncation to 8 places, so the
            // result is never rounded up.
            BigDecimal ratio = quote_.multiply(new BigDecimal("1024")).divide(base_, 8, BigDecimal.ROUND_DOWN);
            return ratio.toPlainString();
          }
        })).subscribe(newSubscriber(new ResponseCallback<String>() {
      @Override
      public void onSubscribe(ChainException e) {
        // Only the base handling runs here. Unlike loadRamPrice, this path calls no handleEosError
        // and shows no loading view.
        super.onSubscribe(e);
      }

			@Override
      public void onNext(String s) {
        // Drops the result if the view has detached while the request was running.
        if (isViewAttached()) {
          getView().returnCurrentRamPrice(s);
        }
      }
    }));
  }

  @Override
	public void loadRamPrice() {
		// Looks up the active wallet only while nothing is cached yet.
		if (accountBean == null) {
			accountBean = getActiveYasWallet();
		}
		if (accountBean == null) {
			return;
		}
		// Shown only after the wallet check, so a missing wallet leaves the screen unchanged.
		showLoadingView();
		// Each of the three sources must emit once before the combiner runs. An error in any one
		// of them, including a bad price parse, fails the whole request.
		applyRxSchedulers(Observable.zip(EosApiService.getInstance().getApi().getAccount(accountBean.getAccountName()),
				EosApiService.getInstance().getApi().getRamMarket(new RamMarketRequest())
						.map(new Func1<RamMarketResponse, String>() {
							@Override
							public String call(RamMarketResponse ramMarketResponse) {
								RamMarketResponse.RowsBean rowsBean = ramMarketResponse.getRows().get(0);
								RamMarketResponse.RowsBean.BaseBean base = rowsBean.getBase();
								RamMarketResponse.RowsBean.QuoteBean quote = rowsBean.getQuote();
								String baseBalance = base.getBalance();
								String quoteBalance = quote.getBalance();

								baseBalance = baseBalance.replace("RAM", "");
								quoteBalance = quoteBalance.replace("YAS", "");

								BigDecimal quote_ = new BigDecimal(quoteBalance.trim());
								BigDecimal base_ = new BigDecimal(baseBalance.trim());
								// Same calculation as loadCurrentRamPrice, truncated to 8 places.
								// A base balance of zero makes divide throw ArithmeticException,
								// which fails the zip.
								BigDecimal ratio = quote_.multiply(new BigDecimal("1024"))
										.divide(base_, 8, BigDecimal.ROUND_DOWN);
								return ratio.toPlainString();
							}
						}),
				EosApiService.getInstance().getApi()
						.getBalance(new GetBalanceRequest("eosio.token", accountBean.getAccountName(),"YAS"))
						.map(new Func1<JsonArray, String>() {
							@Override
							public String call(JsonArray jsonElements) {
								String json = IoUtils.toJson2(jsonElements);
								// Takes the first quoted value, e.g. 3.2000 from ["3.2000 YAS"],
								// or 0 when the array holds no string.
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
						}),
				new Func3<GetAccountResponse, String, String, GetAccountResponse>() {
					@Override
					public GetAccountResponse call(GetAccountResponse getAccountResponse, String ramCurrentPrice,
							String eosBalance) {
						getAccountResponse.setRamCurrentPrice(ramCurrentPrice);
						getAccountResponse.setEosBalance(eosBalance);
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
							getView().returnRamPrice(getAccountResponse);
						}
					}
				}));
	}
}
