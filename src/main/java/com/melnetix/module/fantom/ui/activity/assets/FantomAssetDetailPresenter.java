/*
 * Backs the asset detail screen. onTokenChanged fetches transaction records through the inherited
 * loadRecords, and loadBalance reads the active wallet's balance of a token and turns it into a
 * decimal string. A native coin is read as a wei balance, and a token with a contract address is
 * read as a raw integer that is scaled by its decimals. A result reaches the view only while the
 * view is attached.
 */
package com.melnetix.module.fantom.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

import app.wallet.core.common.http.exception.ApiException;
import wallet.eth.transfer.SwapPresenter;

public class FantomAssetDetailPresenter<V extends FantomAssetDetailContract.View2> extends SwapPresenter<V> implements FantomAssetDetailContract.Presenter<V> {

    @Inject
    public FantomAssetDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    @Override
    public void onTokenChanged(TokenMarketBean selectToken, int type) {
        // The callback re-checks attachment, so records that arrive after the view detaches are
        // dropped.
        loadRecords(selectToken, records -> {
            if (isViewAttached()) {
                getView().returnTranRecord(records);
            }
        });
    }

    @Override
    public void loadBalance(TokenMarketBean tokenMarketBean) {
        ActiveWallet walletDTO = getNodeConfig().getActiveWallet();
        AppDataManager.getInstance().getBlockChain();

        // With no active wallet address, or with a null token, nothing is requested and the view
        // gets no callback.
        if (!TextUtils.isEmpty(walletDTO.getAddress())) {

            // The one-element array lets the anonymous subscribers assign a result, because
            // captured locals must be effectively final.
            final BalanceAndIndex[] balanceAndIndex = {null};
            if (tokenMarketBean != null) {
                String address = getActiveWalletAddress();

                // no contract address means the chain's native coin
                if (TextUtils.isEmpty(tokenMarketBean.getAddress())) {
                    // Native balance query against getWeb3jEleven for the wallet address,
                    // subscribed after applyRxSchedulers.
                    applyRxSchedulers(getNodeConfig().getBalance(getWeb3jEleven(), address)).subscribe(new BaseSubscriber<EthGetBalance>() {
                        @Override
                        public void onNext(EthGetBalance ethGetBalance) {
                            if (isViewAttached()) {
                                // Converting wei to ether divides by 10^18, so 2500000000000000000
                                // wei becomes "2.5". toPlainString writes 1 wei as
                                // 0.000000000000000001 instead of 1E-18.
                                String balance = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                                balanceAndIndex[0] = new BalanceAndIndex(balance, 0);
                                getView().returnErc20TokenBalance(balanceAndIndex[0]);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });


                } else {
                    // Token balance looked up by contract address, delivered as the raw on-chain
                    // integer.
                    getNodeConfig().getContractBalance(getWeb3jEleven(), address, tokenMarketBean.getAddress()).subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onNext(BigInteger bigInteger) {
                            if (isViewAttached()) {
                                BigDecimal value = new BigDecimal(bigInteger.toString());
                                // Dividing by a power of ten always terminates, so this exact
                                // divide does not throw. For example, a raw value of 1500000 with
                                // 6 decimals gives "1.5".
                                String balance = value.divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals())).toPlainString();
                                balanceAndIndex[0] = new BalanceAndIndex(balance, 0);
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
