/*
 * Shows a wallet whose rows each get their own balance. setTokenList hands the whole row list to
 * the presenter. updateBalance takes back balance entries, each carrying the index of the row it
 * belongs to, then prices those rows and saves them. Tapping the row whose symbol is VET opens the
 * detail page with the VTHO row attached as an extra; any other row opens the same page with only
 * its own row.
 */
package com.melnetix.module.main.ui.fragment.vechain;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import app.extras.IntentKeys;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/vechainFragment")
public class VeChainWalletFragment extends WalletFragment implements WalletContract.WalletView {

    @Inject
    WalletPresenter<WalletContract.WalletView> presenter;

    @Override
    public void initInjector() {
        // The presenter field is null until this injection runs, so attachView must follow it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void setTokenList(List<TokenMarketBean> data) {
        presenter.getBalances(data);
    }

    @Override
    protected void onItemClick(final int position) {
        // A tap on a null row does nothing.
        if (this.mAdapter.getData().get(position) != null) {
            if (((TokenMarketBean) this.mAdapter.getData().get(position)).getSymbol().equals("VET")) {
                // The postcard is built before the lookup because the subscriber adds the VTHO
                // extra to this same postcard.
                final Postcard postcard = ARouter.getInstance()
                        .build("/vechain/assetsDetail")
                        .withParcelable("TOKENMARKETBEAN", (Parcelable) this.mAdapter.getData().get(position));

                // The VET detail page also receives the VTHO token, if the list holds one
                Observable.fromIterable(nonNullRows(this.mAdapter.getData()))
                        .filter(new Predicate<TokenMarketBean>() {
                            @Override
                            public boolean test(TokenMarketBean tokenMarketBean) throws Exception {
                                if ("VTHO".equals(tokenMarketBean.getSymbol())) {
                                    return true;
                                }
                                return false;
                            }
                        })
                        .subscribe(new Observer<TokenMarketBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(TokenMarketBean tokenMarketBean) {
                                if (tokenMarketBean != null) {
                                    postcard.withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, tokenMarketBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                // The stream has no scheduler, so it has already run synchronously and any VTHO
                // extra is on the postcard by now. If several rows are VTHO, each one overwrites
                // the same key and the last one is sent.
                postcard.navigation();
            } else {
                ARouter.getInstance()
                        .build("/vechain/assetsDetail")
                        .withParcelable("TOKENMARKETBEAN", (Parcelable) this.mAdapter.getData().get(position))
                        .navigation();
            }
        }
    }

    /**
     * Returns a copy of the rows without nulls and leaves the adapter's list unchanged. RxJava 2
     * rejects null items, so fromIterable over the raw list would end in an error instead of
     * emitting rows.
     */
    private static List<TokenMarketBean> nonNullRows(List<TokenMarketBean> rows) {
        List<TokenMarketBean> result = new ArrayList<>(rows);
        result.removeAll(Collections.singleton(null));
        return result;
    }

    @Override
    public void updateBalance(List<BalanceAndIndex> balances) {
        BigDecimal sumBalance = new BigDecimal(0);
        // With null or empty input nothing is updated or saved, and the totals keep their old
        // values.
        if (balances != null && !balances.isEmpty()) {
            BigDecimal balanceDecimal;
            List<TokenMarketBean> tokenMarketBeans = this.mAdapter.getData();
            Iterator balanceIterator = balances.iterator();

            while (balanceIterator.hasNext()) {
                BalanceAndIndex balanceAndIndex = (BalanceAndIndex) balanceIterator.next();
                if (balanceAndIndex != null) {
                    // Each index must fall inside the adapter's list, or get throws
                    // IndexOutOfBoundsException. Rows without a balance entry keep their previous
                    // balance and are left out of this sum.
                    TokenMarketBean tokenMarketBean = (TokenMarketBean) tokenMarketBeans.get(balanceAndIndex.getIndex());
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balanceAndIndex.getBalance());
                        // Example: balance "100" at price "0.02" gives a total value of "2.00".
                        balanceDecimal = (new BigDecimal(balanceAndIndex.getBalance())).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                        tokenMarketBean.setTotalValue(balanceDecimal.toString());
                        sumBalance = sumBalance.add(balanceDecimal);
                        // Writes the row back at its own index instead of refreshing the whole
                        // list.
                        this.mAdapter.setData(balanceAndIndex.getIndex(), tokenMarketBean);
                    }
                }
            }

            // The saved list is the adapter's own list, whose rows were changed in place above.
            this.presenter.saveTokenMarketBeans(tokenMarketBeans);
            this.updateHomeTotal(sumBalance);
            this.updateTotalMoney(sumBalance);
        }
    }
}
