package com.melnetix.module.main.ui.fragment.bsc;

import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import rx.Observable;
import rx.functions.FuncN;

/**
 * BSC token list. Balances are read from the BSC node through the inherited presenter and applied
 * by row index.
 */
@Route(path = "/main/bscFragment")
public class BscFragment extends WalletFragment {

    @Override
    protected void openAssetDetail(int position) {
        ARouter.getInstance()
                .build("/bsc/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                .navigation();
    }

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokens) {
        ActiveWallet wallet = presenter.getNodeConfig().getActiveWallet();
        if (wallet == null || TextUtils.isEmpty(wallet.getAddress()) || tokens == null) {
            return;
        }
        rememberQueriedTokens(tokens);
        String address = wallet.getAddress();
        List<Observable<BalanceAndIndex>> observables = new ArrayList<>();
        for (int i = 0; i < tokens.size(); i++) {
            TokenMarketBean bean = tokens.get(i);
            if (bean == null) {
                continue;
            }
            int index = i;
            if ("BNB".equals(bean.getSymbol()) && "".equals(bean.getAddress())) {
                observables.add(presenter.getNodeConfig()
                        .getBalance(presenter.getWeb3jOne(), address)
                        .map((EthGetBalance ethGetBalance) -> new BalanceAndIndex(Convert.fromWei(ethGetBalance.getBalance()
                                .toString(), Convert.Unit.ETHER).toPlainString(), index))
                        .onErrorResumeNext(throwable -> Observable.just(new BalanceAndIndex(bean.getBalance(), index))));
            } else {
                observables.add(presenter.getNodeConfig()
                        .getContractBalance(presenter.getWeb3jOne(), address, bean.getAddress())
                        .map((BigInteger value) -> new BalanceAndIndex(new BigDecimal(value.toString())
                                .divide(BigDecimal.TEN.pow(bean.getDecimals())).toPlainString(), index))
                        .onErrorResumeNext(throwable -> Observable.just(new BalanceAndIndex(bean.getBalance(), index))));
            }
        }
        if (observables.isEmpty()) {
            return;
        }
        presenter.applyRxSchedulers(Observable.zip(observables, new FuncN<List<BalanceAndIndex>>() {
            @Override
            public List<BalanceAndIndex> call(Object... args) {
                List<BalanceAndIndex> list = new ArrayList<>();
                for (Object o : args) {
                    list.add((BalanceAndIndex) o);
                }
                return list;
            }
        })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onNext(List<BalanceAndIndex> balances) {
                BaseWalletAbstract current = AppDataManager.getInstance().getWallet();
                if (current != null && current.getAddress().equalsIgnoreCase(address) && isAdded()) {
                    showBalances(balances);
                }
            }
        });
    }

    private void showBalances(List<BalanceAndIndex> balances) {
        if (balances == null || balances.isEmpty()) {
            return;
        }
        BigDecimal total = new BigDecimal(0);
        List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
        for (BalanceAndIndex balance : balances) {
            if (balance == null) continue;
            int index = balance.getIndex();
            int position = currentPosition(tokenMarketBeans, index);
            TokenMarketBean bean = position >= 0 ? tokenMarketBeans.get(position) : null;
            if (bean == null) continue;
            bean.setBalance(balance.getBalance());
            BigDecimal value = new BigDecimal(balance.getBalance()).multiply(new BigDecimal(bean.getLast()));
            bean.setTotalMoney(value.toString());
            total = total.add(value);
            walletAdapter.setData(position, bean);
        }
        presenter.saveTokenMarkets(tokenMarketBeans);
        updateHomeTotal(total);
        updateTotalMoney(total);
    }
}
