/*
 * Reads the active wallet's balance of one token from an EVM node over web3j and passes it, scaled
 * by the token's decimals, to the attached asset detail view. A native coin (blank token address)
 * is read as the account balance; any other token is read through its contract. Both paths end in
 * the same returnErc20TokenBalance callback. The RPC endpoint, wallet config and scheduling
 * helpers come from the SwapPresenter base.
 */
package com.melnetix.module.evm.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.inject.Inject;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.http.HttpService;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import wallet.eth.transfer.SwapPresenter;

public class AssetDetailPresenterImpl<V extends AssetDetailContract.AssetDetailView> extends SwapPresenter<V> implements AssetDetailContract.AssetDetailPresenter<V> {

    @Inject
    public AssetDetailPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginManager) {
        super(context, walletApi, pluginManager);
    }

    @Override
    public void loadTokenBalance(TokenMarketBean tokenBean) {
        // With no active wallet address there is nothing to query, so the method returns without a
        // request or a view callback.
        if (!TextUtils.isEmpty(getNodeConfig().getActiveWallet().getAddress())) {
            Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1019).getUrl(), buildWeb3HttpClient(), false));
            // A one-slot array lets the anonymous subscribers store the result, since inner
            // classes can only capture effectively final locals.
            BalanceAndIndex[] balanceAndIndex = {null};
            // A null token bean also ends the call with no request and no view callback.
            if (tokenBean != null) {
                final String address = getActiveWalletAddress();
                if (TextUtils.isEmpty(tokenBean.getAddress())) {
                    //加载普通币
                    applyRxSchedulers(getNodeConfig().getBalance(web3j, address)).subscribe(new BaseSubscriber<EthGetBalance>() {
                        @Override
                        public void onNext(EthGetBalance ethGetBalance) {
                            // The answer can arrive after onDestroy has detached the view, so the
                            // callback is skipped in that case.
                            if (AssetDetailPresenterImpl.this.isViewAttached()) {
                                // Raw integer units become a token amount by dividing by
                                // 10^decimals: 1500000000000000000 with 18 decimals gives 1.5. The
                                // divisor is a power of ten, so the exact division always
                                // terminates, and toPlainString keeps tiny amounts out of exponent
                                // notation.
                                String bal = new BigDecimal(ethGetBalance.getBalance().toString()).divide(BigDecimal.TEN.pow(tokenBean.getDecimals())).toPlainString();
                                balanceAndIndex[0] = new BalanceAndIndex(bal, 0);
                                ((AssetDetailContract.AssetDetailView) AssetDetailPresenterImpl.this.getView()).returnErc20TokenBalance(balanceAndIndex[0]);
                            }
                        }

                        @Override
                        public void onApiError(ApiException e) {

                        }
                    });
                } else {
                    // A non-empty token address is treated as a contract, and the wallet's balance
                    // is read from that contract.
                    getNodeConfig().getContractBalance(web3j, address, tokenBean.getAddress())
                            .subscribe(new BaseSubscriber<BigInteger>() {
                                @Override
                                public void onNext(BigInteger ethGetBalance) {
                                    if (AssetDetailPresenterImpl.this.isViewAttached()) {
                                        // Uses the same scaling as the native branch, e.g. 2500000
                                        // with 6 decimals gives 2.5.
                                        String bal = new BigDecimal(ethGetBalance.toString()).divide(BigDecimal.TEN.pow(tokenBean.getDecimals())).toPlainString();
                                        balanceAndIndex[0] = new BalanceAndIndex(bal, 0);
                                        ((AssetDetailContract.AssetDetailView) AssetDetailPresenterImpl.this.getView()).returnErc20TokenBalance(balanceAndIndex[0]);
                                    }
                                }

                                @Override
                                public void onApiError(ApiException e) {

                                }
                            });
                }

            }
        }
    }

}
