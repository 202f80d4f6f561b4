/*
 * Turns a generated keypair into a stored, active wallet through the plugin looked up by key, and
 * reports to the view through backUpMnemonicSuccess or save_wallet_failed. The activity uses two
 * steps. First, saveKeypairAndOpen has the plugin build the wallet and hands it back with its
 * mnemonic for the backup screen. Later, checkWalletAndBackUp saves the wallet, saves its token
 * markets and marks it active. saveKeypairWithBackup does creation and storage in one chain,
 * updating a stored wallet with the same address instead of adding a new one. A ChainException is
 * passed to the superclass first and then to handleEosError.
 */
package com.melnetix.module.dranovo.activity.wallet.createwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateWalletContract.CreateWalletPresenterContract;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateWalletContract.CreateWalletViewContract;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.res.R;

import java.util.List;

import javax.inject.Inject;

public class CreateDranoVoWalletPresenter<V extends CreateWalletViewContract> extends WalletPresenter<V>
		implements CreateWalletPresenterContract<V> {

	@Inject
	public CreateDranoVoWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
		super(context, walletApi, pluginProvider);
	}

	@Override
	public void saveKeypairWithBackup(KeypairsBean keypairsBean, final String name) {
		// Type 0 is set on the keypair before the plugin builds the wallet from it.
		keypairsBean.setWalletType(0);
		applyRxSchedulers(getPluginConfig().getPlugin("okchainex").createWallet(name, keypairsBean))
				.map(new rx.functions.Func1<BaseWalletAbstract, BaseWalletAbstract>() {
					@Override
					public BaseWalletAbstract call(BaseWalletAbstract baseWalletAbstract) {
						// A DranoVoWalletInfoBean already stored under this address lends its id,
						// and the wallet is updated. Otherwise the wallet is saved, and its token
						// markets, fetched by its id, are saved too. Only a successful update, or
						// both saves succeeding, makes the wallet active with type 32 and emits
						// it. An update failure or a token-market failure calls saveWallet again
						// and then emits null, which onNext reports as save_wallet_failed.
						BaseWalletAbstract walletAbstract = getNodeConfig()
								.findWalletByClass(DranoVoWalletInfoBean.class, keypairsBean.getAddress());
						if (walletAbstract != null) {
							baseWalletAbstract.setId(walletAbstract.getId());
							if (getNodeConfig().updateWallet(baseWalletAbstract)) {
								setActiveWallet(new ActiveWallet(32, baseWalletAbstract.getAddress()));
								return baseWalletAbstract;
							} else {
								getNodeConfig().saveWallet(baseWalletAbstract);
							}
						} else if (getNodeConfig().saveWallet(baseWalletAbstract)) {
							List<TokenMarketBean> configs = getPluginConfig().getPlugin("okchainex")
									.getTokenMarkets(baseWalletAbstract.getId());
							if (getNodeConfig().saveTokenMarkets(configs)) {
								setActiveWallet(new ActiveWallet(32, baseWalletAbstract.getAddress()));
								return baseWalletAbstract;
							} else {
								getNodeConfig().saveWallet(baseWalletAbstract);
							}
						}
						return null;
					}
				}).compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle())
				.subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
					@Override
					public void onSubscribe(ChainException e) {
						super.onSubscribe(e);
						handleEosError(e);
					}

					@Override
					public void onNext(BaseWalletAbstract walletAbstract) {
						if (walletAbstract != null) {
							getView().backUpMnemonicSuccess(walletAbstract.getAddress());
						} else {
							getView().onError(R.string.save_wallet_failed);
						}
					}
				}));

	}

	@Override
	public void saveKeypairAndOpen(final KeypairsBean keypairsBean, final String name) {
		// The keypair is marked with setHashMn(true) and type 0. Nothing here calls saveWallet or
		// setActiveWallet; that is left to checkWalletAndBackUp after the backup screen.
		keypairsBean.setHashMn(true);
		keypairsBean.setWalletType(0);
		applyRxSchedulers(getPluginConfig().getPlugin("okchainex").createWallet(name, keypairsBean))
				.subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
					@Override
					public void onSubscribe(ChainException e) {
						super.onSubscribe(e);
						handleEosError(e);
					}

					@Override
					public void onNext(BaseWalletAbstract walletAbstract) {
						if (walletAbstract != null) {
							// The mnemonic is taken from the keypair, not from the wallet object,
							// and is passed on for the backup route.
							getView().openCreateWalletSuccessActivity(walletAbstract,keypairsBean.getMnemonic());
						} else {
							getView().onError(R.string.save_wallet_failed);
						}
					}
				}));
	}

	/**
	 * Deletes the wallet and then its token markets, which are looked up by the wallet's id. If
	 * the token markets cannot be deleted, the wallet is saved back. Only when both deletions
	 * succeed is the wallet made active and emitted; otherwise null is emitted and the view shows
	 * save_wallet_failed.
	 */
	public void checkWalletAndBackUp(final BaseWalletAbstract wallet) {
		rx.Observable.create(new rx.Observable.OnSubscribe<BaseWalletAbstract>() {
			@Override
			public void call(rx.Subscriber<? super BaseWalletAbstract> subscriber) {
				// Token markets are fetched with wallet.getId() only after saveWallet succeeds. If
				// saving the markets fails, saveWallet runs again and null is emitted, the same as
				// when the first save fails.
				if (getNodeConfig().saveWallet(wallet)) {
					List<TokenMarketBean> configs = getPluginConfig().getPlugin("okchainex").getTokenMarkets(wallet.getId());
					if (getNodeConfig().saveTokenMarkets(configs)) {
						// Both saves succeeded, so the wallet becomes active with type 32 and is
						// emitted. The return skips the null emission below.
						setActiveWallet(new ActiveWallet(32, wallet.getAddress()));
						subscriber.onNext(wallet);
						subscriber.onCompleted();
						return;
					} else {
						getNodeConfig().saveWallet(wallet);
					}
				}
				subscriber.onNext(null);
				subscriber.onCompleted();
			}
		}).compose(RxSchedulers.applySchedulers())
				.compose(getView().bindLifecycle())
				.subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
					@Override
					public void onSubscribe(ChainException e) {
						super.onSubscribe(e);
						handleEosError(e);
					}

					@Override
					public void onNext(BaseWalletAbstract walletAbstract) {
						if (walletAbstract != null) {
							getView().backUpMnemonicSuccess(walletAbstract.getAddress());
						} else {
							getView().onError(R.string.save_wallet_failed);
						}
					}
				}));
	}

}
