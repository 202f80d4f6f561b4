/*
 * Loads the active wallet's balance and transaction records for one asset on the Polygon screen
 * and hands them to the view. Both methods split on the TokenMarketBean's contract address: an
 * empty one means the chain's native coin, and any other means a token contract. Each request
 * comes from getNodeConfig(), passes through applyRxSchedulers and is subscribed with a
 * BaseSubscriber. Its onNext reaches the view only while isViewAttached() holds, so a result that
 * arrives after the screen detaches is dropped.
 */
package com.melnetix.module.polygon.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.TransactionRecordBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import wallet.eth.transfer.SwapPresenter;

public class PolygonAssetDetailPresenter<V extends PolygonAssetDetailContract.View2>
        extends SwapPresenter<V>
        implements PolygonAssetDetailContract.Presenter<V> {

    @Inject
    public PolygonAssetDetailPresenter(Context mContext, WalletApi mService, PluginProvider mPluginsProvider) {
        super(mContext, mService, mPluginsProvider);


    }


    @Override
    public void loadBalance(TokenMarketBean tokenMarketBean) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        AppDataManager.getInstance().getBlockChain();
        // Without a wallet address there is nothing to query, so no request is made and the view
        // gets no callback.
        if(TextUtils.isEmpty(activeWallet.getAddress()))return;
        // A one-element array lets the anonymous subscribers below write the result, since a
        // captured local must be effectively final; index 0 is the only slot.
        final BalanceAndIndex[] mTokenBalances = {null};
        // A null token makes the whole method do nothing.
        if(tokenMarketBean!=null){
            String fromAddress = getActiveWalletAddress();
            // A token without a contract address is the chain's native coin
            if(TextUtils.isEmpty(tokenMarketBean.getAddress())){
                applyRxSchedulers(getNodeConfig().getBalance(getWeb3jTen(), fromAddress))
                        .subscribe(new BaseSubscriber<EthGetBalance>() {
                            @Override
                            public void onError(ApiException ex) {

                            }

                            @Override
                            public void onNext(EthGetBalance response) {
                                if (isViewAttached()) {
                                    // fromWei to ETHER divides by 10^18, so 1500000000000000000
                                    // wei becomes "1.5"; toPlainString keeps small amounts out of
                                    // exponent form, giving 0.0000001 rather than 1E-7.
                                    String balance = Convert.fromWei(response.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                                    mTokenBalances[0] = new BalanceAndIndex(balance,0);
                                    getView().returnErc20TokenBalance(mTokenBalances[0]);

                                }
                            }
                        });
            }else{
                applyRxSchedulers(getNodeConfig().getContractBalance(getWeb3jTen(),fromAddress,tokenMarketBean.getAddress())).subscribe(new BaseSubscriber<BigInteger>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(BigInteger balance) {
                        if(isViewAttached()){
                            // The raw contract integer is scaled by the token's decimals, so
                            // 2500000 with 6 decimals gives "2.5". Dividing by a power of ten
                            // always terminates, so the unscaled divide does not throw for a
                            // non-terminating result.
                            String balanceString = new BigDecimal(balance.toString()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals())).toPlainString();
                            mTokenBalances[0] = new BalanceAndIndex(balanceString,0);
                            getView().returnErc20TokenBalance(mTokenBalances[0]);

                        }


                    }
                });


            }

        }


    }

    /**
     * Fetches the active wallet's whole record list of the coin, or of the token's contract, from
     * block 0 in one request, as the BSC asset screen does, and hands it to the view (null on
     * failure).
     */
    @Override
    public void refreshBalance(TokenMarketBean tokenMarketBean, int refreshType) {
        String address = getActiveWalletAddress();
        // Unlike loadBalance, this dereferences tokenMarketBean at once, so it must not be null.
        // Both branches end as a List<TransactionRecord>: the coin history yields its transactions
        // and the token page yields its logs.
        rx.Observable<List<TransactionRecord>> records = TextUtils.isEmpty(tokenMarketBean.getAddress())
                ? getNodeConfig().getTransactionHistory(address, "999999999", "0").map(TransactionRecordBean::getTransactions)
                : getNodeConfig().getTransactionRecordPage(address, tokenMarketBean.getAddress(), "999999999", "0").map(TransactionRecordBean::getLogs);
        applyRxSchedulers(records).subscribe(new BaseSubscriber<List<TransactionRecord>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Null, not an empty list, marks a failed request, so the view must tell the
                    // two apart.
                    getView().returnTranRecord(null);
                }
            }

            @Override
            public void onNext(List<TransactionRecord> list) {
                if (isViewAttached()) {
                    getView().returnTranRecord(list);
                }
            }
        });
    }
}
