package com.melnetix.module.main.ui.activity.identity;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.bean.identity.IdentityTags;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import blockchain.config.BlockChainRegistry;
import rx.Observable;

/**
 * Adds chains to the identity: lists the chain tags and the chains an identity supports, and
 * creates one wallet per chosen chain from the identity's mnemonic, each bound back to the identity.
 */
public class IdentityCreatePresenter<V extends IdentityCreateContract.View2> extends WalletPresenter<V>
        implements IdentityCreateContract.Presenter<V> {

    @Inject
    public IdentityCreatePresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadChainTags() {
        applyRxSchedulers(getNodeConfig().getIdentityTags()).subscribe(new BaseSubscriber<List<IdentityTags>>() {
            @Override
            public void onApiError(ApiException e) {
                showErrorMessage(e.getMessage());
            }

            @Override
            public void onNext(List<IdentityTags> identityTags) {
                if (isViewAttached()) {
                    getView().returnChainTags(identityTags);
                }
            }
        });
    }

    public void loadIdentityInfos(List<String> chainNos) {
        getIdentityInfosByChainNos(chainNos);
    }

    /**
     * Only chains whose number is in chainNos are returned, in the server's order.
     */
    @Override
    public void getIdentityInfosByChainNos(List<String> chainNos) {
        applyRxSchedulers(getNodeConfig().getIdentityInfos()).subscribe(new BaseSubscriber<List<IdentityInfo>>() {
            @Override
            public void onApiError(ApiException e) {
                showErrorMessage(e.getMessage());
            }

            @Override
            public void onNext(List<IdentityInfo> identityInfos) {
                ArrayList<IdentityInfo> supported = new ArrayList<>();
                if (identityInfos != null) {
                    for (IdentityInfo info : identityInfos) {
                        if (chainNos == null || chainNos.contains(info.getChainNo())) {
                            supported.add(info);
                        }
                    }
                }
                if (isViewAttached()) {
                    getView().returnIdentityInfos(supported);
                }
            }
        });
    }

    /**
     * Wallets are created one chain after another; the identity is saved with the new bindings
     * only when every chain succeeded.
     */
    @Override
    public void createWallets(List<IdentityInfo> infos, String walletName, String password, String mnemonic) {
        IdentityDb identityDb = getNodeConfig().getIdentityDb();
        if (identityDb == null || infos == null || infos.isEmpty()) {
            return;
        }
        applyRxSchedulers(Observable.from(infos)
                .concatMap(info -> createIdentityWallet(info, walletName, password, mnemonic))
                .toList())
                .subscribe(new ProgressSubscriber<List<IdentityInfo>>(getContext()) {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        showErrorMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<IdentityInfo> created) {
                        List<IdentityInfo> added = new ArrayList<>();
                        if (identityDb.getAddedWallets() != null) {
                            added.addAll(identityDb.getAddedWallets());
                        }
                        added.addAll(created);
                        identityDb.setAddedWallets(added);
                        getNodeConfig().saveIdentity(identityDb);
                        if (isViewAttached()) {
                            getView().returnCreateSuccess();
                        }
                    }
                });
    }

    private Observable<IdentityInfo> createIdentityWallet(IdentityInfo info, String walletName, String password, String mnemonic) {
        BlockChainBean chain = BlockChainRegistry.getInstance().findByChainType(Integer.parseInt(info.getChainNo()));
        PluginApi plugin = chain == null ? null : getPluginConfig().getPlugin(chain.getBlockChain());
        if (plugin == null) {
            return Observable.error(new IllegalStateException(info.getName()));
        }
        return Observable.<KeypairsBean>create(subscriber -> plugin.importMnemonic(JsParams.buildMnemonicParams(password, mnemonic),
                new ZalraLixKeypairCallBack() {
                    @Override
                    public void keypairCallBack(KeypairsBean keypair) {
                        subscriber.onNext(keypair);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void errorException(ApiException e) {
                        subscriber.onError(e);
                    }
                }))
                .flatMap(keypair -> plugin.createWallet(walletName, keypair))
                .map(wallet -> {
                    info.setBindAddress(wallet.getAddress());
                    return info;
                });
    }
}
