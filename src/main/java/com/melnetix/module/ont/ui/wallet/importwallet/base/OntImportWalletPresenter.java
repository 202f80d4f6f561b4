/*
 * Imports a wallet from a keystore, private key, WIF or mnemonic, stores it and reports the
 * outcome to the attached import view. Each import method builds an observable from
 * OntWalletHelper and maps the resulting bean through saveOntWallet. It then subscribes with a
 * ProgressSubscriber whose onNext passes the mapped value to showImportResult. saveOntWallet
 * replaces any wallet at the same address, saves the new one with two token entries and makes it
 * the active wallet, and it returns null on any failure. showImportResult turns that value into
 * navigation or an error message.
 */
package com.melnetix.module.ont.ui.wallet.importwallet.base;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.MemoryWalletInfoType;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.ont.OntWalletHelper;

import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.module.ont.R;

public class OntImportWalletPresenter<V extends ImportWalletContract.ImportWalletView>
        extends WalletPresenter<V>
        implements ImportWalletContract.ImportWalletPresenterContract<V> {

    /**
     * Constructor injection; all three arguments are passed unchanged to WalletPresenter.
     */
    @Inject
    public OntImportWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginsConfig) {
        super(context, walletApi, pluginsConfig);
    }

    public void importByKeystore(String keystore, String psd, final String walletName) {

        // Without an attached view no import starts, so no import can run whose result has nowhere
        // to be shown.
        if (!isViewAttached()) {
            return;
        }
        // The save runs inside map, after the helper emits and before the subscriber sees
        // anything. An exception thrown there goes to the subscriber's error path instead of
        // onNext.
        applyRxSchedulers(
                OntWalletHelper.importKeystoreWallet(getContext(), keystore, psd, walletName)
                .map(new Func1<OntWalletInfoBean, MemoryWalletInfoType>() {
                    @Override
                    public MemoryWalletInfoType call(OntWalletInfoBean ontWalletInfoBean) {
                        // A null from saveOntWallet is a legal value in RxJava 1. It therefore
                        // arrives in onNext, and showImportResult reports it as a failed save.
                        return saveOntWallet(ontWalletInfoBean, walletName, 3);
                    }
                })
        ).subscribe(new ProgressSubscriber<MemoryWalletInfoType>(getContext()) {
            @Override
            public void onError(ApiException e) {
                // The base subscriber's error handling runs first, and then the exception message
                // is shown on the view.
                super.onError(e);
                showErrorMessage(e.getMessage());
            }

            @Override
            public void onNext(MemoryWalletInfoType o) {
                showImportResult(o);
            }
        });
    }

    public void importByPrivateKey(String privateKey, String psd, final String walletName) {
        if (!isViewAttached()) {
            return;
        }
        applyRxSchedulers(
                OntWalletHelper.importPrivateKeyAccount(getContext(), privateKey, psd, walletName)
                .map(new Func1<OntWalletInfoBean, MemoryWalletInfoType>() {
                    @Override
                    public MemoryWalletInfoType call(OntWalletInfoBean ontWalletInfoBean) {
                        return saveOntWallet(ontWalletInfoBean, walletName, 3);
                    }
                })
        ).subscribe(new ProgressSubscriber<MemoryWalletInfoType>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Errors on the private key path go through handleEosError, while the other three
                // import paths call showErrorMessage.
                handleEosError(e);
            }

            @Override
            public void onNext(MemoryWalletInfoType wallet) {
                showImportResult(wallet);
            }
        });
    }

    public void importByWif(String wif, String psd, final String walletName) {
        if (!isViewAttached()) {
            return;
        }
        applyRxSchedulers(
                OntWalletHelper.importWifAccount(getContext(), wif, psd, walletName)
                .map(new Func1<OntWalletInfoBean, MemoryWalletInfoType>() {
                    @Override
                    public MemoryWalletInfoType call(OntWalletInfoBean ontWalletInfoBean) {
                        return saveOntWallet(ontWalletInfoBean, walletName, 3);
                    }
                })
        ).subscribe(new ProgressSubscriber<MemoryWalletInfoType>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showErrorMessage(e.getMessage());
            }

            @Override
            public void onNext(MemoryWalletInfoType o) {
                showImportResult(o);
            }
        });
    }

    public void importByMnemonic(String mnemonic, String psd, final String walletName, boolean isEnglishMnemonic) {
        if (!isViewAttached()) {
            return;
        }
        applyRxSchedulers(
                OntWalletHelper.importMnemonicAccount(getContext(), mnemonic, psd, walletName, isEnglishMnemonic)
                .map(new Func1<OntWalletInfoBean, MemoryWalletInfoType>() {
                    @Override
                    public MemoryWalletInfoType call(OntWalletInfoBean ontWalletInfoBean) {
                        return saveOntWallet(ontWalletInfoBean, walletName, 3);
                    }
                })
        ).subscribe(new ProgressSubscriber<MemoryWalletInfoType>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showErrorMessage(e.getMessage());
            }

            @Override
            public void onNext(MemoryWalletInfoType o) {
                showImportResult(o);
            }
        });
    }


    /**
     * The result is a MemoryWalletInfoType of type 1 on success and null otherwise. The steps run
     * in a fixed order: password entry, removal of an older wallet at the same address, saving the
     * renamed bean, and then saving two token entries. The wallet becomes active only when all of
     * these saves succeed.
     */
    private MemoryWalletInfoType saveOntWallet(OntWalletInfoBean walletInfoBean, String walletName, int type) {
        // Without a node config nothing can be stored, so the bean is dropped and the caller
        // reports a failed save.
        if (walletInfoBean == null || getNodeConfig() == null) {
            return null;
        }
        PayPasswordManager.getInstance().savePassword(getContext(), walletInfoBean.getBlockchain(), walletInfoBean.getAddress(), "");
        // A wallet already stored at this address is deleted before the new bean is handled.
        // If its wallet type is 4, the identity entry with chain number "5" is removed first and
        // the identity is saved.
        BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(OntWalletInfoBean.class, walletInfoBean.getAddress());
        if (bwa != null) {
            if (bwa.getWalletType() == 4) {
                IdentityDb identityDb = getNodeConfig().getIdentity();
                if (identityDb != null) {
                    List<IdentityInfo> identitys = identityDb.getAddedWallets();
                    if (identitys != null && !identitys.isEmpty()) {
                        IdentityInfo info = null;
                        // The loop stops at the first entry with chain number "5", so any later
                        // entries with the same chain number stay in the list.
                        for (IdentityInfo i : identitys) {
                            if ("5".equals(i.getChainNo())) {
                                info = i;
                                break;
                            }
                        }
                        if (info != null) {
                            identitys.remove(info);
                            getNodeConfig().saveIdentity(identityDb);
                        }
                    }
                }
            }
            // The older wallet is deleted whether or not a matching identity entry was found.
            getNodeConfig().deleteWallet(bwa);
        }
        // The name the user entered is set before the save, so that name is the one stored.
        walletInfoBean.setWalletName(walletName);

        boolean result = getNodeConfig().saveWallet(walletInfoBean);

        if (result) {

            // Both token entries are linked to the wallet through setTmId, using the bean's id as
            // read after saveWallet. Both share type 5 and gas limit "20000". They differ in
            // alias, name, contract hash, logo and decimals: 9 for ONT and 18 for ONG.
            TokenMarketBean ont = new TokenMarketBean();
            ont.setTmId(walletInfoBean.getId());
            ont.setAlias("ONT");
            ont.setSymbol("ONT");
            ont.setType(5);
            ont.setName("OntologyToken");
            ont.setAddress(AppConfigUtils.getContractHashTwo());
            ont.setImg("http://cdn.wallet.example/token-logo/ONT_OntologyNetworkONTToken.png");
            ont.setGasLimit("20000");
            ont.setDecimals(9);

            TokenMarketBean ong = new TokenMarketBean();
            ong.setTmId(walletInfoBean.getId());
            ong.setAlias("ONG");
            ong.setSymbol("ONG");
            ong.setType(5);
            ong.setName("OntologyGas");
            ong.setAddress(AppConfigUtils.getContractHashOne());
            ong.setGasLimit("20000");
            ong.setImg("http://cdn.wallet.example/token-logo/5_ONG.png");
            ong.setDecimals(18);

            // The && short-circuits: if saving the ONT entry fails, the ONG entry is never
            // attempted.
            if (getNodeConfig().saveTokenMarket(ont) && getNodeConfig().saveTokenMarket(ong)) {
                // Only a complete save makes this address the active wallet, with wallet type 4.
                setActiveWallet(new ActiveWallet(4, walletInfoBean.getAddress()));
                return new MemoryWalletInfoType(walletInfoBean, 1);
            }
        }
        // Reached when deletion or either token save fails. The bean is deleted, null is
        // returned and the view reports a failed save.
        getNodeConfig().deleteWallet(walletInfoBean);

        return null;
    }

    /**
     * Maps the save result to the view. Null shows the failed-save message, type 1 opens the main
     * screen, and any other type shows the already-existing message.
     */
    private void showImportResult(MemoryWalletInfoType wallet) {
        if (wallet != null) {
            if (wallet.getType() == 1) {
                // The view may have been detached while the import ran, so it is checked again
                // before navigating.
                if (isViewAttached()) {
                    getView().openMainActivity(wallet.getOntWalletInfoBean());
                }
            } else {// 已有钱包
                showErrorRes(R.string.wallet_is_already_existing);
            }
        } else {
            showErrorRes(R.string.save_wallet_failed);
        }
    }

}
