package com.melnetix.module.main.ui.fragment.soltarix;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonArray;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import app.rpc.api.ResponseCallback;
import app.soltarix.SoltaRixManager;
import app.wallet.AppDataManager;

/**
 * SoltaRix token list. Each token's balance is read from the chain's currency table for the
 * wallet's account, and the list total is kept in step as replies arrive.
 */
@Route(path = "/main/soltarixFragment")
public class SoltarixFragment extends WalletFragment {

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokens) {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet == null || TextUtils.isEmpty(wallet.getAddress()) || tokens == null) {
            return;
        }
        String account = wallet.getAddress();
        for (int i = 0; i < tokens.size(); i++) {
            TokenMarketBean bean = tokens.get(i);
            if (bean == null) {
                continue;
            }
            int index = i;
            SoltaRixManager.getInstance().getApi().getCurrencyBalance(
                    new GetBalanceRequest(bean.getAddress(), account, bean.getSymbol()),
                    new ResponseCallback<JsonArray>() {
                        @Override
                        public void onNext(JsonArray balances) {
                            BaseWalletAbstract current = AppDataManager.getInstance().getWallet();
                            if (current == null || !account.equals(current.getAddress()) || !isAdded()) {
                                return;
                            }
                            String balance = "0.0000";
                            if (balances != null && balances.size() > 0) {
                                balance = balances.get(0).getAsString().replace(bean.getSymbol(), "").trim();
                            }
                            showBalance(index, balance);
                        }
                    });
        }
    }

    private void showBalance(int index, String balance) {
        List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
        if (index >= tokenMarketBeans.size() || tokenMarketBeans.get(index) == null) {
            return;
        }
        TokenMarketBean bean = tokenMarketBeans.get(index);
        bean.setBalance(balance);
        bean.setTotalMoney(new BigDecimal(balance).multiply(new BigDecimal(bean.getLast())).toString());
        walletAdapter.setData(index, bean);
        BigDecimal total = new BigDecimal(0);
        for (TokenMarketBean token : tokenMarketBeans) {
            if (token != null && !TextUtils.isEmpty(token.getTotalMoney())) {
                total = total.add(new BigDecimal(token.getTotalMoney()));
            }
        }
        presenter.saveTokenMarkets(tokenMarketBeans);
        updateHomeTotal(total);
        updateTotalMoney(total);
    }
}
