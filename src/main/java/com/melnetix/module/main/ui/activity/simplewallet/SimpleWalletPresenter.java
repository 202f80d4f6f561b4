package com.melnetix.module.main.ui.activity.simplewallet;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.EthGasAndBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.dapp.EosMemoBean;
import com.melnetix.module.common.bean.simplewallet.base.SimpleResponse;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleAction;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleTranscation;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleTrxContract;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonResponse;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.trx.org.tron.common.utils.TransactionUtils;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.Wallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.spongycastle.util.encoders.Hex;
import org.tron.protos.Protocol;
import org.tron.protos.contract.BalanceContract;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import com.google.gson.Gson;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import rx.Observable;
import rx.functions.Func1;
import app.wallet.res.R;

/**
 * Presenter for the simple-wallet action screen: decodes EOS-family actions for display, prepares
 * ETH transfers, signs and sends TRX transactions and posts the result to the dapp's callback.
 */
public class SimpleWalletPresenter<V extends SimpleWalletContract.View2> extends WalletPresenter<V> implements SimpleWalletContract.Presenter<V> {

    private static final String HEX_PREFIX = "0x";
    private static final String ERROR_MESSAGE = "&errorMesssge=";

    @Inject
    public SimpleWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Fills each action's log entry and memo with the decoded arguments of the matching result.
     */
    static void collectActionParams(ArrayList inputs, ArrayList outputs, AppLogParamsTrans params, Object[] results) {
        for (int i = 0; i < results.length; i++) {
            Object data = ((BinToJsonResponse) results[i]).getArgs();
            ((AppLogParamsTransAction) inputs.get(i)).setData(data);
            ((EosMemoBean) outputs.get(i)).setEosParmas(new Gson().toJson(data));
        }
        params.setActions(inputs);
    }

    @Override
    public void setActions(List<SimpleAction> actions) {
        decodeActions(actions, false);
    }

    @Override
    public void setActionHistory(List<SimpleAction> actions) {
        decodeActions(actions, true);
    }

    private void decodeActions(List<SimpleAction> actions, boolean soltaRix) {
        if (actions == null || actions.isEmpty() || getNodeConfig() == null) {
            return;
        }
        ArrayList<Observable<BinToJsonResponse>> rpcList = new ArrayList<>();
        ArrayList<AppLogParamsTransAction> logActions = new ArrayList<>();
        ArrayList<EosMemoBean> memos = new ArrayList<>();
        AppLogParamsTrans logParams = new AppLogParamsTrans();
        for (SimpleAction action : actions) {
            AppLogParamsTransAction logAction = new AppLogParamsTransAction();
            logAction.setAccount(action.getCode());
            logAction.setName(action.getAction());
            logActions.add(logAction);
            memos.add(new EosMemoBean(action.getCode() + "-" + action.getAction()));
            BinToJsonRequest request = new BinToJsonRequest(action.getCode(), action.getAction(), action.getBinargs());
            rpcList.add(soltaRix ? getNodeConfig().decodeBinToJson(request) : getNodeConfig().binToJson(request));
        }
        applyRxSchedulers(Observable.zip(rpcList, new SimpleWalletCallFunction(logActions, memos, logParams)))
                .subscribe(new ProgressSubscriber<Object>(getContext()) {
                    @Override
                    public void onNext(Object result) {
                        if (isViewAttached()) {
                            getView().returnEosParamsList(logParams, memos, null);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        if (isViewAttached()) {
                            getView().returnEosParamsList(logParams, memos, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1)).subscribe(new BaseSubscriber<GasPriceOracle>() {
            @Override
            public void onFailure(ApiException e) {
                handleErrorWithToast(e);
                if (isViewAttached()) {
                    getView().returnEthGasPrice(null);
                }
            }

            @Override
            public void onNext(GasPriceOracle gasPriceOracle) {
                if (isViewAttached()) {
                    getView().returnEthGasPrice(gasPriceOracle);
                }
            }
        });
    }

    @Override
    public TokenMarketBean getTokenMarket(Long walletId, String symbol, int type) {
        List<TokenMarketBean> tokenMarketBeans = getNodeConfig().queryTokenMarkets(walletId, type, symbol);
        if (tokenMarketBeans != null && !tokenMarketBeans.isEmpty()) {
            return tokenMarketBeans.get(0);
        }
        return null;
    }

    @Override
    public void broadcast(String callbackUrl, int resultCode, String txId, String errorMessage) {
        applyRxSchedulers(getNodeConfig().postSimpleRequest(callbackUrl, resultCode, txId, errorMessage))
                .subscribe(new ProgressSubscriber<SimpleResponse>(getContext()) {
                    @Override
                    public void onNext(SimpleResponse response) {
                        if (isViewAttached()) {
                            getView().returnSimpleCallBack();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnSimpleCallBack();
                        }
                    }
                });
    }

    @Override
    public void transferTrx(final String password, final SimpleTranscation transaction, final TrxWalletInfoBean trxWallet) {
        if (transaction == null || trxWallet == null || transaction.getContract() == null || getNodeConfig() == null) {
            return;
        }
        final Wallet wallet = TrxWalletManager.getTrxWallet(trxWallet.getEncryptedKey(), password);
        if (wallet == null || !TextUtils.equals(wallet.getAddress(), trxWallet.getAddress())) {
            showErrorMessage(getContext().getString(R.string.chains_password_error));
            return;
        }
        final String[] txId = new String[1];
        applyRxSchedulers(buildTrxTransaction(transaction.getContract(), trxWallet.getAddress())
                .flatMap(new Func1<Protocol.Transaction, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Protocol.Transaction unsigned) {
                        Protocol.Transaction signed = TransactionUtils.sign(TransactionUtils.setTimestamp(unsigned), wallet.getECKey());
                        txId[0] = Hex.toHexString(sha256(signed.getRawData().toByteArray()));
                        return getNodeConfig().broadcastTransaction(signed);
                    }
                }))
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean success) {
                        if (isViewAttached()) {
                            if (Boolean.TRUE.equals(success)) {
                                getView().simpleCallBack(1, txId[0], null);
                            } else {
                                getView().simpleCallBack(0, null, ERROR_MESSAGE + getContext().getString(R.string.transfer_status_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        handleErrorWithToast(e);
                    }
                });
    }

    private Observable<Protocol.Transaction> buildTrxTransaction(SimpleTrxContract contract, String owner) {
        Map<String, Object> values = contract.getParameter().getValue();
        if ("TransferContract".equalsIgnoreCase(contract.getType())) {
            BalanceContract.TransferContract transferContract = BalanceContract.TransferContract.newBuilder()
                    .setOwnerAddress(ByteString.copyFrom(TrxWalletManager.decodeFromBase58Check(owner)))
                    .setToAddress(ByteString.copyFrom(toTrxAddressBytes(String.valueOf(values.get("to_address")))))
                    .setAmount(toLong(values.get("amount")))
                    .build();
            return getNodeConfig().createTransaction(transferContract);
        } else if ("TriggerSmartContract".equalsIgnoreCase(contract.getType())) {
            return getNodeConfig().createTransactionFromBytes(TrxWalletManager.decodeFromBase58Check(owner),
                    toTrxAddressBytes(String.valueOf(values.get("contract_address"))),
                    values.get("data") == null ? new byte[0] : Hex.decode(String.valueOf(values.get("data"))),
                    toLong(values.get("call_value")));
        }
        return Observable.error(new IllegalArgumentException("Unsupported Contract"));
    }

    private static byte[] toTrxAddressBytes(String address) {
        if (address.startsWith("T")) {
            return TrxWalletManager.decodeFromBase58Check(address);
        }
        return Hex.decode(address);
    }

    private static long toLong(Object value) {
        if (value == null) {
            return 0L;
        }
        return new BigDecimal(String.valueOf(value)).longValue();
    }

    private static byte[] sha256(byte[] input) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void transferEth(final SimpleTranscation transaction, final EthWalletInfoBean ethWallet) {
        if (transaction == null || ethWallet == null || transaction.getContract() == null) {
            return;
        }
        try {
            Map<String, Object> values = transaction.getContract().getParameter().getValue();
            final String to = values.get("to") == null ? null : String.valueOf(values.get("to"));
            final String data = values.get("data") == null ? null : String.valueOf(values.get("data"));
            String rawValue = values.get("value") == null ? "0" : String.valueOf(values.get("value"));
            final String amount = rawValue.startsWith(HEX_PREFIX)
                    ? Convert.fromWei(Numeric.decodeQuantity(rawValue).toString(), Convert.Unit.ETHER).toPlainString()
                    : rawValue;
            final String from = TextUtils.isEmpty(transaction.getFrom()) ? ethWallet.getAddress() : transaction.getFrom();
            final String[] gasLimit = {"300000"};
            final String[] gasPrice = {"15"};
            Transaction estimate = new Transaction(from, BigInteger.ZERO, BigInteger.ZERO, BigInteger.ZERO, to,
                    Convert.toWei(new BigDecimal(amount), Convert.Unit.ETHER).toBigInteger(), data);
            applyRxSchedulers(Observable.zip(getMainWeb3j().ethGasPrice().observable(),
                    getMainWeb3j().ethEstimateGas(estimate).observable(),
                    getMainWeb3j().ethGetBalance(from, DefaultBlockParameterName.LATEST).observable(),
                    new rx.functions.Func3<EthGasPrice, EthEstimateGas, EthGetBalance, EthGasAndBalance>() {
                        @Override
                        public EthGasAndBalance call(EthGasPrice price, EthEstimateGas gas, EthGetBalance balance) {
                            EthGasAndBalance gasAndBalance = new EthGasAndBalance();
                            gasLimit[0] = new BigDecimal(gas.getAmountUsed().toString()).add(new BigDecimal("10000")).toPlainString();
                            gasAndBalance.setEthEstimateGas(gasLimit[0]);
                            gasPrice[0] = Convert.fromWei(price.getGasPrice().toString(), Convert.Unit.GWEI).toPlainString();
                            gasAndBalance.setEthGasPrice(gasPrice[0]);
                            gasAndBalance.setEthGetBalance(Convert.fromWei(balance.getBalance().toString(), Convert.Unit.ETHER).toPlainString());
                            return gasAndBalance;
                        }
                    })).subscribe(new ProgressSubscriber<EthGasAndBalance>(getContext()) {
                @Override
                public void onFailure(ApiException e) {
                    super.onFailure(e);
                    showErrorMessage(getContext().getString(R.string.please_check_network_connection));
                    if (isViewAttached()) {
                        getView().tansferEthCallBack(null);
                    }
                }

                @Override
                public void onNext(EthGasAndBalance gasAndBalance) {
                    TransactionExtra extra = new TransactionExtra();
                    extra.setAlias("ETH");
                    extra.setGasLimit(gasLimit[0]);
                    extra.setGasPrice(gasPrice[0]);
                    extra.setTo(to);
                    extra.setFrom(from);
                    extra.setFromHeadImg(ethWallet.getHeadImg());
                    extra.setFromName(ethWallet.getWalletName());
                    extra.setWalletType(ethWallet.getWalletType());
                    extra.setValue(amount);
                    extra.setGoSuccess(true);
                    extra.setData(data);
                    extra.setRealBalance(gasAndBalance.getEthGetBalance());
                    if (isViewAttached()) {
                        getView().tansferEthCallBack(extra);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
