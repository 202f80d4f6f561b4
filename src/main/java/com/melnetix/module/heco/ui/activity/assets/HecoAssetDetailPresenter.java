/*
 * Answers asset detail requests for the active wallet. One overload loads transaction records. The
 * other reads either the native coin balance or a token contract balance and turns it into a plain
 * decimal string. Both overloads deliver results only while a view is attached, and balances
 * always arrive as a BalanceAndIndex with index 0.
 */
package com.melnetix.module.heco.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import wallet.eth.transfer.SwapPresenter;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

public class HecoAssetDetailPresenter<V extends HecoAssetDetailContract.View2> extends SwapPresenter<V> implements HecoAssetDetailContract.Presenter<V> {

    @Inject
    public HecoAssetDetailPresenter(Context context, WalletApi dataManager, PluginProvider pluginConfig) {
        super(context, dataManager, pluginConfig);
    }

    @Override
    public void queryTokenBalance(TokenMarketBean tokenMarketBean, int position) {
        // loadRecords comes from the parent presenter. The position argument is not passed on, so
        // every call for a token yields the same record request.
        loadRecords(tokenMarketBean, records -> {
            if (isViewAttached()) {
                getView().returnTranRecord(records);
            }
        });
    }

    @Override
    public void queryTokenBalance(TokenMarketBean tokenMarketBean) {
        // The active wallet is read without a null check, so it must exist. An empty address skips
        // both balance lookups, and the view then gets no callback.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        AppDataManager.getInstance().getBlockChain();
        if (!TextUtils.isEmpty(activeWallet.getAddress())) {
            // A one-element array lets the anonymous subscribers store a result in a local
            // variable, which a lambda or inner class can reach only if the variable is
            // effectively final.
            final BalanceAndIndex[] balanceb = {null};
            if (tokenMarketBean != null) {
                String address = getActiveWalletAddress();
                // An empty token address selects the native coin balance. Any other address is
                // queried as a token contract.
                if (TextUtils.isEmpty(tokenMarketBean.getAddress())) {
                    applyRxSchedulers(getNodeConfig().getBalance(getWeb3jSeven(), address)).subscribe(new BaseSubscriber<EthGetBalance>() {
                        @Override
                        public void onNext(EthGetBalance result) {
                            if (isViewAttached()) {
                                BigInteger eth = result.getBalance();
                                // Converting from wei to ether divides by 10^18, so
                                // 1500000000000000000 wei becomes 1.5. toPlainString then keeps
                                // small values out of exponent form, so 1 wei prints as
                                // 0.000000000000000001.
                                BigDecimal ethers = Convert.fromWei(eth.toString(), Convert.Unit.ETHER);
                                String balance = ethers.toPlainString();
                                balanceb[0] = new BalanceAndIndex(balance, 0);
                                getView().returnErc20TokenBalance(balanceb[0]);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
                } else {
                    // This request is subscribed directly, without the applyRxSchedulers wrapper
                    // used in the native coin branch.
                    getNodeConfig().getContractBalance(getWeb3jSeven(), address, tokenMarketBean.getAddress()).subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onNext(BigInteger result) {
                            if (isViewAttached()) {
                                BigDecimal eth = new BigDecimal(result.toString());
                                // The raw amount is divided by 10^decimals. With 18 decimals,
                                // 2500000000000000000 gives 2.5, and with 0 decimals the value is
                                // unchanged. A power-of-ten divisor always gives a terminating
                                // quotient, so divide() without a scale does not throw here.
                                BigDecimal ethers = eth.divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals()));
                                String balance = ethers.toPlainString();
                                balanceb[0] = new BalanceAndIndex(balance, 0);
                                getView().returnErc20TokenBalance(balanceb[0]);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
                }
            }
        }
    }
}
