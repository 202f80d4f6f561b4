/*
 * Loads the Secret Network balance of the active wallet by requesting the plain balance, the
 * delegations and the unbonding entries for its address and combining them with rx zip. All three
 * are folded into the SCRT row that has an empty address. Each amount is divided by 10^6 through
 * double arithmetic, and the given token list is filled in place and returned. The combined
 * request is resubscribed up to three times on error. The result reaches the view only if the
 * current wallet still has that address and the view is still attached.
 */
package com.melnetix.module.main.ui.fragment.secretnetwork;

import android.content.Context;

import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import secret.SecretManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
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
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class SecretPresenter<V extends SecretContract.ViewContract> extends WalletPresenter<V>
        implements SecretContract.PresenterContract<V> {

    private final DecimalFormat decimalFormat = new DecimalFormat("#0.00########");

    @Inject
    public SecretPresenter(Context mContext, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(mContext, mWalletApi, pluginProvider);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
    }

    @Override
    public void fetchTokenBalances(final List<TokenMarketBean> tokenMarkets) {
        // Without an active wallet from the node config, nothing is requested and the view is
        // never called.
        final ActiveWallet activeWallet = getNodeConfig().getActiveWallet();

        if (activeWallet != null) {
            final String address = activeWallet.getAddress();
            // applyRxSchedulers wraps the whole zipped chain, including retry(3L), which re-issues
            // all three requests when any of them fails. newSubscriber then attaches the callback.
            applyRxSchedulers(
                    rx.Observable.zip(
                            SecretManager.getInstance().getClient().getBalance(address),
                            SecretManager.getInstance().getClient().getDelegation(address),
                            SecretManager.getInstance().getClient().getUnDelegation(address),
                            new Func3() {
                                // zip calls this only after all three requests have emitted.
                                // Because Func3 is used as a raw type, each argument must be cast,
                                // and a result of the wrong type throws ClassCastException.
                                @Override
                                public Object call(Object o, Object o2, Object o3) {
                                    IrisBalanceResult resultBalance = (IrisBalanceResult) o;
                                    IrisDelegationResult delegationResult = (IrisDelegationResult) o2;
                                    IrisUnDelegationResult unbondResult = (IrisUnDelegationResult) o3;

                                    // Each row starts at zero and only the SCRT row with an empty
                                    // address gains amounts, so every other row ends up with a
                                    // balance of "0".
                                    for (TokenMarketBean item : tokenMarkets) {
                                        BigDecimal banlanceD = new BigDecimal("0");
                                        if (resultBalance != null) {
                                            List<IrisBalanceResult.ResultBean> balanceResultArr = resultBalance.getBalances();
                                            if (balanceResultArr != null && !balanceResultArr.isEmpty()) {
                                                if ("SCRT".equals(item.getSymbol()) && "".equals(item.getAddress())) { //主链币
                                                    // If several balance entries match SCRT ignoring
                                                    // case, the last one wins, because each match
                                                    // replaces the value instead of adding to it.
                                                    for (IrisBalanceResult.ResultBean balanceResult : balanceResultArr) {
                                                        if (balanceResult.getActualSymbol().equalsIgnoreCase("SCRT")) {
                                                            // For example, an amount of "2500000" becomes
                                                            // 2500000.0 / 1000000.0 = 2.5.
                                                            Double resultDouble = BigDecimal.valueOf(new BigDecimal(balanceResult.getAmount()).doubleValue() / Math.pow(10, 6)).doubleValue();
                                                            banlanceD = BigDecimal.valueOf(resultDouble);
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                        // Delegated and unbonding amounts are added only to the
                                        // SCRT row.
                                        if (delegationResult != null && "SCRT".equals(item.getSymbol()) && "".equals(item.getAddress())) {
                                            List<IrisDelegationResult.ResultBean> delegationResultArr = delegationResult.getDelegation_responses();
                                            if (delegationResultArr != null && !delegationResultArr.isEmpty()) {
                                                for (IrisDelegationResult.ResultBean delegation : delegationResultArr) {
                                                    // Only delegations whose delegator matches the
                                                    // wallet address, compared in lower case, are
                                                    // counted. Each one adds its amount / 10^6, so
                                                    // "1000000" adds 1.0 and takes 2.5 to 3.5.
                                                    if (delegation.getDelegation().getDelegator_address().toLowerCase().equals(address.toLowerCase())) {
                                                        Double resultDouble = BigDecimal.valueOf(new BigDecimal(delegation.getBalance().getAmount()).doubleValue() / Math.pow(10, 6)).doubleValue();
                                                        BigDecimal delegationBD = BigDecimal.valueOf(resultDouble);
                                                        banlanceD = delegationBD.add(banlanceD);
                                                    }
                                                }
                                            }
                                        }

                                        // Every entry of each matching unbonding response is
                                        // added, so tokens still unbonding count toward the SCRT
                                        // balance. For example, one entry of "500000" takes 3.5 to
                                        // 4.0.
                                        if (unbondResult != null && "SCRT".equals(item.getSymbol()) && "".equals(item.getAddress())) {
                                            List<IrisUnDelegationResult.ResultBean> unbondingArr = unbondResult.getUnbonding_responses();
                                            if (unbondingArr != null && !unbondingArr.isEmpty()) {
                                                for (IrisUnDelegationResult.ResultBean undelegration : unbondingArr) {
                                                    if (undelegration.getDelegator_address().toLowerCase().equals(address.toLowerCase())) {
                                                        // A matching response with null or empty entries
                                                        // adds nothing.
                                                        if (undelegration.getEntries() != null && !undelegration.getEntries().isEmpty()) {
                                                            for (IrisUnDelegationResult.ResultBean.EntriesBean unbondingEntries : undelegration.getEntries()) {
                                                                Double resultDouble = BigDecimal.valueOf(new BigDecimal(unbondingEntries.getBalance()).doubleValue() / Math.pow(10, 6)).doubleValue();
                                                                BigDecimal delegationBD = BigDecimal.valueOf(resultDouble);
                                                                banlanceD = delegationBD.add(banlanceD);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The sum is stored through BigDecimal.toString(), so the
                                        // worked total above is saved as "4.0".
                                        item.setBalance(banlanceD.toString());
                                    }
                                    // Returns the same list it was given, now changed in place, so
                                    // the caller's rows already carry the new balances.
                                    return tokenMarkets;
                                }
                            }
                    ).retry(3L)
            ).subscribe(newSubscriber(new ResponseCallback<List<TokenMarketBean>>() {
                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                }

                @Override
                public void onNext(List<TokenMarketBean> tokenMarkets) {
                    // The current wallet from AppDataManager must still have the fetched address,
                    // compared ignoring case, so a late result for a previously active wallet is
                    // dropped.
                    BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                    if (wallet != null && wallet.getAddress().equalsIgnoreCase(address)) {
                            // If the view was detached while the requests ran, the result is
                            // discarded.
                            if (isViewAttached()) {
                                getView().showTokenMarkets(tokenMarkets);
                            }
                    }
                }

            }));

        }
    }
}
