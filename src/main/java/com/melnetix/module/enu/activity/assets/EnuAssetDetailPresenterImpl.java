/*
 * Presenter for the ENU asset detail screen, which queries an EOS-style RPC service and a node
 * config backend and hands results to the attached view. fetchChainInfo stores the head block
 * number and the block delay in fields. loadTransactionRecords then sends the head block with its
 * history query and passes both values to the view, so chain info should be fetched first or the
 * defaults of "0" are used. The balance methods choose between a full account lookup, used for ENU
 * on enu.token, and a currency balance call for any other token, then strip the symbol from the
 * returned text. Every result is delivered only while a view is attached.
 */
package com.melnetix.module.enu.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.eos.trans.GetAccountTransferResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.DelegatedBand;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.TimeUtils;

import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosRpcService;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;

public class EnuAssetDetailPresenterImpl<V extends EnuAssetDetailContract.EnuAssetDetailView>
    extends WalletPresenter<V>
    implements EnuAssetDetailContract.EnuAssetDetailPresenter<V> {

  /**
   * Cached head block number as text. It stays "0" until fetchChainInfo succeeds and is sent with
   * every transfer-history query.
   */
  private String headBlockNum = "0";

  /**
   * Cached head minus last irreversible block, as text, passed to the view with each record page.
   */
  private String blockDelay = "0";

  @Inject
  public EnuAssetDetailPresenterImpl(Context context, WalletApi walletApi,
      PluginProvider pluginProvider) {
    super(context, walletApi, pluginProvider);
  }

  @Override
  public void fetchBalance(String code, final String symbol) {
    EnuAccountBean currentWallet = getActiveEnuWallet();
    if (currentWallet != null) {
      // get account
      if (("ENU").equals(symbol) && ("enu.token").equals(code)) {
        applyRxSchedulers(EosRpcService.getInstance().getApi().getAccount(currentWallet.getAccountName()))
            .subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
              @Override
              public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
              }

              @Override
              public void onNext(GetAccountResponse getAccountResponse) {
                if (isViewAttached()) {
                  getView().returnEosAccount(getAccountResponse);
                }
              }
            }));
      } else {
        applyRxSchedulers(EosRpcService.getInstance().getApi()
            .getCurrencyBalance(new GetBalanceRequest(code, currentWallet.getAccountName(), symbol))).map(new Func1<JsonArray, String>() {
          @Override
          public String call(JsonArray jsonElements) {
            // If the array serializes as a JSON list of strings, for example ["12.5000 ABC"],
            // splitting on the quote character gives "[", "12.5000 ABC" and "]". Taking element 1
            // and removing the symbol ABC leaves "12.5000" after trimming. An empty array "[]"
            // gives one piece, so the result is "0".
            String json2 = IoUtils.toJson2(jsonElements);
            json2 = json2.split("\"").length > 1 ? json2.split("\"")[1] : "0";
            if (json2.contains(symbol)) {
              json2 = json2.replace(symbol, "");
            }
            return json2.trim();
          }
        }).subscribe(newSubscriber(new ResponseCallback<String>() {
          @Override
          public void onSubscribe(ChainException e) {
            super.onSubscribe(e);
            handleEosError(e);
          }

          @Override
          public void onNext(String s) {
            if (isViewAttached()) {
              getView().returnCurrentBalance(s);
            }
          }
        }));
      }
    }
  }

  @Override
  public void fetchChainInfo() {
    applyRxSchedulers(EosRpcService.getInstance().getApi()
        .getChainInfo()).subscribe(newSubscriber(new ResponseCallback<EosChainInfo>() {
      @Override
      public void onSubscribe(ChainException e) {
        super.onSubscribe(e);
        handleEosError(e);
      }

      @Override
      public void onNext(EosChainInfo chainInfo) {
        headBlockNum = String.valueOf(chainInfo.getHeadBlockNum());
        // For example, a head of 1000 and a last irreversible block of 670 give a delay of "330".
        blockDelay = String.valueOf(chainInfo.getHeadBlockNum() - chainInfo.getLastIrreversibleBlockNum());
        if (isViewAttached()) {
          getView().returnChainInfo(headBlockNum, blockDelay);
        }
      }
    }));
  }

  /**
   * Reads a page of the account's transfers (20 a page) from the backend's history, as the EOS
   * page does, keeping the token's own: the time in Unix seconds, action 1 sent and 0 received.
   */
  @Override
  public void loadTransactionRecords(String contract, int page, final boolean loadMore, final String symbol) {
    // Without an active ENU wallet, no query is made and the view is not called back.
    EnuAccountBean account = getActiveEnuWallet();
    if (account == null) {
      return;
    }
    final String accountName = account.getAccountName();
    // page is turned into an offset of 20 records per page, so page 2 asks from record 40. The
    // head block is whatever fetchChainInfo last cached.
    applyRxSchedulers(getNodeConfig().getAccountTransfers(accountName, contract, page * 20, headBlockNum)
        .map(new Func1<GetAccountTransferResponse, List<EosTransactionRecord>>() {
          @Override
          public List<EosTransactionRecord> call(GetAccountTransferResponse response) {
            List<EosTransactionRecord> records = new ArrayList<>();
            // A response with no transfer list yields an empty list, which is still delivered to
            // the view through onNext.
            if (response.getTransfer() == null) {
              return records;
            }
            for (EosTransactionRecord record : response.getTransfer()) {
              // The quantity must end in a space followed by the symbol. For symbol ENU, "1.0000
              // ENU" is kept, while "1.0000 XENU" is dropped.
              if (record.getData().getQuantity().endsWith(" " + symbol)) {
                record.setTimestamp(TimeUtils.toUnixSeconds(record.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss"));
                // Both checks run in sequence. A transfer from the account to itself ends with
                // action 0, because the second check overrides the first. A record matching
                // neither account keeps the action it came with.
                if (record.getData().getFrom().equalsIgnoreCase(accountName)) {
                  record.setAction(1);
                }
                if (record.getData().getTo().equalsIgnoreCase(accountName)) {
                  record.setAction(0);
                }
                records.add(record);
              }
            }
            return records;
          }
        })).subscribe(new BaseSubscriber<List<EosTransactionRecord>>() {
          @Override
          public void onError(ApiException e) {
            // On failure the view still gets a call, with a null list, so it can end its loading
            // state.
            handleError(e, false);
            if (isViewAttached()) {
              getView().returnEosTransactionRecord(null, loadMore, headBlockNum, blockDelay);
            }
          }

          @Override
          public void onNext(List<EosTransactionRecord> records) {
            if (isViewAttached()) {
              // loadMore is passed in the isRefresh slot, and the cached head block and delay are
              // passed as dataId and lastId.
              getView().returnEosTransactionRecord(records, loadMore, headBlockNum, blockDelay);
            }
          }
        });
  }

  @Override
  public void sendTransaction(String fromPrivKey, int authorization, boolean type, String content) {
  }

  @Override
  public void fetchTokenBalance(final TokenMarketBean tokenMarket) {
    // Returns without calling the view when there is no active wallet or its account name is
    // empty.
    final EnuAccountBean enuWallet = getActiveEnuWallet();
    if (enuWallet == null) {
      return;
    }
    final String fromAccount = enuWallet.getAccountName();
    if (TextUtils.isEmpty(fromAccount)) {
      return;
    }
    // The balances are built as a list of observables for zip. Each branch below adds exactly one,
    // so the view receives a one-element list.
    List<rx.Observable<BalanceAndIndex>> balanceList = new ArrayList<>();
    // The native token, ENU on enu.token, reads liquid, staked, refund and resource data from the
    // account. Any other token reads only its currency balance.
    if (("ENU").equals(tokenMarket.getSymbol()) && ("enu.token").equals(tokenMarket.getAddress())) {
      balanceList.add(EosRpcService.getInstance().getApi().getAccount(enuWallet.getAccountName()).map(
          new Func1<GetAccountResponse, BalanceAndIndex>() {
            @Override
            public BalanceAndIndex call(GetAccountResponse getAccountResponse) {
              String balance = getAccountResponse.getCore_liquid_balance();
              // A missing liquid balance becomes "0.0000". Otherwise the " ENU" suffix is removed,
              // so "5.1234 ENU" becomes "5.1234".
              balance = TextUtils.isEmpty(balance) ? "0.0000" : balance.replace(" ENU", "");
              String sumStaked = "0.0000";
              RefundRequest mRefundRequest = getAccountResponse.getRefund_request();
              if (mRefundRequest != null) {
                // The refund amounts are rewritten in place on the response object, so the view
                // receives bare numbers.
                mRefundRequest.setCpu_amount(mRefundRequest.getCpu_amount().replace(" ENU", ""));
                mRefundRequest.setNet_amount(mRefundRequest.getNet_amount().replace(" ENU", ""));
              }
              DelegatedBand mDelegatedBand = getAccountResponse.getSelf_delegated_bandwidth();
              if (mDelegatedBand != null) {
                String cpu_staked = mDelegatedBand.getCpu_weight().replace(" ENU", "");
                String net_staked = mDelegatedBand.getNet_weight().replace(" ENU", "");
                // Staked is the CPU weight plus the NET weight, truncated to 4 places. For
                // example, 1.5000 plus 2.2500 gives "3.7500". With no self-delegated bandwidth it
                // stays "0.0000".
                sumStaked = new BigDecimal(cpu_staked).add(new BigDecimal(net_staked))
                    .setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
              }
              CpuLimit cpuLimit = getAccountResponse.getCpu_limit();
              NetLimit netLimit = getAccountResponse.getNet_limit();
              BalanceAndIndex.RamLimit ramLimit = new BalanceAndIndex.RamLimit(
                  getAccountResponse.getRam_quota(), getAccountResponse.getRam_usage());
              BalanceAndIndex balanceAndIndex = new BalanceAndIndex(balance, sumStaked, cpuLimit, netLimit, ramLimit, mRefundRequest, 0);
              return balanceAndIndex;
            }
          }).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
        // Any error in the account lookup or in the mapping is replaced by the balance already
        // held in tokenMarket, with staked "0" and no resource data, so this source never fails
        // the zip.
        @Override
        public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
          return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
            @Override
            public void call(Subscriber<? super BalanceAndIndex> subscriber) {
              subscriber.onNext(new BalanceAndIndex(tokenMarket.getBalance(), "0", null, null, null, null, 0));
              subscriber.onCompleted();
            }
          });
        }
      }));
    } else {
      balanceList.add(EosRpcService.getInstance().getApi()
          .getCurrencyBalance(new GetBalanceRequest(tokenMarket.getAddress(), fromAccount,
              tokenMarket.getSymbol()))
          .map(new Func1<JsonArray, BalanceAndIndex>() {
            @Override
            public BalanceAndIndex call(JsonArray jsonElements) {
              String json = IoUtils.toJson2(jsonElements);
              // Unlike fetchBalance, an unparseable result here defaults to "0.0000".
              json = json.split("\"").length > 1 ? json.split("\"")[1] : "0.0000";
              if (json.contains(tokenMarket.getSymbol())) {
                json = json.replace(tokenMarket.getSymbol(), "");
              }
              json = json.trim();
              BalanceAndIndex balanceAndIndex = new BalanceAndIndex(json, 0);
              return balanceAndIndex;
            }
          }).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
            // On error this falls back to the balance cached in tokenMarket, so the view sees the
            // old value instead of a failure.
            @Override
            public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
              return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                @Override
                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                  subscriber.onNext(new BalanceAndIndex(tokenMarket.getBalance(), 0));
                  subscriber.onCompleted();
                }
              });
            }
          })
      );
    }
    // zip passes the emitted values untyped. Each one is cast back to BalanceAndIndex in the order
    // of balanceList.
    FuncN<List<BalanceAndIndex>> funcN = new FuncN<List<BalanceAndIndex>>() {
      @Override
      public List<BalanceAndIndex> call(Object... args) {
        List<BalanceAndIndex> balanceAndIndices = new ArrayList<>();
        for (Object arg : args) {
          balanceAndIndices.add((BalanceAndIndex) arg);
        }
        return balanceAndIndices;
      }
    };
    // Because both sources recover from their own errors, this onError is reached only by failures
    // outside them, and it then reports null to the view.
    applyRxSchedulers(rx.Observable.zip(balanceList, funcN))
        .subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
          @Override
          public void onError(ApiException e) {
            if (isViewAttached()) {
              getView().returnEnuTokenBalance(null);
            }
          }

          @Override
          public void onNext(List<BalanceAndIndex> balanceAndIndices) {
            if (isViewAttached()) {
              getView().returnEnuTokenBalance(balanceAndIndices);
            }
          }
        });
  }
}
