/*
 * Derives up to six candidate child addresses from a mnemonic for a wallet's chain, checks them
 * against wallets already stored, and turns the ones the user selects into stored wallets. Each
 * load method runs inside an Observable composed with RxSchedulers.applySchedulers() and uses the
 * derive method that fits the chain's path scheme. It then splits the results into addresses
 * already stored and new ones, and hands both lists to the view. deriveSelectedKeypairs sends each
 * selected keypair to the chain plugin's importMnemonic and counts the callbacks in a shared
 * field. Once every selected item has answered, sortAndActivateWallets zips the wallet creations
 * in index order, stores them, activates the first one it can, and opens the main screen.
 */
package com.melnetix.module.main.ui.activity.sonaddress;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.SonAddressKeypairBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;
import com.melnetix.module.common.configs.wallets.PolkadotWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.AddressPrefixUtils;
import com.melnetix.module.common.utils.crypto.Bip39Generator;
import com.melnetix.module.common.utils.crypto.KeyMaterial;
import com.melnetix.module.common.utils.crypto.SeedGenerator;
import com.melnetix.module.common.utils.crypto.address.AddressEncoder;
import com.melnetix.module.common.utils.crypto.CryptoUtil;
import com.melnetix.module.common.utils.crypto.HdKeyDerivation;
import com.melnetix.module.common.widgets.wallet.CryptoUtils;
import com.melnetix.module.common.widgets.wallet.WalletImporter;

import blockchain.config.BlockChainRegistry;
import app.crypto.mnemonic.Bip39Mnemonic;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.kit.core.common.base.cosmos.chain.ChainType;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bitcoinj.wallet.Wallet;
import org.spongycastle.util.encoders.Hex;

public class SonAddressPresenter<V extends SonAddressContract.SonAddressView> extends WalletPresenter<V>
        implements SonAddressContract.SonAddressPresenterContract<V> {
    int keypairCount = 0;
    /**
     * These are per-batch counters for deriveSelectedKeypairs. Each call sets keypairCount to
     * selectnum and callbackCount to zero. callbackCount rises once per import callback, whether
     * it succeeds or fails, and reaching selectnum starts wallet creation. Being fields, they hold
     * one batch at a time.
     */
    int callbackCount = 0;
    private static final String TAG = "SonAddressPresenter";

    /**
     * Dagger builds this presenter through SonAddressPresenter_Factory. The three dependencies go
     * straight to WalletPresenter.
     */
    @Inject
    public SonAddressPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Takes the (wallet creation, wallet index) pairs collected by the import callbacks, orders
     * them by index, and runs all the creations together. Precondition: every callback of the
     * batch has already answered, because the list is read only once, here.
     */
    private void sortAndActivateWallets(ArrayList<Pair<Observable<BaseWalletAbstract>, Integer>> observables) {
        // 按钱包索引排序
        Collections.sort(observables, new Comparator<Pair<Observable<BaseWalletAbstract>, Integer>>() {
            @Override
            public int compare(Pair<Observable<BaseWalletAbstract>, Integer> lhs, Pair<Observable<BaseWalletAbstract>, Integer> rhs) {
                return lhs.second - rhs.second;
            }
        });

        // 拼接Observable
        List<Observable<BaseWalletAbstract>> observableList = new ArrayList<>();
        // Only the Observables go on to zip; the index was needed just for ordering.
        for (int i = 0; i < observables.size(); i++) {
            observableList.add(observables.get(i).first);
        }

        // 判断并激活第一个钱包
        applyRxSchedulers(Observable.zip(observableList, new FuncN<List<BaseWalletAbstract>>() {
            @Override
            public List<BaseWalletAbstract> call(Object... objects) {
                List<BaseWalletAbstract> list = new ArrayList<>();
                for (Object object : objects) {
                    list.add((BaseWalletAbstract) object);
                }
                return list;
            }

        }).map(new Func1<List<BaseWalletAbstract>, Boolean>() {
            @Override
            public Boolean call(List<BaseWalletAbstract> localWallets) {
                // The subscriber's onNext ignores this Boolean; its arrival is only the signal
                // that storing has finished.
                setActiveWallet(localWallets);
                return null;
            }

            // Stores each created wallet in turn. The first wallet that is both inserted and found
            // in BlockChainRegistry becomes the active wallet. Wallets that insertWallet rejects
            // get no token markets and cannot become active.
            private void setActiveWallet(List<BaseWalletAbstract> localWallets) {
                if (localWallets == null || localWallets.isEmpty()) return;
                boolean isFirst = true;
                for (BaseWalletAbstract localWallet : localWallets) {
                    // A pay-password entry is written for every wallet before insertion, whether
                    // or not the insert succeeds.
                    PayPasswordManager.getInstance().savePassword(getContext(), localWallet.getBlockchain(), localWallet.getAddress(), "");

                    if (getNodeConfig().insertWallet(localWallet)) {
                        // Token markets come from the plugin of the wallet's own chain, keyed by
                        // the wallet's id. They are stored only for wallets that were inserted.
                        List<TokenMarketBean> tokens = getPluginConfig().getPlugin(localWallet.getBlockchain()).getTokenMarkets(localWallet.getId());
                        getNodeConfig().insertTokenMarkets(tokens);

                        // isFirst flips only after a successful activation. So if the first
                        // inserted wallet's chain is not registered, the next inserted wallet is
                        // tried.
                        if (isFirst) {
                            BlockChainBean blockChainBean = BlockChainRegistry.getInstance().findByChainName(localWallet.getBlockchain());
                            if (blockChainBean != null) {
                                // The call is qualified because inside this anonymous class the
                                // unqualified name setActiveWallet resolves to the local helper
                                // and hides the presenter's method.
                                SonAddressPresenter.this.setActiveWallet(new ActiveWallet(blockChainBean.getActiveWalletType(), localWallet.getAddress()));
                                isFirst = false;
                            }

                        }
                        getNodeConfig().insertTokenMarkets(tokens);
                    }
                }
            }

        })).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                dismissLoading();
                getView().openMainActivity();
            }

            @Override
            public void onError(ApiException e) {
                // On failure only the loading indicator is closed, and the user stays on this
                // screen.
                dismissLoading();
            }
        });
    }


    /**
     * Turns a path such as m/44'/501'/0'/0' into child numbers, skipping the first segment (the
     * root m). A segment containing a quote is hardened with its last character dropped: 44'
     * becomes hardened 44, while a plain 0 stays non-hardened 0. A segment that is not a number
     * throws NumberFormatException, which each derive method catches and turns into a null result.
     */
    private ImmutableList<ChildNumber> parseDerivationPath(String path) {
        String[] pathArray = path.split("/");
        ImmutableList.Builder<ChildNumber> builder = ImmutableList.builder();
        for (int i = 1; i < pathArray.length; i++) {
            if (pathArray[i].contains("'")) {
                String substring = pathArray[i].substring(0, pathArray[i].length() - 1);
                builder.add(new ChildNumber(Integer.valueOf(substring), true));
            } else {
                builder.add(new ChildNumber(Integer.valueOf(pathArray[i]), false));
            }
        }
        return builder.build();
    }

    /**
     * 按派生路径和原始路径类型由助记词生成 Solana 地址
     */
    @Override
    public KeypairsBean deriveKeypair(String mnemonic, String mnPath, String orProcessMnPath, String blockChain) {
        // Returns null if the phrase fails the word-list check or any derivation step throws. The
        // load methods treat null as a skipped index.
        String address = "";
        try {
            List<String> split = Splitter.on(" ").splitToList(mnemonic);
            // bitcoinj's MnemonicCode checks every word and the checksum. An invalid phrase
            // throws, and the method returns null.
            MnemonicCode.INSTANCE.check(split);

            KeypairsBean keypairsBean = new KeypairsBean();

            //基于助记词
            keypairsBean.setMnemonic(mnemonic);

            //Bip39
            byte[] seed = Bip39Mnemonic.mnemonicToSeed(mnemonic, "");
            // The derivation scheme is chosen by the wallet's original path type, not by mnPath.
            // The seed above is used only by the last two branches.
            if (TextUtils.equals(orProcessMnPath, MnType.Solana.getPath())) {
                ImmutableList<ChildNumber> list = parseDerivationPath(mnPath);
                // The first two branches derive through bitcoinj's deterministic key chain, built
                // from the mnemonic, along the parsed mnPath.
                Wallet wallet = Wallet.fromSeed(MainNetParams.get(), new DeterministicSeed(mnemonic, null, "", 1369267200L));

                // Passing true lets getKeyByPath create the key at that path if the chain does not
                // hold it yet.
                ECKey eckey = wallet.getActiveKeyChain().getKeyByPath(list, true);
                byte[] prv = new byte[32];
                // Only the first 32 bytes of the private key go to KeyPairFactory as the secret.
                // The address is the Base58 form of the resulting public key.
                System.arraycopy(eckey.getPrivKeyBytes(), 0, prv, 0, prv.length);
                address = Base58.encode(CryptoUtil.KeyPairFactory.fromSecretKey(prv).getPublicKey());
            } else if (TextUtils.equals(orProcessMnPath, MnType.Solana2.getPath())) {
                ImmutableList<ChildNumber> list = parseDerivationPath(mnPath);
                Wallet wallet = Wallet.fromSeed(MainNetParams.get(), new DeterministicSeed(mnemonic, null, "", 1369267200L));

                ECKey eckey = wallet.getActiveKeyChain().getKeyByPath(list, true);
                byte[] prv = new byte[32];
                System.arraycopy(eckey.getPrivKeyBytes(), 0, prv, 0, prv.length);
                address = Base58.encode(CryptoUtil.KeyPairFactory.fromSecretKey(prv).getPublicKey());
            } else if (TextUtils.equals(orProcessMnPath, MnType.Solana3.getPath())) {
                // The last two branches derive the secret straight from the BIP39 seed with
                // HdKeyDerivation along mnPath, bypassing the bitcoinj key chain.
                address = Base58.encode(CryptoUtil.KeyPairFactory.fromSecretKey(HdKeyDerivation.derive(mnPath, seed)).getPublicKey());
            } else if (TextUtils.equals(orProcessMnPath, MnType.Solana4.getPath())) {
                address = Base58.encode(CryptoUtil.KeyPairFactory.fromSecretKey(HdKeyDerivation.derive(mnPath, seed)).getPublicKey());
            }

            // If orProcessMnPath matches none of the four types, the bean still comes back,
            // carrying the address variable's initial value.
            keypairsBean.setAddress(address);
            // Both paths are kept because deriveSelectedKeypairs passes the derived path and the
            // original path type to importMnemonic.
            keypairsBean.setOriginMnPath(orProcessMnPath);
            keypairsBean.setMnPath(mnPath);

            return keypairsBean;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Derives one 0x-prefixed address along mnPath with bitcoinj's key chain. Returns null on an
     * invalid phrase or path.
     */
    @Override
    public KeypairsBean deriveEthKeypair(String mnemonic, String mnPath) {
        try {
            List<String> split = Splitter.on(" ").splitToList(mnemonic);
            // Serves only as a validity check: the entropy is discarded, and anything it throws
            // sends the method to the null return.
            WalletImporter.mnemonicToEntropy(split);

            KeypairsBean keypairsBean = new KeypairsBean();

            //基于助记词
            keypairsBean.setMnemonic(mnemonic);

            ImmutableList<ChildNumber> list = parseDerivationPath(mnPath);
            Wallet wallet = Wallet.fromSeed(MainNetParams.get(), new DeterministicSeed(mnemonic, null, "", 1369267200L));

            // Decompressed so that getPubKey returns the uncompressed form. The copy below drops
            // its leading prefix byte and hashes only the X and Y coordinates.
            ECKey eckey = wallet.getActiveKeyChain().getKeyByPath(list, true).decompress();
            // The hex of hashTrimmed's output is lowercased and prefixed with 0x. Unlike
            // deriveKeypair, this method sets no originMnPath.
            String address = "0x" + Hex.toHexString(CryptoUtils.hashTrimmed(Arrays.copyOfRange(eckey.getPubKey(), 1, eckey.getPubKey().length))).toLowerCase();
            keypairsBean.setAddress(address);
            keypairsBean.setMnPath(mnPath);
            return keypairsBean;

        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Imports each selected keypair asynchronously through the chain's plugin. selectnum must
     * equal the number of items whose getSelect() is true, because creation starts only when
     * callbackCount reaches that number.
     */
    @Override
    public void deriveSelectedKeypairs(List<SonAddressKeypairBean> keypairs, BaseWalletAbstract wallet, String password, int selectnum) {

        // The counters are reset before the null and empty checks, so an early return still leaves
        // them at the new batch's start values.
        keypairCount = selectnum;
        callbackCount = 0;

        if (wallet == null || keypairs == null || keypairs.isEmpty()) return;
        final String blockchain = wallet.getBlockchain();
        final ArrayList<Pair<Observable<BaseWalletAbstract>, Integer>> walletMap = new ArrayList<>();

        for (int i = 0; i < keypairs.size(); i++) {
            final SonAddressKeypairBean item = keypairs.get(i);
            // Unselected items produce no import and no callback, which is why selectnum counts
            // only selected items.
            if (!item.getSelect()) continue;
            // The default params carry the mnemonic, the derived path and the original path type.
            // Polkadot wallets replace them with the mnemonic, the encrypt type and the path.
            HashMap<String, String> params = JsParams.buildMnemonicPathOriginParams(password, item.getKeypairsBean().getMnemonic(), item.getKeypairsBean().getMnPath(),
                    item.getKeypairsBean().getOriginMnPath(), false);
            if (wallet instanceof PolkadotWalletAbstract) {
                params = JsParams.buildMnemonicTypePathParams(password, item.getKeypairsBean().getMnemonic(),
                        item.getKeypairsBean().getEncryptType(),
                        item.getKeypairsBean().getMnPath());
            }
            // Callbacks are not assumed to arrive in list order. Each one records its item's
            // wallet index next to the creation Observable, and sorting happens later.
            getPluginConfig().getPlugin(blockchain).importMnemonic(params,
                    new ZalraLixKeypairCallBack() {

                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            // Counted first, so that success and error both move the batch toward
                            // selectnum.
                            callbackCount++;
                            keypairsBean.setHashMn(true);
                            keypairsBean.setBlockchain(blockchain);
                            // The path, and for Polkadot wallets the encrypt type, are taken from
                            // the selected item, so the stored wallet carries the path the user
                            // picked.
                            keypairsBean.setMnPath(item.getKeypairsBean().getMnPath());
                            if (wallet instanceof PolkadotWalletAbstract) {
                                keypairsBean.setEncryptType(item.getKeypairsBean().getEncryptType());
                            }
                            // The name joins the parent's name and the item's index: parent Main
                            // with index 3 gives Main-3. The index, parsed to an Integer, is the
                            // sort key.
                            walletMap.add(new Pair<>(createWallet(keypairsBean,
                                            wallet.getWalletName() + "-" + item.getKeypairsBean().getWalletID(),
                                            blockchain),
                                    Integer.valueOf(item.getKeypairsBean().getWalletID())));
                            // The last callback of the batch, whether success or error, starts
                            // wallet creation with whatever pairs were collected.
                            if (callbackCount == selectnum) {
                                sortAndActivateWallets(walletMap);
                            }
                        }

                        @Override
                        public void errorException(ApiException apiException) {
                            callbackCount++;
                            // A failed import adds no pair, so the batch continues with fewer
                            // wallets. The error is passed to handleEosError.
                            handleEosError(apiException);
                            if (callbackCount == selectnum) {
                                sortAndActivateWallets(walletMap);
                            }
                        }
                    });
        }
    }

    /**
     * Builds six candidate paths by replacing the account index after 501' with 0 to 5. It derives
     * each one through deriveKeypair using the wallet's original path type, then splits them by
     * whether a stored wallet of the same class already has that address. The wallet must be a
     * SolanaWalletInfoBean, because it is cast to read the original path type.
     */
    public void loadSolanaKeypairs(BaseWalletAbstract wallet, String mnemonic, String mnpath) {
        getView().showLoading();
        Observable.create(new Observable.OnSubscribe<Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>>() {
            @Override
            public void call(Subscriber<? super Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>> subscriber) {

                // Stored wallets of this chain's wallet class are the reference set for marking
                // addresses as already present.
                List<BaseWalletAbstract> baseWalletAbstractList = getNodeConfig().getWallets(WalletClassResolver.getWalletClassBySymbol(wallet.getBlockchain()));

                int addressCount = 6;
                List<KeypairsBean> retKeypairsBeans = new ArrayList<>();
                List<SonAddressKeypairBean> selectKeypairsBeans = new ArrayList<>();
                List<SonAddressKeypairBean> noSelectKeypairsBeans = new ArrayList<>();

                for (int i = 0; i < addressCount; i++) {
                    // Example with mnpath m/44'/501'/0'/0': indexOf("501'") is 6, so s is the
                    // first 11 characters, m/44'/501'/. The 13-character prefix m/44'/501'/0' ends
                    // with a quote, which gives mnpathTmp m/44'/501'/3' for i = 3.
                    String s = mnpath.substring(0, mnpath.indexOf("501'") + 5);
                    String mnpathTmp;
                    // The character tested sits just after a one-digit account index. For
                    // m/44'/501'/0/0 the prefix ends with a slash, so the new index stays
                    // non-hardened, for example m/44'/501'/3.
                    if (mnpath.substring(0, mnpath.indexOf("501'") + 7).endsWith("'")) {
                        mnpathTmp = s + i + "'";
                    } else {
                        mnpathTmp = s + i;
                    }
                    // Appends the rest of the original path from the same length onward:
                    // m/44'/501'/3' plus /0' gives m/44'/501'/3'/0'. This lines up only while the
                    // original index is one digit, as the new ones 0 to 5 are.
                    String newMnpath = mnpathTmp + mnpath.substring(mnpathTmp.length());

                    String orProcessMnPath = ((SolanaWalletInfoBean) wallet).getOriginMnPath();

                    KeypairsBean keypairsBean = deriveKeypair(
                            mnemonic,
                            newMnpath,
                            orProcessMnPath,
                            wallet.getBlockchain()
                    );

                    // A failed derivation is dropped, but each survivor keeps its loop index as
                    // wallet ID. IDs can therefore have gaps, for example 0, 1, 3, 4, 5 when index
                    // 2 fails.
                    if (keypairsBean != null) {
                        keypairsBean.setWalletID(String.valueOf(i));
                        retKeypairsBeans.add(keypairsBean);
                    }
                }
                // With no stored wallets of this class, or nothing derived, neither list gets any
                // entry, and the view receives two empty lists.
                if (baseWalletAbstractList != null && !baseWalletAbstractList.isEmpty() &&
                        retKeypairsBeans != null && !retKeypairsBeans.isEmpty()) {
                    for (KeypairsBean baseWalletAbstract : retKeypairsBeans) {
                        boolean isExist = false;
                        for (BaseWalletAbstract walletAbstract : baseWalletAbstractList) {
                            // Addresses are compared ignoring case. A match puts the keypair in
                            // the first list, already marked selected, and break ensures each
                            // keypair is added only once.
                            if (walletAbstract.getAddress().equalsIgnoreCase(baseWalletAbstract.getAddress())) {
                                isExist = true;
                                selectKeypairsBeans.add(new SonAddressKeypairBean(baseWalletAbstract, true));
                                break;
                            }
                        }
                        if (!isExist) {
                            // isExist is false here, so these keypairs enter the second list
                            // unselected.
                            noSelectKeypairsBeans.add(new SonAddressKeypairBean(baseWalletAbstract, isExist));
                        }
                    }
                }
                subscriber.onNext(new Pair<>(selectKeypairsBeans, noSelectKeypairsBeans));
            }
        }).compose(RxSchedulers.applySchedulers()).subscribe(new BaseSubscriber<Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>>() {
            // Errors only hide the loading indicator; the view gets no keypair lists.
            @Override
            public void onError(ApiException e) {
                getView().hideLoading();
            }

            @Override
            public void onNext(Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>> listListPair) {
                getView().hideLoading();
                getView().returnKeyPair(listListPair);
            }
        });
    }

    /**
     * Derives one bech-style address along mnPath with bitcoinj's key chain and WKey. Returns null
     * on an invalid phrase or path.
     */
    @Override
    public KeypairsBean deriveCosmosKeypair(String mnemonic, String mnPath, String blockChain) {
        try {
            List<String> split = Splitter.on(" ").splitToList(mnemonic);
            MnemonicCode.INSTANCE.check(split);

            KeypairsBean keypairsBean = new KeypairsBean();

            //基于助记词
            keypairsBean.setMnemonic(mnemonic);


            ImmutableList<ChildNumber> list = parseDerivationPath(mnPath);
            Wallet wallet = Wallet.fromSeed(MainNetParams.get(), new DeterministicSeed(mnemonic, null, "", 1369267200L));

            ECKey eckey = wallet.getActiveKeyChain().getKeyByPath(list, true);
            ChainType prefix;
            // Only cosmos and iris pick their own prefix type. Any other blockChain value,
            // including null, falls through to SECRET_NETWORK_MAIN.
            if (TextUtils.equals(blockChain, "cosmos")) {
                prefix = ChainType.COSMOS_MAIN;
            } else if (TextUtils.equals(blockChain, "iris")) {
                prefix = ChainType.IRIS_MAIN;
            } else {
                prefix = ChainType.SECRET_NETWORK_MAIN;
            }
            String address = WKey.getDpAddress(prefix, eckey.getPublicKeyAsHex());
            keypairsBean.setAddress(address.toLowerCase());
            keypairsBean.setMnPath(mnPath);
            return keypairsBean;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Delegates creation to the plugin registered for blockchain. The returned Observable is what
     * sortAndActivateWallets later zips.
     */
    public Observable<BaseWalletAbstract> createWallet(KeypairsBean keypairsBean, String name, final String blockchain) {
        return getPluginConfig()
                .getPlugin(blockchain)
                .createWallet(name, keypairsBean);

    }

    /**
     * Follows the same flow as loadSolanaKeypairs. Here the six paths come from the wallet's own
     * stored mnPath with its last segment replaced by 0 to 5, while the mnemonic comes from the
     * caller.
     */
    public void loadEthKeypairs(EthWalletAbstract wallet, String mnemonic) {
        getView().showLoading();
        Observable.create(new Observable.OnSubscribe<Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>>() {
            @Override
            public void call(Subscriber<? super Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>> subscriber) {

                List<BaseWalletAbstract> baseWalletAbstractList = getNodeConfig().getWallets(WalletClassResolver.getWalletClassBySymbol(wallet.getBlockchain()));

                String mnPath = wallet.getMnPath();
                // Keeps everything up to and including the last slash. For example,
                // m/44'/60'/0'/0/0 gives m/44'/60'/0'/0/, and i = 4 yields m/44'/60'/0'/0/4. The
                // replaced index is never hardened.
                String newString = mnPath.substring(0, mnPath.lastIndexOf("/") + 1);

                int addressCount = 6;
                List<KeypairsBean> retKeypairsBeans = new ArrayList<>();
                List<SonAddressKeypairBean> selectKeypairsBeans = new ArrayList<>();
                List<SonAddressKeypairBean> noSelectKeypairsBeans = new ArrayList<>();
                for (int i = 0; i < addressCount; i++) {
                    String path = newString + i;
                    KeypairsBean keypairsBean = deriveEthKeypair(
                            mnemonic,
                            path
                    );

                    if (keypairsBean != null) {
                        keypairsBean.setWalletID(String.valueOf(i));
                        retKeypairsBeans.add(keypairsBean);
                    }
                }

                if (baseWalletAbstractList != null && !baseWalletAbstractList.isEmpty() &&
                        retKeypairsBeans != null && !retKeypairsBeans.isEmpty()) {
                    for (KeypairsBean baseWalletAbstract : retKeypairsBeans) {
                        boolean isExist = false;
                        for (BaseWalletAbstract walletAbstract : baseWalletAbstractList) {
                            if (walletAbstract.getAddress().equalsIgnoreCase(baseWalletAbstract.getAddress())) {
                                isExist = true;
                                selectKeypairsBeans.add(new SonAddressKeypairBean(baseWalletAbstract, true));
                                break;
                            }
                        }
                        if (!isExist) {
                            noSelectKeypairsBeans.add(new SonAddressKeypairBean(baseWalletAbstract, isExist));
                        }
                    }
                }

                subscriber.onNext(new Pair<>(selectKeypairsBeans, noSelectKeypairsBeans));
            }


        }).compose(RxSchedulers.applySchedulers()).subscribe(new BaseSubscriber<Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>>() {
            @Override
            public void onError(ApiException e) {
                getView().hideLoading();
            }

            @Override
            public void onNext(Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>> listListPair) {
                getView().hideLoading();
                getView().returnKeyPair(listListPair);
            }
        });
    }

    /**
     * Works like loadEthKeypairs, but the base path comes from the mnPath argument, and each
     * address comes from deriveCosmosKeypair for the wallet's chain.
     */
    public void loadCosmosKeypairs(BaseWalletAbstract wallet, String mnemonic, String mnPath) {
        getView().showLoading();
        Observable.create(new Observable.OnSubscribe<Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>>() {
            @Override
            public void call(Subscriber<? super Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>> subscriber) {

                List<BaseWalletAbstract> baseWalletAbstractList = getNodeConfig().getWallets(WalletClassResolver.getWalletClassBySymbol(wallet.getBlockchain()));


                // Example: mnPath m/44'/118'/0'/0/0 keeps m/44'/118'/0'/0/, and i = 2 yields
                // m/44'/118'/0'/0/2. Without any slash the prefix is empty, and each path is just
                // the digit.
                int thisFirstIndex = mnPath.lastIndexOf("/");
                String newString = mnPath.substring(0, thisFirstIndex + 1);

                int addressCount = 6;
                List<KeypairsBean> retKeypairsBeans = new ArrayList<>();
                List<SonAddressKeypairBean> selectKeypairsBeans = new ArrayList<>();
                List<SonAddressKeypairBean> noSelectKeypairsBeans = new ArrayList<>();
                for (int i = 0; i < addressCount; i++) {
                    String path = newString + i;
                    KeypairsBean keypairsBean = deriveCosmosKeypair(
                            mnemonic,
                            path,
                            wallet.getBlockchain()
                    );
                    if (keypairsBean != null) {
                        keypairsBean.setWalletID(String.valueOf(i));
                        retKeypairsBeans.add(keypairsBean);
                    }
                }

                if (baseWalletAbstractList != null && !baseWalletAbstractList.isEmpty() &&
                        retKeypairsBeans != null && !retKeypairsBeans.isEmpty()) {
                    for (KeypairsBean baseWalletAbstract : retKeypairsBeans) {
                        boolean isExist = false;
                        for (BaseWalletAbstract walletAbstract : baseWalletAbstractList) {
                            if (walletAbstract.getAddress().equalsIgnoreCase(baseWalletAbstract.getAddress())) {
                                isExist = true;
                                selectKeypairsBeans.add(new SonAddressKeypairBean(baseWalletAbstract, true));
                                break;
                            }
                        }
                        if (!isExist) {
                            noSelectKeypairsBeans.add(new SonAddressKeypairBean(baseWalletAbstract, isExist));
                        }
                    }
                }
                subscriber.onNext(new Pair<>(selectKeypairsBeans, noSelectKeypairsBeans));
            }
        }).compose(RxSchedulers.applySchedulers()).subscribe(new BaseSubscriber<Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>>() {
            @Override
            public void onError(ApiException e) {
                getView().hideLoading();
            }

            @Override
            public void onNext(Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>> listListPair) {
                getView().hideLoading();
                getView().returnKeyPair(listListPair);
            }
        });
    }



    /**
     * Derives six addresses from a BIP39 seed with SeedGenerator.deriveKey, using the encrypt type
     * stored in the wallet's keypairs instead of a derive method. Every index adds a bean, since
     * no result is checked for null.
     */
    public void loadKeypairsFromSeed(BaseWalletAbstract wallet, String mnemonic) {
        getView().showLoading();
        Observable.create(new Observable.OnSubscribe<Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>>() {
            @Override
            public void call(Subscriber<? super Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>> subscriber) {

                List<BaseWalletAbstract> baseWalletAbstractList = getNodeConfig().getWallets(WalletClassResolver.getWalletClassBySymbol(wallet.getBlockchain()));

                int addressCount = 6;
                List<KeypairsBean> retKeypairsBeans = new ArrayList<>();
                List<SonAddressKeypairBean> selectKeypairsBeans = new ArrayList<>();
                List<SonAddressKeypairBean> noSelectKeypairsBeans = new ArrayList<>();

                SeedGenerator seedGenerator = new SeedGenerator();
                Bip39Generator bip39Generator = new Bip39Generator();
                // The seed is computed once, outside the loop, from the mnemonic's entropy and an
                // encoded password argument. All six derivations share it.
                byte[] seed = bip39Generator.toSeed(bip39Generator.mnemonicToEntropy(mnemonic), seedGenerator.encodePassword(""));

                for (int i = 0; i < addressCount; i++) {
                    // Each child is a double-slash segment. If the wallet stores a path P, that
                    // path becomes the prefix, giving P//3 for i = 3; otherwise the path is just
                    // //3.
                    String path = "//" + i;
                    // 钱包带有派生路径时拼在前面
                    if (wallet.getKeypairs().getMnPath() != null) {
                        path = wallet.getKeypairs().getMnPath() + path;
                    }
                    KeyMaterial keyMaterial = seedGenerator.deriveKey(wallet.getKeypairs().getEncryptType(), seed, path);

                    // The address is encoded from the derived secret key, using the prefix that
                    // AddressPrefixUtils gives for this chain.
                    String address = AddressEncoder.encode(keyMaterial.getSecretKey(), AddressPrefixUtils.getChainPrefix(wallet.getBlockchain()));

                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setMnPath(path);
                    keypairsBean.setAddress(address);
                    keypairsBean.setWalletID(String.valueOf(i));
                    // The encrypt type and mnemonic are stored because deriveSelectedKeypairs
                    // reads both when it builds the Polkadot import params.
                    keypairsBean.setEncryptType(wallet.getKeypairs().getEncryptType());
                    keypairsBean.setMnemonic(mnemonic);
                    retKeypairsBeans.add(keypairsBean);
                }
                if (baseWalletAbstractList != null && !baseWalletAbstractList.isEmpty() &&
                        retKeypairsBeans != null && !retKeypairsBeans.isEmpty()) {
                    for (KeypairsBean baseWalletAbstract : retKeypairsBeans) {
                        boolean isExist = false;
                        for (BaseWalletAbstract walletAbstract : baseWalletAbstractList) {
                            if (walletAbstract.getAddress().equalsIgnoreCase(baseWalletAbstract.getAddress())) {
                                isExist = true;
                                selectKeypairsBeans.add(new SonAddressKeypairBean(baseWalletAbstract, true));
                                break;
                            }
                        }
                        if (!isExist) {
                            noSelectKeypairsBeans.add(new SonAddressKeypairBean(baseWalletAbstract, isExist));
                        }
                    }
                }
                subscriber.onNext(new Pair<>(selectKeypairsBeans, noSelectKeypairsBeans));
            }
        }).compose(RxSchedulers.applySchedulers()).subscribe(new BaseSubscriber<Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>>>() {
            @Override
            public void onError(ApiException e) {
                getView().hideLoading();
            }

            @Override
            public void onNext(Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>> listListPair) {
                getView().hideLoading();
                getView().returnKeyPair(listListPair);
            }
        });
    }
}
