/*
 * Drives the Fantom transfer screen. Each public method starts one asynchronous request against
 * the node config or the web3j client, converts the raw reply into display units, and hands the
 * result to the attached view. Every subscriber checks isViewAttached before calling back, so
 * replies that arrive after the view detaches are dropped. Failures go to the view's onError,
 * except in getGasPrice, where a failed oracle request falls back to fetchGasPrice. The class
 * keeps no fields; the node config, the client and the active wallet address all come from the
 * inherited presenter.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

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
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.utils.Convert;

import app.remote.api.chain.evm.NetworkConstants;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class FantomTransferPresenter<V extends TransferContract.TransferView>
        extends WalletPresenter<V>
        implements TransferContract.TransferPresenter<V> {

    /**
     * Dagger builds instances through FantomTransferPresenter_Factory, which calls this
     * constructor with values taken from its providers.
     */
    @Inject
    public FantomTransferPresenter(Context mContext, WalletApi mDataManager, PluginProvider plugins) {
        super(mContext, mDataManager, plugins);
    }

    @Override
    public void saveContact(String address, String chain) {
        // Without a node config or an attached view the call does nothing, and the view gets no
        // callback.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, chain))
                    .subscribe(new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onFailure(ApiException e) {
                            handleErrorWithToast(e);
                            // On failure the view gets both a toast and a null result.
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
     * Reads only the native coin balance of the active wallet; the token argument is not read.
     */
    @Override
    public void queryBalance(TokenMarketBean token) {

        String address = getActiveWalletAddress();

        // bindLifecycle ties the request to the view's lifecycle, and ioToMain delivers the reply
        // on the main thread so the view can be touched in onNext.
        getNodeConfig().getBalance(getWeb3jEleven(), address)
                .compose(((TransferContract.TransferView) getView()).bindLifecycle())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onFailure(ApiException e) {
                        if (isViewAttached()) {
                            ((TransferContract.TransferView) (getView())).returnAndTokenBalance(null);
                            ((TransferContract.TransferView) (getView())).onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetBalance ethGetBalance) {
                        // Converts wei to whole coins and formats without an exponent; e.g.
                        // 1500000000000000000 wei gives "1.5".
                        String balance = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();

                        // The second argument is the token balance, left empty because only the
                        // native balance is fetched.
                        EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(balance, "");
                        if (isViewAttached()) {
                            ((TransferContract.TransferView) (getView())).returnAndTokenBalance(ethAndTokenBalance);
                        }

                    }
                });
    }

    /**
     * Reports a balance, not a gas price. It fetches the native balance when the token is the
     * chain's main coin with an empty contract address, and otherwise the token's contract
     * balance.
     */
    @Override
    public void queryGasPrice(TokenMarketBean token) {
        String address = getActiveWalletAddress();

        // Both tests must hold; a token that shares the main symbol but has a contract address
        // takes the contract branch.
        if ((NetworkConstants.getMainSymbol().equals(token.getSymbol()) && "".equals(token.getAddress()))) {
            getNodeConfig().getBalance(getWeb3jEleven(), address)
                    .compose(((TransferContract.TransferView) getView()).bindLifecycle())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new BaseSubscriber<EthGetBalance>() {
                        @Override
                        public void onFailure(ApiException e) {
                            if (isViewAttached()) {
                                ((TransferContract.TransferView) (getView())).returnAndTokenBalance(null);
                                ((TransferContract.TransferView) (getView())).onError(e);
                            }
                        }

                        @Override
                        public void onNext(EthGetBalance ethGetBalance) {
                            String balance = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                            EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(balance, "");

                            if (isViewAttached()) {
                                ((TransferContract.TransferView) (getView())).returnAndTokenBalance(ethAndTokenBalance);
                            }
                        }
                    });

        } else {
            // Returns the raw integer token balance of the wallet at the token's contract address.
            getNodeConfig().getContractBalance(getWeb3jEleven(), address, token.getAddress())
                    .compose(((TransferContract.TransferView) getView()).bindLifecycle())
                    .subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onFailure(ApiException e) {
                            if (isViewAttached()) {
                                ((TransferContract.TransferView) (getView())).returnAndTokenBalance(null);
                                ((TransferContract.TransferView) (getView())).onError(e);
                            }
                        }

                        @Override
                        public void onNext(BigInteger balances) {
                            BigDecimal tokenBalance = new BigDecimal(balances);
                            // Divides by 10^decimals. A power of ten always gives a terminating
                            // quotient, so this exact divide does not throw; e.g. 1500000 with 6
                            // decimals gives 1.5.
                            tokenBalance = tokenBalance.divide(BigDecimal.TEN.pow(token.getDecimals()));
                            // The native slot stays empty, the reverse of the native branch, so
                            // the view can tell which kind of balance arrived.
                            EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance("", tokenBalance.toPlainString());
                            if (isViewAttached()) {
                                ((TransferContract.TransferView) (getView())).returnAndTokenBalance(ethAndTokenBalance);
                            }
                        }
                    });

        }
    }

    public void checkPendingTransaction(String address) {
        // Fetches the transaction count at the latest block and with pending transactions
        // included, both on IO threads. zip runs the comparison only after both replies arrive.
        rx.Observable.zip(
                getWeb3jEleven()
                        .ethGetTransactionCount(address, DefaultBlockParameterName.LATEST)
                        .observable()
                        .subscribeOn(rx.schedulers.Schedulers.io()),
                getWeb3jEleven()
                        .ethGetTransactionCount(address, DefaultBlockParameterName.PENDING)
                        .observable()
                        .subscribeOn(rx.schedulers.Schedulers.io()),
                new Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
                    @Override
                    public Boolean call(EthGetTransactionCount ethGetTransactionCount, EthGetTransactionCount ethGetTransactionCount2) {
                        // True when the latest count is below the pending count, meaning some sent
                        // transactions are not yet mined. For example, 5 and 6 give true, and
                        // equal counts give false.
                        return ethGetTransactionCount.getTransactionCount()
                                .compareTo(ethGetTransactionCount2.getTransactionCount())
                                < 0;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {

                    @Override
                    public void onFailure(ApiException ex) {
                        if (isViewAttached()) {
                            ((TransferContract.TransferView) (getView())).onError(ex);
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
     * Tries the gas price oracle first. If it fails, fetchGasPrice asks the node directly, so the
     * view reaches onError only when both requests fail.
     */
    public void getGasPrice() {
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1012))
                .subscribe(new BaseSubscriber<GasPriceOracle>() {
                    @Override
                    public void onFailure(ApiException e) {
                        // The oracle error itself is not shown to the view.
                        fetchGasPrice();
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
     * Builds a GasPriceOracle from the node's single gas price so the view receives the same type
     * as from the oracle path.
     */
    public void fetchGasPrice() {
        applyRxSchedulers(getWeb3jEleven().ethGasPrice().observable())
                .subscribe(new BaseSubscriber<EthGasPrice>() {
                    @Override
                    public void onFailure(ApiException e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            ((TransferContract.TransferView) (getView())).onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGasPrice ethGasPrice) {
                        // Converts the node price from wei to gwei by dividing by 10^9, which is
                        // always exact; e.g. 2500000000 wei gives 2.5.
                        BigDecimal gasPriceGwei = new BigDecimal(ethGasPrice.getGasPrice()).divide(BigDecimal.TEN.pow(9));
                        GasPriceOracle gasPriceOracle = new GasPriceOracle();
                        // Fast is the node price plus one gwei, and safe low and standard both
                        // equal the node price; e.g. 2.5 gives fast 3.5 and both others 2.5.
                        gasPriceOracle.setFast(gasPriceGwei.add(new BigDecimal("1")).toString());
                        gasPriceOracle.setSafeLow(gasPriceGwei.toString());
                        gasPriceOracle.setStandard(gasPriceGwei.toString());

                        if (isViewAttached()) {
                            getView().returnGasPrice(gasPriceOracle);
                        }
                    }
                });
    }

    public void loadTransactionCount(String blockchain) {
        // The argument is used as the address for the count. PENDING includes transactions sent
        // but not yet mined.
        applyRxSchedulers(getWeb3jEleven().ethGetTransactionCount(blockchain, DefaultBlockParameterName.PENDING).observable())
                .subscribe(new BaseSubscriber<EthGetTransactionCount>() {
                    @Override
                    public void onFailure(ApiException e) {
                        if (isViewAttached()) {
                            ((TransferContract.TransferView) (getView())).onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetTransactionCount ethGetTransactionCount) {
                        // An RPC error in the response leaves the view without a count.
                        if (!ethGetTransactionCount.hasError() && isViewAttached()) {
                            getView().returnFantomGetTransactionCount(ethGetTransactionCount.getTransactionCount());
                        }
                    }
                });
    }

    /**
     * Looks up stored contacts for the address on the blockchain currently selected in
     * AppDataManager.
     */
    @Override
    public List<ContactAddressBean> queryContactsByAddress(String address) {
        if (getNodeConfig() != null) {
            return getNodeConfig().queryContactsByAddress(address, AppDataManager.getInstance().getBlockChain().getBlockChain());
        } else {
            // Returns null rather than an empty list when no node config is set, so callers must
            // check for null.
            return null;
        }
    }

    /**
     * Despite its name, only estimates gas. It builds a call from tx's sender, sends it to
     * eth_estimateGas, and reports the amount used to the view. A null tx does nothing.
     */
    @Override
    public void submitTransaction(TransactionExtra tx) {
        if (tx != null) {
            Transaction transaction = null;
            // A non-empty contract address means a token transfer. The estimate uses an
            // ABI-encoded transfer call to the contract for a fixed amount of 1 in the token's
            // smallest unit, with zero native value.
            if (!TextUtils.isEmpty(tx.getContractAddress())) {
                Function function = new Function(
                        "transfer",
                        Arrays.asList(new Address(tx.getTo()), new Uint256(1)),
                        Collections.emptyList());
                // The gas price is fixed at 1000000000 wei (1 gwei), and the nonce and gas limit
                // are left null.
                transaction = new Transaction(tx.getFrom(), null, new BigInteger("1000000000"),
                        null, tx.getContractAddress(), new BigInteger("0"), FunctionEncoder.encode(function));
            } else {
                // A plain coin transfer targets the recipient directly, with zero value and empty
                // data.
                transaction = new Transaction(tx.getFrom(), null, new BigInteger("1000000000"), null,
                        tx.getTo(), new BigInteger("0"), "");
            }

            applyRxSchedulers(getWeb3jEleven().ethEstimateGas(transaction).observable())
                    .subscribe(new BaseSubscriber<EthEstimateGas>() {
                        @Override
                        public void onFailure(ApiException e) {
                            String str = e.getLocalizedMessage();
                            if (isViewAttached()) {
                                ((TransferContract.TransferView) (getView())).onError(e);
                            }
                        }

                        @Override
                        public void onNext(EthEstimateGas ethEstimateGas) {
                            // Only a successful estimate reaches the view. RPC errors produce no
                            // callback.
                            if (!ethEstimateGas.hasError() && isViewAttached()) {
                                getView().returnEthEstimateGas(ethEstimateGas.getAmountUsed());
                            }
                        }
                    });
        }
    }
}
