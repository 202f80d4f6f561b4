/*
 * Shows BTC assets on the wallet screen, reusing WalletFragment's list and totals and sending its
 * refresh hooks to an injected BtcPresenter. The presenter answers through two callbacks:
 * returnBtcAllAssetBean prices the rows and updates the totals, and refreshAssetList saves the
 * rows. A timer also asks the presenter to fetch transactions.
 */
package com.melnetix.module.main.ui.fragment.btc;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import com.melnetix.module.common.http.rx.RxSchedulers;
import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/btcFragment")
public class BtcFragment extends WalletFragment implements BtcContract.BtcView {

    @Inject
    BtcPresenter<BtcContract.BtcView> btcPresenter;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(WalletSession walletSession) {
        super.onMessageEvent(walletSession);
        // Every session reaches the parent handler first, and only a session of type 37 then
        // reloads the wallet data. Because the subscription is sticky, the last posted session is
        // also delivered when the fragment registers.
        if (walletSession.getType() == 37) {
            loadWalletData();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        startPolling();
    }
    @Override
    public void prepareViews() {
        // Inject must run first because btcPresenter is null until then, and the view is attached
        // before the parent setup runs.
        getActivityComponent().inject(this);
        btcPresenter.attachView(this);
        super.prepareViews();
    }

    @Override
    protected void refreshWallets() {
        btcPresenter.checkBtcStatus();
    }
    @Override
    public void onDestroy() {
        // Detach before the parent teardown, so presenter replies that check isViewAttached stop
        // reaching this fragment.
        btcPresenter.detachView();
        super.onDestroy();
    }
    /**
     * Converts the wallet's final balance and writes it to every non-null adapter row, then prices
     * each row at its last price and sums the values. A null bean changes nothing.
     */
    @Override
    public void returnBtcAllAssetBean(BtcBalanceBean btcBalanceBean) {
        if (btcBalanceBean != null) {
            BigDecimal total = new BigDecimal(0);
            List<TokenMarketBean> list = walletAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                TokenMarketBean marketBean = list.get(i);
                if (marketBean != null) {
                    long btc = btcBalanceBean.getWallet().getFinal_balance();
                    // Divides by 10^8 at 8 decimal places, rounding half down, so 150000000
                    // becomes "1.50000000".
                    String balance = new BigDecimal(btc).divide(new BigDecimal(Math.pow(10, 8)), 8,
                            RoundingMode.HALF_DOWN).toPlainString();
                    marketBean.setBalance(balance);
                    // A row's value is its balance times its last price; for example, 1.5 at 20000
                    // gives 30000, and each value is added into total.
                    BigDecimal keyTotal = new BigDecimal(balance).multiply(new BigDecimal(marketBean.getLast()));
                    marketBean.setTotalMoney(keyTotal.toString());
                    total = total.add(keyTotal);
                    walletAdapter.setData(i, marketBean);
                }
            }
            btcPresenter.saveTokenMarkets2(list);
            updateHomeTotal(total);
            updateTotalMoney(total);
        }
    }

    @Override
    protected void updateTokenList(List<TokenMarketBean> datas) {
        // The given list is not used here, because the balance reply works from walletAdapter's
        // own rows.
        btcPresenter.loadBalance();
    }

    // Polls transactions every 60 seconds, starting after 5 seconds
    private void startPolling() {
        Observable.interval(5, 60, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        btcPresenter.loadTransactions();
                    }
                });
    }

    @Override
    public void refreshAssetList() {
        // Saves the current rows through the parent's presenter, not through btcPresenter.
        presenter.saveTokenMarkets(walletAdapter.getData());
    }
}
