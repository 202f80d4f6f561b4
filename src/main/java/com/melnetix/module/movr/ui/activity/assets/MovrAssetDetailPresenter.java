/*
 * Loads what the asset detail screen shows: a token's transaction records and the active wallet's
 * balance of that token. loadBalance builds a Web3j client over HTTP and then takes one of two
 * paths. With no contract address, it reads the native balance in wei and converts it to ether.
 * Otherwise it reads the contract balance and scales it by the token's decimals. Both paths send a
 * BalanceAndIndex with index 0 to returnErc20TokenBalance.
 */
package com.melnetix.module.movr.ui.activity.assets;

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

import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Convert;

public class MovrAssetDetailPresenter<V extends AssetDetailContract.AssetDetailView> extends SwapPresenter<V> implements AssetDetailContract.AssetDetailPresenterContract<V> {

    @Inject
    public MovrAssetDetailPresenter(Context context, WalletApi service, PluginProvider configService) {
        super(context, service, configService);
    }


    @Override
    public void onTokenChanged(TokenMarketBean asset, int type) {
        loadRecords(asset, records -> {
            if (isViewAttached()) {
                getView().returnTranRecord(records);
            }
        });
    }

    @Override
    public void loadBalance(final TokenMarketBean tokenTable) {
        final ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        AppDataManager.getInstance().getBlockChain();

        // When the active wallet has no address, no request is made and the view gets no balance
        // callback.
        if (!TextUtils.isEmpty(activeWallet.getAddress())) {
            // 初始余额
            final BalanceAndIndex[] balanceAndIndex = {null};

            Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1023).getUrl(), buildWeb3HttpClient(), false));
            // A null token also leads to no request and no callback.
            if (tokenTable != null) {
               final String address = getActiveWalletAddress();
                // No contract address: query the native coin balance
                if (TextUtils.isEmpty(tokenTable.getAddress())) {
                    applyRxSchedulers(getNodeConfig().getBalance(web3j, address)).subscribe(new BaseSubscriber<EthGetBalance>() {
                        @Override
                        public void onNext(EthGetBalance balance) {
                            if (isViewAttached()) {
                                // For ETHER, fromWei divides by 10^18, so 2500000000000000000 wei
                                // becomes 2.5. toPlainString keeps 1 wei as 0.000000000000000001
                                // rather than 1E-18.
                                String balances = Convert.fromWei(balance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                                balanceAndIndex[0] = new BalanceAndIndex(balances, 0);
                                getView().returnErc20TokenBalance(balanceAndIndex[0]);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
                } else {
                    getNodeConfig().getContractBalance(web3j, address, tokenTable.getAddress()).subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onNext(BigInteger balance) {
                            if (isViewAttached()) {
                                // Scales raw contract units by 10^decimals: 1500000 with 6
                                // decimals gives 1.5. Dividing by a power of ten always
                                // terminates, so divide needs no MathContext here. A negative
                                // decimals value would make pow throw.
                                String balances = new BigDecimal(balance.toString()).divide(BigDecimal.TEN.pow(tokenTable.getDecimals())).toPlainString();
                                balanceAndIndex[0] = new BalanceAndIndex(balances, 0);
                                getView().returnErc20TokenBalance(balanceAndIndex[0]);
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
