/*
 * Presenter behind the import screens. It turns a private key, a keystore export or a mnemonic
 * into a wallet bean through DalritorWalletFactory observables. It stores the bean with
 * saveWalletInfo inside the Rx map step and then reports through handleSaveResult, which either
 * calls the view's openMainActivity or shows an error. The keystore path decodes its input into a
 * private key and a signature type, then reuses the private-key path with the chain read from the
 * attached activity. Each import starts only while a view is attached.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Nullable;

import blockchain.config.BlockChainRegistry;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.dalritor.DalritorConfig;
import app.wallet.core.common.http.exception.ApiException;
import app.lib.core.res.R;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.MemoryWalletInfoType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.signature.SignatureType;
import com.melnetix.module.common.widgets.wallet.DalritorWalletFactory;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;
import app.wallet.AppDataManager;
import exchange.signing.ByteEncoder;

import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

public class DalriTorImportWalletPresenter<V extends ImportWalletContracts.ImportWalletView> extends WalletPresenter<V>
        implements ImportWalletContracts.ImportWalletPresenter<V> {


    /**
     * Built by DalriTorImportWalletPresenter_Factory; the context, wallet API and plugin provider
     * all go to WalletPresenter.
     */
    @Inject
    public DalriTorImportWalletPresenter(Context context, WalletApi helper, PluginProvider pluginProvider) {
        super(context, helper, pluginProvider);
    }

    @Override
    public void validateInputs(String mnemonic, String password, String walletName) {
        isViewAttached();
    }


    @Override
    public void importByPrivateKey(String privateKey, String password, String walletName, String blockchain, SignatureType type) {
        // With no view attached, the call returns without starting anything or reporting an error.
        if (isViewAttached()) {
            // The testnet flag comes from the blockchain id. Only the first element of the
            // resulting pair, the wallet bean, is used below; the key pair is ignored.
            applyRxSchedulers(DalritorWalletFactory.createBlsWalletObservable(privateKey, null, password, type, DalritorConfig.isTestNetId(blockchain))
                    .map(new Func1<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>, MemoryWalletInfoType>() {
                        @Override
                        public MemoryWalletInfoType call(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> insightsBeanKeypairsBeanPair) {
                            // saveWalletInfo may return null, which handleSaveResult turns into
                            // the save-failed message.
                            return saveWalletInfo(insightsBeanKeypairsBeanPair.first, walletName, 2, blockchain);
                        }
                    })).subscribe(new ProgressSubscriber<MemoryWalletInfoType>(getContext()) {
                @Override
                public void onApiError(ApiException e) {
                    // Any API error on this path shows the fixed private-key error and hides the
                    // loading state, but only if the view is still attached.
                    super.onApiError(e);
                    if (isViewAttached()) {
                        getView().onError(R.string.privatekey_error);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(MemoryWalletInfoType type) {
                    handleSaveResult(type, blockchain);
                }
            });
        }
    }


    /**
     * Imports a key export: hex of the JSON object {"Type": "secp256k1" | "bls", "PrivateKey":
     * base64}. The key is then imported as a private key on the chain picked for the new wallet.
     */
    public void importByKeystore(String keystore, String password, String walletName) {
        String privateKey;
        SignatureType type;
        try {
            // Decoding and parsing share one try block. Malformed text, a missing PrivateKey
            // member or a non-string value all end in the Invalid_keystore message, and no import
            // starts.
            JsonObject keystoreObj = new Gson().fromJson(new String(ByteStringCodec.decode(keystore)), JsonObject.class);
            privateKey = new String(ByteStringCodec.encode(ByteEncoder.getInstance().decode(keystoreObj.get("PrivateKey").getAsString())));
            // Only the exact lower-case Type "bls" selects BLS; "secp256k1", any other string or a
            // missing Type falls back to secp256k1.
            type = keystoreObj.get("Type") != null && "bls".equals(keystoreObj.get("Type").getAsString())
                    ? SignatureType.SigTypeBLS : SignatureType.SigTypeSecp256k1;
        } catch (Exception e) {
            if (isViewAttached()) {
                getView().onError(R.string.Invalid_keystore);
            }
            return;
        }
        // The attached view must be a DalriTorImportWalletBaseActivity, because the chain is read
        // from the blockChain field that its initViews sets.
        importByPrivateKey(privateKey, password, walletName, ((DalriTorImportWalletBaseActivity) getView()).blockChain, type);
    }

    @Override
    public void importByMnemonic(final String blockchain, final String mnemonic, String password, final String walletName, boolean mnemonicSize, SignatureType type) {
        // mnemonicSize goes straight to the wallet factory; apart from the error handling, this
        // path mirrors the private-key path.
        if (isViewAttached()) {
            applyRxSchedulers(DalritorWalletFactory.createWalletObservable(mnemonic,
                    password, mnemonicSize, type, DalritorConfig.isTestNetId(blockchain)).map(new Func1<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>, MemoryWalletInfoType>() {
                        @Override
                        public MemoryWalletInfoType call(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> dalritorWalletInfoBeanKeypairsBeanPair) {
                            return saveWalletInfo(dalritorWalletInfoBeanKeypairsBeanPair.first, walletName, 2, blockchain);
                        }
                    }))
                    .subscribe(new ProgressSubscriber<MemoryWalletInfoType>(getContext()) {
                        @Override
                        public void onNext(MemoryWalletInfoType baseWalletInfoBeanAbstractPair) {
                            handleSaveResult(baseWalletInfoBeanAbstractPair, blockchain);
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            super.onApiError(e);
                            // Unlike the private-key path, errors here go to handleErrorWithToast
                            // instead of a fixed message.
                            handleErrorWithToast(e);
                        }
                    });
        }
    }


    /**
     * 保存钱包
     * 保存身份
     * 保存token
     */
    @Nullable
    private MemoryWalletInfoType saveWalletInfo(BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean, String walletName, int type, String blockchain) {
        // A null bean or a missing node config returns null, which the caller reports as a failed
        // save.
        if (baseDalriTorWalletInfoBean == null || getNodeConfig() == null) return null;

        // Stores an empty payment password for the bean's chain and address before anything else
        // is written.
        PayPasswordManager.getInstance().savePassword(getContext(), baseDalriTorWalletInfoBean.getBlockchain(), baseDalriTorWalletInfoBean.getAddress(), "");
        BaseWalletAbstract baseWalletAbstract;

        // The lookup uses the bean's class, so a test wallet and a main wallet with the same
        // address are looked up separately.
        if (baseDalriTorWalletInfoBean instanceof DalriTorTestWalletInfoBean) {
            baseWalletAbstract = getNodeConfig().findWalletByClass(DalriTorTestWalletInfoBean.class,
                    baseDalriTorWalletInfoBean.getAddress());
        } else {
            baseWalletAbstract = getNodeConfig().findWalletByClass(DalriTorWalletInfoBean.class,
                    baseDalriTorWalletInfoBean.getAddress());
        }

        // Importing an address that is already stored replaces the stored wallet: the old record
        // is deleted, so the import goes on instead of reporting a duplicate.
        if (baseWalletAbstract != null) {
            // For a stored wallet of type 4, the identity entry whose chain number matches the
            // chosen blockchain is also removed, and the identity is saved before the wallet is
            // deleted.
            if (baseWalletAbstract.getWalletType() == 4) {
                IdentityDb identityDb = getNodeConfig().getIdentity();
                if (identityDb != null) {
                    List<IdentityInfo> identityInfoList = identityDb.getAddedWallets();
                    if (identityInfoList != null && !identityInfoList.isEmpty()) {
                        for (IdentityInfo info : identityInfoList) {
                            // The chain number is the registry's block chain type turned into a
                            // string, so it matches only an identical decimal string in
                            // IdentityInfo.
                            String chainNo = BlockChainRegistry.getInstance().findByChainName(blockchain).getBlockChainType() + "";
                            if (chainNo.equals(info.getChainNo())) {
                                // The break right after remove means the for-each iterator never
                                // advances after the list changes; only the first match is
                                // removed.
                                identityInfoList.remove(info);
                                getNodeConfig().saveIdentity(identityDb);
                                break;
                            }
                        }
                    }
                }
            }
            getNodeConfig().deleteWallet(baseWalletAbstract);
        }

        //更改名称
        baseDalriTorWalletInfoBean.setWalletName(walletName);
        // Both stores must succeed; if saveWallet returns false, the && skips building and saving
        // the token list.
        if (getNodeConfig().saveWallet(baseDalriTorWalletInfoBean) && getNodeConfig().saveTokenMarket(DalritorConfig.buildTokenList(
                baseDalriTorWalletInfoBean.getId(), DalritorConfig.isTestWallet(baseDalriTorWalletInfoBean)))) {

            // Example: a testnet blockchain with a DalriTorTestWalletInfoBean sets active wallet
            // (29, address) and returns a test result. A DalriTorWalletInfoBean that misses this
            // first test sets (24, address). A bean matching neither branch falls through to a
            // null result.
            if (DalritorConfig.isTestNetId(blockchain) && baseDalriTorWalletInfoBean instanceof DalriTorTestWalletInfoBean) {
                setActiveWallet(new ActiveWallet(29, baseDalriTorWalletInfoBean.getAddress()));
                return new MemoryWalletInfoType((DalriTorTestWalletInfoBean) baseDalriTorWalletInfoBean, 1);
            } else {
                if (baseDalriTorWalletInfoBean instanceof DalriTorWalletInfoBean) {
                    setActiveWallet(new ActiveWallet(24, baseDalriTorWalletInfoBean.getAddress()));
                    return new MemoryWalletInfoType((DalriTorWalletInfoBean) baseDalriTorWalletInfoBean, 1);
                }
            }

        }
        getNodeConfig().saveWallet(baseDalriTorWalletInfoBean);
        return null;
    }

    /**
     * 钱包已存在 修改名称
     */
    private MemoryWalletInfoType updateWalletInfo(BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean, String walletName, int type) {
        if (baseDalriTorWalletInfoBean == null || getNodeConfig() == null) return null;

        BaseDalriTorWalletInfoBean walletInfoBean = null;

        if (baseDalriTorWalletInfoBean instanceof DalriTorTestWalletInfoBean) {
            walletInfoBean = (BaseDalriTorWalletInfoBean) getNodeConfig().findWalletByClass(DalriTorTestWalletInfoBean.class,
                    baseDalriTorWalletInfoBean.getAddress());
        } else {
            walletInfoBean = (BaseDalriTorWalletInfoBean) getNodeConfig().findWalletByClass(DalriTorWalletInfoBean.class,
                    baseDalriTorWalletInfoBean.getAddress());
        }

        if (walletInfoBean != null) {

            getNodeConfig().saveWallet(walletInfoBean);

            getNodeConfig().findWalletByClass(walletInfoBean.getWalletClass(), baseDalriTorWalletInfoBean.getAddress());
        }

        //更改名称
        baseDalriTorWalletInfoBean.setWalletName(walletName);

        if (baseDalriTorWalletInfoBean instanceof DalriTorTestWalletInfoBean)
            return new MemoryWalletInfoType((DalriTorTestWalletInfoBean) baseDalriTorWalletInfoBean, 1);
        else if (baseDalriTorWalletInfoBean instanceof DalriTorWalletInfoBean)
            return new MemoryWalletInfoType((DalriTorWalletInfoBean) baseDalriTorWalletInfoBean, 1);
        else return null;
    }

    private void navigateToMain(BaseDalriTorWalletInfoBean importWalletInfoBean, String sysName) {
        getView().openMainActivity(importWalletInfoBean);
    }


    /**
     * Maps the save result to the view. Null shows save_wallet_failed, and a type other than 1
     * shows wallet_is_already_existing. Type 1 navigates with the test bean when the chain is a
     * testnet id and with the main bean otherwise.
     */
    private void handleSaveResult(MemoryWalletInfoType type, String blockchain) {
        if (type != null) {
            if (type.getType() == 1) {
                if (DalritorConfig.isTestNetId(blockchain)) {
                    navigateToMain(type.getDalriTorTestWalletInfoBean(), blockchain);
                } else {
                    navigateToMain(type.getDalriTorWalletInfoBean(), blockchain);
                }
            } else {
                showErrorRes(R.string.wallet_is_already_existing);
            }
        } else {
            showErrorRes(R.string.save_wallet_failed);
        }
    }
}
