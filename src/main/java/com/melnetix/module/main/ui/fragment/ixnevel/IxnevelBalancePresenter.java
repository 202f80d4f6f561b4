/*
 * Walks a token list one entry at a time, asking the current chain's plugin for each balance and
 * collecting the results for a single delivery to the view. loadBalances starts the walk.
 * queryBalances either dispatches the token at the shared counter through a PluginSubscriber or,
 * once the counter passes the end, calls notifyBalances. BalanceCallback calls queryBalances again
 * after each reply, and the same balances list and one-element counter travel through every step.
 */
package com.melnetix.module.main.ui.fragment.ixnevel;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter that queries Ixnevel balances through the chain's plugin, one token at a time, and
 * hands the whole list to the view.
 */
public class IxnevelBalancePresenter<V extends IxnevelContract.IxnevelView> extends WalletPresenter<V>
		implements IxnevelContract.IxnevelPresenter<V> {

	@Inject
	public IxnevelBalancePresenter(Context mContext, WalletApi mWalletService, PluginProvider plugins) {
		super(mContext, mWalletService, plugins);
	}

	public void loadBalances(List<TokenMarketBean> tokenMarketBeans) {
		BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
		Plugin plugin = getPluginConfig().getPlugin(blockChainBean.getBlockChain());
		// With an empty address nothing is queried and showBalances is never called.
		String accountAddress = getNodeConfig().getActiveWallet().getAddress();
		List<BalanceAndIndex> balanceAndIndices = new ArrayList<>();
		if (!TextUtils.isEmpty(accountAddress)) {
			// A one-element array serves as a mutable counter that the callbacks advance in place.
			queryBalances(tokenMarketBeans, balanceAndIndices, accountAddress, plugin, new int[] { 0 });
		}
	}

	public void notifyBalances(final List<BalanceAndIndex> balances, final String accountAddress) {
		// On error the list is shown without the wallet check. On success it is shown only if the
		// view is attached and the current wallet still matches the queried address.
		applyRxSchedulers(Observable.just(balances)).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
			@Override
			public void onError(ApiException e) {
				if (isViewAttached()) {
					getView().showBalances(balances);
				}
			}

			@Override
			public void onNext(List<BalanceAndIndex> balanceAndIndices) {
				BaseWalletAbstract baseWallet = AppDataManager.getInstance().getWallet();
				if ((baseWallet != null) && (baseWallet.getAddress().equalsIgnoreCase(accountAddress))
						&& isViewAttached()) {
					getView().showBalances(balanceAndIndices);
				}
			}
		});
	}

	// 依次查询每个代币余额，下标越界后统一回调
	public void queryBalances(final List<TokenMarketBean> tokenMarketBeans, final List<BalanceAndIndex> balances,
							  final String accountAddress, Plugin plugin, int[] i) {
		// An empty token list goes straight to notifyBalances with an empty list.
		if (i[0] < tokenMarketBeans.size()) {
			TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i[0]);
			PointBean pointBean = getPoint(19020);
			// observeOn hands the plugin over on the Android main thread, so
			// PluginSubscriber.onNext makes the plugin call there.
			Observable.just(plugin).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new PluginSubscriber(this, accountAddress, pointBean, tokenMarketBean, tokenMarketBeans, i, balances));
		} else {
			notifyBalances(balances, accountAddress);
		}
	}

}
