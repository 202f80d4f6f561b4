/*
 * Builds a list of token positions, with value and period income, for one wallet address and
 * reports it to the attached view. loadPositions fetches the address's token contracts and turns
 * them into market entries, then reads one on-chain balance per entry. The balances are zipped,
 * summed per alias into the shared aliasBalances map, and priced from a ticker request keyed by
 * those aliases. The final subscriber adds price and change data to each merged entry, drops
 * entries whose balance is "0" or negative, computes income for the chosen period and clears the
 * map. An API error in either stage reports an empty list instead, and calculateTotalIncome reruns
 * the same income formula over an existing list and reports the sum.
 */
package com.melnetix.module.whitelist.ui.activity.positiondetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.Tokens;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.module.common.bean.position.TokenPosition;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

/**
 * Every view call below is guarded by isViewAttached(), so results that arrive after the view
 * detaches are dropped.
 */
public class PositionDetailPresenter<V extends PositionContract.PositionView> extends BasePresenter<V> implements PositionContract.PositionPresenter<V> {

  /**
   * Instance field, not per call: it accumulates across one load and is emptied before each merge
   * and after a successful report.
   */
  Map<String, AliasBalance> aliasBalances = new HashMap<>();
  private Subscription subscription;

  /**
   * Receives its three dependencies by injection and passes them unchanged to BasePresenter.
   */
  @Inject
  public PositionDetailPresenter(Context mContext, WalletApi walletApi, PluginProvider pluginProvider) {
    super(mContext, walletApi, pluginProvider);
  }

  /**
   * First stage: the token list for the address, then market data for those contracts, both run
   * through applyRxSchedulers as one chain whose market list is handed to the balance stage.
   */
  private void loadAssets(final String address, final int type) {
    applyRxSchedulers(getNodeConfig().getTokens(address).map(new Func1<Tokens, List<String>>() {
      @Override
      public List<String> call(Tokens tokens) {
        // Collects each token's contract address in order; a null or empty token list yields null
        // rather than an empty list.
        List<Tokens.TokensBean> mTokens = tokens.getTokens();
        if (mTokens != null) {
          if (!mTokens.isEmpty()) {
            List<String> addressList = new ArrayList<>();
            for (int i = 0; i < mTokens.size(); i++) {
              addressList.add(mTokens.get(i).getContract());
            }

            return addressList;
          }

        }
        return null;

      }
    }).flatMap(new Func1<List<String>, Observable<List<TokenMarketBean>>>() {
      @Override
      public Observable<List<TokenMarketBean>> call(List<String> strings) {

        // The contract list goes to the market request as one JSON array string, for example
        // ["a","b"].
        String contrats = new Gson().toJson(strings);

        return getNodeConfig().getTokenMarkets(contrats, 1, "");

      }
    })).subscribe(new BaseSubscriber<List<TokenMarketBean>>() {

      @Override
      public void onApiError(ApiException e) {
        // When the view is attached it still receives a list here, just an empty one.
        if (isViewAttached()) {
          getView().returnAllAssets(new ArrayList<PositionBean>());
        }
      }

      @Override
      public void onNext(List<TokenMarketBean> tokenMarketBeans) {

        // Market entries go on to the balance stage with the original address and type.
        fetchAliasBalances(address, tokenMarketBeans, type);
      }
    });

  }

  /**
   * Public entry from the contract; type is carried through unchanged and only picks the change
   * period in the income step.
   */
  @Override
  public void loadPositions(String address, int type) {
    loadAssets(address, type);
  }


  /**
   * Second stage: one balance request per market entry, zipped so the merge runs only after every
   * request has emitted.
   */
  private void fetchAliasBalances(final String address, final List<TokenMarketBean> tokenMarkets, final int type) {
    // This early return makes no view callback, unlike the error paths.
    if (getNodeConfig().getActiveWallet() == null || TextUtils.isEmpty(address)) {
      return;
    }

    List<Observable<AliasBalance>> observableList = new ArrayList<>();

    for (int i = 0; i < tokenMarkets.size(); i++) {

      final TokenMarketBean tokenMarket = tokenMarkets.get(i);

      // Null entries add no request, so the zipped results can be fewer than tokenMarkets.
      if (tokenMarket == null) {

        continue;

      }

      // The native coin has no contract address; every other token is read from its contract
      if ("ETH".equals(tokenMarket.getSymbol()) && "".equals(tokenMarket.getAddress())) {
        observableList.add(getNodeConfig().getBalance(getMainWeb3j(), address).map(new Func1<EthGetBalance, AliasBalance>() {
          @Override
          public AliasBalance call(EthGetBalance ethGetBalance) {
            // Wei to ether: a balance of 1500000000000000000 wei becomes "1.5".
            return new AliasBalance(Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString(), tokenMarket.getAlias());
          }
        }));
      } else {
        observableList.add(getNodeConfig().getContractBalance(getMainWeb3j(), address, tokenMarket.getAddress()).map(new Func1<BigInteger, AliasBalance>() {
          @Override
          public AliasBalance call(BigInteger bigInteger) {
            // Raw token units are scaled down by 10^decimals; with 6 decimals, 2500000 becomes
            // "2.5". Dividing by a power of ten always terminates, so no rounding mode is needed.
            return new AliasBalance(new BigDecimal(bigInteger.toString()).divide(BigDecimal.TEN.pow(tokenMarket.getDecimals())).toPlainString(), tokenMarket.getAlias());
          }
        }));
      }
    }


    // zip emits once with all balances in request order; each result is copied into a fresh
    // AliasBalance that carries only balance and alias.
    applyRxSchedulers(Observable.zip(observableList, new FuncN<List<AliasBalance>>() {
      @Override
      public List<AliasBalance> call(Object... args) {
        List<AliasBalance> balances = new ArrayList<>();

        for (int i = 0; i < args.length; i++) {
          AliasBalance baseBalance = new AliasBalance();
          baseBalance.setBalance(((AliasBalance) args[i]).getBalance());
          baseBalance.setAlias(((AliasBalance) args[i]).getAlias());
          balances.add(baseBalance);
        }
        return balances;
      }
    }).map(new Func1<List<AliasBalance>, List<String>>() {
      @Override
      public List<String> call(List<AliasBalance> aliasBalances) {

        // Balances sharing an alias are summed into one entry
        List<String> list = new ArrayList<>();
        // The shared map is emptied before merging so entries from an earlier load do not carry
        // over.
        PositionDetailPresenter.this.aliasBalances.clear();
        for (int i = 0; i < aliasBalances.size(); i++) {

          // list keeps each distinct alias once, in first-seen order, for the ticker request.
          if (!list.contains(aliasBalances.get(i).getAlias())) {
            list.add(aliasBalances.get(i).getAlias());
          }

          if (!PositionDetailPresenter.this.aliasBalances.containsKey(aliasBalances.get(i).getAlias())) {

            PositionDetailPresenter.this.aliasBalances.put(aliasBalances.get(i).getAlias(), aliasBalances.get(i));


          } else {

            AliasBalance balance = PositionDetailPresenter.this.aliasBalances.get(aliasBalances.get(i).getAlias());

            PositionDetailPresenter.this.aliasBalances.remove(balance);

            // Balances are added as decimals: "1.5" already stored and "2" arriving for the same
            // alias give "3.5".
            balance.setBalance(new BigDecimal(balance.getBalance()).add(new BigDecimal(aliasBalances.get(i).getBalance())).toPlainString());

            PositionDetailPresenter.this.aliasBalances.put(balance.getAlias(), balance);

          }
        }
        return list;
      }
    }).flatMap(new Func1<List<String>, Observable<TokenPosition>>() {
      @Override
      public Observable<TokenPosition> call(List<String> strings) {

        // Tickers are requested by the JSON array of distinct aliases.
        return getNodeConfig().getTokenPositions(new Gson().toJson(strings));
      }
    })).subscribe(new BaseSubscriber<TokenPosition>() {

      @Override
      public void onApiError(ApiException e) {
        if (isViewAttached()) {
          getView().returnAllAssets(new ArrayList<PositionBean>());
        }
      }

      @Override
      public void onNext(TokenPosition tokenPosition) {

        // Each merged entry is matched against every ticker by alias; tickers with no matching
        // entry are ignored, and an entry with no ticker keeps its price unset.
        Iterator<String> iterator = PositionDetailPresenter.this.aliasBalances.keySet().iterator();
        while (iterator.hasNext()) {
          String key = iterator.next();
          for (int i = 0; i < tokenPosition.getTickers().size(); i++) {
            if (tokenPosition.getTickers().get(i).getAlias().equals(PositionDetailPresenter.this.aliasBalances.get(key).getAlias())) {
              // Price is the ticker's last divided by baseCoin at 10 decimals rounded down; a null
              // last counts as "0.00" and a null baseCoin gives "0". Example: last "3000" over
              // baseCoin "2000" gives 1.5000000000.
              AliasBalance balance = PositionDetailPresenter.this.aliasBalances.get(key);
              // Ticker price expressed in units of the base coin
              balance.setLast(tokenPosition.getBaseCoin() != null ? (new BigDecimal(tokenPosition.getTickers().get(i).getLast() != null ? tokenPosition.getTickers().get(i).getLast() : "0.00")
                  .divide(new BigDecimal(tokenPosition.getBaseCoin()), 10, BigDecimal.ROUND_DOWN)).toPlainString() : "0");
              PositionDetailPresenter.this.aliasBalances.get(key).setImgUrl(
                  tokenPosition.getTickers().get(i).getImg());
              PositionDetailPresenter.this.aliasBalances.get(key).setPercentChange(tokenPosition.getTickers().get(i).getPercentChange());
              PositionDetailPresenter.this.aliasBalances.get(key).setPercentChangeWeek(tokenPosition.getTickers().get(i).getPercentChangeWeek());
              PositionDetailPresenter.this.aliasBalances.get(key).setPercentChangeMonth(tokenPosition.getTickers().get(i).getPercentChangeMonth());
            }
          }
        }
        List<PositionBean> positionBeanList = new ArrayList<>();

        iterator = PositionDetailPresenter.this.aliasBalances.keySet().iterator();
        while (iterator.hasNext()) {

          String key = iterator.next();
          AliasBalance balance = PositionDetailPresenter.this.aliasBalances.get(key);
          // An entry is dropped when its balance text is exactly "0" or its value is negative.
          if (balance.getBalance().equals("0") || new BigDecimal(balance.getBalance()).compareTo(BigDecimal.ZERO) == -1) {
            continue;
          } else {
            PositionBean positionBean = new PositionBean();
            positionBean.setAlias(balance.getAlias());
            positionBean.setBalance(balance.getBalance());
            positionBean.setImgUrl(balance.getImgUrl());
            positionBean.setLast(balance.getLast());
            positionBean.setPercentChange(balance.getPercentChange());
            positionBean.setPercentChangeWeek(balance.getPercentChangeWeek());
            positionBean.setPercentChangeMonth(balance.getPercentChangeMonth());
            // type selects the period: 0 day, 1 week, 2 month
            double percent = 0;
            // Any other type leaves percent at 0, so the factor below is 1.
            if (type == 0) {
              percent = positionBean.getPercentChange();
            } else if (type == 1) {
              percent = positionBean.getPercentChangeWeek();
            } else if (type == 2) {
              percent = positionBean.getPercentChangeMonth();
            }
            // Income for the period: rate = percent / 100 at 8 decimals rounded down, factor = 1 +
            // rate, original price = last / factor, income = balance × (last − original). Example:
            // percent 25, last "1.25", balance "4" give factor 1.25, original 1.00000000, income
            // 1.00000000.
            BigDecimal originalPriceRate = new BigDecimal(percent).divide(new BigDecimal(100), 8, RoundingMode.DOWN);

            BigDecimal bigDecimal = new BigDecimal(1).add(originalPriceRate);

            // A −100% change makes the factor zero; the division is skipped, income is "0" and the
            // original price stays unset.
            if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {

              positionBean.setIncome("0");

            } else {

              String last = positionBean.getLast() != null ? positionBean.getLast() : "0";
              positionBean.setOriginalPrice(new BigDecimal(last).divide(bigDecimal, 8, RoundingMode.DOWN).toPlainString());
              positionBean.setIncome(new BigDecimal(positionBean.getBalance()).multiply(new BigDecimal(last).subtract(new BigDecimal(positionBean.getOriginalPrice()))).toPlainString());

            }

            // Total value is balance × price, with a missing price counted as zero.
            positionBean.setTotalMoney(new BigDecimal(balance.getBalance()).multiply(new BigDecimal(balance.getLast() != null ? balance.getLast() : "0")).toPlainString());
            Log.d("onNext", "onNext: " + positionBean.toString());

            positionBeanList.add(positionBean);
          }
        }

        // Only this success path clears the map; after an error the leftovers stay until the next
        // merge clears it.
        PositionDetailPresenter.this.aliasBalances.clear();

        if (isViewAttached()) {
          getView().returnAllAssets(positionBeanList);

        }


      }

    });

  }


  /**
   * Recomputes each bean's income for the given period with the same formula as the load step,
   * writes originalPrice and income back into the beans, and reports their sum; an empty list
   * reports zero.
   */
  public void calculateTotalIncome(int type, List<PositionBean> positionBeanList) {
    BigDecimal bi = new BigDecimal(BigInteger.ZERO);
    if (positionBeanList.size() == 0) {
      if (isViewAttached()) {
        getView().retrunTotalIncome(bi);
      }
    } else {
      for (PositionBean positionBean : positionBeanList) {
        double percent = 0;
        if (type == 0) {
          percent = positionBean.getPercentChange();
        } else if (type == 1) {
          percent = positionBean.getPercentChangeWeek();
        } else if (type == 2) {
          percent = positionBean.getPercentChangeMonth();
        }
        BigDecimal originalPriceRate = new BigDecimal(percent).divide(new BigDecimal(100), 8, RoundingMode.DOWN);
        BigDecimal bigDecimal = new BigDecimal(1).add(originalPriceRate);

        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {

          positionBean.setIncome("0");

        } else {
          String last = positionBean.getLast() != null ? positionBean.getLast() : "0";
          positionBean.setOriginalPrice(new BigDecimal(last).divide(bigDecimal, 8, RoundingMode.DOWN).toPlainString());
          positionBean.setIncome(new BigDecimal(positionBean.getBalance()).multiply(new BigDecimal(last).subtract(new BigDecimal(positionBean.getOriginalPrice()))).toPlainString());

        }
        // Incomes are summed exactly, for example "1.0" and "-0.25" give 0.75.
        bi = bi.add(new BigDecimal(positionBean.getIncome()));

      }
      if (isViewAttached()) {
        getView().retrunTotalIncome(bi);
      }
    }
  }
}
