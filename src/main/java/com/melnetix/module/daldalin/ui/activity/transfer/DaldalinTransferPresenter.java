package com.melnetix.module.daldalin.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;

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
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;

/**
 * Presenter for Daldalin transfers. Node calls go to the client of getWeb3jFourteen() and results
 * come back through the View2 callbacks.
 */
public class DaldalinTransferPresenter<V extends DaldalinTransferContract.View2>
        extends WalletPresenter<V>
        implements DaldalinTransferContract.Presenter<V> {

    private static final int COIN_DECIMALS = 18;

    @Inject
    public DaldalinTransferPresenter(Context pContext, WalletApi dataManager, PluginProvider pluginProvider) {
        super(pContext, dataManager, pluginProvider);
    }

    /**
     * Oracle price for the current chain; on failure the node's own gas price fills all four tiers.
     */
    public void getGasPrice() {
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(AppDataManager.getInstance().getBlockChain().getBlockChainType()))
                .subscribe(new BaseSubscriber<GasPriceOracle>() {
                    @Override
                    public void onError(ApiException e) {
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

    private void loadGasPriceFromNode() {
        applyRxSchedulers(getWeb3jFourteen().ethGasPrice().observable())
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
                        BigDecimal gasPrice = new BigDecimal(ethGasPrice.getGasPrice())
                                .divide(BigDecimal.TEN.pow(9));
                        GasPriceOracle gasPriceOracle = new GasPriceOracle();
                        gasPriceOracle.setFast(gasPrice.add(new BigDecimal("1")).toString());
                        gasPriceOracle.setFastest(gasPrice.multiply(new BigDecimal("10")).toPlainString());
                        gasPriceOracle.setSafeLow(gasPrice.toString());
                        gasPriceOracle.setStandard(gasPrice.toString());
                        if (isViewAttached()) {
                            getView().returnGasPrice(gasPriceOracle);
                        }
                    }
                });
    }

    @Override
    public void loadTokenBalance(TokenMarketBean tokenMarket) {
        getNodeConfig().getBalance(getWeb3jFourteen(), getActiveWalletAddress())
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(null);
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetBalance balance) {
                        String balanceNumber = new BigDecimal(balance.getBalance())
                                .divide(BigDecimal.TEN.pow(tokenMarket.getDecimals()))
                                .toPlainString();
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(new EthAndTokenBalance(balanceNumber, ""));
                        }
                    }
                });
    }

    /**
     * Coin and token balance of the active address together, for a contract token.
     */
    @Override
    public void refreshTokenInfo(TokenMarketBean tokenMarket) {
        Web3j web3j = getWeb3jFourteen();
        String fromAddress = getActiveWalletAddress();
        rx.Observable.zip(
                getNodeConfig().getBalance(web3j, fromAddress),
                getNodeConfig().getContractBalance(web3j, fromAddress, tokenMarket.getAddress()),
                new Func2<EthGetBalance, BigInteger, EthAndTokenBalance>() {
                    @Override
                    public EthAndTokenBalance call(EthGetBalance coin, BigInteger token) {
                        String coinStr = new BigDecimal(coin.getBalance())
                                .divide(BigDecimal.TEN.pow(COIN_DECIMALS))
                                .toPlainString();
                        String tokenStr = new BigDecimal(token)
                                .divide(BigDecimal.TEN.pow(tokenMarket.getDecimals()))
                                .toPlainString();
                        return new EthAndTokenBalance(coinStr, tokenStr);
                    }
                })
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<EthAndTokenBalance>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(null);
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthAndTokenBalance balance) {
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(balance);
                        }
                    }
                });
    }

    /**
     * A transaction is pending while the latest nonce is behind the pending one.
     */
    public void checkPendingTransaction(String fromAddress) {
        Web3j web3j = getWeb3jFourteen();
        rx.Observable.zip(
                web3j.ethGetTransactionCount(fromAddress, DefaultBlockParameterName.LATEST).observable().subscribeOn(rx.schedulers.Schedulers.io()),
                web3j.ethGetTransactionCount(fromAddress, DefaultBlockParameterName.PENDING).observable().subscribeOn(rx.schedulers.Schedulers.io()),
                new Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
                    @Override
                    public Boolean call(EthGetTransactionCount latest, EthGetTransactionCount pending) {
                        return latest.getTransactionCount().compareTo(pending.getTransactionCount()) < 0;
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean isPending) {
                        if (isViewAttached()) {
                            getView().checkPendingStatus(isPending);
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

    /**
     * The pending nonce of the address, which is the next one to use.
     */
    public void fetchPendingTransactionCount(String address) {
        applyRxSchedulers(getWeb3jFourteen().ethGetTransactionCount(address, DefaultBlockParameterName.PENDING).observable())
                .subscribe(new BaseSubscriber<EthGetTransactionCount>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetTransactionCount count) {
                        if (!count.hasError() && isViewAttached()) {
                            getView().returnOkexGetTransactionCount(count.getTransactionCount());
                        }
                    }
                });
    }

    /**
     * Looks up what the backend knows of the recipient address; the answer (or null) goes to
     * getAddressInfoSuccess.
     */
    @Override
    public void addContact(String address, String currency) {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, currency))
                    .subscribe(new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onError(ApiException e) {
                            handleErrorWithToast(e);
                            if (isViewAttached())
                                getView().getAddressInfoSuccess(null);
                        }

                        @Override
                        public void onNext(AddressInfo info) {
                            if (isViewAttached())
                                getView().getAddressInfoSuccess(info);
                        }
                    });
        }
    }

    @Override
    public List<ContactAddressBean> searchContacts(String key) {
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(key, AppDataManager.getInstance().getBlockChain().getBlockChain()) : null;
    }

    /**
     * Estimates the gas of the transfer; a token transfer is estimated as transfer(to, 1) on its
     * contract.
     */
    @Override
    public void recordTransaction(TransactionExtra extra) {
        if (extra == null) {
            return;
        }
        Transaction transaction;
        if (!TextUtils.isEmpty(extra.getContractAddress())) {
            Function function = new Function("transfer",
                    Arrays.asList(new Type[]{new Address(extra.getTo()), new Uint256(1L)}), Collections.emptyList());
            transaction = new Transaction(extra.getFrom(), null, new BigInteger("1000000000"), null,
                    extra.getContractAddress(), new BigInteger("0"), FunctionEncoder.encode(function));
        } else {
            transaction = new Transaction(extra.getFrom(), null, new BigInteger("1000000000"), null,
                    extra.getTo(), new BigInteger("0"), "");
        }
        applyRxSchedulers(getWeb3jFourteen().ethEstimateGas(transaction).observable())
                .subscribe(new BaseSubscriber<EthEstimateGas>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthEstimateGas estimateGas) {
                        if (!estimateGas.hasError() && isViewAttached()) {
                            getView().returnEthEstimateGas(estimateGas.getAmountUsed());
                        }
                    }
                });
    }
}
