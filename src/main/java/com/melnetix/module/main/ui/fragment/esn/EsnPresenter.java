/*
 * Loads the active wallet's balance for each token in a list and hands the results to the attached
 * view. Each non-null token becomes one request. The native ESN coin is read as an account balance
 * in wei, and any other token is read through its contract. Each result is scaled to a decimal
 * string tagged with the token's list index. The requests are zipped, so the view gets one list
 * once all finish, or null if any fails. Results are dropped if the active wallet changed
 * meanwhile or no view is attached.
 */
package com.melnetix.module.main.ui.fragment.esn;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;

public class EsnPresenter<V extends Contract2.View2> extends WalletPresenter<V>
        implements Contract2.Presenter<V> {

    @Inject
    public EsnPresenter(Context context,
                        WalletApi walletApi,
                        PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }


    public void loadErc20Balances(List<TokenMarketBean> tokenList) {

        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // With no active wallet, nothing is requested and the view is never called.
        if (activeWallet == null) {
            return;
        }
        String address = activeWallet.getAddress();

        if (!TextUtils.isEmpty(address)) {
            List<rx.Observable<BalanceAndIndex>> balances = new ArrayList<>();

            for (int i = 0; i < tokenList.size(); i++) {
                // The index is taken before null entries are skipped, so it always equals the
                // token's position in tokenList, which the fragment uses to find its row.
                final int index = i;
                final TokenMarketBean tokenMarketBean = tokenList.get(index);
                if (tokenMarketBean == null) {
                    continue;
                }
                // A token with symbol ESN and an empty address is read as the native coin. Any
                // other token, including an ESN entry with a contract address or a null address,
                // is read as a contract token.
                if ("ESN".equals(tokenMarketBean.getSymbol()) && "".equals(tokenMarketBean.getAddress())) {
                    balances.add(
                            getNodeConfig().getBalance(getWeb3jSix(), address)
                                    .map(new Func1<EthGetBalance, BalanceAndIndex>() {
                                        @Override
                                        public BalanceAndIndex call(EthGetBalance balance) {
                                            // Wei becomes a plain decimal in ether units; for
                                            // example, 2500000000000000000 wei gives "2.5".
                                            return new BalanceAndIndex(Convert.fromWei(balance.getBalance().toString(), Convert.Unit.ETHER).toPlainString(), index);
                                        }
                                    }));
                } else {
                    balances.add(getNodeConfig().getContractBalance(getWeb3jSix(), address, tokenMarketBean.getAddress())
                            .map(new Func1<BigInteger, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(BigInteger balance) {
                                    // Raw units are divided by ten to the token's decimals. That
                                    // quotient always terminates, so the division is exact:
                                    // 1500000 with 6 decimals gives "1.5".
                                    return new BalanceAndIndex((new BigDecimal(balance.toString())
                                            .divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals()))).toPlainString(), index);
                                }
                            }));
                }
            }

            // Combine all balance requests into a single list once every one has finished
            applyRxSchedulers(rx.Observable.zip(balances, new FuncN<List<BalanceAndIndex>>() {
                @Override
                public List<BalanceAndIndex> call(Object... args) {
                    // Zip passes results in the order the requests were added, so this list
                    // follows tokenList order, minus skipped nulls.
                    List<BalanceAndIndex> tokenBalances = new ArrayList<>();

                    for (Object arg : args) {
                        tokenBalances.add((BalanceAndIndex) arg);
                    }
                    return tokenBalances;
                }
            })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {

                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        getView().returnErc20TokenBalance(null);
                    }
                }

                @Override
                public void onNext(List<BalanceAndIndex> tokenBalances) {
                    BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                    // The address captured when the requests started must still match the current
                    // wallet's, so balances of a wallet the user switched away from never reach
                    // the view.
                    if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(address)) {
                        if (isViewAttached()) {
                            getView().returnErc20TokenBalance(tokenBalances);
                        }
                    }
                }
            });
        }
    }
}
