/*
 * Shows a Solana token list on the shared wallet screen and fills in balances from a
 * token-accounts response. For each listed token, the matching account entries are converted from
 * raw integer amounts into token units. Each balance is then multiplied by price, written back to
 * the row and the adapter, and summed into the total shown on the home and wallet headers. The
 * updated list is passed to WalletPresenter. The callbacks from the assets and balance contracts
 * are implemented as no-ops.
 */
package com.melnetix.module.main.ui.fragment.solana;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.activity.assets.AssetsContract;
import com.melnetix.module.main.ui.activity.assets.AssetsPresenter;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/solanaFragment")
public class SolanaWalletFragment extends WalletFragment implements com.melnetix.module.main.ui.activity.assets.BalanceContract.View,
        AssetsContract.View, WalletContract.View {

    @Inject
    protected WalletPresenter<WalletContract.View> mPresenter;

    @Inject
    protected AssetsPresenter<AssetsContract.View> assetsPresenter;

    @Inject
    protected com.melnetix.module.main.ui.activity.assets.BalancePresenter<com.melnetix.module.main.ui.activity.assets.BalanceContract.View>
            balancePresenter;

    @Override
    public void initInjector() {
        // Injection comes before attachView because mPresenter is null until then.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void loadTokenList(List<TokenMarketBean> data) {
        mPresenter.getBalances(data);
    }

    @Override
    public void updateBalances(SolanaTokenAccounts solanaTokenAccounts, List<TokenMarketBean> mLists) {
        // Nothing is computed when there are no rows. List position i is also used as the adapter
        // position, so mLists is expected to follow the adapter's order.
        if (mLists.isEmpty()) return;

        BigDecimal total = new BigDecimal(0);
        for (int i = 0; i < mLists.size(); i++) {
            TokenMarketBean bean = mLists.get(i);
            // A token's balance is the sum over every account entry whose mint equals its contract
            // address, plus the last entry when the symbol is SOL.
            BigDecimal tokenBalance = new BigDecimal(0);
            for (int j = 0; j < solanaTokenAccounts.getResult().getValue().size(); j++) {
                // the last account entry carries the SOL balance
                if (j == solanaTokenAccounts.getResult().getValue().size() - 1 && TextUtils.equals(bean.getSymbol(), "SOL")) {
                    // Raw amounts are divided by 10^decimals and cut to four places, rounding
                    // down: amount "1234567890" with 9 decimals gives 1.2345.
                    tokenBalance = tokenBalance.add(new BigDecimal(solanaTokenAccounts.getResult().getValue().get(solanaTokenAccounts.getResult().getValue().size() - 1).getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount()).divide(BigDecimal.TEN.pow(bean.getDecimals()), 4, RoundingMode.DOWN));
                }
                if (TextUtils.equals(solanaTokenAccounts.getResult().getValue().get(j).getAccount().getData().getParsed().getInfo().getMint(), bean.getContractAddress())) {
                    tokenBalance = tokenBalance.add(new BigDecimal(solanaTokenAccounts.getResult().getValue().get(j).getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount()).divide(BigDecimal.TEN.pow(bean.getDecimals()), 4, RoundingMode.DOWN));
                }
            }
            // Stored with toPlainString so the value parsed on the next line and the text shown to
            // the user avoid exponent notation.
            bean.setBalance(tokenBalance.toPlainString());
            BigDecimal tokenTotal = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getPrice()));
            bean.setTotalValue(tokenTotal.toString());
            total = total.add(tokenTotal);
            mAdapter.setData(i, bean);
        }
        mPresenter.updateTokenMarketBeans(mLists);
        updateHomeTotal(total);
        updateTotalMoney(total);

    }

    @Override
    public void hasTokenAccount(SolanaTokenAccounts solanaTokenAccounts) {

    }

    @Override
    public void setMinimumBalance(long data) {

    }

    @Override
    public void returnTokenMarketListData(List<TokenMarketBean> tokenMarketBeans) {

    }

    @Override
    public void submitTraSuccess(String tx) {

    }
}
