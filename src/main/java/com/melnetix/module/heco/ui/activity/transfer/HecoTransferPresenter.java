/*
 * Presenter for a HECO transfer screen. It asks the chain node, through the web3j client and the
 * node config, for address info, balances, gas prices, nonces, pending status and gas estimates,
 * and passes each result to the view. Every request runs asynchronously through RxJava. Callbacks
 * check isViewAttached before calling the view, so a response that arrives after the view has
 * detached is dropped. Failures usually go to view.onError, and balance failures send a null
 * balance first. getGasPrice falls back to loadGasPrice when the gas oracle fails.
 */
package com.melnetix.module.heco.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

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

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.token.heco.HecoChainConfig;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.utils.Convert;

/**
 * The class is generic in the view type, so any TransferView implementation can attach to it.
 * Instances come from TransferPresenterFactory or from constructor injection.
 */
public class HecoTransferPresenter<V extends TransferContract.TransferView> extends WalletPresenter<V> implements TransferContract.Presenter<V> {

    @Inject
    public HecoTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }

    @Override
    public void saveAddress(String address, String mark) {
        // If there is no node config or no attached view, the method returns without any callback,
        // so the view receives neither a result nor a null.
        if (getNodeConfig() == null || !isViewAttached()) return;

        applyRxSchedulers(getNodeConfig().getAddressInfo(address, mark)).subscribe(new BaseSubscriber<AddressInfo>() {
            @Override
            public void onError(ApiException ex) {
                // After the toast, null is delivered so the view can leave its waiting state even
                // though the lookup failed.
                handleErrorWithToast(ex);
                if (isViewAttached()) {
                    getView().getAddressInfoSuccess(null);
                }
            }

            @Override
            public void onNext(AddressInfo addressInfo) {
                if (isViewAttached()) {
                    getView().getAddressInfoSuccess(addressInfo);
                }
            }
        });
    }

    @Override
    public void queryBalance(TokenMarketBean tokenMarket) {
        // The tokenMarket argument is not used here. Only the native-coin balance of the active
        // wallet is requested.
        final String address = getActiveWalletAddress();
        getNodeConfig()
                .getBalance(getWeb3jSeven(), address)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(null);
                            getView().onError(ex);
                        }

                    }

                    @Override
                    public void onNext(EthGetBalance ethGetBalance) {
                        // Converts wei to whole coins. For example, 1500000000000000000 wei
                        // becomes "1.5". toPlainString keeps large or small values out of exponent
                        // notation.
                        String ethBalance = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                        // The token part is left empty because this result is the native balance
                        // only.
                        EthAndTokenBalance andTokenBalance = new EthAndTokenBalance(ethBalance, "");
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(andTokenBalance);
                        }
                    }
                });
    }

    @Override
    public void queryGasPrice(TokenMarketBean tokenMarket) {
        final String address = getActiveWalletAddress();
        // Despite its name, this method reports balances. The native coin is chosen only when the
        // alias equals the chain alias and the contract address is the empty string. Every other
        // market is read as a contract token balance.
        if (HecoChainConfig.getAlias().equals(tokenMarket.getAlias()) && "".equals(tokenMarket.getAddress())) {
            getNodeConfig()
                    .getBalance(getWeb3jSeven(), address)
                    .compose(getView().bindLifecycle())
                    .subscribe(new BaseSubscriber<EthGetBalance>() {
                        @Override
                        public void onError(ApiException ex) {
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(null);
                                getView().onError(ex);
                            }

                        }

                        @Override
                        public void onNext(EthGetBalance ethGetBalance) {
                            String ethBalance = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                            EthAndTokenBalance andTokenBalance = new EthAndTokenBalance(ethBalance, "");
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(andTokenBalance);
                            }
                        }
                    });
        } else {
            getNodeConfig()
                    .getContractBalance(getWeb3jSeven(), address, tokenMarket.getAddress())
                    .compose(getView().bindLifecycle())
                    .subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onError(ApiException ex) {
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(null);
                                getView().onError(ex);
                            }
                        }

                        @Override
                        public void onNext(BigInteger bigInteger) {
                            // Divides the raw token integer by 10^decimals. For example, 2500000
                            // with decimals 6 becomes "2.5". Dividing by a power of ten always
                            // terminates, so divide without a rounding mode does not throw.
                            EthAndTokenBalance andTokenBalance = new EthAndTokenBalance("", new BigDecimal(bigInteger).divide(BigDecimal.TEN.pow(tokenMarket.getDecimals())).toPlainString());
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(andTokenBalance);
                            }
                        }
                    });
        }
    }

    /**
     * The LATEST nonce counts mined transactions, and the PENDING nonce also counts those waiting
     * in the pool. zip waits for both. The result is true when the latest nonce is lower, for
     * example 5 against 7, which means transactions from this address are still unconfirmed.
     */
    public void checkPendingStatus2(String walletAddress) {

        Observable<EthGetTransactionCount> countObservableLatest = getWeb3jSeven().ethGetTransactionCount(walletAddress,
                DefaultBlockParameterName.LATEST).observable().subscribeOn(Schedulers.io());

        Observable<EthGetTransactionCount> countObservablePending = getWeb3jSeven().ethGetTransactionCount(walletAddress,
                DefaultBlockParameterName.PENDING).observable().subscribeOn(Schedulers.io());

        Observable.zip(countObservableLatest, countObservablePending, new Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
            @Override
            public Boolean call(EthGetTransactionCount ethGetTransactionCount, EthGetTransactionCount ethGetTransactionCount2) {
                return (ethGetTransactionCount.getTransactionCount().compareTo(ethGetTransactionCount2.getTransactionCount()) < 0);
            }
        }).compose(RxSchedulers.applySchedulers()).subscribe(new ProgressSubscriber<Boolean>(getContext()) {

            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    getView().onError(ex);
                }
            }

            @Override
            public void onNext(Boolean b) {
                if (isViewAttached()) {
                    getView().checkPendingStatus(b);
                }
            }
        });
    }

    public void getGasPrice() {
        // On failure the oracle result is replaced by loadGasPrice, so the view still receives a
        // GasPriceOracle built from the node's eth_gasPrice.
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1008)).subscribe(new BaseSubscriber<GasPriceOracle>() {
            @Override
            public void onError(ApiException ex) {
                loadGasPrice();
            }

            @Override
            public void onNext(GasPriceOracle gasPriceOracle) {
                if (isViewAttached()) {
                    getView().returnGasPrice(gasPriceOracle);
                }
            }
        });
    }


    public void loadGasPrice() {
        applyRxSchedulers(getWeb3jSeven().ethGasPrice().observable()).subscribe(new BaseSubscriber<EthGasPrice>() {
            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
                if (isViewAttached()) {
                    getView().onError(ex);
                }
            }

            @Override
            public void onNext(EthGasPrice ethGasPrice) {
                // Divides wei by 10^9 to get gwei. For example, 5000000000 wei gives 5, which sets
                // safeLow and standard to 5 and fast to 6, one gwei higher.
                BigDecimal gasPriceValue = new BigDecimal(ethGasPrice.getGasPrice()).divide(BigDecimal.TEN.pow(9));
                final GasPriceOracle mGasPriceOracle = new GasPriceOracle();
                BigDecimal afterValue = gasPriceValue.add(new BigDecimal("1"));
                mGasPriceOracle.setFast(afterValue.toString());
                mGasPriceOracle.setSafeLow(gasPriceValue.toString());
                mGasPriceOracle.setStandard(gasPriceValue.toString());
                if (isViewAttached()) {
                    getView().returnGasPrice(mGasPriceOracle);
                }
            }
        });
    }

    public void getTransactionCount(String address) {
        // Uses the PENDING nonce so that a new transaction is numbered after any unconfirmed ones.
        // A response carrying an RPC error is dropped without any view callback.
        applyRxSchedulers(getWeb3jSeven().ethGetTransactionCount(address, DefaultBlockParameterName.PENDING).observable()).subscribe(new BaseSubscriber<EthGetTransactionCount>() {
            @Override
            public void onNext(EthGetTransactionCount transactionCount) {
                if (!transactionCount.hasError() && isViewAttached()) {
                    getView().returnHecoGetTransactionCount(transactionCount.getTransactionCount());
                }
            }

            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    getView().onError(ex);
                }
            }
        });
    }

    @Override
    public List<ContactAddressBean> queryContacts(String key) {
        if (getNodeConfig() != null) {
            return getNodeConfig().findContactsByNameAndAddress(key, AppDataManager.getInstance().getBlockChain().getBlockChain());
        }
        return null;
    }

    @Override
    public void estimateGas(TransactionExtra extra) {
        if (extra != null) {
            Transaction transaction;
            if (!TextUtils.isEmpty(extra.getContractAddress())) {
                // For a token, the estimate is for an encoded transfer(to, 1) call sent to the
                // contract. The amount is fixed at one base unit, so the estimate does not depend
                // on the amount the user entered.
                Function function = new Function(
                        "transfer",
                        Arrays.asList(new Address(extra.getTo()),
                                new Uint256(1)),
                        Collections.emptyList());
                String data = FunctionEncoder.encode(function);
                // Nonce and gas limit are null, the gas price is fixed at 1000000000 wei, and the
                // native value is zero because the token amount travels in data.
                transaction = new Transaction(extra.getFrom(), null, new BigInteger("1000000000"), null, extra.getContractAddress(),
                        new BigInteger("0"), data);
            } else {
                // A native transfer is estimated as a plain call to the recipient with zero value
                // and empty data.
                transaction = new Transaction(extra.getFrom(), null, new BigInteger("1000000000"), null, extra.getTo(), new BigInteger("0"), "");
            }


            applyRxSchedulers(getWeb3jSeven().ethEstimateGas(transaction).observable()).subscribe(new BaseSubscriber<EthEstimateGas>() {

                @Override
                public void onError(ApiException ex) {
                    ex.getLocalizedMessage();
                    if (isViewAttached()) {
                        getView().onError(ex);
                    }
                }

                @Override
                public void onNext(EthEstimateGas ethEstimateGas) {
                    // An estimate that carries an RPC error is dropped without calling the view.
                    if (!ethEstimateGas.hasError() && isViewAttached()) {
                        getView().returnEthEstimateGas(ethEstimateGas.getAmountUsed());
                    }
                }
            });
        }
    }

}
