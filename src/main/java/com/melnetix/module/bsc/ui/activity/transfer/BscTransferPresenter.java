/*
 * Loads balances, gas prices, nonces, contacts and gas estimates for a BSC transfer screen and
 * pushes each result back to the attached view. Each network request is an rx Observable moved
 * onto background and main threads through applyRxSchedulers or RxSchedulers.ioMainTransformer. An
 * anonymous subscriber then consumes it, and its callbacks check isViewAttached() before touching
 * the view. Native BNB balances are converted from wei with Convert.Unit.ETHER, while token
 * balances are divided by 10 to the token's decimals. Gas price comes from the node config's
 * oracle first and falls back to the node's own eth_gasPrice, reshaped into the same
 * GasPriceOracle type.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.remote.api.WalletApi;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import rx.functions.Func2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.utils.Convert;

/**
 * Presenter for the BSC transfer screen. Every view callback is guarded by isViewAttached().
 */
public class BscTransferPresenter<V extends TransferContracts.TransferView>
        extends WalletPresenter<V> implements TransferContracts.TransferPresenter<V> {

    /**
     * Dagger-injected. All three dependencies pass straight to WalletPresenter, and the
     * getNodeConfig(), getWeb3jOne(), getView() and scheduler helpers used below are inherited
     * rather than defined here.
     */
    @Inject
    public BscTransferPresenter(Context context, WalletApi walletApi, PluginProvider activePlugin) {
        super(context, walletApi, activePlugin);
    }

    @Override
    public void saveRecentAddress(String address, String blockChain) {
        // With no node config or no attached view the lookup is skipped entirely, so the view then
        // receives no getAddressInfoSuccess callback at all.
        if (getNodeConfig() != null && isViewAttached()) {
            // Fetches AddressInfo for the address on the given chain; the view gets the result, or
            // null when the lookup fails.
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, blockChain))
                    .subscribe(new BaseSubscriber<AddressInfo>(){

                        @Override
                        public void onError(ApiException e) {
                            // The toast is shown even after the view detaches; null is then
                            // delivered so a failed lookup still ends in one getAddressInfoSuccess
                            // call.
                            handleErrorWithToast(e);
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(null);
                            }

                        }

                        @Override
                        public void onNext(AddressInfo o) {
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(o);
                            }
                        }
                    });
        }
    }

    @Override
    public void loadBalance(TokenMarketBean tokenMarketBean) {
        String address = getActiveWalletAddress();

        // getView() is called while the chain is being built, so this method expects the view to
        // be attached when invoked; bindLifecycle is composed before ioMainTransformer.
        getNodeConfig().getBalance(getWeb3jOne(), address)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new BaseSubscriber<EthGetBalance>() {

                    @Override
                    public void onError(ApiException e) {
                        // A null balance is sent before the error, so the view must accept null in
                        // returnAndTokenBalance.
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(null);
                            getView().onError(e);
                        }

                    }

                    @Override
                    public void onNext(EthGetBalance ethGetBalance) {
                        // Divides wei by 10^18 via Convert.Unit.ETHER; e.g. 1500000000000000000
                        // becomes "1.5". toPlainString keeps small balances out of scientific
                        // notation such as 1E-7.
                        String balanceStr = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER)
                                .toPlainString();

                        // The native amount fills the first slot and the token slot stays empty;
                        // the token branch of loadTokenInfo fills the opposite slot.
                        EthAndTokenBalance balance = new EthAndTokenBalance(balanceStr, "");
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(balance);
                        }
                    }
                });
    }

    @Override
    public void loadTokenInfo(TokenMarketBean tokenMarketBean) {
        String address = getActiveWalletAddress();

        // Native BNB is recognised only by symbol "BNB" together with an empty, non-null contract
        // address; any other pair, including a null address, takes the contract-balance path.
        if ("BNB".equals(tokenMarketBean.getSymbol()) && "".equals(tokenMarketBean.getAddress())) {
            getNodeConfig().getBalance(getWeb3jOne(), address)
                    .compose(getView().bindLifecycle())
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new BaseSubscriber<EthGetBalance>() {

                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(null);
                                getView().onError(e);
                            }

                        }

                        @Override
                        public void onNext(EthGetBalance ethGetBalance) {
                            String balanceStr = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER)
                                    .toPlainString();

                            EthAndTokenBalance balance = new EthAndTokenBalance(balanceStr, "");
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(balance);
                            }
                        }
                    });
        } else {
            // Reads the wallet's raw integer balance from the token contract at the item's
            // address.
            getNodeConfig().getContractBalance(getWeb3jOne(), address, tokenMarketBean.getAddress())
                    .compose(getView().bindLifecycle())
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new BaseSubscriber<BigInteger>() {

                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(null);
                                getView().onError(e);
                            }

                        }

                        @Override
                        public void onNext(BigInteger balance) {
                            // Scales by the token's decimals; e.g. 2500000 with 6 decimals gives
                            // 2.5. The divisor is a power of ten, so the exact BigDecimal.divide
                            // always terminates.
                            BigDecimal decimals = new BigDecimal(balance).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals()));
                            // The token amount goes in the second slot with the native slot empty,
                            // the reverse of the BNB branch.
                            EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance("", decimals.toPlainString());
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(ethAndTokenBalance);
                            }

                        }
                    });
        }
    }

    // Reports true when the pending nonce is ahead of the latest confirmed one.
    public void checkPendingTransaction(String address) {
        // Each count request subscribes on the io scheduler separately, so the latest and pending
        // queries can run at the same time before zip pairs them.
        rx.Observable<EthGetTransactionCount> o1 = getWeb3jOne().ethGetTransactionCount(address, DefaultBlockParameterName.LATEST)
                .observable()
                .subscribeOn(rx.schedulers.Schedulers.io());
        rx.Observable<EthGetTransactionCount> o2 = getWeb3jOne().ethGetTransactionCount(address, DefaultBlockParameterName.PENDING)
                .observable()
                .subscribeOn(rx.schedulers.Schedulers.io());
        // zip emits once both counts have arrived; an error from either request ends the stream in
        // onError instead.
        rx.Observable.zip(o1, o2, new Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
            @Override
            public Boolean call(EthGetTransactionCount ethGetTransactionCount1, EthGetTransactionCount ethGetTransactionCount2) {
                // Latest is the first argument and pending the second; e.g. latest 7 and pending 8
                // gives true, while equal counts give false.
                return ethGetTransactionCount1
                        .getTransactionCount()
                        .compareTo(ethGetTransactionCount2.getTransactionCount()) < 0;
            }
        })
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isViewAttached()) {
                            getView().checkPendingStatus(aBoolean);
                        }
                    }

                });

    }

    /**
     * Queries the node config's gas oracle with the fixed argument 1005. On any error it falls
     * back to fetchGasPrice, so the view gets a price from one source or an error from the
     * fallback.
     */
    public void getGasPrice() {
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1005))
                .subscribe(new BaseSubscriber<GasPriceOracle>() {
                    @Override
                    public void onNext(GasPriceOracle gasPriceOracle) {
                        if (isViewAttached()) {
                            getView().returnGasPrice(gasPriceOracle);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No error reaches the view from the oracle; the node's own gas price is
                        // tried instead.
                        fetchGasPrice();
                    }
                });
    }

    /**
     * Gets the gas price straight from the node and reshapes it into a GasPriceOracle, so the view
     * handles oracle and node prices the same way.
     */
    public void fetchGasPrice() {
        applyRxSchedulers(getWeb3jOne().ethGasPrice().observable())
                .subscribe(new BaseSubscriber<EthGasPrice>() {

                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGasPrice ethGasPrice) {
                        // Converts wei to gwei by dividing by 10^9, which always terminates; e.g.
                        // 5000000000 wei gives 5.
                        BigDecimal gasPrice = new BigDecimal(ethGasPrice.getGasPrice()).divide(BigDecimal.TEN.pow(9));
                        GasPriceOracle gasPriceOracle = new GasPriceOracle();
                        // Fast is one gwei above the node price while safe-low and standard equal
                        // it; e.g. 5 gives fast "6", and safeLow and standard "5".
                        gasPriceOracle.setFast(gasPrice.add(new BigDecimal("1")).toString());
                        gasPriceOracle.setSafeLow(gasPrice.toString());
                        gasPriceOracle.setStandard(gasPrice.toString());
                        if (isViewAttached()) {
                            getView().returnGasPrice(gasPriceOracle);
                        }
                    }
                });
    }


    /**
     * Reads the transaction count at the pending block, which also counts this address's
     * not-yet-mined transactions.
     */
    public void getBscTransactionCount(String address) {
        applyRxSchedulers(getWeb3jOne().ethGetTransactionCount(address, DefaultBlockParameterName.PENDING).observable())
                .subscribe(new BaseSubscriber<EthGetTransactionCount>() {
                    @Override
                    public void onNext(EthGetTransactionCount ethGetTransactionCount) {
                        // A JSON-RPC error reply arrives through onNext, not onError; it is
                        // dropped, so the view gets no callback in that case.
                        if (!ethGetTransactionCount.hasError() && isViewAttached()) {
                            getView().returnBscGetTransactionCount(ethGetTransactionCount.getTransactionCount());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }
                });
    }

    @Override
    public List<ContactAddressBean> getContacts(String search) {
        // Returns null, not an empty list, when no node config exists, so callers must null-check.
        // The search is scoped to the blockchain currently selected in AppDataManager.
        return getNodeConfig() != null ?
                getNodeConfig().findContactsByNameAndAddress(search, AppDataManager.getInstance().getBlockChain().getBlockChain()) :
                null;
    }

    @Override
    public void showTransactionExtra(TransactionExtra transactionExtra) {
        // A null extra sends no request and triggers no callback.
        if (transactionExtra != null) {

            Transaction transaction;
            // Token transfers are estimated as a call to the contract with encoded transfer data,
            // and plain transfers as a direct send to the recipient with empty data. Both use a 1
            // gwei gas price, zero value and no nonce or gas limit.
            if (!TextUtils.isEmpty(transactionExtra.getContractAddress())) {
                // A one-unit token transfer stands in for the real amount when estimating gas.
                Function function = new Function(
                        "transfer",
                        Arrays.<Type>asList(new Address(transactionExtra.getTo()), new Uint256(1)),
                        Collections.emptyList()
                );
                // Yields hex holding the 4-byte transfer selector followed by the ABI-encoded
                // recipient and amount.
                String encodedFunction = FunctionEncoder.encode(function);
                transaction = new Transaction(
                        transactionExtra.getFrom(),
                        null,
                        new BigInteger("1000000000"),
                        null,
                        transactionExtra.getContractAddress(),
                        new BigInteger("0"),
                        encodedFunction
                );
            } else {
                transaction = new Transaction(
                        transactionExtra.getFrom(),
                        null,
                        new BigInteger("1000000000"),
                        null,
                        transactionExtra.getTo(),
                        new BigInteger("0"),
                        ""
                );
            }

            applyRxSchedulers(getWeb3jOne().ethEstimateGas(transaction).observable())
                    .subscribe(new BaseSubscriber<EthEstimateGas>() {
                        @Override
                        public void onNext(EthEstimateGas ethEstimateGas) {
                            // As with the nonce query, a node-side error comes through onNext and
                            // is ignored without a callback; getAmountUsed carries the estimated
                            // gas units.
                            if (!ethEstimateGas.hasError() && isViewAttached()) {
                                getView().returnEthEstimateGas(ethEstimateGas.getAmountUsed());
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            e.getLocalizedMessage();
                            if (isViewAttached()) {
                                getView().onError(e);
                            }
                        }
                    });
        }
    }
}
