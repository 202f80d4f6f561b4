/*
 * Turns a token into a readable balance for the active wallet, loads the token's records, and
 * pushes both to the attached view. getTokenBalance queries the native coin when the token has no
 * contract address and the token contract otherwise. It scales the raw integer result to a plain
 * decimal string and delivers it through returnErc20TokenBalance. Each callback checks
 * isViewAttached first, so a result that arrives after the view detaches is dropped.
 */
package com.melnetix.module.daldalin.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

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

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import wallet.eth.transfer.SwapPresenter;

/**
 * Loads the active wallet's balance for one token and hands it to the view as a decimal string;
 * loads the token's records for the view too.
 */
public class AssetDetailPresenter<V extends AssetDetailContract.View> extends SwapPresenter<V> implements AssetDetailContract.Presenter<V> {

    @Inject
    public AssetDetailPresenter(Context context, WalletApi api, PluginProvider pluginProvider) {
        super(context, api, pluginProvider);
    }


    /**
     * Hands the token to the inherited loadRecords and forwards the resulting list to
     * returnTranRecord, but only while a view is attached.
     */
    public void getTokenBalanceWithIndex(TokenMarketBean token, int position) {
        loadRecords(token, records -> {
            if (isViewAttached()) {
                getView().returnTranRecord(records);
            }
        });
    }

    @Override
    public void getTokenBalance(TokenMarketBean token) {
        // 获取余额
        final ActiveWallet wallet = getNodeConfig().getActiveWallet();
        AppDataManager.getInstance().getBlockChain();
        // No request is made when the active wallet's address is null or empty, since
        // TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(wallet.getAddress())) {

            // One-element array, so the anonymous subscribers can store the result from their
            // callbacks even though a captured local must be effectively final.
            final BalanceAndIndex[] balanceAndIndex = {null};
            if (token != null) {
                String address = getActiveWalletAddress();
                // no contract address: query the chain's native coin balance
                if (TextUtils.isEmpty(token.getAddress())) {
                    applyRxSchedulers(getNodeConfig().getBalance(getWeb3jFourteen(), address)).subscribe(
                            new BaseSubscriber<EthGetBalance>() {
                                @Override
                                public void onNext(EthGetBalance bigDecimal) {
                                    if (isViewAttached()) {
                                        // Converts wei to ether: a balance of 1500000000000000000
                                        // wei becomes 1.5, and toPlainString keeps large or tiny
                                        // values out of exponent notation.
                                        String result = Convert.fromWei(bigDecimal.getBalance().toString()
                                                , Convert.Unit.ETHER).toPlainString();
                                        balanceAndIndex[0] = new BalanceAndIndex(result, 0);
                                        getView().returnErc20TokenBalance(balanceAndIndex[0]);
                                    }
                                }

                                // A failed native balance request ends here and produces no view
                                // callback.
                                @Override
                                public void onError(ApiException e) {

                                }
                            }
                    );
                } else {
                    // Queries the token contract's balance for the same wallet address used by the
                    // native branch.
                    getNodeConfig().getContractBalance(getWeb3jFourteen(), address, token.getAddress()).subscribe(
                            new BaseSubscriber<BigInteger>() {
                                @Override
                                public void onNext(BigInteger bigInteger) {
                                    if (isViewAttached()) {
                                        BigDecimal decimal = new BigDecimal(bigInteger.toString());
                                        // Shifts the raw integer by the token's decimals, so
                                        // 2500000 with 6 decimals gives 2.5. Dividing by a power
                                        // of ten always terminates, so this divide without a
                                        // rounding mode does not throw for a non-negative decimals
                                        // value.
                                        String result = decimal.divide(BigDecimal.TEN.pow(token.getDecimals()))
                                                .toPlainString();
                                        balanceAndIndex[0] = new BalanceAndIndex(result, 0);
                                        getView().returnErc20TokenBalance(balanceAndIndex[0]);
                                    }
                                }

                                // A failed contract balance request also ends without a view
                                // callback.
                                @Override
                                public void onError(ApiException e) {
                                }
                            }
                    );
                }
            }
        }
    }
}
