/*
 * Shows wallet tokens for this route by asking the injected presenter for balances, then writing
 * each returned balance back into the adapter's list by its index. Each token's value is its
 * balance times its price. The values are summed into a total that is saved through the presenter
 * and shown on the home and total displays. Tapping an item opens the asset detail route with that
 * token as a parcelable. The presenter is attached once injection has filled it and detached on
 * destroy.
 */
package com.melnetix.module.main.ui.fragment.ckb;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/nervosFragment")
public class CkbWalletFragment extends WalletFragment implements CkbWalletContract.View {

    @Inject
    CkbWalletPresenter<CkbWalletContract.View> presenter;


    @Override
    public void initInjector() {
        // The presenter field is filled only by this injection, so attachView must come after it;
        // the base initInjector runs last.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // Undoes the attach made in initInjector before the base class tears down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void loadTokens(List<TokenMarketBean> tokens) {
        presenter.queryTokens(tokens);
    }

    @Override
    public void updateBalances(List<BalanceAndIndex> balances) {
        BigDecimal totalBalance =  new BigDecimal(0);
        if(balances != null && !balances.isEmpty()){
            List<TokenMarketBean> tokens = adapter.getData();
            for(BalanceAndIndex perBalance : balances){
                if(perBalance != null){
                    // getIndex is a position in the adapter's list, so a balance with index 2
                    // updates the third token; a slot holding null is skipped.
                    TokenMarketBean token = tokens.get(perBalance.getIndex());
                    if(token != null){
                        token.setBalance(perBalance.getBalance());
                        // Balance and price are parsed as decimal strings; balance "3" at price
                        // "0.5" gives 1.5, which is added to the running total.
                        BigDecimal value = new BigDecimal(perBalance.getBalance()).multiply(new BigDecimal(token.getPrice()));
                        token.setValue(value.toString());
                        totalBalance = totalBalance.add(value);
                        adapter.setData(perBalance.getIndex(), token);
                    }
                }
            }
            // Saving and both displays happen only for a non-empty balance list; a null or empty
            // list leaves the screen and totals untouched.
            presenter.saveTokens(tokens);
            updateHomeTotal(totalBalance);
            updateTotalMoney(totalBalance);
        }
    }

    @Override
    protected void onItemClick(int position) {
        ARouter.getInstance()
                .build("/nervos/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) adapter.getData().get(position))
                .navigation();
    }
}
