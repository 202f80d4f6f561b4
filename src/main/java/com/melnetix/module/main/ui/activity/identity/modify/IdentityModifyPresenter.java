/*
 * Changes an identity's password, then re-encrypts every chain wallet bound to that identity under
 * the new password. modifyPassword calls IdentityDb.updatePassword and gets back the mnemonic on
 * success. It saves the identity, then walks the identity's added wallets by chain number. Each
 * wallet is re-imported through one of three routes: a native helper, a script run in one of four
 * ZalraLixWebView instances, or a chain plugin. Every route writes the fresh keys onto the stored
 * wallet through getNodeConfig().updateWallet and adds one to the shared completedCount, and
 * checkAllImported reports success to the view once that count equals totalWallets. initWebViews
 * must run before any entry with chain number 14 to 17 is handled, and the four address fields
 * carry each script chain's bind address from the request to its asynchronous reply.
 */
package com.melnetix.module.main.ui.activity.identity.modify;

import android.content.Context;
import android.util.Pair;

import app.callback.ProgressCallback;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.bean.zalralix.BaseZalraLix;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypair;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria.TortariaWalletInfoBean;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.wallet.BtcWalletManager;
import com.melnetix.module.common.utils.signature.SignatureType;
import com.melnetix.module.common.utils.ont.OntWalletHelper;
import com.melnetix.module.common.widgets.wallet.DalritorWalletFactory;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;
import com.melnetix.module.common.widgets.webview.ZalraLixWebView;

import rx.functions.Func1;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the password-change screen, bound to a view from ModifyWalletPwdContract. Its
 * counters and address fields are shared between modifyPassword and the callbacks that method
 * starts. Because onNext resets both counters, callbacks still pending from an earlier update
 * count toward the newer one.
 */
public class IdentityModifyPresenter<V extends ModifyWalletPwdContract.ModifyWalletPwdView> extends WalletPresenter<V> implements ModifyWalletPwdContract.ModifyWalletPwdPresenter<V> {

    /**
     * One web view per script-imported chain. Each stays null until initWebViews runs, and the
     * same instance is reused for every later password update.
     */
    private ZalraLixWebView bnbWebView;
    private ZalraLixWebView irisWebView;
    private ZalraLixWebView cosmosWebView;
    private ZalraLixWebView tortariaWebView;

    /**
     * Bind address of the script-imported BNB wallet. It is written in modifyPassword just before
     * the script loads and read in bnbWebView's showMessage to find the stored wallet to update.
     * The three fields below play the same role for IRIS, Cosmos and TortaRia.
     */
    private String bnbAddress;
    private String irisAddress;
    private String cosmosAddress;
    private String tortariaAddress;

    /**
     * totalWallets is set to the number of added wallets when a password update succeeds.
     * completedCount restarts at 0 for each password update and grows by one per handled entry,
     * whether its import succeeded, failed or was skipped.
     */
    private int totalWallets = 0;
    private int completedCount = 0;

    // Reports success once every added wallet has been handled.
    private void checkAllImported() {
        // Equality rather than a threshold. With three wallets, the first two completions compare
        // 1 and then 2 against 3 and do nothing; the third makes 3 equal 3, which dismisses
        // loading and notifies the view. With no wallets both values are 0, so the call from
        // modifyPassword succeeds at once.
        if (completedCount == totalWallets) {
            dismissLoading();
            // Loading is dismissed even when the view has gone, but the success callback needs an
            // attached view.
            if (isViewAttached()) {
                getView().returnModifyWalletPasswordSuccess();
            }
        }
    }

    /**
     * Built by IdentityModifyPresenterFactory. All three dependencies go straight to
     * WalletPresenter, and no state of this class is set up here.
     */
    @Inject

    public IdentityModifyPresenter(Context context, WalletApi service, PluginProvider pluginProvider) {
        super(context, service, pluginProvider);
    }

    /**
     * Creates one web view per chain that imports through a script: BNB, IRIS, Cosmos and TortaRia.
     * Call this before modifyPassword reaches chain numbers 14 to 17, because those branches
     * dereference these fields. Each reply is matched by the id string passed to
     * recoverMnemonicScript.
     */
    public void initWebViews() {
        // The BNB handler differs from the other three: only a reply whose id is bnb_import_mn
        // increments completedCount, so a reply with any other id leaves the count unchanged.
        bnbWebView = new ZalraLixWebView(getContext(), new ProgressCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void showMessage(String message) {
                // The reply is parsed as a ZalraLixKeypair. Its id echoes the first argument
                // given to recoverMnemonicScript.
                BaseZalraLix zalraLix = BaseZalraLix.fromJson(message,
                        ZalraLixKeypair.class);

                // The keypair is read and cast before the id is checked, so every reply reaching
                // this view is expected to carry a ZalraLixKeypair payload.
                KeypairsBean keypairsBean = ((ZalraLixKeypair)zalraLix.getData()).getKeypair();
                if("bnb_import_mn".equals(zalraLix.getId())) {

                    // Finds the stored BNB wallet by the bind address saved in modifyPassword,
                    // swaps in the new keypairs and persists the wallet.
                    BaseWalletAbstract bnbWalletInfoBean = getNodeConfig().findWalletByClass(BnbWalletInfoBean.class, bnbAddress);
                    bnbWalletInfoBean.setKeypairs(keypairsBean);
                    getNodeConfig().updateWallet(bnbWalletInfoBean);

                    // The count advances only inside the id check here, unlike the IRIS, Cosmos
                    // and TortaRia handlers.
                    completedCount++;
                    checkAllImported();
                }
            }
        });


        // IRIS replies get the same parse and cast as BNB replies, but the counter advances for
        // every reply, whether its id matches or not.
        irisWebView = new ZalraLixWebView(getContext(), new ProgressCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void showMessage(String message) {
                BaseZalraLix zalraLix = BaseZalraLix.fromJson(message,
                        ZalraLixKeypair.class);

                KeypairsBean keypairsBean = ((ZalraLixKeypair)zalraLix.getData()).getKeypair();

                if("iris_import_mn".equals(zalraLix.getId())) {
                    // irisAddress was set in modifyPassword right before the script was loaded, so
                    // it names the wallet this reply belongs to.
                    BaseWalletAbstract irisWalletInfoBean = getNodeConfig().findWalletByClass(IrisWalletInfoBean.class, irisAddress);
                    irisWalletInfoBean.setKeypairs(keypairsBean);
                    getNodeConfig().updateWallet(irisWalletInfoBean);
                }

                // Counting sits outside the id check, so a reply with any id still finishes one
                // entry.
                completedCount++;
                checkAllImported();
            }
        });

        // The Cosmos handler has the same shape as IRIS: it updates the wallet on cosmos_import_mn
        // and counts on any reply.
        cosmosWebView = new ZalraLixWebView(getContext(), new ProgressCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void showMessage(String message) {
                BaseZalraLix zalraLix = BaseZalraLix.fromJson(message,
                        ZalraLixKeypair.class);

                KeypairsBean keypairsBean = ((ZalraLixKeypair)zalraLix.getData()).getKeypair();

                if("cosmos_import_mn".equals(zalraLix.getId())) {
                    BaseWalletAbstract cosmosWalletInfoBean = getNodeConfig().findWalletByClass(CosmosWalletInfoBean.class, cosmosAddress);
                    cosmosWalletInfoBean.setKeypairs(keypairsBean);
                    getNodeConfig().updateWallet(cosmosWalletInfoBean);
                }

                completedCount++;
                checkAllImported();
            }
        });

        // The TortaRia handler looks up its wallet by tortariaAddress, which modifyPassword writes
        // before loading the script.
        tortariaWebView = new ZalraLixWebView(getContext(), new ProgressCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void showMessage(String message) {
                BaseZalraLix zalraLix = BaseZalraLix.fromJson(message,
                        ZalraLixKeypair.class);

                KeypairsBean keypairsBean = ((ZalraLixKeypair)zalraLix.getData()).getKeypair();

                // Same rule as IRIS: every reply is counted, and only the "tortaria_import_mn" reply
                // updates the wallet.
                if("tortaria_import_mn".equals(zalraLix.getId())) {
                    BaseWalletAbstract tortariaWalletInfoBean = getNodeConfig().findWalletByClass(TortariaWalletInfoBean.class, tortariaAddress);
                    tortariaWalletInfoBean.setKeypairs(keypairsBean);
                    getNodeConfig().updateWallet(tortariaWalletInfoBean);
                }

                completedCount++;
                checkAllImported();
            }
        });
    }

    /**
     * Does nothing when no view is attached. Otherwise updatePassword runs through
     * applyRxSchedulers. A failure dismisses loading and shows its message. A success hands back
     * the mnemonic that every re-import below derives from, together with newPassword.
     */
    @Override
    public void modifyPassword(IdentityDb identityDb, String oldPassword, String newPassword) {
        if (isViewAttached()) {
            applyRxSchedulers(identityDb.updatePassword(oldPassword, newPassword)).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onApiError(ApiException e) {
                    // On failure no wallet is touched and the counters are left as they were.
                    dismissLoading();
                    showErrorMessage(e.getMessage());
                }

                @Override
                public void onNext(String mnemonic) {
                    // The identity is saved before any chain import starts, so its new password is
                    // kept even when some re-imports later fail.
                    getNodeConfig().saveWallet(identityDb);

                    // Stores an entry through PayPasswordManager under the fixed keys shown, once
                    // per successful password change.
                    PayPasswordManager.getInstance().savePassword(getContext(), "MATHID", "ADDRESS", "");


                    List<IdentityInfo> addedWallets = identityDb.getAddedWallets();
                    // Both counters are cleared before totalWallets is known; a callback arriving
                    // from an earlier update would now count against this one.
                    completedCount = 0;
                    totalWallets = 0;
                    // Null and empty lists both end here: 0 equals 0, so checkAllImported reports
                    // success straight away.
                    if (addedWallets == null || addedWallets.isEmpty()) {
                        checkAllImported();
                        return;
                    }
                    // Every entry in the list must add exactly one to completedCount, or success
                    // is never reported. For example, take 4 entries where one has no matching
                    // branch: the final else counts that one at once, and the callbacks of the
                    // other three bring the count to 4.
                    totalWallets = addedWallets.size();
                    // Each branch only starts its import and moves on. Completion mostly arrives
                    // later through callbacks, possibly out of list order, while plugin-less
                    // branches count synchronously inside this loop.
                    for (IdentityInfo info : addedWallets) {
                        // Chain numbers are compared as strings. An entry whose number matches no
                        // branch starts no import and is counted as handled.
                        if ("1".equals(info.getChainNo())) {
                            // 以太坊钱包
                            applyRxSchedulers(KeypairUtils.importMnemonic(mnemonic, newPassword, false, "m/44'/60'/0'/0/0", 4)
                                    .map(new Func1<KeypairsBean, Boolean>() {
                                        @Override
                                        public Boolean call(KeypairsBean keypairsBean) {
                                            // The derived keypairs are copied onto the stored
                                            // Ethereum wallet found by the entry's bind address.
                                            // Only the encoded mnemonic and the keystore change,
                                            // and updateWallet's result becomes the emitted
                                            // Boolean.
                                            EthWalletInfoBean infoBean = getNodeConfig().findWalletByClass(EthWalletInfoBean.class,
                                                    info.getBindAddress());
                                            infoBean.setMnemonic(keypairsBean.getEncodeMnemonic());
                                            infoBean.setKeystore(keypairsBean.getKeystore());
                                            return getNodeConfig().updateWallet(
                                                    infoBean);
                                        }
                                    })).subscribe(new BaseSubscriber<Boolean>() {
                                // Success and failure both count one entry, so a failed Ethereum
                                // import does not stop success from being reported once the rest
                                // finish.
                                @Override
                                public void onApiError(ApiException e) {
                                    completedCount++;
                                    checkAllImported();
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    completedCount++;
                                    checkAllImported();
                                }
                            });
                        } else if ("5".equals(info.getChainNo())) {
                            // ONT 钱包
                            applyRxSchedulers(OntWalletHelper.importMnemonicAccount(getContext(), mnemonic, newPassword, identityDb.getWalletName(), false)
                                    .map(new Func1<OntWalletInfoBean, Boolean>() {
                                        @Override
                                        public Boolean call(OntWalletInfoBean ontWalletInfoBean) {
                                            // OntWalletHelper builds a fresh account from the
                                            // mnemonic and the new password. Its encrypted key,
                                            // keystore and salt replace those on the stored ONT
                                            // wallet found by bind address.
                                            OntWalletInfoBean infoBean = getNodeConfig().findWalletByClass(OntWalletInfoBean.class,
                                                    info.getBindAddress());
                                            infoBean.setEncryptedKey(ontWalletInfoBean.getEncryptedKey());
                                            infoBean.setKeystore(ontWalletInfoBean.getKeystore());
                                            infoBean.setSaltStr(ontWalletInfoBean.getSaltStr());
                                            return getNodeConfig().updateWallet(
                                                    infoBean);
                                        }
                                    })).subscribe(new BaseSubscriber<Boolean>() {
                                // Either outcome counts the entry as handled.
                                @Override
                                public void onApiError(ApiException e) {
                                    completedCount++;
                                    checkAllImported();
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    completedCount++;
                                    checkAllImported();
                                }
                            });
                        } else if ("6".equals(info.getChainNo())) {
                            // BTC 钱包
                            applyRxSchedulers(BtcWalletManager.importBtcWallet(getContext(), mnemonic, identityDb.getWalletName(), newPassword, 0, false)
                                    .map(new Func1<Pair<BtcWalletInfoBean, KeypairsBean>, Boolean>() {
                                        @Override
                                        public Boolean call(Pair<BtcWalletInfoBean, KeypairsBean> btcWalletInfoBeanKeypairsBeanPair) {
                                            // Only the wallet half of the pair is used. Its
                                            // keystore and both encrypted-key fields go onto the
                                            // stored BTC wallet found by bind address, and the
                                            // KeypairsBean half is ignored.
                                            BtcWalletInfoBean fromBtcWalletInfoBean = btcWalletInfoBeanKeypairsBeanPair.first;
                                            BtcWalletInfoBean infoBean = getNodeConfig().findWalletByClass(BtcWalletInfoBean.class,
                                                    info.getBindAddress());
                                            infoBean.setKeystore(fromBtcWalletInfoBean.getKeystore());
                                            infoBean.setNormalEncryptedKey(fromBtcWalletInfoBean.getNormalEncryptedKey());
                                            infoBean.setSetWitEncryptedKey(fromBtcWalletInfoBean.getSetWitEncryptedKey());

                                            return getNodeConfig().updateWallet(
                                                    (BaseWalletAbstract) infoBean);
                                        }
                                    })).subscribe(new BaseSubscriber<Boolean>() {
                                // A failed BTC import counts like a successful one.
                                @Override
                                public void onApiError(ApiException e) {
                                    completedCount++;
                                    checkAllImported();
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    completedCount++;
                                    checkAllImported();
                                }
                            });
                        } else if ("14".equals(info.getChainNo())) {
                            // BNB 钱包
                            bnbAddress = info.getBindAddress();
                            // BNB uses loadUrl while the other three script chains use
                            // loadUrlAsync. In every case the entry is counted later in that web
                            // view's showMessage, not here, and the first argument is the id the
                            // handler matches.
                            bnbWebView.loadUrl(JsParams.recoverMnemonicScript("bnb_import_mn",
                                    "bnb", newPassword, mnemonic));
                        } else if ("15".equals(info.getChainNo())) {
                            // IRIS 钱包
                            irisAddress = info.getBindAddress();
                            // The reply reaches irisWebView's handler, which uses the irisAddress
                            // set just above.
                            irisWebView.loadUrlAsync(JsParams.recoverMnemonicScript("iris_import_mn", "iris", newPassword, mnemonic));
                        } else if ("16".equals(info.getChainNo())) {
                            // COSMOS 钱包
                            cosmosAddress = info.getBindAddress();
                            // Handled by cosmosWebView's showMessage, keyed by cosmos_import_mn.
                            cosmosWebView.loadUrlAsync(JsParams.recoverMnemonicScript("cosmos_import_mn", "cosmos", newPassword, mnemonic));
                        } else if ("17".equals(info.getChainNo())) {
                            // TORTARIA 钱包
                            tortariaAddress = info.getBindAddress();
                            // Handled by tortariaWebView's showMessage, keyed by
                            // tortaria_import_mn.
                            tortariaWebView.loadUrlAsync(JsParams.recoverMnemonicScript("tortaria_import_mn", "tortaria", newPassword, mnemonic));
                        } else if (String.valueOf(34).equals(info.getChainNo())) {
                            // For this and the other plugin chains, an unregistered plugin means
                            // no import starts for the entry, and it is counted as handled.
                            PluginApi pluginApi = getPluginConfig().getPlugin("secretnetwork");
                            if (pluginApi != null) {
                                // secretnetwork builds its params with buildMnemonicParams,
                                // whereas bsc, polygon, fantom and the importByPlugin chains use
                                // buildMnemonicCnParams with false. The stored wallet is found by
                                // the address the plugin returns, not by the entry's bind address.
                                pluginApi.importMnemonic(JsParams.buildMnemonicParams(newPassword, mnemonic), new ZalraLixKeypairCallBack() {
                                    @Override
                                    public void keypairCallBack(KeypairsBean keypairsBean) {
                                        BaseWalletAbstract infoBean = getNodeConfig().findWalletByClass(SecretNetworkWalletInfoBean.class,keypairsBean.getAddress());
                                        infoBean.setKeypairs(keypairsBean);
                                        getNodeConfig().updateWallet(infoBean);
                                        completedCount++;
                                        checkAllImported();
                                    }

                                    // A plugin error counts the entry just as a success does.
                                    @Override
                                    public void errorException(ApiException e) {
                                        completedCount++;
                                        checkAllImported();
                                    }
                                });
                            } else {
                                completedCount++;
                                checkAllImported();
                            }
                        } else if (String.valueOf(25).equals(info.getChainNo())) {
                            // Dalritor derives a secp256k1 key. Only the mnemonic code is copied
                            // onto the stored record.
                            applyRxSchedulers(DalritorWalletFactory.createWalletObservable(mnemonic, newPassword, false, SignatureType.SigTypeSecp256k1, false)).map(new Func1<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>, Boolean>() {
                                @Override
                                public Boolean call(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> baseDalriTorWalletInfoBeanKeypairsBeanPair) {
                                    // Here map is attached after applyRxSchedulers, whereas the
                                    // Ethereum, ONT and BTC branches apply the schedulers to the
                                    // already-mapped observable.
                                    BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean = baseDalriTorWalletInfoBeanKeypairsBeanPair.first;


                                    // The stored Dalritor wallet is found by bind address, and the
                                    // KeypairsBean half of the pair is not used.
                                    DalriTorWalletInfoBean infoBean = getNodeConfig().findWalletByClass(DalriTorWalletInfoBean.class,
                                            info.getBindAddress());
                                    infoBean.setMnemonicCode(baseDalriTorWalletInfoBean.getMnemonicCode());
                                    return getNodeConfig().updateWallet(infoBean);
                                }
                            }).subscribe(new BaseSubscriber<Boolean>() {
                                // A failed Dalritor import still counts toward completion.
                                @Override
                                public void onApiError(ApiException e) {
                                    completedCount++;
                                    checkAllImported();
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    completedCount++;
                                    checkAllImported();
                                }
                            });

                        } else if (String.valueOf(1005).equals(info.getChainNo())) {
                            // bsc, polygon and fantom repeat the secretnetwork steps with
                            // buildMnemonicCnParams(..., false): look up the wallet by the
                            // returned address, update it, then count. An error or a missing
                            // plugin also counts the entry.
                            PluginApi pluginApi = getPluginConfig().getPlugin("bsc");
                            if (pluginApi != null) {
                                pluginApi.importMnemonic(JsParams.buildMnemonicCnParams(newPassword, mnemonic, false), new ZalraLixKeypairCallBack() {
                                    @Override
                                    public void keypairCallBack(KeypairsBean keypairsBean) {
                                        BaseWalletAbstract bscWalletInfoBean = getNodeConfig().findWalletByClass(BscWalletInfoBean.class, keypairsBean.getAddress());
                                        bscWalletInfoBean.setKeypairs(keypairsBean);
                                        getNodeConfig().updateWallet(bscWalletInfoBean);
                                        completedCount++;
                                        checkAllImported();
                                    }

                                    @Override
                                    public void errorException(ApiException e) {
                                        completedCount++;
                                        checkAllImported();
                                    }
                                });
                            } else {
                                completedCount++;
                                checkAllImported();
                            }
                        } else if (String.valueOf(1011).equals(info.getChainNo())) {
                            // Same flow as bsc, with the polygon plugin and PolygonWalletInfoBean.
                            PluginApi pluginApi = getPluginConfig().getPlugin("polygon");
                            if (pluginApi != null) {
                                pluginApi.importMnemonic(JsParams.buildMnemonicCnParams(newPassword, mnemonic, false), new ZalraLixKeypairCallBack() {
                                    @Override
                                    public void keypairCallBack(KeypairsBean keypairsBean) {
                                        BaseWalletAbstract polygonWalletInfoBean = getNodeConfig().findWalletByClass(PolygonWalletInfoBean.class, keypairsBean.getAddress());
                                        polygonWalletInfoBean.setKeypairs(keypairsBean);
                                        getNodeConfig().updateWallet(polygonWalletInfoBean);
                                        completedCount++;
                                        checkAllImported();
                                    }

                                    @Override
                                    public void errorException(ApiException e) {
                                        completedCount++;
                                        checkAllImported();
                                    }
                                });
                            } else {
                                completedCount++;
                                checkAllImported();
                            }
                        } else if (String.valueOf(1012).equals(info.getChainNo())) {
                            // Same flow as bsc, with the fantom plugin and FantomWalletInfoBean.
                            PluginApi pluginApi = getPluginConfig().getPlugin("fantom");
                            if (pluginApi != null) {
                                pluginApi.importMnemonic(JsParams.buildMnemonicCnParams(newPassword, mnemonic, false), new ZalraLixKeypairCallBack() {
                                    @Override
                                    public void keypairCallBack(KeypairsBean keypairsBean) {
                                        BaseWalletAbstract fantomWalletInfoBean = getNodeConfig().findWalletByClass(FantomWalletInfoBean.class, keypairsBean.getAddress());
                                        fantomWalletInfoBean.setKeypairs(keypairsBean);
                                        getNodeConfig().updateWallet(fantomWalletInfoBean);
                                        completedCount++;
                                        checkAllImported();
                                    }

                                    @Override
                                    public void errorException(ApiException e) {
                                        completedCount++;
                                        checkAllImported();
                                    }
                                });
                            } else {
                                completedCount++;
                                checkAllImported();
                            }
                        } else if (String.valueOf(1008).equals(info.getChainNo())) {
                            // HECO, DaldaLin, Solana and Terra share the plugin flow in
                            // importByPlugin and differ only in plugin name and wallet class.
                            importByPlugin(JsParams.buildMnemonicCnParams(newPassword, mnemonic, false),
                                    "heco",
                                    HecoWalletInfoBean.class);
                        } else if (String.valueOf(1015).equals(info.getChainNo())) {
                            importByPlugin(JsParams.buildMnemonicCnParams(newPassword, mnemonic, false),
                                    "daldalin",
                                    DaldalinWalletInfoBean.class);
                        } else if (String.valueOf(35).equals(info.getChainNo())) {
                            importByPlugin(JsParams.buildMnemonicCnParams(newPassword, mnemonic, false),
                                    "solana",
                                    SolanaWalletInfoBean.class);
                        } else if (String.valueOf(40).equals(info.getChainNo())) {
                            importByPlugin(JsParams.buildMnemonicCnParams(newPassword, mnemonic, false),
                                    "terra",
                                    TerraWalletInfoBean.class);
                        } else if ("19001".equals(info.getChainNo()) || "19007".equals(info.getChainNo())
                                || "19005".equals(info.getChainNo()) || "19003".equals(info.getChainNo())
                                || "19014".equals(info.getChainNo())
                                || "19015".equals(info.getChainNo()) || "19017".equals(info.getChainNo())
                                || "19019".equals(info.getChainNo()) || "19021".equals(info.getChainNo())
                                || "19".equals(info.getChainNo())
                                || "39".equals(info.getChainNo())) {
                            // chains whose keys are derived as sr25519
                            PluginApi pluginApi = getPluginConfig().getPlugin("pelvofen");
                            // The plugin defaults to "pelvofen", and the mappings below override it
                            // by chain number. 19001 is the one number the outer check admits that
                            // keeps the default.
                            if (String.valueOf(19003).equals(info.getChainNo())) {
                                pluginApi = getPluginConfig().getPlugin("edgeware");
                            } else if (String.valueOf(39).equals(info.getChainNo())) {
                                pluginApi = getPluginConfig().getPlugin("tortaria2");
                            } else if (String.valueOf(19007).equals(info.getChainNo())) {
                                pluginApi = getPluginConfig().getPlugin("kulupu");
                            } else if (String.valueOf(19019).equals(info.getChainNo())) {
                                pluginApi = getPluginConfig().getPlugin("statemine");
                            } else if (String.valueOf(19).equals(info.getChainNo())) {
                                pluginApi = getPluginConfig().getPlugin("polkadot");
                            } else if (String.valueOf(19021).equals(info.getChainNo())) {
                                pluginApi = getPluginConfig().getPlugin("ixnevel");
                            } else if (String.valueOf(19017).equals(info.getChainNo())) {
                                pluginApi = getPluginConfig().getPlugin("bifrost");
                            } else if (String.valueOf(19015).equals(info.getChainNo())) {
                                pluginApi = getPluginConfig().getPlugin("crust");
                            } else if (String.valueOf(19014).equals(info.getChainNo())) {
                                pluginApi = getPluginConfig().getPlugin("darwinia");
                            } else if (String.valueOf(19005).equals(info.getChainNo())) {
                                pluginApi = getPluginConfig().getPlugin("alvitra");
                            }
                            // An unresolved plugin skips the entry, which is then counted as handled.
                            if (pluginApi != null) {
                                // Every chain in this group builds its params with
                                // buildMnemonicTypeNoPathParams and the key type sr25519,
                                // whichever plugin was resolved above.
                                pluginApi.importMnemonic(JsParams.buildMnemonicTypeNoPathParams(newPassword, mnemonic, "sr25519"), new ZalraLixKeypairCallBack() {
                                    @Override
                                    public void keypairCallBack(KeypairsBean keypairsBean) {

                                        // The wallet class comes from the chain number itself. For
                                        // entry "19", Integer.valueOf gives 19 and
                                        // WalletClassResolver maps that id to a class.
                                        // Integer.valueOf cannot throw here, because the outer
                                        // check admitted only numeric strings.
                                        BaseWalletAbstract walletAbstract = getNodeConfig().findWalletByClass(WalletClassResolver.getWalletClassById(Integer.valueOf(info.getChainNo())), keypairsBean.getAddress());
                                        walletAbstract.setKeypairs(keypairsBean);
                                        getNodeConfig().updateWallet(walletAbstract);
                                        completedCount++;
                                        checkAllImported();
                                    }

                                    @Override
                                    public void errorException(ApiException e) {
                                        completedCount++;
                                        checkAllImported();
                                    }
                                });
                            } else {
                                completedCount++;
                                checkAllImported();
                            }
                        } else {
                            // Unrecognised chain numbers, null included since every equals check
                            // above fails on null, are counted straight away so the total can
                            // still be reached.
                            completedCount++;
                            checkAllImported();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shared plugin import. It looks up the plugin by name, then writes the returned keypairs onto
     * the stored wallet of type tClass. When the plugin is absent, nothing is started and the
     * entry is counted as handled.
     */
    private void importByPlugin(Map<String, String> map, String pluginName, final Class<? extends BaseWalletAbstract> tClass) {
        // The caller builds the map; every current caller passes
        // buildMnemonicCnParams(newPassword, mnemonic, false).
        PluginApi pluginApi = getPluginConfig().getPlugin(pluginName);
        if (pluginApi != null) {
            pluginApi.importMnemonic(map, new ZalraLixKeypairCallBack() {
                @Override
                public void keypairCallBack(KeypairsBean keypairsBean) {
                    // tClass picks which stored wallet type to search, and the address comes from
                    // the plugin's keypairs. The lookup result is dereferenced directly, so the
                    // returned address needs a stored wallet of that type.
                    BaseWalletAbstract abstractClass = getNodeConfig().findWalletByClass(tClass, keypairsBean.getAddress());
                    abstractClass.setKeypairs(keypairsBean);
                    getNodeConfig().updateWallet(abstractClass);
                    completedCount++;
                    checkAllImported();
                }

                @Override
                public void errorException(ApiException e) {
                    completedCount++;
                    checkAllImported();
                }
            });
        } else {
            // Without a plugin nothing runs asynchronously, so this counts inside the
            // modifyPassword loop; on the last entry that alone can report success.
            completedCount++;
            checkAllImported();
        }
    }

}
