/*
 * Runs the transfer screen's chain lookups through the node config from getNodeConfig and wraps
 * each observable with applyRxSchedulers. Each result goes to the attached view through one
 * callback per request, and every onNext checks isViewAttached first, so a late result after
 * detach is dropped. Failures are handled differently: the address lookup shows a toast and sends
 * null, account info shows a toast, the TRC20 balance shows a message, and the new-account check
 * does nothing. The balance and account-info queries read the active TRX wallet's address, while
 * the new-account check uses the address passed in.
 */
package com.melnetix.module.trx.ui.activity.transfer;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxTriggerContractBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;

import rx.functions.Func3;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import javax.inject.Inject;

import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class TrxTransferPresenter<V extends TrxTransferContract.View2>
        extends WalletPresenter<V>
        implements TrxTransferContract.Presenter<V> {

    /**
     * The dependencies go straight to WalletPresenter, whose class chain supplies getNodeConfig,
     * applyRxSchedulers, getActiveTrxWallet and the view checks used below.
     */
    @Inject
    public TrxTransferPresenter(Context context,
                                WalletApi walletApi,
                                PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    @Override
    public void checkIsNewAccount(String ownAddress) {
        // The Base58Check address string is decoded to raw bytes, because the account query takes
        // a byte address.
        byte[] address = TrxWalletManager.decodeFromBase58Check(ownAddress);
        applyRxSchedulers(getNodeConfig().getTronAccount(address)).subscribe(new BaseSubscriber<Protocol.Account>() {
            @Override
            public void onNext(Protocol.Account response) {
                if (response != null) {
                    long createTime = response.getCreateTime();
                    if (isViewAttached()) {
                        // The flag sent is createTime > 0: true when the node reports a creation
                        // time, and false when the field is left at its protobuf default of 0.
                        getView().returnIsNewTrxAccount(createTime > 0);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    @Override
    public void getAddressInfo(final String name, String address) {
        applyRxSchedulers(getNodeConfig().getAddressInfo(name, address))
                .subscribe(new BaseSubscriber<AddressInfo>() {
                    @Override
                    public void onFailure(ApiException e) {
                        TrxTransferPresenter.this.handleErrorWithToast(e);
                        if (isViewAttached()) {
                            // The view is still called on failure, with null, so
                            // getAddressInfoSuccess must accept a null argument.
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
    public void queryTrc20Balance(TokenMarketBean tokenMarket) {
        try {
            // Asks for the active wallet's balance in the token contract at tokenMarket's address;
            // the reply is a JSON string that is parsed below.
            applyRxSchedulers(getNodeConfig().getTrc20Balance(getActiveTrxWallet().getAddress(), tokenMarket.getAddress())).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onNext(String result) {
                    if (result != null) {
                        TrxTriggerContractBean triggerContractBean = new Gson().fromJson(result, TrxTriggerContractBean.class);
                        if (triggerContractBean != null) {
                            // Scans the first constant result, a hex string, for its first
                            // character other than '0', which strips the leading zeros. If every
                            // character is '0', the last one is kept so the parse still gets "0".
                            // For example, "00000000000f4240" yields "f4240", which is 1000000.
                            for (int k = 0; k < triggerContractBean.getConstant_result().get(0).length(); ++k) {
                                if (!(triggerContractBean.getConstant_result().get(0).charAt(k) == '0') || k == triggerContractBean.getConstant_result().get(0).length() - 1) {
                                    String data = triggerContractBean.getConstant_result().get(0).substring(k);
                                    BigInteger log = new BigInteger(data, 16);
                                    String a = log.toString(10);
                                    BigDecimal b1 = new BigDecimal(a);
                                    // Divides by 10 to the power of the token's decimals, keeping
                                    // six places and truncating. For 1000000, 6 decimals gives
                                    // "1.000000" and 8 decimals gives "0.010000".
                                    BigDecimal d1 = new BigDecimal(Math.pow(10, tokenMarket.getDecimals()));
                                    String balance = b1.divide(d1, 6, RoundingMode.DOWN).toPlainString();
                                    Log.i("llltrx", "onNext: " + balance);

                                    if (isViewAttached()) {
                                        getView().returnTrc20Token(balance);
                                    }
                                    // Stops at the first non-zero position; without the break,
                                    // each later suffix would be parsed and sent to the view
                                    // again.
                                    break;

                                }


                            }
                        }

                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    showErrorMessage(e.getMessage());
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void queryAccountInfo() {
        byte[] address = TrxWalletManager.decodeFromBase58Check(getActiveTrxWallet().getAddress());
        // zip waits for one item from each of the three account queries and combines them into a
        // single bean. The view therefore gets one callback only after all three succeed, and an
        // error from any of them ends the zipped stream with that error.
        applyRxSchedulers(rx.Observable.zip(
                getNodeConfig().getTronAccount(address),
                getNodeConfig().getAccountNet(address),
                getNodeConfig().getAccountResource(address), new Func3<Protocol.Account, GrpcAPI.AccountNetMessage, GrpcAPI.AccountResourceMessage, TrxAccountInfoBean>() {
                    @Override
                    public TrxAccountInfoBean call(Protocol.Account account, GrpcAPI.AccountNetMessage accountNetMessage, GrpcAPI.AccountResourceMessage accountResourceMessage) {
                        TrxAccountInfoBean trxAccountInfoBean = new TrxAccountInfoBean();
                        trxAccountInfoBean.setAccount(account);
                        trxAccountInfoBean.setAccountNetMessage(accountNetMessage);
                        trxAccountInfoBean.setAccountResourceMessage(accountResourceMessage);

                        return trxAccountInfoBean;
                    }

                }))

                .subscribe(new BaseSubscriber<TrxAccountInfoBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        TrxTransferPresenter.this.handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(TrxAccountInfoBean trxTokenInfo) {
                        // A null combined result is dropped without notifying the view.
                        if (trxTokenInfo == null) {
                            return;
                        }
                        if (isViewAttached()) {
                            getView().returnTrxAccountInfo(trxTokenInfo);
                        }
                    }
                });
    }
}
