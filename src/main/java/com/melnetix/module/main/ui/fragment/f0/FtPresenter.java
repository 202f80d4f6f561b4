/*
 * Fetches the active wallet's FT balance for each token row whose symbol is "FT", converts it from
 * 18-decimal base units, recomputes that row's total money and hands the whole list back to the
 * view. Each matching row starts its own account-info request through FtManager, run under
 * applyRxSchedulers. The callback edits the caller's list in place, so the view receives the same
 * list object it passed in. A result is delivered only if the current wallet still has the address
 * the request was made with and a view is attached.
 */
package com.melnetix.module.main.ui.fragment.f0;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.ft.FtAccountInfoBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.ft.FtManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.AppDataManager;

public class FtPresenter<V extends FtContract.View> extends WalletPresenter<V> implements FtContract.Presenter<V> {

    @Inject
    public FtPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    public void updateFtBalances(List<TokenMarketBean> list) {
        // Nothing is requested when there is no active wallet, no list, or an empty address.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null || list == null) {
            return;
        }

        String fromAddress = activeWallet.getAddress();
        if (TextUtils.isEmpty(fromAddress)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!"FT".equals(list.get(i).getSymbol())) {
                continue;
            }
            // Copied into a local so the anonymous callback can capture the row index; the
            // callback writes to whatever row sits at that index when the response arrives.
            int position = i;

            applyRxSchedulers(FtManager.getInstance().getRepository().getAccountInfo(fromAddress)).subscribe(newSubscriber(new ResponseCallback<FtAccountInfoBean>() {
                @Override
                public void onSubscribe(ChainException chainException) {
                    super.onSubscribe(chainException);
                    // Errors reported on subscribe go to the inherited handleEosError handler, and
                    // no view update follows.
                    handleEosError(chainException);
                }

                @Override
                public void onNext(FtAccountInfoBean result) {
                    // Only the first entry of the response's balances list is used for the row.
                    if (result != null) {
                        // on-chain balance is in base units with 18 decimals
                        list.get(position).setBalance(new BigDecimal(result.getResult().getBalances().get(0).getBalance()).divide(new BigDecimal(BigInteger.TEN).pow(18), 10, BigDecimal.ROUND_DOWN).toPlainString());
                        // For example, a raw balance of 1500000000000000000 becomes "1.5000000000"
                        // (ten places, rounded down), and with last "2" the total money is
                        // "3.0000000000".
                        list.get(position).setTotalMoney(new BigDecimal(list.get(position).getBalance()).multiply(new BigDecimal(list.get(position).getLast())).toPlainString());

                        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                        // Drops the response if the active wallet changed while the request was in
                        // flight; addresses are compared without regard to letter case.
                        if (wallet != null && wallet.getAddress().equalsIgnoreCase(fromAddress)) {
                            if (isViewAttached()) {
                                getView().onFtBalancesUpdated(list);
                            }
                        }
                    }
                }
            }));
        }
    }
}
