/*
 * Reads the active wallet's on-chain balance of one token through web3j and hands it to the
 * attached view as a decimal string. An empty token address means the chain's native coin, which
 * is queried with getBalance and converted from wei. Otherwise the token contract is queried and
 * the raw integer is scaled by the token's decimals. Node config, endpoint lookup and the HTTP
 * client come from SwapPresenter. Errors in either branch are ignored, so the view keeps what it
 * already shows.
 */
package com.melnetix.module.arbitrum.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import app.wallet.core.common.http.exception.ApiException;
import wallet.eth.transfer.SwapPresenter;
import app.remote.api.WalletApi;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.inject.Inject;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Convert;

public class ArbitrumAssetDetailPresenter<V extends ArbitrumAssetDetailContract.View2> extends SwapPresenter<V> implements ArbitrumAssetDetailContract.Presenter<V>  {

    @Inject
    public ArbitrumAssetDetailPresenter(Context context, WalletApi Service, PluginProvider pluginProvider) {
        super(context, Service,pluginProvider);
    }


    @Override
    public void loadTokenBalance(TokenMarketBean tokenMarketBean) {

        // With no active wallet address, nothing is requested and the view keeps its intent
        // values.
        if (TextUtils.isEmpty(getNodeConfig().getActiveWallet().getAddress())) {
            return;
        }
        // A new client is built on every call, on the URL that getPoint(1009) returns.
        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1009).getUrl(), buildWeb3HttpClient(), false));
        // One-element array so the anonymous subscribers can assign to a local.
        final BalanceAndIndex[] balanceAndIndex = {null};
        if(tokenMarketBean != null){
            String address = getActiveWalletAddress();
            if(TextUtils.isEmpty(tokenMarketBean.getAddress())){
                // No contract address: query the native coin balance
                applyRxSchedulers(this.getNodeConfig().getBalance(web3j, address)).subscribe((new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onNext(EthGetBalance etherance) {
                        // The activity detaches in onDestroy, so a reply that arrives after that
                        // is dropped.
                        if (isViewAttached()) {
                            // fromWei with ETHER divides by 10^18, so 1500000000000000000 wei
                            // gives "1.5".
                            String balance = Convert.fromWei(etherance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                            balanceAndIndex[0] = new BalanceAndIndex(balance,0);
                            ((ArbitrumAssetDetailContract.View2) getView()).returnErc20TokenBalance(balanceAndIndex[0]);

                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                    }
                }));
            }else {
                // Token contract balance, scaled by the token's decimals
                this.getNodeConfig().getContractBalance(web3j, address, tokenMarketBean.getAddress()).subscribe((new BaseSubscriber<BigInteger>() {
                    @Override
                    public void onNext(BigInteger result) {
                        if (isViewAttached()) {
                            // Scales by 10^decimals; for example, 2500000 with 6 decimals gives
                            // "2.5". Dividing by a power of ten always terminates, so divide
                            // without a rounding mode cannot throw here.
                            String balance = new BigDecimal(result.toString()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals())).toPlainString();
                            balanceAndIndex[0] = new BalanceAndIndex(balance,0);
                            ((ArbitrumAssetDetailContract.View2) getView()).returnErc20TokenBalance(balanceAndIndex[0]);
                        }

                    }

                    @Override
                    public void onError(ApiException apiException) {
                    }
                }));
            }
        }
    }
}
