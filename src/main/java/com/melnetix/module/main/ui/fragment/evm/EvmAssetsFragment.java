/*
 * Shows EVM-chain token holdings on top of the shared wallet list screen. When the base screen
 * asks for a list update, the fragment records the queried tokens and has presenter8 fetch their
 * balances. returnErc20TokenBalance later writes each balance and its value into the adapter's
 * tokens, saves them, and pushes the summed value to the home and screen totals. presenter8 must
 * be injected and attached before the base setup runs, and it is detached on destroy.
 */
package com.melnetix.module.main.ui.fragment.evm;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/evmFragment")
public class EvmAssetsFragment extends WalletFragment implements EvmAssetsContract.View2 {

    /**
     * Balance presenter for this screen, kept apart from the inherited presenter that saves token
     * lists.
     */
    @Inject
    EvmAssetsPresenter<EvmAssetsContract.View2> presenter8;

    @Override
    protected void updateTokenList(List<TokenMarketBean> list) {
        // The queried list is recorded before loading, because the returned indices refer to it
        // and not to the adapter data.
        rememberQueriedTokens(list);
        presenter8.loadTokenBalances(list);
    }

    @Override
    protected void openAssetDetail(int position) {
        TokenMarketBean tokenMarketBean = walletAdapter.getData().get(position);
        ARouter.getInstance().build("/evm/assetsDetail").withParcelable("TOKENMARKETBEAN", (Parcelable) tokenMarketBean).navigation();
    }

    @Override
    public void prepareViews() {
        // Injection must come first, since attachView would otherwise run on a null presenter8.
        getActivityComponent().inject(this);
        presenter8.attachView(this);
        super.prepareViews();
    }

    @Override
    protected void refreshWallets() {
        presenter.saveTokenMarkets(walletAdapter.getData());
    }

    @Override
    public void onDestroy() {
        presenter8.detachView();
        super.onDestroy();
    }


    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> balances) {
        BigDecimal totalMoney = new BigDecimal(0);
        // A null list, which is sent on a request error, or an empty one leaves the tokens and
        // totals as they were.
        if (null == balances || balances.isEmpty()) {
            return;
        }
        List<TokenMarketBean> tokens = walletAdapter.getData();
        for (BalanceAndIndex entry : balances) {
            if (null == entry) {
                continue;
            }
            // Indices are positions in the list handed to loadTokenBalances. The token there is
            // located in the adapter's current data; tokens no longer present are skipped.
            int index = entry.getIndex();
            int position = currentPosition(tokens, index);
            TokenMarketBean token = position >= 0 ? tokens.get(position) : null;
            if (null == token) {
                continue;
            }
            tokens.get(position).setBalance(entry.getBalance());
            // Value is balance times last. For example, balance "2.5" and last "4" give 10.0,
            // which is added to the running total.
            BigDecimal totalMoneyTemp = new BigDecimal(entry.getBalance()).multiply(new BigDecimal(token.getLast()));//计算总价值
            token.setTotalMoney(totalMoneyTemp.toString());
            totalMoney = totalMoney.add(totalMoneyTemp);
            walletAdapter.notifyDataSetChanged();
        }
        // The updated tokens are saved before both totals receive the same sum.
        presenter8.saveTokenMarkets2(tokens);
        updateHomeTotal(totalMoney);
        updateTotalMoney(totalMoney);
    }


}
