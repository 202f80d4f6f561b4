/*
 * Presenter for a Polygon transfer screen: each public method starts one asynchronous request,
 * against the node config or the web3j client from getWeb3jTen, and hands the result to the view
 * through a callback such as returnAndTokenBalance, returnGasPrice or returnEthEstimateGas. No
 * result is stored in the presenter. Every subscriber checks isViewAttached before it touches the
 * view, because the view can detach while a request is still running. Most failures go to
 * view.onError, but getGasPrice falls back to loadGasPrice instead. Raw integer amounts are
 * converted to decimal strings here, so the view receives values that are ready to display.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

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

import app.remote.api.WalletApi;
import matic.config.MaticConfig;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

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
 * Keeps no fields of its own; the view, the node config and the web3j client all come through
 * inherited accessors.
 */
public class PolygonTransferPresenter<V extends PolygonTransferContract.PolygonTransferView>
        extends WalletPresenter<V> implements PolygonTransferContract.PolygonTransferPresenter<V> {

    /**
     * Injected constructor; PolygonTransferPresenterFactory calls it with provider values and then
     * runs members injection.
     */
    @Inject
    public PolygonTransferPresenter(Context context, WalletApi walletApi, PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    /**
     * Looks up AddressInfo for the address and currency and reports it through
     * getAddressInfoSuccess; nothing happens when there is no node config or no attached view.
     */
    @Override
    public void saveContact(String address, String currency) {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, currency))
                    .subscribe(new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onFailure(ApiException e) {
                            // After the toast the view is still called, with null, so
                            // implementations of getAddressInfoSuccess must accept null.
                            handleErrorWithToast(e);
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
    }

    /**
     * Always queries the native coin balance of the active wallet, whatever currencyBean holds,
     * and reports it in the first field of EthAndTokenBalance with the token field left empty. A
     * view must be attached, since getView().bindLifecycle() is read before any check.
     */
    @Override
    public void fetchBalance(TokenMarketBean currencyBean) {
        String mainAddress = getActiveWalletAddress();
        getNodeConfig().getBalance(getWeb3jTen(), mainAddress)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onFailure(ApiException e) {
                        if (isViewAttached()) {
                            // The view gets a null balance first and then the error.
                            getView().returnAndTokenBalance(null);
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetBalance ethGetBalance) {
                        // Convert.fromWei divides by 10^18, so 1500000000000000000 wei gives
                        // "1.5"; toPlainString keeps small balances out of exponent notation.
                        String balance = Convert.fromWei(ethGetBalance.getBalance().toString(),
                                Convert.Unit.ETHER).toPlainString();
                        EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(balance, "");


                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(ethAndTokenBalance);
                        }
                    }
                });
    }

    /**
     * Reports a balance for fetchPriceBean. The native branch is taken only when the symbol equals
     * MaticConfig.getTokenSymbol() and the address is exactly the empty string; a null address
     * goes to the token branch.
     */
    @Override
    public void fetchGasPrice(TokenMarketBean fetchPriceBean) {
        String walletAddress = getActiveWalletAddress();
        if (MaticConfig.getTokenSymbol().equals(fetchPriceBean.getSymbol())
                && "".equals(fetchPriceBean.getAddress())) {
            getNodeConfig().getBalance(getWeb3jTen(), walletAddress)
                    .compose(getView().bindLifecycle())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new BaseSubscriber<EthGetBalance>() {
                        @Override
                        public void onFailure(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(null);
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(EthGetBalance ethGetBalance) {
                            String balance = Convert.fromWei(ethGetBalance.getBalance().toString(),
                                    Convert.Unit.ETHER).toPlainString();
                            EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(balance, "");


                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(ethAndTokenBalance);
                            }
                        }
                    });
        } else {
            // Token branch: the raw contract balance for the wallet goes into the second field of
            // EthAndTokenBalance, and the first field stays empty.
            getNodeConfig().getContractBalance(getWeb3jTen(), walletAddress, fetchPriceBean.getAddress())
                    .compose(getView().bindLifecycle())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onFailure(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(null);
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(BigInteger balance) {
                            BigDecimal ethBalance = new BigDecimal(balance);
                            // Dividing by a power of ten always terminates, so no MathContext is
                            // needed; for example, 2500000 with 6 decimals gives "2.5". Decimals
                            // must not be negative, because BigDecimal.pow throws on a negative
                            // exponent.
                            EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance("", ethBalance.divide(BigDecimal.TEN.pow(fetchPriceBean.getDecimals())).toPlainString());
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(ethAndTokenBalance);
                            }
                        }
                    });
        }
    }

    /**
     * Compares the LATEST nonce with the PENDING nonce for from. True means at least one
     * transaction from the address is still waiting: latest 7 and pending 8 gives true, while
     * equal counts give false.
     */
    public void checkPendingTransaction(String from) {
        // Both counts are requested in parallel on the io scheduler; zip waits for both and fails
        // if either fails.
        Observable.zip(
                getWeb3jTen()
                        .ethGetTransactionCount(from, DefaultBlockParameterName.LATEST)
                        .observable().subscribeOn(Schedulers.io()),
                getWeb3jTen()
                        .ethGetTransactionCount(from, DefaultBlockParameterName.PENDING)
                        .observable().subscribeOn(Schedulers.io()),
                new Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
                    @Override
                    public Boolean call(EthGetTransactionCount firstNonceCount, EthGetTransactionCount secondNonceCount) {
                        return firstNonceCount.getTransactionCount()
                                .compareTo(secondNonceCount.getTransactionCount()) < 0;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isViewAttached()) {
                            getView().checkPendingStatus(aBoolean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }
                });
    }

    /**
     * Tries the node config's gas price oracle first, with the fixed argument 1011, and on any
     * failure falls back to loadGasPrice. Either way the view gets returnGasPrice.
     */
    public void getGasPrice() {
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1011)).subscribe(new BaseSubscriber<GasPriceOracle>() {
            @Override
            public void onFailure(ApiException e) {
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

    /**
     * Builds a GasPriceOracle from the node's single gas price. Wei divided by 10^9 gives gwei;
     * safeLow and standard take that value and fast adds one. For example, 30000000000 wei gives
     * 30, 30 and 31. The code uses toString, so a price of 1 wei comes out as 1E-9.
     */
    public void loadGasPrice() {
        applyRxSchedulers(getWeb3jTen()
                .ethGasPrice()
                .observable())
                .subscribe(new BaseSubscriber<EthGasPrice>() {

                    @Override
                    public void onNext(EthGasPrice ethGasPrice) {
                        BigDecimal gasFir = new BigDecimal(ethGasPrice.getGasPrice())
                                .divide(BigDecimal.TEN.pow(9));
                        GasPriceOracle gasPriceOracle = new GasPriceOracle();
                        gasPriceOracle.setFast(gasFir.add(new BigDecimal("1")).toString());
                        gasPriceOracle.setSafeLow(gasFir.toString());
                        gasPriceOracle.setStandard(gasFir.toString());
                        if (isViewAttached()) {
                            getView().returnGasPrice(gasPriceOracle);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }
                });
    }


    /**
     * The PENDING nonce also counts queued transactions, so it is the nonce that the next
     * transaction from the address takes. A response carrying a JSON-RPC error is dropped without
     * any callback.
     */
    public void getPendingTransactionCount(String address) {
        applyRxSchedulers(getWeb3jTen()
                .ethGetTransactionCount(address, DefaultBlockParameterName.PENDING)
                .observable())
                .subscribe(new BaseSubscriber<EthGetTransactionCount>() {

                    @Override
                    public void onNext(EthGetTransactionCount ethGetTransactionCount) {
                        if (!ethGetTransactionCount.hasError() && isViewAttached()) {
                            getView().returnPolygonGetTransactionCount(ethGetTransactionCount.getTransactionCount());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }
                });
    }

    /**
     * Synchronous lookup scoped to the current chain from AppDataManager; it returns null, not an
     * empty list, when there is no node config.
     */
    @Override
    public List<ContactAddressBean> findContacts(String address) {
        return getNodeConfig() != null ? getNodeConfig().queryContactsByAddress(address, AppDataManager.getInstance().getBlockChain().getBlockChain()) : null;
    }

    /**
     * Only estimates gas and sends nothing. It builds a call from from.getFrom() with a gas price
     * of 1 gwei, no nonce and no gas limit, passes it to eth_estimateGas, and reports the amount
     * through returnEthEstimateGas. A null argument does nothing.
     */
    @Override
    public void sendTransaction(TransactionExtra from) {
        if (from != null) {
            Transaction transaction;
            // A non-empty contract address means a token transfer: the data encodes transfer(to,
            // 1) and the call goes to the contract with zero native value.
            if (!TextUtils.isEmpty(from.getContractAddress())) {
                // 获取交易额度
                Function function = new Function("transfer",
                        Arrays.asList(new Address(from.getTo()), new Uint256(1)),
                        Collections.emptyList());
                String encodedFunc = FunctionEncoder.encode(function);
                transaction = Transaction.createFunctionCallTransaction(
                        from.getFrom(),
                        null,
                        new BigInteger("1000000000"), // 1 gwei
                        null,
                        from.getContractAddress(),
                        new BigInteger("0"),
                        encodedFunc);
            } else {
                // Native transfer: the call goes straight to the recipient with value zero and
                // empty data.
                transaction = new Transaction(
                        from.getFrom(), null,
                        new BigInteger("1000000000"),
                        null,
                        from.getTo(),
                        new BigInteger("0"),
                        "");
            }
            applyRxSchedulers(
                    getWeb3jTen().ethEstimateGas(transaction)
                            .observable())
                    .subscribe(new BaseSubscriber<EthEstimateGas>() {
                        @Override
                        public void onFailure(ApiException e) {
                            e.getLocalizedMessage();
                            if (isViewAttached()) {
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(EthEstimateGas ethEstimateGas) {
                            // A response with an error object is silently dropped, so the view
                            // gets neither a gas amount nor onError.
                            if (!ethEstimateGas.hasError() && isViewAttached()) {
                                getView().returnEthEstimateGas(ethEstimateGas.getAmountUsed());
                            }
                        }
                    });
        }
    }
}
