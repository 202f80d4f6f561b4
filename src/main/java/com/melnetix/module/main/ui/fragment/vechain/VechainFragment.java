/*
 * Lists the wallet's tokens for a Vechain account and writes fetched balances back into the rows.
 * updateTokenList records the list and asks presenter14 for balances of every row.
 * returnErc20TokenBalance maps each result to an adapter row, stores balance and value, saves the
 * list and pushes the sum to both totals. presenter14 is injected and attached in prepareViews and
 * detached in onDestroy. openAssetDetail routes a tapped row to the detail screen and sends the
 * VTHO row along with the VET row.
 */
package com.melnetix.module.main.ui.fragment.vechain;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;
import app.extras.IntentKeys;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/vechainFragment")
public class VechainFragment extends WalletFragment implements VechainContract.View2 {
    @Inject
    VechainPresenter<VechainContract.View2> presenter14;

    /**
     * returnErc20TokenBalance resolves the positions from this call against a copy of tokens,
     * then finds each token in walletAdapter.getData().
     */
    @Override
    protected void updateTokenList(List<TokenMarketBean> tokens) {
        // The list is recorded before the query starts, so it is in place when the positions
        // carried by the results need resolving.
        rememberQueriedTokens(tokens);
        presenter14.queryBalances(tokens);
    }

    @Override
    protected void openAssetDetail(int position) {
        if (walletAdapter.getData().get(position) != null) {
            if (walletAdapter.getData().get(position).getSymbol().equals("VET")) {
                Postcard postcard = ARouter.getInstance().build("/vechain/assetsDetail")
                        .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position));
                // RxJava 2 fromIterable signals an error on a null element, so nulls are removed
                // from a copy, leaving the adapter's own list unchanged.
                List<TokenMarketBean> rows = new ArrayList<>(walletAdapter.getData());
                rows.removeAll(Collections.singleton(null));
                // This runs synchronously, so any VTHO row is attached before navigation below.
                // With several VTHO rows the last one wins, and with none the postcard carries
                // only the tapped row.
                Observable.fromIterable(rows).filter(new Predicate<TokenMarketBean>() {
                    @Override
                    public boolean test(TokenMarketBean tokenMarketBean) throws Exception {
                        return "VTHO".equals(tokenMarketBean.getSymbol());
                    }
                }).subscribe(new Observer<TokenMarketBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TokenMarketBean result) {
                        if (result != null) {
                            postcard.withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                postcard.navigation();
            } else {
                ARouter.getInstance().build("/vechain/assetsDetail")
                        .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                        .navigation();
            }
        }
    }

    @Override
    public void prepareViews() {
        // presenter14 is null until injection, so this must come first; attaching before
        // super.prepareViews gives the presenter its view before the base setup runs.
        getActivityComponent().inject(this);
        presenter14.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        // Detaching first makes the presenter's isViewAttached checks fail, so a request still in
        // flight is dropped instead of reaching a destroyed view.
        presenter14.detachView();
        super.onDestroy();
    }

    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> balances) {
        BigDecimal total = new BigDecimal(0);
        // A null list, sent on failure, or an empty one leaves rows, storage and totals unchanged.
        if (balances != null && !balances.isEmpty()) {
            List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
            for (BalanceAndIndex balanceAndIndex : balances) {
                if (balanceAndIndex != null) {
                    // getIndex is a position in the list given to queryBalances. The token there
                    // is located in the adapter's current list; tokens no longer present are skipped.
                    int index = balanceAndIndex.getIndex();
                    int position = currentPosition(tokenMarketBeans, index);
                    TokenMarketBean tokenMarketBean = position >= 0 ? tokenMarketBeans.get(position) : null;
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balanceAndIndex.getBalance());
                        BigDecimal
                                price =
                                new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));

                        tokenMarketBean.setTotalMoney(price.toString());
                        // The presenter queries every non-null row, so the total covers all rows
                        // still present. Example: balance "3" with last "0.5" gives 1.5, stored as
                        // "1.5" and added.
                        total = total.add(price);

                        walletAdapter.setData(position, tokenMarketBean);
                    }

                }
            }

            // The whole adapter list is saved once after all rows are updated, and the same total
            // goes to both the home and fragment displays.
            presenter14.saveTokenMarkets2(tokenMarketBeans);
            updateHomeTotal(total);
            updateTotalMoney(total);
        }
    }
}
