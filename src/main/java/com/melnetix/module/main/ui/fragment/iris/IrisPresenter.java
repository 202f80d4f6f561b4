/*
 * Fills a list of token beans with IRIS chain balances for the active wallet. loadBalances runs
 * three queries for that address (spendable balances, delegations and unbonding delegations) and
 * combines their results once all three have replied, writing balances into the given beans in
 * place. For the IRIS token, the delegated and unbonding amounts are added on top of the spendable
 * one. The filled list goes to showTokenMarkets on success for the still-current wallet, and also
 * when the callback gets an error.
 */
package com.melnetix.module.main.ui.fragment.iris;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.bean.iris.IrisDelegationResult;
import com.melnetix.module.common.bean.iris.IrisUnDelegationResult;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import rx.functions.Func3;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import iris.api.IrisManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;

public class IrisPresenter<V extends IrisContract.View2> extends WalletPresenter<V> implements IrisContract.Presenter<V> {

    @Inject
    public IrisPresenter(Context context, WalletApi walletApi, PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    public void loadBalances(List<TokenMarketBean> tokenMarkets) {
        // With no active wallet, no request is made and the view gets no callback.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null){
            String address = activeWallet.getAddress();
            // zip waits for one reply from each of the three queries and passes all three to the
            // combining function; if any query fails, the combined stream fails.
            rx.Observable<List<TokenMarketBean>> observable3 = rx.Observable.zip(
                    IrisManager.getInstance().getService().getBalance(address),
                    IrisManager.getInstance().getService().getDelegations(address),
                    IrisManager.getInstance().getService().getUnbondingDelegations(address),
                    new Func3<IrisBalanceResult, IrisDelegationResult, IrisUnDelegationResult, List<TokenMarketBean>>(){
                        @Override
                        public List<TokenMarketBean> call(IrisBalanceResult irisBalanceResult, IrisDelegationResult irisDelegationResult, IrisUnDelegationResult irisUnDelegationResult) {
                            // A missing or empty balance reply returns null and leaves every bean
                            // as it was, without zeroing unmatched tokens.
                            if (irisBalanceResult == null){
                                return null;
                            }
                            List<IrisBalanceResult.ResultBean> resultBeans = irisBalanceResult.getBalances();
                            if (resultBeans == null || resultBeans.isEmpty()){
                                return null;
                            }
                            // Each bean is matched by symbol against the balance entries; a bean
                            // with no match is set to "0", so tokens missing from the reply keep
                            // no old balance.
                            for (TokenMarketBean bean : tokenMarkets){
                                boolean isInit = false;
                                for (IrisBalanceResult.ResultBean resultBean : resultBeans){
                                    // Symbols are compared with equals, so case must match
                                    // exactly.
                                    if (resultBean.getActualSymbol().equals(bean.getSymbol())){
                                        isInit = true;
                                        bean.setBalance(resultBean.getActualAmount());
                                        if (resultBean.getActualSymbol().equals("IRIS")){
                                            // For IRIS, a stored decimals value of 18 is set to 6;
                                            // any other value is kept.
                                            if (bean.getDecimals() == 18){
                                                bean.setDecimals(6);
                                            }
                                            // delegated and unbonding amounts come in 10^-6 units and are added to the balance
                                            String balance = bean.getBalance();
                                            if (irisDelegationResult != null){
                                                List<IrisDelegationResult.ResultBean> resultBeanList = irisDelegationResult.getDelegation_responses();

                                                if (resultBeanList != null && !resultBeanList.isEmpty()){
                                                    for (IrisDelegationResult.ResultBean resultBean1 : resultBeanList){
                                                        // Only delegations whose delegator address equals
                                                        // the wallet address, ignoring case, are added.
                                                        if (resultBean1.getDelegation().getDelegator_address().toLowerCase().equals(address.toLowerCase())){
                                                            // Dividing by a power of ten always terminates, so
                                                            // divide without a scale cannot throw here. For
                                                            // example, a balance of 5 with shares of 2500000
                                                            // gives 2.5, so balance becomes 7.5; toPlainString
                                                            // keeps the result out of exponent notation.
                                                            BigDecimal bigDecimal = new BigDecimal(resultBean1.getDelegation().getShares()).divide(BigDecimal.TEN.pow(6));
                                                            balance = bigDecimal.add(new BigDecimal(balance)).toPlainString();
                                                        }
                                                    }
                                                }
                                            }
                                            if (irisUnDelegationResult != null){
                                                List<IrisUnDelegationResult.ResultBean> resultBeanList1 = irisUnDelegationResult.getUnbonding_responses();
                                                if (resultBeanList1 != null && !resultBeanList1.isEmpty()){
                                                    for (IrisUnDelegationResult.ResultBean resultBeanList2 : resultBeanList1){
                                                        if (resultBeanList2.getDelegator_address().toLowerCase().equals(address.toLowerCase())){
                                                            List<IrisUnDelegationResult.ResultBean.EntriesBean> list = resultBeanList2.getEntries();
                                                            if (list != null && !list.isEmpty()){
                                                                // Every entry of a matching unbonding record is
                                                                // added; continuing the example, an entry of 1000000
                                                                // adds 1, so balance becomes 8.5.
                                                                for (IrisUnDelegationResult.ResultBean.EntriesBean entriesBean : list){
                                                                    BigDecimal bigDecimal = new BigDecimal(entriesBean.getBalance()).divide(BigDecimal.TEN.pow(6));
                                                                    balance = bigDecimal.add(new BigDecimal(balance)).toPlainString();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            bean.setBalance(balance);
                                        }
                                    }
                                }
                                if (!isInit){
                                    bean.setBalance("0");
                                }
                            }
                            // The same list that was passed in is returned, with its beans now
                            // updated.
                            return tokenMarkets;
                        }
                    }
            );
            // retry(3) resubscribes up to three more times after an error, rerunning all three
            // queries, before the error reaches the callback.
            applyRxSchedulers(observable3.retry(3L))
                    .subscribe(newSubscriber(new ResponseCallback<List<TokenMarketBean>>() {

                        @Override
                        public void onSubscribe(ChainException e) {
                            // When this callback gets a ChainException, the view still receives
                            // tokenMarkets with whatever balances its beans already hold.
                            super.onSubscribe(e);
                            if (isViewAttached()){
                                getView().showTokenMarkets(tokenMarkets);
                            }
                        }

                        @Override
                        public void onNext(List<TokenMarketBean> tokenMarketBeans) {
                            BaseWalletAbstract walletBase = AppDataManager.getInstance().getWallet();
                            // A reply for an address that is no longer the current wallet,
                            // compared ignoring case, is dropped.
                            if (walletBase != null && walletBase.getAddress().equalsIgnoreCase(address)) {
                                if (isViewAttached()) {
                                    // The captured tokenMarkets list is shown instead of the
                                    // parameter. After a successful combine they are the same
                                    // list; after a null result the list keeps its earlier
                                    // balances.
                                    getView().showTokenMarkets(tokenMarkets);
                                }
                            }
                        }
                    }));
        }
    }
}
