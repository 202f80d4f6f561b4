/*
 * Presenter for an Arbitrum transfer screen: it reads balances, nonces, gas prices and gas
 * estimates over JSON-RPC and hands each result to the attached view through a dedicated callback.
 * Each chain call builds a new Web3j client on the endpoint URL from getPoint(1009) and moves the
 * request off the main thread. Subscribers check isViewAttached before calling back, so results
 * that arrive after the screen detaches are dropped. Balances reach the view as
 * EthAndTokenBalance, with the native amount in the first slot and the token amount in the second.
 * Gas prices come from the oracle first and from the node only when the oracle fails.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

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
import app.wallet.AppDataManager;

import rx.Observable;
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
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.Ethereum;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Convert;

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * Node config, endpoints, schedulers, context and the view reference used below all come from
 * WalletPresenter.
 */
public class ArbitrumTransferPresenter<V extends ArbitrumTransferContract.TransferView> extends WalletPresenter<V> implements ArbitrumTransferContract.Presenter<V> {

    /**
     * Built by ArbitrumTransferPresenterFactory, and the three dependencies go straight to
     * WalletPresenter.
     */
    @Inject
    public ArbitrumTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Looks up AddressInfo for the address on the given chain and returns it through
     * getAddressInfoSuccess; this method stores nothing itself. It does nothing when node config
     * is missing or no view is attached.
     */
    @Override
    public void saveRecentAddress(String address, String chainName) {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, chainName))
                    .subscribe(new BaseSubscriber<AddressInfo>() {

                        @Override
                        public void onApiError(ApiException e) {
                            // The toast is raised before the attachment check, and a failure
                            // reaches the view as a null AddressInfo rather than through onError.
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
     * Reports the active wallet's native balance in the first slot of EthAndTokenBalance.
     * getView().bindLifecycle() runs when the request is built, so a view must be attached when
     * this is called.
     */
    @Override
    public void loadTokenBalance(TokenMarketBean tokenMarketBean) {
        String from = getActiveWalletAddress();
        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1009).getUrl(), buildWeb3HttpClient(), false));
        getNodeConfig().getBalance(web3j, from)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new BaseSubscriber<EthGetBalance>() {

                    @Override
                    public void onApiError(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(null);
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetBalance ethGetBalance) {
                        // getBalance is in wei and ETHER scales it by 10^18, so
                        // 1500000000000000000 becomes 1.5; toPlainString keeps small balances out
                        // of exponent form.
                        String balance = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                        EthAndTokenBalance balance1 = new EthAndTokenBalance(balance, "");
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(balance1);
                        }
                    }
                });
    }

    /**
     * The native path fills the first EthAndTokenBalance slot and the contract path fills the
     * second. As in loadTokenBalance, a view must be attached when this is called.
     */
    @Override
    public void refreshTokenInfo(TokenMarketBean tokenMarketBean) {
        String from = getActiveWalletAddress();
        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1009).getUrl(), buildWeb3HttpClient(), false));
        // The native coin has no contract address; tokens are read from their contract
        if ("ETH".equals(tokenMarketBean.getSymbol()) && "".equals(tokenMarketBean.getAddress())) {
            // This branch is taken only when the address is exactly the empty string; a null
            // address with symbol ETH goes to the contract branch.
            getNodeConfig().getBalance(web3j, from)
                    .compose(getView().bindLifecycle())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new BaseSubscriber<EthGetBalance>() {

                        @Override
                        public void onApiError(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(null);
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(EthGetBalance ethGetBalance) {
                            String balance = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                            EthAndTokenBalance balance1 = new EthAndTokenBalance(balance, "");
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(balance1);
                            }
                        }
                    });
        } else {
            getNodeConfig().getContractBalance(web3j, from, tokenMarketBean.getAddress())
                    .compose(getView().bindLifecycle())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onApiError(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(null);
                                getView().onError(e);
                            }
                        }
                        @Override
                        public void onNext(BigInteger balance) {
                            // Raw token units are divided by 10^decimals, and dividing by a power
                            // of ten always gives an exact quotient; for example 1500000 with 6
                            // decimals gives 1.5.
                            BigDecimal balance1 = new BigDecimal(balance).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals()));
                            EthAndTokenBalance balance2 = new EthAndTokenBalance("", balance1.toPlainString());
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(balance2);
                            }
                        }
                    });
        }
    }

    /**
     * Tells the view whether the address has transactions that are not yet mined. Both nonce
     * queries run on io in parallel, and zip emits once both have answered. This subscriber is a
     * ProgressSubscriber built on the context and is not bound to the view lifecycle.
     */
    public void checkPendingTransaction(String address) {

        Ethereum client = Web3jFactory.build(new HttpService(getPoint(1009).getUrl(), buildWeb3HttpClient(), false));

        // Pending when the pending nonce is ahead of the latest confirmed one
        Observable.zip(client.ethGetTransactionCount(address, DefaultBlockParameterName.LATEST)
                .observable().subscribeOn(rx.schedulers.Schedulers.io()), client.ethGetTransactionCount(address, DefaultBlockParameterName.PENDING)
                .observable().subscribeOn(rx.schedulers.Schedulers.io()),
                new Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
                    @Override
                    public Boolean call(EthGetTransactionCount latestTransactionCount, EthGetTransactionCount pendingTransactionCount) {
                        // Latest 5 and pending 7 give true, and equal counts give false.
                        return latestTransactionCount.getTransactionCount().compareTo(pendingTransactionCount.getTransactionCount()) < 0;
                    }
                }).compose(RxSchedulers.ioToMain())
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean status) {
                        if (isViewAttached()) {
                            getView().checkPendingStatus(status);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }
                });
    }

    /**
     * The view gets the oracle result, or else the node-derived price; it receives onError only if
     * the node call fails too. The fallback starts whether or not a view is attached.
     */
    public void getGasPrice() {
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1010))
                .subscribe(new BaseSubscriber<GasPriceOracle>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // Fall back to the node's gas price
                        loadGasPriceFromNode();
                    }

                    @Override
                    public void onNext(GasPriceOracle oracle) {
                        if (isViewAttached()) {
                            getView().returnGasPrice(oracle);
                        }
                    }
                });
    }

    /**
     * Turns the node's eth_gasPrice into the same GasPriceOracle type that the oracle path
     * returns.
     */
    public void loadGasPriceFromNode() {
        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1009).getUrl(), buildWeb3HttpClient(), false));
        applyRxSchedulers(web3j.ethGasPrice().observable())
                .subscribe(new BaseSubscriber<EthGasPrice>() {

                    @Override
                    public void onApiError(ApiException e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGasPrice ethGasPrice) {
                        // Converts wei to gwei, so 2000000000 wei gives 2. toString, unlike
                        // toPlainString, prints very small prices in exponent form; 1 wei gives
                        // 1E-9.
                        BigDecimal bigDecimal = new BigDecimal(ethGasPrice.getGasPrice()).divide(BigDecimal.TEN.pow(9));
                        GasPriceOracle gasPrice = new GasPriceOracle();
                        // Fast is one gwei above the node price and the other two equal it, so 2
                        // gives fast 3 and standard and safe-low 2.
                        gasPrice.setFast(bigDecimal.add(new BigDecimal("1")).toString());
                        gasPrice.setSafeLow(bigDecimal.toString());
                        gasPrice.setStandard(bigDecimal.toString());

                        if (isViewAttached()) {
                            getView().returnGasPrice(gasPrice);
                        }
                    }
                });
    }

    /**
     * The PENDING count includes queued transactions, so the value is the next free nonce for
     * from. It is passed to returnArbitrumGetTransactionCount.
     */
    public void loadTransactionCount(String from) {
        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1009).getUrl(), buildWeb3HttpClient(), false));
        applyRxSchedulers(web3j.ethGetTransactionCount(from, DefaultBlockParameterName.PENDING).observable())
                .subscribe(new BaseSubscriber<EthGetTransactionCount>() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetTransactionCount ethGetTransactionCount) {
                        // A JSON-RPC error carried inside a successful response reaches neither
                        // view callback.
                        if (!ethGetTransactionCount.hasError() && isViewAttached()) {
                            getView().returnArbitrumGetTransactionCount(ethGetTransactionCount.getTransactionCount());
                        }
                    }
                });
    }

    /**
     * Runs synchronously on the caller's thread against the active wallet's blockchain. It returns
     * null, not an empty list, when node config is missing.
     */
    @Override
    public List<ContactAddressBean> queryContacts(String filter) {
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(filter, AppDataManager.getInstance().getWallet().getBlockchain()) : null;
    }

    /**
     * Only estimates gas and returns it through returnEthEstimateGas; nothing is signed or sent
     * here. A null extra does nothing.
     */
    @Override
    public void submitTransaction(TransactionExtra transactionExtra) {
        if (transactionExtra != null) {
            Transaction transaction = null;
            // With a contract address, the estimate is for a zero-value call to the contract that
            // carries an encoded ERC-20 style transfer to the recipient. Otherwise it is a plain
            // zero-value send to the recipient with empty data. In both cases nonce, gas price and
            // gas limit are null and are left out of the request.
            if (!TextUtils.isEmpty(transactionExtra.getContractAddress())) {
                Function function = new Function(
                        "transfer",
                        Arrays.asList(new Address(transactionExtra.getTo()), new Uint256(1)),
                        Collections.emptyList());
                String contractData = FunctionEncoder.encode(function);
                transaction = new Transaction(transactionExtra.getFrom(), null, new BigInteger("0"), null, transactionExtra.getContractAddress(), new BigInteger("0"), contractData);

            } else {
                transaction = new Transaction(transactionExtra.getFrom(), null, new BigInteger("0"), null, transactionExtra.getTo(), new BigInteger("0"), "");
            }
            Web3j arbitrum = Web3jFactory.build(new HttpService(getPoint(1009).getUrl(), buildWeb3HttpClient(), false));
            applyRxSchedulers(arbitrum.ethEstimateGas(transaction).observable())
                    .subscribe(new BaseSubscriber<EthEstimateGas>() {
                        @Override
                        public void onApiError(ApiException e) {
                            if (isViewAttached()) {
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(EthEstimateGas ethEstimateGas) {
                            // As in loadTransactionCount, an error inside the response is dropped
                            // without reaching the view.
                            if (!ethEstimateGas.hasError() && isViewAttached()) {
                                getView().returnEthEstimateGas(ethEstimateGas.getAmountUsed());
                            }
                        }
                    });
        }

    }
}
