/*
 * Loads balances for a Terra wallet's tokens by combining four queries for the active address:
 * bank balances, contract-token balances, delegations and unbonding delegations. Once all four
 * answer, each token's balance is written into its TokenMarketBean in place. Contract tokens take
 * their query result, and other tokens take the bank denomination matching their symbol. For
 * uluna, delegated and unbonding amounts are added on top. The same list is then shown by the
 * view, unless the active wallet changed while the queries ran.
 */
package com.melnetix.module.main.ui.fragment.terra;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.terra.RepTokenBalance;
import com.melnetix.module.common.bean.terra.TerraBalance;
import com.melnetix.module.common.bean.terra.TerraDelagatorsBalance;
import com.melnetix.module.common.bean.terra.TerraUnDelagatorsBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import org.json.JSONObject;

import rx.functions.Func4;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import terra.api.TerraManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.AppDataManager;

public class TerraPresenter<V extends Contract2.View2> extends WalletPresenter<V>
        implements Contract2.Presenter<V> {


    /**
     * Package-private, so it is built through the factory in this package.
     */
    @Inject
    TerraPresenter(Context context,
                   WalletApi walletApi,
                   PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }

    @Override
    public void loadBalances(List<TokenMarketBean> tokenMarkets) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // Without an active wallet, no query is made and the view keeps its current balances.
        if (activeWallet == null) {
            return;
        }

        String address = activeWallet.getAddress();

        rx.Observable<TerraBalance> balanceObservable = TerraManager.getInstance().getApiService().getBankBalances(activeWallet.getAddress());

        // Only addresses starting with terra and exactly 44 characters long are treated as token
        // contracts and queried in one batch. The mapper below uses the same test to pick which
        // tokens read a contract result.
        List<String> tokenContract = new ArrayList<>();
        for (TokenMarketBean tokenMarketBean : tokenMarkets) {
            String tokenAddress = tokenMarketBean.getAddress();
            if (!TextUtils.isEmpty(tokenAddress) && tokenAddress.startsWith("terra") && tokenAddress.length() == 44) {
                tokenContract.add(tokenMarketBean.getAddress());
            }
        }

        // Zip waits for all four queries. If any one fails, the mapper does not run and no list
        // reaches onNext.
        rx.Observable.zip(balanceObservable, TerraManager.getInstance().getApiService().queryRepTokenBalances(tokenContract, activeWallet.getAddress()),
                TerraManager.getInstance().getApiService().getDelegations(activeWallet.getAddress()),
                TerraManager.getInstance().getApiService().getUnbondingDelegations(activeWallet.getAddress()),
                new Func4<TerraBalance, RepTokenBalance, TerraDelagatorsBalance, TerraUnDelagatorsBalance, List<TokenMarketBean>>() {
                    @Override
                    public List<TokenMarketBean> call(TerraBalance terraBalance, RepTokenBalance repTokenBalance, TerraDelagatorsBalance terraDelagatorsBalance, TerraUnDelagatorsBalance unDelagatorsBalance) {

                        // Contract-token results are keyed by contract address.
                        HashMap<String, RepTokenBalance.Token> tokenData = repTokenBalance.getData();

                        for (TokenMarketBean tokenMarketBean : tokenMarkets) {

                            String tcontractAddress = tokenMarketBean.getAddress();
                            if (!TextUtils.isEmpty(tcontractAddress) && tcontractAddress.startsWith("terra") && tcontractAddress.length() == 44) {

                                // A contract token missing from the result, or whose result has no
                                // readable balance, keeps whatever balance it already had.
                                if (tokenData != null && !tokenData.isEmpty() && tokenData.containsKey(tcontractAddress)) {
                                    RepTokenBalance.Token token = tokenData.get(tcontractAddress);
                                    try {
                                        // Each result is a JSON string holding a balance in raw
                                        // units; "2500000" with 6 decimals becomes "2.5".
                                        JSONObject json = new JSONObject(token.getResult());
                                        String balance = json.getString("balance");
                                        tokenMarketBean.setBalance(new BigDecimal(balance).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals())).toPlainString());
                                    } catch (org.json.JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                // Any other token is looked up by matching its symbol exactly
                                // against a bank denomination. If several denominations match, the
                                // last one wins.
                                boolean isTakenBalance = false;
                                if (terraBalance.getResult() != null && terraBalance.getResult().size() > 0) {
                                    for (TerraBalance.LunaBalance balance : terraBalance.getResult()) {
                                        if (balance.getDenom().equals(tokenMarketBean.getSymbol())) {
                                            isTakenBalance = true;
                                            // The amount passes through long and is divided
                                            // exactly by ten to the decimals: 12345678 with 6
                                            // decimals gives 12.345678.
                                            BigDecimal balanceAmount = new BigDecimal(balance.getAmount().longValue()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals()));
                                            if (tokenMarketBean.getSymbol().equals("uluna")) {
                                                //可以获取Lune的相关抵押信息

                                                BigDecimal delegationBalance = BigDecimal.ZERO;
                                                // Missing delegation or unbonding data simply adds
                                                // zero.
                                                if (terraDelagatorsBalance != null) {
                                                    List<TerraDelagatorsBalance.ResultBean> resultBeans = terraDelagatorsBalance.getResult();
                                                    if (resultBeans != null && !resultBeans.isEmpty()) {
                                                        for (TerraDelagatorsBalance.ResultBean resultBean : resultBeans) {
                                                            // Only delegations whose delegator equals the active
                                                            // address, ignoring case, are counted.
                                                            if (resultBean.getDelegation().getDelegator_address().toLowerCase().equals(activeWallet.getAddress().toLowerCase())) {
                                                                // Each share amount is scaled and cut to two places
                                                                // rather than rounded: "1234567" with 6 decimals
                                                                // adds 1.23.
                                                                delegationBalance = new BigDecimal(resultBean.getDelegation().getShares()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals()), 2, RoundingMode.DOWN).add(delegationBalance);
                                                            }
                                                        }
                                                    }
                                                }

                                                BigDecimal unDelegationBalance = BigDecimal.ZERO;
                                                if (unDelagatorsBalance != null) {
                                                    List<TerraUnDelagatorsBalance.ResultBean> resultBeans = unDelagatorsBalance.getResult();
                                                    if (resultBeans != null && !resultBeans.isEmpty()){
                                                        for (TerraUnDelagatorsBalance.ResultBean resultBean : resultBeans) {
                                                            if (resultBean.getDelegator_address().toLowerCase().equals(activeWallet.getAddress().toLowerCase())) {

                                                                List<TerraUnDelagatorsBalance.ResultBean.EntriesBean> entriesBeans = resultBean.getEntries();
                                                                if (entriesBeans != null && !entriesBeans.isEmpty()){
                                                                    for (TerraUnDelagatorsBalance.ResultBean.EntriesBean entriesBean: entriesBeans){
                                                                        // Unbonding entries are scaled and truncated the
                                                                        // same way, so "500000" with 6 decimals adds 0.50.
                                                                        unDelegationBalance = new BigDecimal(entriesBean.getBalance()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals()), 2, RoundingMode.DOWN).add(unDelegationBalance);
                                                                    }
                                                                }

                                                            }
                                                        }
                                                    }
                                                }

                                                // uluna shows its free, delegated and unbonding
                                                // amounts together: 12.345678 plus 1.23 plus 0.50
                                                // gives "14.075678".
                                                tokenMarketBean.setBalance(balanceAmount.add(delegationBalance).add(unDelegationBalance).toPlainString());
                                            } else {
                                                tokenMarketBean.setBalance(balanceAmount.toPlainString());
                                            }
                                        }
                                    }
                                }
                                // A non-contract token with no matching denomination, or with an
                                // empty bank result, shows a zero balance.
                                if (!isTakenBalance) {
                                    tokenMarketBean.setBalance("0");
                                }
                            }
                        }
                        // Returns the input list itself, now updated; onNext passes that same list
                        // to the view.
                        return tokenMarkets;
                    }
                }).subscribe(newSubscriber(new ResponseCallback<List<TokenMarketBean>>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
            }

            @Override
            public void onNext(List<TokenMarketBean> tokenBalances) {
                //由于网络等原因返回的时候切换钱包了，钱包需要在判断一次
                BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                // Compares against the address captured before the queries, so balances of a
                // wallet switched away from are not shown.
                if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(address)) {
                    getView().showBalances(tokenMarkets);
                }
            }
        }));
    }
}
