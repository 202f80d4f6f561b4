/*
 * Lists the wallet's tokens for a Dalritor account and writes fetched FIL balances back into the
 * rows. updateTokenList records the list and asks presenter13 for balances. The presenter answers
 * later through returnErc20TokenBalance, which maps each result to an adapter row, stores balance
 * and value, saves the list and pushes the sum to both totals. presenter13 is injected and
 * attached in prepareViews and detached in onDestroy. openAssetDetail routes a tapped row to the
 * detail screen.
 */
package com.melnetix.module.main.ui.fragment.dalritor;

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
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/dalritorFragment")
public class DalritorFragment extends WalletFragment implements DalritorContract.View2 {
    @Inject
    DalritorPresenter<DalritorContract.View2> presenter13;

    /**
     * returnErc20TokenBalance resolves the positions from this call against a copy of tokens,
     * then finds each token in walletAdapter.getData().
     */
    @Override
    protected void updateTokenList(List<TokenMarketBean> tokens) {
        // The list is recorded before the query starts, so it is in place when the positions
        // carried by the results need resolving.
        rememberQueriedTokens(tokens);
        presenter13.queryBalances(tokens);
    }

    @Override
    protected void openAssetDetail(int position) {
        if (walletAdapter.getData().get(position) != null) {
            if (walletAdapter.getData().get(position).getSymbol().equals("FIL")) {
                Postcard postcard = ARouter.getInstance().build("/dalritor/assetsDetail")
                        .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position));
                // fromIterable with no scheduler runs synchronously, so every match is attached
                // before navigation below. The tapped FIL row matches itself, and with several
                // matches the last one wins, since each call reuses the same key.
                Observable.fromIterable(walletAdapter.getData()).filter(new Predicate<TokenMarketBean>() {
                    @Override
                    public boolean test(TokenMarketBean tokenMarketBean) throws Exception {
                        return tokenMarketBean.getSymbol().equals("FIL");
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
                ARouter.getInstance().build("/dalritor/assetsDetail")
                        .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                        .navigation();
            }
        }
    }

    @Override
    public void prepareViews() {
        // presenter13 is null until injection, so this must come first; attaching before
        // super.prepareViews gives the presenter its view before the base setup runs.
        getActivityComponent().inject(this);
        presenter13.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        // Detaching first makes the presenter's isViewAttached checks fail, so a request still in
        // flight is dropped instead of reaching a destroyed view.
        presenter13.detachView();
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume because queryBalances reads the active wallet from this node
        // configuration.
        presenter13.getNodeConfig().refresh();
    }

    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> balances) {
        BigDecimal total = new BigDecimal(0);
        // A null list, which the presenter sends on failure, or an empty one leaves rows, storage
        // and totals unchanged.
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
                        // Only rows in this result are summed, and the presenter queries only FIL
                        // rows with an empty address, so other rows add nothing. Example: balance
                        // "2.5" with last "4" gives 10.0, stored as "10.0" and added to total.
                        total = total.add(price);
                        walletAdapter.setData(position, tokenMarketBean);

                    }
                }
            }
            // The whole adapter list is saved once after all rows are updated, and the same total
            // goes to both the home and fragment displays.
            presenter13.saveTokenMarkets2(tokenMarketBeans);
            updateHomeTotal(total);
            updateTotalMoney(total);
        }
    }
}
