/*
 * Turns raw JSON from the node config into view models for the exchange screen, and turns user
 * orders into signed chain transactions. Most read paths parse JSON in an Rx map step, bind to the
 * view's lifecycle, apply the shared schedulers and hand the result to a View2 callback. The write
 * path runs broadcastOrder, which signs a StdSignMsg with the encrypted key and the password. It
 * then runs broadcastTx, which submits the transaction and checks the result. timeCursor carries
 * paging state between loadOrders calls, and logDisabled decides whether a successful broadcast
 * produces app log params.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexexchange;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixDepth;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixMsg;
import com.melnetix.module.common.bean.bnb.britenix.BnbTransPair;
import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.bean.quarenia.QuareNiaTradingPairInfo;
import com.melnetix.module.common.bean.quarenia.QuareNiaTx;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeDepth;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeMarket;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeMarket.MarkInfo;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeOrder;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeTicker;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.bean.position.drop.DropBean.HorizontalData;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.cosmos.crypto.enc.Coin;
import com.melnetix.module.common.data.cosmos.crypto.enc.Fee;
import com.melnetix.module.common.data.cosmos.crypto.enc.Msg;
import com.melnetix.module.common.data.cosmos.crypto.enc.Pub_key;
import com.melnetix.module.common.data.cosmos.crypto.enc.Signature;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdSignMsg;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdTx;
import com.melnetix.module.common.data.cosmos.crypto.req.ReqBroadCast;
import com.melnetix.module.common.data.db.model.quarenia.QuareNiaWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.cosmos.wallet.CosmosWallet;
import quarenia.service.QuareNiaServiceHolder;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * Presenter for the QuareNia exchange screen. It loads orders, depth, ticker, markets and balances,
 * and it signs and broadcasts create or cancel orders. Most calls bind to the view's lifecycle, so
 * they need an attached view.
 */
public class QuareNiaExchangePresenter<V extends QuareNiaExchangeContract.View2>extends WalletPresenter<V>implements QuareNiaExchangeContract.Presenter<V> {
    /**
     * When true, buildAppLogParams returns null, and broadcastTx passes this flag on to
     * returnAppLog.
     */
    private boolean logDisabled;
    /**
     * Paging cursor for loadOrders, held as a string of seconds. A fresh load resets it to the
     * current time, and each page moves it to the time of that page's last create order.
     */
    private String timeCursor;
    @Inject public QuareNiaExchangePresenter(Context context,WalletApi walletApi,PluginProvider pluginConfig){
        super(context,walletApi,pluginConfig);
    }

    /**
     * With loadMore false, paging restarts from the newest orders. With loadMore true, it continues from the
     * timeCursor left by the previous call.
     */
    public void loadOrders(final boolean loadMore){
        ActiveWallet activeWallet=getNodeConfig().getActiveWallet();
        if(!loadMore){
            // Dividing milliseconds by 1000 gives whole seconds, so the first page asks for orders
            // up to now.
            timeCursor=Long.toString(new Date().getTime()/1000);
        }if(activeWallet!=null){
            getNodeConfig().getQuareNiaOrders(activeWallet.getAddress(),timeCursor).map(new Func1<String,QuareNiaExchangeOrder>(){
                @Override public QuareNiaExchangeOrder call(String json){
                    QuareNiaExchangeOrder quareNiaExchangeOrder=new Gson().fromJson(json,QuareNiaExchangeOrder.class);
                    QuareNiaExchangeOrder.Creat_Order create_order_info=quareNiaExchangeOrder.getCreate_order_info();
                    QuareNiaExchangeOrder.Fill_Order fill_order=quareNiaExchangeOrder.getFill_order_info();
                    QuareNiaExchangeOrder.Cancel_Order cancel_order=quareNiaExchangeOrder.getCancel_order_info();
                    // each order has two entries in its timesid list; the time is the first of the pair
                    int time=-2;
                    // timesid must hold two entries per order. Example: with timesid [t0, x0, t1,
                    // x1], the two create orders get t0 and t1, and timeCursor becomes t1.
                    for(int i=0;i <create_order_info.getData().size();i++){
                        time+=2;
                        create_order_info.getData().get(i).setTime(create_order_info.getTimesid().get(time));
                        if(i==create_order_info.getData().size()-1){
                            // Only create orders move the cursor, so the next loadMore call
                            // continues from the last create order of this page.
                            timeCursor=create_order_info.getTimesid().get(time);
                        }
                    }
                    // Fill and cancel orders use the same even-index pairing, and they leave
                    // timeCursor unchanged.
                    time=-2;
                    for(int i=0;i <fill_order.getData().size();i++){
                        time+=2;
                        fill_order.getData().get(i).setTime(fill_order.getTimesid().get(time));
                    }
                    int time2=-2;
                    for(int i=0;i <cancel_order.getData().size();i++){
                        time2+=2;
                        cancel_order.getData().get(i).setTime(cancel_order.getTimesid().get(time2));
                    }
                    return quareNiaExchangeOrder;
                }
            }).compose(((QuareNiaExchangeContract.View2)getView()).bindLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(new BaseSubscriber<QuareNiaExchangeOrder>(){
                // Only the error path hides the loading state here; onNext leaves it to the view.
                @Override public void onApiError(ApiException apiException){
                    handleErrorWithToast(apiException);
                    ((QuareNiaExchangeContract.View2)getView()).hideLoading();
                }
                // The second argument is true whether or not this page came from a loadMore call.
                @Override public void onNext(QuareNiaExchangeOrder quareNiaExchangeOrder){
                    ((QuareNiaExchangeContract.View2)getView()).returnTradeListBean(quareNiaExchangeOrder,true);
                }
            });
        }
    }

    public void loadDepth(String alias){
        // Needs an attached view and a node config. loadTicker is fired first as a separate
        // request, so the ticker and the depth arrive independently.
        if(isViewAttached()&&getNodeConfig()!=null){
            loadTicker(alias);
            getNodeConfig().getQuareNiaDepth(alias).compose(RxSchedulers.applySchedulers()).compose(((QuareNiaExchangeContract.View2)getView()).bindLifecycle()).map(new Func1<String,BriteNixDepth>(){
                @Override public BriteNixDepth call(String json){
                    QuareNiaExchangeDepth quareNiaExchangeDepth=new Gson().fromJson(json,QuareNiaExchangeDepth.class);
                    BriteNixDepth briteNixDepth=new BriteNixDepth();
                    // levels becomes the asks list, and it is replaced by a new list before the
                    // bids are built, so the two sides are separate objects.
                    List<List<String>> levels=new ArrayList<>();
                    // A null or empty sell side gives an empty asks list rather than null, so the
                    // view receives both lists.
                    if(quareNiaExchangeDepth.getSell()==null||quareNiaExchangeDepth.getSell().size()<=0){
                        briteNixDepth.setAsks(levels);
                    }else{
                        int i=0;
                        // Each level is a two-string list [price, amount], kept in the order the
                        // server returned the levels.
                        while(i<quareNiaExchangeDepth.getSell().size()){
                            List<String> askLevel=new ArrayList<>();
                            // Rounded down, a price of "0.123456789" becomes
                            // "0.12345678". The amount is in 10^8 units, so "123456789" becomes
                            // "1.2345".
                            askLevel.add(new BigDecimal(quareNiaExchangeDepth.getSell().get(i).getP()).setScale(8, BigDecimal.ROUND_DOWN).toPlainString());
                            askLevel.add(new BigDecimal(quareNiaExchangeDepth.getSell().get(i).getA()).divide(new BigDecimal(BigInteger.TEN.pow(8)),4, BigDecimal.ROUND_DOWN).toPlainString());
                            levels.add(askLevel);
                            i++;
                        }
                        briteNixDepth.setAsks(levels);
                    }
                    levels=new ArrayList<>();
                    if(quareNiaExchangeDepth.getBuy()==null||quareNiaExchangeDepth.getBuy().size()<=0){
                        briteNixDepth.setBids(levels);
                    }else{
                        int i=0;
                        while(i<quareNiaExchangeDepth.getBuy().size()){
                            List<String> bidLevel=new ArrayList<>();
                            // Bids are scaled the same way as asks: the price is cut to 8
                            // decimals, and the amount is divided by 10^8 and kept to 4 decimals.
                            bidLevel.add(new BigDecimal(quareNiaExchangeDepth.getBuy().get(i).getP()).setScale(8, BigDecimal.ROUND_DOWN).toPlainString());
                            bidLevel.add(new BigDecimal(quareNiaExchangeDepth.getBuy().get(i).getA()).divide(new BigDecimal(BigInteger.TEN.pow(8)),4, BigDecimal.ROUND_DOWN).toPlainString());
                            levels.add(bidLevel);
                            i++;
                        }
                        briteNixDepth.setBids(levels);
                    }
                    return briteNixDepth;
                }
            }).subscribe(new BaseSubscriber<BriteNixDepth>(){
                @Override public void onApiError(ApiException apiException){
                    handleErrorWithToast(apiException);
                }
                @Override public void onNext(BriteNixDepth briteNixDepth){
                    ((QuareNiaExchangeContract.View2)getView()).returnExchangeDepth(briteNixDepth);
                }
            });
        }
    }

    public void setLogDisabled(boolean disabled){
        logDisabled=disabled;
    }

    /**
     * Returns null when logging is disabled. Otherwise it records the wallet address and tx hash
     * together with the fixed values shown.
     */
    private AppLogParams buildAppLogParams(String txHash){
        if(isLogDisabled()){
            return null;
        }
        return new AppLogParams(22,getActiveWalletInfo().getAddress(),txHash,"","","","exchange");
    }

    public void loadTicker(String alias){
        // No check is made for a node config or an attached view, so callers must make sure both
        // are present.
        getNodeConfig().getQuareNiaTicker(alias).map(new Func1<String,List<QuareNiaExchangeTicker>>(){
            @Override public List<QuareNiaExchangeTicker> call(String json){
                // The JSON is parsed as an array of tickers. Only the first element reaches the
                // view, and a null or empty list sends nothing.
                return (List)new Gson().fromJson(json,new TypeToken<List<QuareNiaExchangeTicker>>(){
                }.getType());
            }
        }).compose(RxSchedulers.applySchedulers()).compose(((QuareNiaExchangeContract.View2)getView()).bindLifecycle()).subscribe(new BaseSubscriber<List<QuareNiaExchangeTicker>>(){
            @Override public void onApiError(ApiException apiException){
                handleErrorWithToast(apiException);
            }
            @Override public void onNext(List<QuareNiaExchangeTicker> list){
                if(list!=null&&!list.isEmpty()){
                    ((QuareNiaExchangeContract.View2)getView()).returnTicker(list.get(0));
                }
            }
        });
    }

    /**
     * alias must have the form "stock/money". Without a slash, split("/")[1] throws
     * ArrayIndexOutOfBoundsException. On success the last executed price is shown as a message.
     */
    public void loadPairInfo(String alias){
        if(getNodeConfig()!=null&&isViewAttached()&&!TextUtils.isEmpty(alias)){
            // Example: alias "abc/cet" requests stock "abc" and money "cet". Any parts after a
            // second slash are ignored.
            QuareNiaServiceHolder.getInstance().getQuareNiaService().getTradingPair(alias.split("/")[0],alias.split("/")[1]).compose(((QuareNiaExchangeContract.View2)getView()).bindLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(newSubscriber(new ResponseCallback<QuareNiaTradingPairInfo>(){
                @Override public void onSubscribe(ChainException ethereumException){
                    super.onSubscribe(ethereumException);
                }
                @Override public void onNext(QuareNiaTradingPairInfo quareNiaTradingPairInfo){
                    // getResult is used without a check, so a non-null response must carry a
                    // result.
                    if(quareNiaTradingPairInfo!=null){
                        ((QuareNiaExchangeContract.View2)getView()).showMessage(quareNiaTradingPairInfo.getResult().getLast_executed_price());
                    }
                }
            }));
        }
    }

    public String getWalletAddress(){
        // getAddress is called on the active wallet info directly, so that info must exist here.
        return getActiveWalletInfo().getAddress();
    }

    public void loadMarkets(){
        if(isViewAttached()&&getNodeConfig()!=null){
            getNodeConfig().getQuareNiaMarkets().map(new Func1<String,Map<HorizontalData,List<DropBean>>>(){
                @Override public Map<HorizontalData,List<DropBean>> call(String json){
                    // The result list is raw, so each element is cast to MarkInfo.
                    List result=new Gson().fromJson(json,QuareNiaExchangeMarket.class).getResult();
                    int pairIndex=0;
                    HashMap<HorizontalData,List<DropBean>> hashMap=new HashMap<HorizontalData,List<DropBean>>();
                    // Groups pairs by money. The first time a money is seen, an inner scan over
                    // the whole list collects every pair with that money. Example: abc/cet,
                    // def/cet and ghi/usdt give cet -> [abc, def] and usdt -> [ghi]. The work
                    // grows with the square of the number of pairs.
                    while(pairIndex <result.size()){
                        MarkInfo markInfo=(MarkInfo)result.get(pairIndex);
                        // Every lookup builds a new key. A repeated money is skipped only if
                        // HorizontalData keys built from equal strings are equal in the map.
                        if(!hashMap.containsKey(new HorizontalData(markInfo.getMoney()))){
                            hashMap.put(new HorizontalData(markInfo.getMoney()),(new ArrayList()));
                            int i=0;
                            while(i<result.size()){
                                MarkInfo markInfo2=(MarkInfo)result.get(i);
                                if(markInfo2.getMoney().equals(markInfo.getMoney())){
                                    DropBean dropBean=new DropBean(markInfo2.getStock());
                                    // Each DropBean carries a "stock/money" alias in the form that
                                    // loadPairInfo splits, plus the last price and the price and
                                    // order precisions.
                                    dropBean.setAlias(markInfo2.getStock()+"/"+markInfo2.getMoney());
                                    dropBean.setPrice(markInfo2.getLast_executed_price());
                                    dropBean.setLotPrice(markInfo2.getPrice_precision());
                                    dropBean.setLotBalance(markInfo2.getOrder_precision());
                                    ((List)hashMap.get(new HorizontalData(markInfo2.getMoney()))).add(dropBean);
                                }
                                i++;
                            }
                        }
                        pairIndex++;
                    }
                    return hashMap;
                }
            }).compose(((QuareNiaExchangeContract.View2)getView()).bindLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(new ProgressSubscriber<Map<HorizontalData,List<DropBean>>>(getContext()){
                // Errors go only to ProgressSubscriber's own handling; handleErrorWithToast is not
                // called here.
                @Override public void onApiError(ApiException apiException){
                    super.onApiError(apiException);
                }
                @Override public void onNext(Map<HorizontalData,List<DropBean>> hashMap){
                    if(hashMap!=null){
                        // The keys are copied to a list and sorted ignoring case, e.g. "BTC",
                        // "cet", "USDT". The map itself stays unordered.
                        ArrayList tabs=new ArrayList();
                        for(HorizontalData tab:hashMap.keySet()){
                            tabs.add(tab);
                        }
                        Collections.sort(tabs,new Comparator<HorizontalData>(){
                            @Override public int compare(HorizontalData horizontalData,HorizontalData horizontalData2){
                                return horizontalData.getTabString().compareToIgnoreCase(horizontalData2.getTabString())<0?-1:1;
                            }
                        });
                        ((QuareNiaExchangeContract.View2)getView()).returnDropDownData(tabs,hashMap);
                    }
                }
            });
        }
    }

    public boolean isLogDisabled(){
        return logDisabled;
    }

    public void loadTokenMarket(List<HorizontalData> list){
        // Nothing is requested for a null or empty tab list.
        if(list!=null&&!list.isEmpty()){
            List tabStrings=new ArrayList();
            for(HorizontalData tab:list){
                tabStrings.add(tab.getTabString());
            }
            if(getNodeConfig()!=null&&isViewAttached()&&!tabStrings.isEmpty()){
                // The tab strings are sent as a JSON array, e.g. ["cet","usdt"].
                getNodeConfig().getTokenMarket(new Gson().toJson(tabStrings)).compose(RxSchedulers.applySchedulers()).compose(((QuareNiaExchangeContract.View2)getView()).bindLifecycle()).subscribe(new BaseSubscriber<TokenMarket>(){
                    // API errors are dropped: the view gets no callback and no toast.
                    @Override public void onApiError(ApiException apiException){
                    }
                    @Override public void onNext(TokenMarket tokenMarket){
                        if(tokenMarket!=null){
                            ((QuareNiaExchangeContract.View2)getView()).returnTokenMarket(tokenMarket);
                        }
                    }
                });
            }
        }
    }

    public void updateBalances(final BnbTransPair bnbTransPair){
        // A null pair returns at once, before any wallet lookup.
        if(bnbTransPair==null){
            return;
        }
        ActiveWallet activeWallet=getNodeConfig().getActiveWallet();
        if(activeWallet!=null){
            // retry(3) resubscribes up to three more times on error before the callback sees the
            // failure.
            QuareNiaServiceHolder.getInstance().getQuareNiaService().getAccount(activeWallet.getAddress()).retry(3).compose(((QuareNiaExchangeContract.View2)getView()).bindLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(newSubscriber(new ResponseCallback<QuareNiaAccount>(){
                @Override public void onSubscribe(ChainException ethereumException){
                    super.onSubscribe(ethereumException);
                }
                @Override public void onNext(QuareNiaAccount quareNiaAccount){
                    if(quareNiaAccount!=null){
                        List<QuareNiaAccount.Coins>coins=quareNiaAccount.getResult().getCoins();
                        // Only denoms equal to one of the pair's two symbols update a balance. A
                        // symbol with no matching coin keeps whatever balance string the pair
                        // already held.
                        if(!(coins==null||coins.isEmpty())){
                            for(QuareNiaAccount.Coins coin:coins){
                                if(coin.getDenom().equals(bnbTransPair.getTransPair0())){
                                    // Example: an amount of "150000000" divided by 10^8 at scale 4
                                    // gives "1.5000".
                                    bnbTransPair.setTransPairBalance0(new BigDecimal(coin.getAmount()).divide(new BigDecimal(BigInteger.TEN.pow(8)),4, BigDecimal.ROUND_DOWN).toPlainString());
                                }
                                if(coin.getDenom().equals(bnbTransPair.getTransPair1())){
                                    bnbTransPair.setTransPairBalance1(new BigDecimal(coin.getAmount()).divide(new BigDecimal(BigInteger.TEN.pow(8)),4, BigDecimal.ROUND_DOWN).toPlainString());
                                }
                            }
                        }
                        ((QuareNiaExchangeContract.View2)getView()).returnTransPairAccount(bnbTransPair,quareNiaAccount);
                    }
                }
            }));
        }
    }

    /**
     * With isCancel true, this builds a cancel for the message's refid. With isCancel false, it builds a create
     * order. Account number and sequence come from quareNiaAccount and must match the chain's
     * current values for the signed transaction to be accepted. Nothing happens when there is no
     * wallet info.
     */
    public void broadcastOrder(String password,boolean isCancel,BriteNixMsg briteNixMsg,final QuareNiaAccount quareNiaAccount){
        // quareNiaAccount and its result must be non-null, since the account number and sequence
        // are read from them without a check.
        QuareNiaWalletInfoBean walletInfo=getActiveQuareNiaWallet();
        if(walletInfo!=null){
            StdSignMsg stdSignMsg=new StdSignMsg();
            stdSignMsg.account_number=quareNiaAccount.getResult().getAccount_number();
            stdSignMsg.chain_id="coinexdex";

            Fee fee=new Fee();
            Coin coin=new Coin();
            // The fee is 0.1 in 10^8 units. The double 0.1 times 10^8, cut to scale 0, gives
            // "10000000".
            coin.amount=new BigDecimal(0.1).multiply(new BigDecimal(BigInteger.TEN).pow(8)).setScale(0,RoundingMode.DOWN).toPlainString();
            coin.denom="cet";
            ArrayList feeCoins=new ArrayList();
            feeCoins.add(coin);
            fee.amount=feeCoins;
            fee.gas="300000";
            stdSignMsg.fee=fee;
            stdSignMsg.memo="";

            Msg msg=new Msg();
            Msg.Value value=new Msg.Value();
            // A cancel message carries only the order id and the sender. The create branch fills
            // in the pricing and order fields.
            if(isCancel){
                msg.type="market/MsgCancelOrder";
                value.order_id=briteNixMsg.getRefid();
                value.sender=getWalletAddress();
            }else{
                msg.type="market/MsgCreateOrder";
                value.exist_blocks="10000";
                value.identify=2;
                value.order_type=2;
                // The price is scaled by its own precision. Example: price "1.2345" with
                // price_precision 4 becomes "12345", and digits past that precision are cut off.
                value.price=new BigDecimal(briteNixMsg.getPrice()).multiply(new BigDecimal(BigInteger.TEN.pow(briteNixMsg.getPrice_precision()))).setScale(0,RoundingMode.DOWN).toPlainString();
                value.price_precision=briteNixMsg.getPrice_precision();
                // The quantity is always scaled by 10^8, so "2.5" becomes "250000000".
                value.quantity=new BigDecimal(briteNixMsg.getQuantity()).multiply(new BigDecimal(BigInteger.TEN).pow(8)).setScale(0,RoundingMode.DOWN).toPlainString();
                value.sender=getWalletAddress();
                value.side=briteNixMsg.getSide();
                value.time_in_force="3";
                value.trading_pair=briteNixMsg.getSymbol();
            }
            msg.value=value;
            ArrayList msgs=new ArrayList();
            msgs.add(msg);
            stdSignMsg.msgs=msgs;
            // The sequence and account_number set here must equal the values copied into the
            // signature below.
            stdSignMsg.sequence=quareNiaAccount.getResult().getSequence();
            Log.d("==========",new Gson().toJson(stdSignMsg));
            // The signer's list is read as index 0 for the signature and index 1 for the public
            // key value.
            CosmosWallet.signWithEncryptedKey(walletInfo.getEncPrivateKey(),walletInfo.getAddress(),password, stdSignMsg).map(new Func1<List<String>, ReqBroadCast>(){
                @Override public ReqBroadCast call(List<String> list){
                    Signature signature=new Signature();
                    Pub_key pub_key=new Pub_key();
                    pub_key.type="tendermint/PubKeySecp256k1";
                    pub_key.value=list.get(1);
                    signature.pub_key=pub_key;
                    signature.signature=list.get(0);
                    signature.account_number=quareNiaAccount.getResult().getAccount_number();
                    signature.sequence=quareNiaAccount.getResult().getSequence();
                    ArrayList signatures=new ArrayList();
                    signatures.add(signature);
                    // msgs and fee are the same objects that were signed, so the broadcast body
                    // carries the signed content.
                    StdTx stdTx=buildStdTx(msgs,fee,"",signatures);
                    ReqBroadCast reqBroadCast=new ReqBroadCast();
                    // Only the StdTx value is sent as tx, with returns set to "block".
                    reqBroadCast.returns="block";
                    reqBroadCast.tx= stdTx.value;
                    Log.d("==========",new Gson().toJson(reqBroadCast));
                    return reqBroadCast;
                }
            }).compose(RxSchedulers.applySchedulers()).compose(((QuareNiaExchangeContract.View2)getView()).bindLifecycle()).subscribe(newSubscriber(new ResponseCallback<ReqBroadCast>(){
                // Errors from signing or mapping land here. They are shown through handleEosError,
                // and the loading state is cleared.
                @Override public void onSubscribe(ChainException ethereumException){
                    super.onSubscribe(ethereumException);
                    handleEosError(ethereumException);
                    ((QuareNiaExchangeContract.View2)getView()).hideLoading();
                }
                @Override public void onNext(ReqBroadCast action){
                    // A non-null request goes straight to broadcastTx, which hides the loading
                    // state from then on.
                    if(action!=null){
                        broadcastTx(action);
                    }

                }
            }));
        }
    }

    /**
     * Submits a ready ReqBroadCast. It uses the view for the lifecycle binding and the callbacks,
     * so a view must be attached.
     */
    public void broadcastTx(ReqBroadCast action){
        QuareNiaServiceHolder.getInstance().getQuareNiaService().broadcastTx(action).compose(RxSchedulers.applySchedulers()).compose(((QuareNiaExchangeContract.View2)getView()).bindLifecycle()).subscribe(new ProgressSubscriber<QuareNiaTx>(getContext()){
            @Override public void onApiError(ApiException apiException){
                super.onApiError(apiException);
                handleErrorWithToast( apiException);
                ((QuareNiaExchangeContract.View2)getView()).hideLoading();
            }
            @Override public void onNext(QuareNiaTx quareNiaTx){
                Log.d("==========",new Gson().toJson(quareNiaTx));
                ((QuareNiaExchangeContract.View2)getView()).hideLoading();
                if(quareNiaTx!=null){
                    // A height of "0" reports that the amount is too low, and a null height counts
                    // as not "0". Otherwise, code 620, or code 624 with a first log that is not
                    // successful, reports an invalid order. Any other response sends app log
                    // params to the view. The 624 case reads getLogs().get(0), so such responses
                    // need at least one log.
                    if(quareNiaTx.getHeight()==null||!"0".equals(quareNiaTx.getHeight())){
                        if(!(quareNiaTx.getCode()==620||(quareNiaTx.getCode()==624&&!quareNiaTx.getLogs().get(0).isSuccess()))){
                            ((QuareNiaExchangeContract.View2)getView()).returnAppLog( isLogDisabled(),buildAppLogParams(quareNiaTx.getTxhash()));
                            return;
                        }
                        handleEosError(new ChainException("UNKNOW_ERROR","The order is invalid"));
                        return;
                    }
                    handleEosError(new ChainException("UNKNOW_ERROR","The transfer amount is too low"));
                }
            }
        });
    }

    /**
     * Wraps the messages, fee, memo and signatures into a StdTx value with a fixed type string.
     * The lists are stored as given.
     */
    public static StdTx buildStdTx(ArrayList<Msg> msgs,Fee fee,String memo,ArrayList<Signature> signatures){
        StdTx stdTx=new StdTx();
        StdTx.Value value=new StdTx.Value();
        value.msg=msgs;
        value.fee=fee;
        value.signatures=signatures;
        value.memo=memo;
        stdTx.type="tendermint/PubKeySecp256k1";
        stdTx.value=value;
        return stdTx;
    }
}
