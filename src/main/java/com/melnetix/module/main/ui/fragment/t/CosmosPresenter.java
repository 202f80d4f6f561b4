/*
 * Loads Cosmos balances for the active wallet address and writes them into the caller's
 * TokenMarketBean rows. fetchBalances zips three requests (spendable balances, delegations and
 * unbonding entries), so the merge runs only after all three have emitted. Matching rows get the
 * spendable amount, the ATOM row also gets delegated and unbonding amounts added, and rows with no
 * balance entry are set to "0". The zip is retried on error, and the rows reach the view only if
 * the active wallet still has the same address and the view is attached.
 */
package com.melnetix.module.main.ui.fragment.t;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.cosmos.CosmosBalanceResult;
import com.melnetix.module.common.bean.cosmos.CosmosDelegationResult;
import com.melnetix.module.common.bean.cosmos.CosmosUnDelegationResult;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import rx.Observable;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import cosmos.CosmosManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.AppDataManager;

public class CosmosPresenter<V extends CosmosContract.View2> extends WalletPresenter<V> implements CosmosContract.Presenter<V> {

    @Inject
    public CosmosPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Mutates the given list in place; the caller's own objects are the ones updated and later
     * shown.
     */
    public void fetchBalances(List<TokenMarketBean> tokenMarkets) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // With no active wallet nothing is requested and the view is never called back.
        if (activeWallet == null) return;

        String address = activeWallet.getAddress();

        Observable<CosmosBalanceResult> observable1 = CosmosManager.getInstance().getClient().getBalance(address);
        Observable<CosmosDelegationResult> observable2 = CosmosManager.getInstance().getClient().getDelegation(address);
        Observable<CosmosUnDelegationResult> observable3 = CosmosManager.getInstance().getClient().getUnDelegation(address);

        // balances plus delegated and unbonding ATOM (6 decimals) of this address
        Observable<List<TokenMarketBean>> observable = Observable.zip(observable1, observable2, observable3, new rx.functions.Func3<CosmosBalanceResult, CosmosDelegationResult, CosmosUnDelegationResult, List<TokenMarketBean>>() {
            @Override
            public List<TokenMarketBean> call(CosmosBalanceResult cosmosBalanceResult, CosmosDelegationResult cosmosDelegationResult, CosmosUnDelegationResult cosmosUnDelegationResult) {
                // Returning null emits a null item rather than an error, so the rows keep their
                // old balances while onNext still shows the captured list.
                if (null == cosmosBalanceResult) return null;

                List<CosmosBalanceResult.ResultBean> list = cosmosBalanceResult.getBalances();
                if (null == list || list.isEmpty()) return null;
                for (TokenMarketBean tokenMarket : tokenMarkets) {
                    boolean fsb = false;
                    for (CosmosBalanceResult.ResultBean result : list) {
                        // Matching is by exact, case-sensitive symbol; if several balance entries
                        // match one row, the last one wins.
                        if (result.getActualSymbol().equals(tokenMarket.getSymbol())) {
                            fsb = true;
                            tokenMarket.setBalance(result.getActualAmount());
                            if (result.getActualSymbol().equals("ATOM")) {
                                // b starts from the spendable amount just set and accumulates the
                                // staked amounts as plain decimal strings.
                                String b = tokenMarket.getBalance();
                                if (cosmosDelegationResult != null) {
                                    List<CosmosDelegationResult.ResultBean> delegationResults = cosmosDelegationResult.getDelegation_responses();
                                    if (delegationResults != null && !delegationResults.isEmpty()) {
                                        for (CosmosDelegationResult.ResultBean bean : delegationResults) {
                                            // Only delegations whose delegator address equals this
                                            // wallet's address, ignoring case, are counted.
                                            if (bean.getDelegation().getDelegator_address().toLowerCase().equals(address.toLowerCase())) {
                                                // Shares are divided by 10^6 before being added,
                                                // e.g. shares 2500000 with spendable 1.5 give 2.5 +
                                                // 1.5 = 4.0.
                                                b = new BigDecimal(bean.getDelegation().getShares()).divide(BigDecimal.TEN.pow(6)).add(new BigDecimal(b)).toPlainString();
                                            }
                                        }
                                    }
                                }
                                if (cosmosUnDelegationResult != null) {
                                    List<CosmosUnDelegationResult.ResultBean> unDelegationResults = cosmosUnDelegationResult.getUnbonding_responses();
                                    if (unDelegationResults != null && !unDelegationResults.isEmpty()) {
                                        for (CosmosUnDelegationResult.ResultBean bean : unDelegationResults) {
                                            if (bean.getDelegator_address().toLowerCase().equals(address.toLowerCase())) {
                                                if (bean.getEntries() != null && !bean.getEntries().isEmpty()) {
                                                    for (CosmosUnDelegationResult.ResultBean.EntriesBean entriesBean : bean.getEntries()) {
                                                        // Every entry of a matching unbonding response is
                                                        // added the same way, so several entries for one
                                                        // delegator all count.
                                                        b = new BigDecimal(entriesBean.getBalance()).divide(BigDecimal.TEN.pow(6)).add(new BigDecimal(b)).toPlainString();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Written only after both loops, so the row holds the combined
                                // total rather than an intermediate sum.
                                tokenMarket.setBalance(b);
                            }
                        }
                    }
                    // A row with no balance entry is reset to "0" instead of keeping a value from
                    // an earlier fetch or wallet.
                    if (!fsb) {
                        tokenMarket.setBalance("0");
                    }
                }
                return tokenMarkets;
            }
        });

        // retry(3) resubscribes the whole zip, so all three requests run again after an error,
        // with at most three retries.
        applyRxSchedulers(observable.retry(3L)).subscribe(newSubscriber(new ResponseCallback<List<TokenMarketBean>>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
            }

            @Override
            public void onNext(List<TokenMarketBean> tokenMarketBeans) {
                BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                // Drops the result if the user switched wallets while the requests ran, so one
                // address's balances are not shown under another.
                if (null == wallet || !wallet.getAddress().equalsIgnoreCase(address)) {
                    return;
                }
                if (isViewAttached()) {
                    // Passes the captured tokenMarkets list, the same objects the zip function
                    // filled.
                    getView().showTokenList(tokenMarkets);
                }
            }
        }));
    }

}
