/*
 * Backs the ETH transfer screen: each public method starts one asynchronous query against the node
 * config or the main web3j client, runs it through applyRxSchedulers or the lifecycle and
 * scheduler transformers, and hands the result to a matching View2 callback. Balances, gas prices,
 * nonces, gas estimates, address info and name resolution are independent requests that share only
 * the attached view and the node config. Most callbacks check isViewAttached before touching the
 * view, since replies can arrive after the screen is gone. Name resolution picks a resolver by
 * suffix, and the .zil path chains two contract queries whose last reply is parsed by
 * EthEnsAddressSubscriber.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.GenerateFace;
import com.melnetix.module.common.bean.TransLog;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.eth.EthNonce;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.domain.crypto.CryptoDomainResolver;
import com.melnetix.module.common.utils.domain.zil.ZilNameHash;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.ens.EnsResolver;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.common.res.R;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Presenter for transfer screens whose view implements View2; its state is reached through
 * WalletPresenter's getNodeConfig, getMainWeb3j, getView and getContext.
 */
public class EthTransferPresenter<V extends EthTransferContract.View2> extends WalletPresenter<V> implements EthTransferContract.Presenter<V> {

    @Inject
    public EthTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Fetches the native balance of the active wallet and reports it in ether with an empty token
     * part. Returns silently when there is no node config, no attached view or no active wallet.
     */
    public void queryEthBalance(TokenMarketBean evo) {
        if (getNodeConfig() == null || !isViewAttached()) return;
        ActiveWallet activeWallet = getActiveWalletInfo();
        if (activeWallet == null) return;
        String address = activeWallet.getAddress();
        applyRxSchedulers(getNodeConfig().getBalance(getMainWeb3j(), address)).subscribe(new ProgressSubscriber<EthGetBalance>(getContext()) {
            @Override
            public void onError(ApiException e) {
                // super.onError runs the progress subscriber's own error handling before the view
                // is given a null balance and the error.
                super.onError(e);
                if (isViewAttached()) {
                    getView().returnEthAndTokenBalance(null);
                    getView().onError(e);
                }
            }

            @Override
            public void onNext(EthGetBalance ethGetBalance) {
                // Convert.fromWei turns the wei count into ether, e.g. 1500000000000000000 wei
                // becomes 1.5; toPlainString keeps the text out of exponent notation.
                final String balance = Convert.fromWei(
                        ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(
                        balance, ""
                );
                if (isViewAttached()) {
                    getView().returnEthAndTokenBalance(ethAndTokenBalance);
                }
            }

        });
    }

    @Override
    public void queryEthAndTokenBalance(String addressFrom, String addressTo) {
        if (getNodeConfig() == null || !isViewAttached()) return;
        // Looks up address info for sender and recipient; on failure a toast is shown and the view
        // still receives a null result.
        applyRxSchedulers(getNodeConfig().getAddressInfo(addressFrom, addressTo)).subscribe(new BaseSubscriber<AddressInfo>() {
            @Override
            public void onError(ApiException e) {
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

    @Override
    public void queryTransactionCount(String addressFrom, String addressTo) {
        if (getNodeConfig() == null || !isViewAttached()) return;
        // The request made here is generateFace for the two addresses, and only the returned hash
        // reaches the view; errors only produce a toast.
        applyRxSchedulers(getNodeConfig().generateFace(addressFrom, addressTo)).subscribe(new ProgressSubscriber<GenerateFace>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(GenerateFace generateFace) {
                if (isViewAttached()) {
                    getView().returnGenerateFace(generateFace.getHash());
                }
            }
        });
    }

    @Override
    public List<ContactAddressBean> queryContactAddresses(String tokenAddress) {
        // Returns null, not an empty list, when there is no node config; the lookup is made with
        // the tag "eth".
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(tokenAddress, "eth") : null;
    }

    @Override
    public void calculateTransferCount(TransactionExtra extra) {
        // Works out the nonce for a new transfer: zip waits for both the pending and the latest
        // transaction counts, and the pending one is raised past any locally stored records.
        getView().showLoading();
        String address = extra.getFrom();
        applyRxSchedulers(Observable.zip(getMainWeb3j().ethGetTransactionCount(address, DefaultBlockParameterName.PENDING).observable(),
                getMainWeb3j().ethGetTransactionCount(address, DefaultBlockParameterName.LATEST).observable(), new Func2<EthGetTransactionCount, EthGetTransactionCount, EthNonce>() {
                    @Override
                    public EthNonce call(EthGetTransactionCount ethGetTransactionPeddingCount, EthGetTransactionCount ethGetTransactionLatestCount) {
                        BigInteger peddingCount = ethGetTransactionPeddingCount.getTransactionCount();
                        BigInteger latestCount = ethGetTransactionLatestCount.getTransactionCount();
                        // Only the first record of each stored list is read, and its nonce is
                        // taken as that list's highest; a null or empty list leaves the value at
                        // -1.
                        List<EthTransactionRecord> ethTransactionRecords = getNodeConfig().getEthTransactionRecords(address);
                        List<TokenTransactionRecord> tokenTransactionRecords = getNodeConfig().getTokenTransactionRecords(address);
                        BigInteger maxNonce;
                        BigInteger maxEthNonce = new BigInteger("-1");
                        BigInteger maxTokenNonce = new BigInteger("-1");
                        if (tokenTransactionRecords != null && !tokenTransactionRecords.isEmpty()) {
                            maxTokenNonce = new BigInteger(tokenTransactionRecords.get(0).getNonce());
                        }
                        if (ethTransactionRecords != null && !ethTransactionRecords.isEmpty()) {
                            maxEthNonce = new BigInteger(ethTransactionRecords.get(0).getNonce());
                        }
                        // Keeps the larger of the two; compareTo != -1 means greater or equal, so
                        // on a tie the token nonce is kept, which is the same value.
                        if (maxTokenNonce.compareTo(maxEthNonce) != -1) {
                            maxNonce = maxTokenNonce;
                        } else {
                            maxNonce = maxEthNonce;
                        }
                        // next nonce after the locally recorded transactions, unless the node's pending count is higher
                        maxNonce = maxNonce.add(new BigInteger("1"));
                        // Example: stored nonces top out at 7, so maxNonce is 8; a node pending
                        // count of 6 is raised to 8, while 10 is kept. With no records maxNonce is
                        // 0, so the node count is used as is.
                        if (maxNonce.compareTo(peddingCount) != -1) {
                            peddingCount = maxNonce;
                        }
                        EthNonce ethNonce = new EthNonce();
                        ethNonce.setLatestNonce(latestCount);
                        ethNonce.setPeddingNonce(peddingCount);
                        return ethNonce;
                    }
                })).subscribe(new BaseSubscriber<EthNonce>() {
            @Override
            public void onError(ApiException e) {
                // Errors only hide the loading indicator; the view gets no nonce callback.
                getView().hideLoading();
            }

            @Override
            public void onNext(EthNonce ethNonce) {
                getView().hideLoading();
                BigInteger latestNonce = ethNonce.getLatestNonce();
                BigInteger peddingNonce = ethNonce.getPeddingNonce();
                String nonce = extra.getNonce();
                // A nonce already set in extra overrides the computed pending value.
                if (!TextUtils.isEmpty(nonce)) {
                    peddingNonce = new BigInteger(nonce);
                }
                // Pending above latest means unconfirmed transactions are outstanding. Example:
                // latest 5, pending 7; continuing uses 7, while speeding up uses 5 so the new
                // transfer reuses the nonce of the oldest unconfirmed one.
                if (peddingNonce.compareTo(latestNonce) == 1) {
                    // pending transactions exist: continue after them or replace the oldest one (speed up)
                    BigInteger continueNonce = peddingNonce;
                    new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                            .setMessage(R.string.transfer_continue_message)
                            .setPositiveButton(R.string.transfer_continue,
                                    (dialog, which) -> {
                                        extra.setNonce(String.valueOf(continueNonce));
                                        if (isViewAttached())
                                            getView().returnCaluteTransferCount(extra);
                                    }).setNegativeButton(R.string.transfer_speed_up,
                            (dialog, which) -> {
                                extra.setNonce(String.valueOf(latestNonce));
                                if (isViewAttached())
                                    getView().returnCaluteTransferCount(extra);
                            }).create().show();
                } else {
                    // When pending does not exceed latest, the pending value, computed or taken
                    // from extra, is used without asking.
                    extra.setNonce(String.valueOf(peddingNonce));
                    if (isViewAttached())
                        getView().returnCaluteTransferCount(extra);
                }
            }
        });
    }

    @Override
    public void queryEthEstimateGas(TransactionExtra extra) {
        if (extra == null) return;
        Transaction transaction;
        // A contract address marks a token transfer: the call data encodes transfer(to, 1) and is
        // sent to the contract, so the estimate covers the contract call with a fixed amount of 1
        // base unit, not the amount in extra.
        if (!TextUtils.isEmpty(extra.getContractAddress())) {
            String data = FunctionEncoder.encode(
                    new Function("transfer",
                            Arrays.<Type>asList(new org.web3j.abi.datatypes.Address(extra.getTo()), new Uint256(1L)),
                            Collections.emptyList()));
            // The web3j Transaction arguments are from, nonce, gas price, gas limit, to, value and
            // data; nonce and gas limit are null, and gas price and value are zero.
            transaction = new Transaction(extra.getFrom()
                    , null
                    , new BigInteger("0")
                    , null
                    , extra.getContractAddress()
                    , new BigInteger("0")
                    , data);
        } else {
            // A plain ETH transfer is estimated as a call to the recipient with zero value and
            // empty data.
            transaction = new Transaction(extra.getFrom(),
                    null,
                    new BigInteger("0"),
                    null,
                    extra.getTo(),
                    new BigInteger("0"),
                    "");
        }
        applyRxSchedulers(getMainWeb3j().ethEstimateGas(transaction).observable()).subscribe(new BaseSubscriber<EthEstimateGas>() {
            @Override
            public void onError(ApiException e) {
                String message = e.getLocalizedMessage();

            }

            @Override
            public void onNext(EthEstimateGas ethEstimateGas) {
                if (!ethEstimateGas.hasError()) {
                    getView().returnEthEstimateGas(ethEstimateGas.getAmountUsed());
                }
            }
        });
    }

    @Override
    public void updateTokenMarket(TokenMarketBean evo) {
        // Refreshes one balance, tied to the view's lifecycle by bindLifecycle. Native ETH is
        // recognised by the symbol "ETH" with an empty contract address; any other entry is read
        // as a token contract balance.
        String address = getActiveWalletAddress();
        if ("ETH".equals(evo.getSymbol()) && "".equals(evo.getAddress())) {
            getNodeConfig().getBalance(getMainWeb3j(), address)
                    .compose(getView().bindLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseSubscriber<EthGetBalance>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnEthAndTokenBalance(null);
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(EthGetBalance ethGetBalance) {
                            final String balance = Convert.fromWei(
                                    ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                            EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(
                                    balance, "");
                            if (isViewAttached()) {
                                getView().returnEthAndTokenBalance(ethAndTokenBalance);
                            }
                        }
                    });
        } else {
            getNodeConfig().getContractBalance(getMainWeb3j(), address, evo.getAddress())
                    .compose(getView().bindLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnEthAndTokenBalance(null);
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(BigInteger value) {
                            // The raw token amount is scaled down by 10^decimals, e.g. 1500000
                            // with 6 decimals gives 1.5. Dividing by a power of ten always
                            // terminates, so divide without a MathContext does not throw here.
                            EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(
                                    "", new BigDecimal(value).divide(BigDecimal.TEN.pow(evo.getDecimals())).toPlainString()
                            );
                            if (isViewAttached()) {
                                getView().returnEthAndTokenBalance(ethAndTokenBalance);
                            }
                        }
                    });
        }
    }

    /**
     * Builds gas price tiers from the node's own eth_gasPrice; loadGasPriceOracle uses it as its
     * fallback.
     */
    public void loadGasPrice() {
        applyRxSchedulers(getMainWeb3j().ethGasPrice().observable())
                .subscribe(new BaseSubscriber<EthGasPrice>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(EthGasPrice ethGasPrice) {
                        // wei to gwei
                        BigDecimal currentDecimal = new BigDecimal(ethGasPrice.getGasPrice()).divide(BigDecimal.TEN.pow(9));
                        // Example: 20000000000 wei gives 20 gwei, so fast becomes 21 while safe
                        // low and standard are both 20.
                        GasPriceOracle priceOracle = new GasPriceOracle();
                        priceOracle.setFast(currentDecimal.add(new BigDecimal("1")).toString());
                        priceOracle.setSafeLow(currentDecimal.toString());
                        priceOracle.setStandard(currentDecimal.toString());
                        if (isViewAttached()) {
                            getView().returnEthGasPrice(priceOracle);
                        }
                    }
                });
    }

    /**
     * Asks the oracle for gas prices first and calls loadGasPrice on any error, so the view gets a
     * price from one source or the other unless both fail.
     */
    public void loadGasPriceOracle() {
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1))
                .subscribe(new BaseSubscriber<GasPriceOracle>() {
                    @Override
                    public void onError(ApiException e) {
                        loadGasPrice();
                    }

                    @Override
                    public void onNext(GasPriceOracle evo) {
                        if (isViewAttached()) {
                            getView().returnEthGasPrice(evo);
                        }
                    }
                });
    }

    @Override
    public void queryAddressInfo(String address) {
        applyRxSchedulers(getMainWeb3j().ethGetTransactionCount(address, DefaultBlockParameterName.PENDING).observable()).subscribe(new BaseSubscriber<EthGetTransactionCount>() {
            @Override
            public void onNext(EthGetTransactionCount ethGetTransactionCount) {
                if (!ethGetTransactionCount.hasError()) {
                    getView().returnEthGetTransactionCount(ethGetTransactionCount.getTransactionCount());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void submitTransaction(String address, String balance, String gasLimit, String senderTime, String from, String remark) {
        if (getNodeConfig() == null || !isViewAttached()) return;
        applyRxSchedulers(getNodeConfig().addTransLog(address, balance, gasLimit, senderTime, from, remark)).subscribe(new ProgressSubscriber<TransLog>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TransLog transLog) {
                if (isViewAttached()) {
                    getView().returnTransLog(transLog);
                }
            }
        });
    }

    @Override
    public void queryENSAddress(String ens) {
        applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // Suffixes are tested with contains in the order .eth/.kred/.xyz, .crypto,
                    // .zil, so a name containing more than one of them takes the first matching
                    // branch.
                    if (CryptoDomainResolver.isDomain(ens)) {
                        if (ens.contains(".eth") || ens.contains(".kred") || ens.contains(".xyz")) {
                            // EnsResolver.resolve performs blocking node calls inside this
                            // subscribe callback.
                            EnsResolver ensResolver = new EnsResolver(getMainWeb3j());
                            String address = ensResolver.resolve(ens);
                            subscriber.onNext(address);
                            subscriber.onCompleted();
                        } else if (ens.contains(".crypto")) {
                            CryptoDomainResolver cryptoId = new CryptoDomainResolver(getMainWeb3j());
                            String address = cryptoId.resolve(ens);
                            subscriber.onNext(address);
                            subscriber.onCompleted();
                        } else if (ens.contains(".zil")) {
                            // look up the resolver contract of the name, then read its ETH address record
                            String ZIL_CONTRACT_ADDRESS = "9611c53BE6d1b32058b2747bdeCECed7e1216793";
                            // The namehash keys the first reply: the last entry of
                            // records[namehash].arguments is taken as the resolver contract, its
                            // 0x prefix is removed, and that contract is queried with an empty
                            // key.
                            String namehash = ZilNameHash.hash(ens);
                            // This inner chain runs on its own subscription, so the outer
                            // subscriber is finished later by EthEnsAddressSubscriber, not by this
                            // call.
                            applyRxSchedulers(getNodeConfig().queryZilContract(ZIL_CONTRACT_ADDRESS, namehash)
                                    .flatMap(response -> {
                                        try {
                                            org.json.JSONArray wrapper = (new JSONObject(response)).optJSONObject("result").optJSONObject("records").optJSONObject(namehash).optJSONArray("arguments");
                                            String contract = (String) wrapper.get(wrapper.length() - 1);
                                            return getNodeConfig().queryZilContract(Numeric.cleanHexPrefix(contract), "");
                                        } catch (Exception e) {
                                            // A parse failure becomes an Observable error; this
                                            // includes a missing key, where an opt call returns
                                            // null and the next call on it throws.
                                            return Observable.error(new Throwable());
                                        }
                                    })).subscribe(new EthEnsAddressSubscriber(EthTransferPresenter.this, subscriber));
                        } else {
                            // A domain with none of the handled suffixes is rejected.
                            subscriber.onError(new Throwable());
                        }
                    } else {
                        // Input that CryptoDomainResolver does not accept as a domain is rejected
                        // before any network call.
                        subscriber.onError(new Throwable());
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })).subscribe(new ProgressSubscriber<String>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Every failure shows the same invalid-name message and clears the view's address
                // with null.
                showErrorMessage(getContext().getString(R.string.please_input_validens));
                if (isViewAttached()) {
                    getView().returnENSAddress(null);
                }
            }

            @Override
            public void onNext(String address) {
                super.onCompleted();
                // A null or empty address is not forwarded, e.g. the empty string
                // EthEnsAddressSubscriber emits for a missing record, so the view gets no callback
                // in that case.
                if (!TextUtils.isEmpty(address)) {
                    if (isViewAttached()) {
                        getView().returnENSAddress(address);
                    }
                }
            }
        });
    }
}
