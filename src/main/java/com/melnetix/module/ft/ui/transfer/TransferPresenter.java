/*
 * Presenter for the FT transfer screen. Each query method asks the FtManager repository for data,
 * runs the Observable through applyRxSchedulers, and hands the result to the attached view or to a
 * callback. queryBalance and getGasPrice push values through returnCurrentBalance and
 * returnGasPrice. checkAccount shows a loading view first and answers through a FlagCallback.
 * Failures go to the inherited error helpers instead of the view's return methods.
 * getTokenMarketList is synchronous and reads the node configuration for the active wallet.
 */
package com.melnetix.module.ft.ui.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.ft.FtAccountInfoBean;
import com.melnetix.module.common.bean.ft.FtAccountIsExistBean;
import com.melnetix.module.common.bean.ft.FtGetNonceBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import app.callback.FlagCallback;
import app.remote.api.WalletApi;
import app.ft.FtManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.http.exception.ApiException;
import v.wallet.core.ft.R;

public class TransferPresenter<V extends TransferContract.TransferView> extends WalletPresenter<V>
        implements TransferContract.TransferPresenter<V> {

    @Inject
    public TransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void queryBalance(String account) {
        Observable<FtAccountInfoBean> ftAccountInfoObservable = FtManager.getInstance().getRepository().getAccountInfo(account);
        // Errors are reported through handleErrorWithToast, and the view receives no balance in
        // that case.
        applyRxSchedulers(ftAccountInfoObservable).subscribe(new BaseSubscriber<FtAccountInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(FtAccountInfoBean ftAccountInfoBean) {
                if (null != ftAccountInfoBean) {
                    // Only the first balance entry is used. Its raw integer string is divided by
                    // 10^18 and cut, not rounded, to 10 decimals: "1500000000000000000" gives
                    // 1.5000000000, and "1" gives 0.0000000000.
                    FtAccountInfoBean.Balances balance =
                            ftAccountInfoBean.getResult().getBalances().get(0);
                    // 余额按 18 位小数换算
                    BigDecimal bigDecimal =
                            new BigDecimal(balance.getBalance()).divide(new BigDecimal(BigInteger.TEN
                                    .pow(18)), 10, BigDecimal.ROUND_DOWN);
                    // The response arrives asynchronously, so the view may have been detached by
                    // then; the value is dropped in that case.
                    if (isViewAttached()) {
                        getView().returnCurrentBalance(bigDecimal.toPlainString());
                    }
                }
            }
        });
    }

    @Override
    public void checkAccount(String account, FlagCallback callback) {
        // Without an attached view nothing is requested and the callback is never called.
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        Observable<FtAccountIsExistBean> ftAccountInfoObservable = FtManager.getInstance().getRepository().isAccountExist(account);
        applyRxSchedulers(ftAccountInfoObservable).subscribe(newSubscriber(new ResponseCallback<FtAccountIsExistBean>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                String message = e.getMessage();
                // A message containing "unknown key" is treated as a missing account and shown as
                // the not-exist warning. Any other error, including one with an empty message,
                // goes to handleEosError.
                if (!TextUtils.isEmpty(message) && message.contains("unknown key")) {
                    showErrorRes(R.string.ft_account_import_warning_not_exist);
                } else {
                    handleEosError(e);
                }
            }

            @Override
            public void onNext(FtAccountIsExistBean ftAccountInfoBean) {
                // setEnabled(false) is passed when the account does not exist, and true when it
                // does.
                callback.setEnabled(ftAccountInfoBean.isResult());
            }
        }));
    }

    @Override
    public void getGasPrice() {
        applyRxSchedulers(FtManager.getInstance().getRepository().getGasPrice()).subscribe(new BaseSubscriber<FtGetNonceBean>() {
            @Override
            public void onFailure(ApiException e) {
                // Failures are passed to handleError with false, and the view gets no gas price.
                handleError(e, false);
            }

            @Override
            public void onNext(FtGetNonceBean dotGetNonceBean) {
                if (null != dotGetNonceBean) {
                    // The result is forwarded as a double without any scaling, unlike the balance.
                    double f = dotGetNonceBean.getResult();
                    if (isViewAttached()) {
                        getView().returnGasPrice(f);
                    }
                }
            }
        });
    }

    @Override
    public List<TokenMarketBean> getTokenMarketList() {
        // Returns null when there is no active wallet or when no FTWalletInfoBean matches its
        // address, so callers must handle null as well as a list.
        List<TokenMarketBean> tokenList = null;
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (null != activeWallet) {
            BaseWalletAbstract baseWalletAbstract = getNodeConfig().findWalletByClass(FTWalletInfoBean.class,
                    activeWallet.getAddress());
            if (null != baseWalletAbstract) {
                // The position is the active wallet's type plus one, so type 0 looks up position
                // 1.
                tokenList = getNodeConfig().findTokenMarketsByPosition(baseWalletAbstract.getId(),
                        activeWallet.getType() + 1);
            }
        }
        return tokenList;
    }

}
