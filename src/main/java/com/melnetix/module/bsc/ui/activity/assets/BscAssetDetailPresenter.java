/*
 * Loads the data for an asset detail screen: the transaction history and the balance of the active
 * wallet. Each query targets either the chain's native coin or, when the token has an address,
 * that token contract. An empty token address is the switch between the native and token paths in
 * both methods. Each request subscribes to an Rx stream from the inherited getNodeConfig() and
 * passes its result to the AssetDetailView callbacks. Nothing is delivered once the view has
 * detached.
 */
package com.melnetix.module.bsc.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecordBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import wallet.eth.transfer.SwapPresenter;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BscAssetDetailPresenter<V extends AssetDetailContract.AssetDetailView> extends SwapPresenter<V>
        implements AssetDetailContract.AssetDetailPresenterContract<V> {

    @Inject
    public BscAssetDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void getTransactionRecords(TokenMarketBean tokenBean, int page) {
        // Always requests with a fixed page size of 999999999, which is sent to the node config as
        // the string "999999999".
        fetchTransactionRecords(tokenBean, page, new BigInteger("999999999"));
    }

    /**
     * 返回交易记录
     *
     * @param page
     * @param pageSize
     */
    public void fetchTransactionRecords(TokenMarketBean tokenBean, int page, BigInteger pageSize) {
        // Records are queried for the address of the active BSC wallet. tokenBean only chooses the
        // list type and supplies the contract address, so it must not be null here, unlike in
        // getTokenBalance.
        BscWalletInfoBean walletInfoBean = this.getActiveBscWallet();

        // Both list queries receive "0" as their start block argument.
        String startBlock = "0";

        // TextUtils.isEmpty is true for both null and "", and either one selects the native
        // transaction list. The request runs on the io scheduler, and the callbacks run on the
        // Android main thread, so getView() is only touched from the UI thread.
        if (TextUtils.isEmpty(tokenBean.getAddress())) {
            //token 地址为空时，加载默认的BSC交易记录

            getNodeConfig().getTransactionList(walletInfoBean.getAddress(), pageSize.toString(), startBlock)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<TransactionRecordBean>() {
                // On any ApiException the view receives null rather than an empty list.
                @Override
                public void onError(ApiException e) {
                    // The view can detach while the request is in flight, and the result is then
                    // dropped.
                    if (isViewAttached()) {
                        getView().returnTranRecord(null);
                    }
                }

                @Override
                public void onNext(TransactionRecordBean transactionRecordBean) {
                    if (isViewAttached()) {
                        // Native records are read from getTransactions(), whereas the token branch
                        // below reads getLogs() from the same response type.
                        getView().returnTranRecord(transactionRecordBean.getTransactions());
                    }
                }
            });
        } else {
            //加载指定token的交易记录
            getNodeConfig().getTokenTransferList(walletInfoBean.getAddress(), tokenBean.getAddress(), pageSize.toString(), startBlock)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<TransactionRecordBean>() {

                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        getView().returnTranRecord(null);
                    }
                }

                @Override
                public void onNext(TransactionRecordBean transactionRecordBean) {
                    if (isViewAttached()) {
                        // Token transfer records come from the logs field of the response.
                        getView().returnTranRecord(transactionRecordBean.getLogs());
                    }
                }
            });
        }


    }

    @Override
    public void getTokenBalance(TokenMarketBean tokenBean) {
        // The active wallet from the node config only gates the request. The queried address comes
        // from getActiveWalletAddress() below.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        AppDataManager.getInstance().getBlockChain();

        // If there is no active address, nothing is requested and the view gets no callback.
        if (TextUtils.isEmpty(activeWallet.getAddress())) {
            return;
        }

        // A one-element array lets the anonymous subscribers store a result. Java requires
        // captured locals to be effectively final, and the array reference stays final while its
        // slot is written.
        final BalanceAndIndex[] mBalance = {null};
        // A null tokenBean also ends without any request or callback.
        if (tokenBean != null) {
            String activeAddress = getActiveWalletAddress();
            if (TextUtils.isEmpty(tokenBean.getAddress())) {
                // An empty contract address means the native balance is read through web3j as an
                // EthGetBalance.
                applyRxSchedulers(getNodeConfig().getBalance(getWeb3jOne(), activeAddress)).subscribe(new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onNext(EthGetBalance balance) {
                        if (isViewAttached()) {
                            // Converts wei to whole coins by dividing by 10^18. For example,
                            // 2500000000000000000 wei becomes "2.5". toPlainString keeps small
                            // values out of exponent form such as "1E-8".
                            String retBalance = Convert.fromWei(balance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                            // Every balance sent by this method carries index 0.
                            mBalance[0] = new BalanceAndIndex(retBalance, 0);
                            getView().returnErc20TokenBalance(mBalance[0]);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            } else {
                // The token balance is read from the contract as a raw integer amount.
                getNodeConfig().getContractBalance(getWeb3jOne(), activeAddress, tokenBean.getAddress()).subscribe(new BaseSubscriber<BigInteger>() {
                    @Override
                    public void onNext(BigInteger balance) {
                        if (isViewAttached()) {
                            // Scales the raw amount by the token's decimals. For example, 1500000
                            // with 6 decimals gives 1500000 / 10^6 = "1.5". Dividing by a power of
                            // ten always terminates, so divide without a MathContext does not
                            // throw here.
                            String retBalance = new BigDecimal(balance.toString()).divide(BigDecimal.TEN.pow(tokenBean.getDecimals())).toPlainString();
                            mBalance[0] = new BalanceAndIndex(retBalance, 0);
                            getView().returnErc20TokenBalance(mBalance[0]);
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
