/*
 * Reads a wallet's balance through the presenter's node config and Web3j client, and reports it as
 * a decimal string. queryAddress chooses between the native-coin balance and a token contract
 * balance. Both paths scale the raw integer by ten to the given decimals and round down to four
 * places. The text then goes to the callback, or the ApiException goes to its onError. Each
 * request is wrapped by applyRxSchedulers before subscribing, so results arrive asynchronously
 * through the callback rather than as return values.
 */
package com.melnetix.module.common.utils.crosschain;

import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.Triple;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.EthGetBalance;

import app.wallet.core.common.http.exception.ApiException;
import app.mvp.CrossChainSwapAdapter;
import app.mvp.ResultCallback2;

/**
 * Handler that only reads balances; getType() returns 0 here, which queryNonce uses as its
 * decimal exponent.
 */
public class EthSwapHandler extends CrossChainSwapAdapter {

    @Override
    public boolean isSupported(String symbol) {
        return false;
    }

    @Override
    public void queryAddress(WalletPresenter<?> presenter, String address, String contractAddress, int decimals, ResultCallback2<String> callback) {
        // An empty contract address means the native coin, read from the account balance; otherwise the
        // token contract is queried.
        if (TextUtils.isEmpty(contractAddress)) {
            queryBalance(presenter, address, decimals, callback);
        } else {
            Web3j web3j = presenter.getWeb3jOne();
            // The contract balance arrives as a raw BigInteger in the token's smallest unit.
            presenter.applyRxSchedulers(presenter.getNodeConfig().getContractBalance(web3j, address, contractAddress))
                    .subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onError(ApiException ex) {
                            callback.onError(ex);
                        }

                        @Override
                        public void onNext(BigInteger balance) {
                            // This truncates rather than rounds: with decimals 6, a raw 1234567
                            // becomes 1.2345, not 1.2346. A negative decimals value makes
                            // BigDecimal.pow throw ArithmeticException.
                            BigDecimal value = new BigDecimal(balance).divide(new BigDecimal(10).pow(decimals), 4, BigDecimal.ROUND_DOWN);
                            // toPlainString keeps the scale of four, so a zero balance reports
                            // 0.0000 rather than a bare 0 or scientific notation.
                            callback.onSuccess(value.toPlainString());
                        }
                    });
        }
    }

    @Override
    public void queryNonce(WalletPresenter<?> presenter, String address, String contractAddress, ResultCallback2<String> callback) {
        // With getType() at 0 the divisor is 1, so the raw balance is only given four decimal
        // places: 42 becomes 42.0000.
        queryBalance(presenter, address, getType(), callback);
    }

    /**
     * Shared by queryAddress for the native coin and by queryNonce. The caller picks the exponent,
     * so the same raw balance reads differently with 18 than with 0.
     */
    private void queryBalance(WalletPresenter<?> presenter, String address, int decimals, ResultCallback2<String> callback) {
        presenter.applyRxSchedulers(presenter.getNodeConfig().getBalance(presenter.getWeb3jOne(), address))
                .subscribe(new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onError(ApiException ex) {
                        callback.onError(ex);
                    }

                    @Override
                    public void onNext(EthGetBalance balance) {
                        // getBalance is the account's raw native balance in its smallest unit. It
                        // is scaled exactly like the token path, so both branches return strings
                        // of the same form.
                        BigDecimal value = new BigDecimal(balance.getBalance()).divide(new BigDecimal(10).pow(decimals), 4, BigDecimal.ROUND_DOWN);
                        callback.onSuccess(value.toPlainString());
                    }
                });

    }

    @Override
    public void queryRates(WalletPresenter<?> presenter, String fromSymbol, String toSymbol, String chainName, ResultCallback2<Triple<BigDecimal, BigDecimal, BigDecimal>> callback) {

    }

    @Override
    public BigDecimal calculateAmount(WalletPresenter<?> presenter, BigDecimal balance, BigDecimal amount, int length) {
        return null;
    }

    @Override
    public Map<String, Object> buildParams(WalletPresenter<?> presenter, String password, Map<String, Object> params) {
        return null;
    }

    @Override
    public void fetchTransferStatus(WalletPresenter<?> presenter, CrossSwapTransferBean transferBean, String password, ResultCallback2<Pair<String, String>> callback) {

    }

    @Override
    public void queryConfirmations(WalletPresenter<?> presenter, TransLogDetailBean bean, ResultCallback2<Integer> callback) {

    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getName() {
        return "";
    }
}
