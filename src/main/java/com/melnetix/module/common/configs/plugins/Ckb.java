/*
 * Creates, imports and re-encrypts keys for the chain, and sends and reads native coin balances
 * over RPC and indexer endpoints. Each key path derives a private key from a mnemonic, a raw key
 * or a keystore. It turns that key into a secp256k1 lock script, encodes an address for
 * CkbConfig.network and wraps key, address and mnemonic in a password-encrypted keystore inside a
 * KeypairsBean. transfer decrypts that keystore, gathers the sender's cells from an indexer URL
 * derived from the RPC URL, sets change after a fee, signs and sends. getTokenBalance reads the
 * summed capacity through getCapacityByAddress, and results and errors go back through the
 * Zalralix callbacks.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.ckb.CellsParamsBean;
import com.melnetix.module.common.bean.ckb.DescBean;
import com.melnetix.module.common.bean.ckb.TransactionBuilder;
import com.melnetix.module.common.bean.ckb.type.OutPoint;
import com.melnetix.module.common.bean.ckb.type.Script;
import com.melnetix.module.common.bean.ckb.type.Witness;
import com.melnetix.module.common.bean.ckb.type.cell.CellInput;
import com.melnetix.module.common.bean.ckb.type.cell.CellOutput;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.ckb.Bip32ECKeyPair;
import com.melnetix.module.common.utils.ckb.address.Network;
import com.melnetix.module.common.utils.ckb.service.Api;
import com.melnetix.module.common.utils.ckb.transaction.CollectUtils;
import com.melnetix.module.common.utils.ckb.transaction.LockUtils;
import com.melnetix.module.common.utils.ckb.transaction.NumberUtils;
import com.melnetix.module.common.utils.ckb.transaction.Receiver;
import com.melnetix.module.common.utils.ckb.transaction.ScriptGroup;
import com.melnetix.module.common.utils.ckb.transaction.ScriptGroupWithPrivateKeys;
import com.melnetix.module.common.utils.ckb.transaction.Secp256k1SighashAllBuilder;
import org.web3j.utils.Numeric;
import com.melnetix.module.common.utils.ckb.utils.address.AddressGenerator;
import com.melnetix.module.common.widgets.wallet.CryptoUtils;
import com.melnetix.module.common.widgets.wallet.KeystoreHelper;

import app.core.base.res.R;
import app.chain.api.ApiUrls;
import ckb.config.CkbConfig;
import app.chain.error.ChainException;
import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.wallet.core.common.http.exception.ApiException;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import com.melnetix.module.common.http.rx.RxSchedulers;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;
import org.web3j.crypto.MnemonicUtils;

/**
 * Each override is a Plugin entry point. Most take a loosely typed map whose keys ("mnemonic",
 * "password", "keyStore", "wallet" and so on) are read without validation, so a missing key shows
 * up as an empty string, null or cast failure inside the method.
 */
public class Ckb extends Plugin {

    /**
     * Text form of the path that importMnemonic and generateMnemonic spell out as int arrays of
     * path indexes.
     */
    private String derivationPath = "m/44'/309'/0'/0/0";

    /**
     * Parsing and derivation run inside onNext on the io scheduler, and keypairCallBack is invoked
     * from that io thread, not the main thread. Failures caught here are passed to onError, which
     * forwards them to callBack.errorException.
     */
    @Override
    public void importMnemonic(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        Observable.just(params)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new BaseSubscriber<Map<String, String>>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        // Values are read from the captured params map, which is the same object
                        // Observable.just emitted. A missing mnemonic or password becomes an empty
                        // string rather than null.
                        String mnemonic = params.get("mnemonic") == null ? "" :
                                params.get("mnemonic");
                        String password = params.get("password") == null ? "" :
                                params.get("password");
                        // Boolean.parseBoolean returns true only for "true" in any letter case.
                        // Absent or any other text, such as "yes", means false.
                        boolean isCn = Boolean.parseBoolean((params.get("isCn") == null ? "false" : params.get("isCn")));


                        if (isCn) {
                            // The phrase is mapped to entropy with the CipherStepOne word list,
                            // then re-encoded with the Chinese word list. The rewritten phrase is
                            // what seeds the keys below and what is stored in the bean and
                            // keystore.
                            mnemonic = Bip39Mnemonic.entropyToMnemonic(Bip39Mnemonic.mnemonicToEntropy(mnemonic, CipherStepOne.INSTANCE), ChineseMnemonicWords.INSTANCE);
                        }

                        //派生路径 m/44'/309'/0'/0/0 的各级索引（最高位为硬化标记）
                        int[] path = new int[]{-2147483604, -2147483339, Integer.MIN_VALUE, 0, 0};
                        //生成种子
                        byte[] seed = MnemonicUtils.generateSeed(mnemonic, "");
                        //根目录密钥对
                        Bip32ECKeyPair rootKeyPair = Bip32ECKeyPair.generateKeyPair(seed);
                        Numeric.toHexStringNoPrefix(rootKeyPair.getPrivateKey());
                        // The child key at the path above is the account key. The root private key
                        // is only used as the parent for this derivation.
                        Bip32ECKeyPair childKeyPair = Bip32ECKeyPair.deriveKeyPair(rootKeyPair, path);

                        // The hex carries no 0x prefix, matching importPrivateKey, which strips
                        // the prefix before storing.
                        String privateKey = Numeric.toHexStringNoPrefix(childKeyPair.getPrivateKey());
                        // This code hash must match the one in transfer, getCellCapacity and
                        // addressFromPrivateKey. Otherwise imported addresses and the cells
                        // queried for them diverge.
                        String secp256k1CodeHash = "0x9ca9c317da9ce1d630b47e7012a4f7403360c0887312cc5c2986694dae555bd1";

                        // The lock script's args come from the key's public key, so the same
                        // private key always maps to the same lock and address on a given network.
                        Script lockScript = LockUtils.generateLockScriptWithPrivateKey(privateKey, secp256k1CodeHash);
                        // The address encoding follows CkbConfig.network, so a key imported under
                        // a different network setting yields a different address string for the
                        // same lock.
                        String address = AddressGenerator.generate(CkbConfig.network, lockScript);
                        KeypairsBean keypairsBean = new KeypairsBean();
                        keypairsBean.setPrivateKey(privateKey);
                        keypairsBean.setAddress(address);
                        keypairsBean.setMnemonic(mnemonic);
                        try {
                            // The keystore bundles the private key, address and mnemonic under the
                            // user's password. An encryption failure ends here with onError, and
                            // no bean reaches the callback.
                            keypairsBean.setKeystore(KeystoreHelper.encryptKeystore(privateKey, address, mnemonic, password, 1024));
                        } catch (Exception e) {
                            onError(e);
                            return;
                        }
                        callBack.keypairCallBack(keypairsBean);
                    }
                });
    }

    /**
     * A raw hex key is accepted with or without a 0x prefix, since cleanHexPrefix removes it
     * before use. The keystore is built with a null mnemonic, so wallets imported this way carry
     * no phrase.
     */
    @Override
    public void importPrivateKey(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        Observable.create((Observable.OnSubscribe<KeypairsBean>) subscriber -> {
            String privateKey = Numeric.cleanHexPrefix(map.get("privateKey") == null ? "" : map.get("privateKey"));
            String password = map.get("password") == null ? "" : map.get("password");
            try {
                // An invalid key makes addressFromPrivateKey throw. The catch below routes that to
                // subscriber.onError, so the callback gets an error rather than a bean.
                String address = addressFromPrivateKey(privateKey, CkbConfig.network);
                KeypairsBean keypairsBean = new KeypairsBean();
                keypairsBean.setPrivateKey(privateKey);
                keypairsBean.setAddress(address);
                keypairsBean.setKeystore(KeystoreHelper.encryptKeystore(privateKey, address, null, password, 1024));
                subscriber.onNext(keypairsBean);
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean bean) {
                        callBack.keypairCallBack(bean);
                    }
                });
    }

    /**
     * A wrong password is recognised by MacMismatchException and reported as a PASSWORD_ERROR
     * ChainException with a localized message. Every other decryption failure is forwarded
     * unchanged.
     */
    @Override
    public void importKeystore(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        Observable.create((Observable.OnSubscribe<KeypairsBean>) subscriber -> {
            String keystore = map.get("keystore") == null ? "" : map.get("keystore");
            String password = map.get("password") == null ? "" : map.get("password");
            KeypairsBean keypairsBean;
            try {
                keypairsBean = KeystoreHelper.decryptKeystore(keystore, password);
            } catch (MacMismatchException e) {
                subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                return;
            } catch (Exception e) {
                subscriber.onError(e);
                return;
            }
            // The address is recomputed from the decrypted key for the current CkbConfig.network,
            // replacing whatever address the keystore held.
            keypairsBean.setAddress(addressFromPrivateKey(keypairsBean.getPrivateKey(), CkbConfig.network));
            subscriber.onNext(keypairsBean);
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean bean) {
                        callBack.keypairCallBack(bean);
                    }
                });
    }

    /**
     * There are no schedulers here, so the whole generation, including key derivation and keystore
     * encryption, runs synchronously on the calling thread before this method returns.
     */
    @Override
    public void generateMnemonic(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        Observable.just(params)
                .subscribe(new BaseSubscriber<Map<String, String>>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        // A missing password throws NullPointerException here, before any entropy
                        // or key is produced.
                        String password = Objects.requireNonNull(params.get("password"));
                        String mnemonic;
                        // 128 bits of entropy plus the 4-bit BIP-39 checksum give 132 bits, which
                        // is 12 words of 11 bits each.
                        byte[] entropy = CryptoUtils.generateEntropy(new SecureRandom(), 128);
                        try {
                            // The word list is joined with single spaces, the form
                            // MnemonicUtils.generateSeed expects below.
                            mnemonic = Utils.SPACE_JOINER.join(MnemonicCode.INSTANCE.toMnemonic(entropy));
                        } catch (MnemonicException.MnemonicLengthException e) {
                            onError(e);
                            return;
                        }
                        KeypairsBean keypairsBean = new KeypairsBean();
                        keypairsBean.setMnemonic(mnemonic);
                        //派生路径 m/44'/309'/0'/0/0 的各级索引（最高位为硬化标记）
                        int[] path = new int[]{-2147483604, -2147483339, Integer.MIN_VALUE, 0, 0};
                        //生成种子
                        byte[] seed = MnemonicUtils.generateSeed(mnemonic, "");
                        //根目录密钥对
                        Bip32ECKeyPair rootKeyPair = Bip32ECKeyPair.generateKeyPair(seed);
                        Numeric.toHexStringNoPrefix(rootKeyPair.getPrivateKey());
                        // Derivation repeats importMnemonic step for step, so importing this
                        // phrase later yields the same private key and address.
                        Bip32ECKeyPair childKeyPair = Bip32ECKeyPair.deriveKeyPair(rootKeyPair, path);

                        String privateKey = Numeric.toHexStringNoPrefix(childKeyPair.getPrivateKey());
                        String secp256k1CodeHash = "0x9ca9c317da9ce1d630b47e7012a4f7403360c0887312cc5c2986694dae555bd1";

                        Script lockScript = LockUtils.generateLockScriptWithPrivateKey(privateKey, secp256k1CodeHash);
                        String address = AddressGenerator.generate(CkbConfig.network, lockScript);
                        keypairsBean.setPrivateKey(privateKey);
                        try {
                            keypairsBean.setKeystore(KeystoreHelper.encryptKeystore(keypairsBean.getPrivateKey(), address, keypairsBean.getMnemonic(), password, 1024));
                        } catch (Exception e) {
                            onError(e);
                            return;
                        }
                        // The address is set only after the keystore has been built, so on an
                        // encryption failure no bean with an address is emitted.
                        keypairsBean.setAddress(address);
                        callBack.keypairCallBack(keypairsBean);
                    }
                });
    }

    /**
     * The old password is proven by decrypting the stored keystore. Any decryption failure is
     * reported as PASSWORD_ERROR, whatever its cause.
     */
    @Override
    public void changePassword(Map<String, Object> params, ZalraLixKeypairCallBack callBack) {
        Observable.create((Observable.OnSubscribe<KeypairsBean>) subscriber -> {
            try {
                BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                String oldPassword = (String) params.get("oldpassword");
                String newPassword = (String) params.get("newpassword");
                KeypairsBean abstractKeyPairs = null;
                try {
                    abstractKeyPairs = KeystoreHelper.decryptKeystore(wallet.getKeypairs().getKeystore(), oldPassword);
                } catch (Exception e) {
                    subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                    return;
                }
                // With a null or empty new password nothing is emitted and no error is raised, so
                // neither callback method is invoked.
                if (newPassword != null && !TextUtils.isEmpty(newPassword)) {

                    // The wallet's own KeypairsBean is changed in place and then emitted, so the
                    // caller's wallet object holds the new keystore even before the callback runs.
                    KeypairsBean keypairsBean = wallet.getKeypairs();

                    // The private key comes from the freshly decrypted keystore, while address and
                    // mnemonic come from the stored bean. The new keystore therefore keeps the
                    // wallet's existing address and phrase.
                    keypairsBean.setKeystore(KeystoreHelper.encryptKeystore(abstractKeyPairs.getPrivateKey(),
                            keypairsBean.getAddress(),
                            keypairsBean.getMnemonic(), newPassword, 1024));
                    subscriber.onNext(keypairsBean);
                }
            } catch (Exception e) {
                // Exceptions from the encryption step or from the casts above also surface as
                // PASSWORD_ERROR.
                subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean bean) {
                        callBack.keypairCallBack(bean);
                    }
                });
    }

    /**
     * Runs synchronously on the calling thread. A wrong password makes decryptKeystore throw,
     * which reaches errorException through onError.
     */
    @Override
    public void verifyPassword(Map<String, Object> params, ZalraLixKeypairCallBack callBack) {
        Observable.just(params)
                .subscribe(new BaseSubscriber<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                        String password = (String) params.get("password");
                        KeypairsBean keypairsBean = wallet.getKeypairs();
                        try {
                            // On success the wallet's bean is updated with the keystore value
                            // carried by the decrypted bean, then handed back through
                            // keypairCallBack.
                            keypairsBean.setKeystore(
                                    KeystoreHelper.decryptKeystore(wallet.getKeypairs().getKeystore(), password).getKeystore());
                        } catch (Exception e) {
                            onError(e);
                            return;
                        }
                        callBack.keypairCallBack(keypairsBean);
                    }
                });
    }

    @Override
    public void signTransaction(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public void signTransactionOffline(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {


    }


    /**
     * Both lists are created per call and receive exactly one entry each, the decrypted key and
     * the single receiver. Index 0 therefore refers to that key throughout. Errors and the final
     * hash are posted to the Android main thread, while the work itself runs on io.
     */
    @Override
    public void transfer(Map<String, Object> params, ZalraLixTranferCallBack callBack) {
        List<String> privateKeyList = new ArrayList<>();
        List<Receiver> receiverList = new ArrayList<>();
        Observable.just(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new BaseSubscriber<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        rx.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(() -> callBack.errorException(e));
                    }

                    @Override
                    public void onNext(Map<String, Object> mapMap) {
                        String password = (String) params.get("password");
                        String keyStore = (String) params.get("keyStore");
                        String url = (String) params.get("url");
                        TransactionExtra transactionExtra = (TransactionExtra) params.get("transactionExtra");
                        KeypairsBean abstractAccounts = null;
                        try {
                            // A wrong password or malformed keystore stops the transfer here,
                            // before any network call.
                            abstractAccounts = KeystoreHelper.decryptKeystore(keyStore, password);
                        } catch (Exception e) {
                            onError(e);
                            return;
                        }

                        // The amount is given in whole coins and scaled by 10^8 to the smallest
                        // unit. For example "1.5" becomes 150000000. toBigInteger drops any digits
                        // beyond the eighth decimal, so "0.000000019" becomes 1.
                        Receiver receiver = new Receiver(
                                transactionExtra.getTo(),
                                new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN.pow(8)).toBigInteger());
                        privateKeyList.add(abstractAccounts.getPrivateKey());
                        receiverList.add(receiver);
                        // The sender address is derived from the decrypted key, not taken from
                        // params. The change output and the cell query both follow this key.
                        String address = addressFromPrivateKey(
                                privateKeyList.get(0),
                                CkbConfig.network
                        );
                        Api api = new Api(url);

                        List<ScriptGroupWithPrivateKeys> scriptGroupWithPrivateKeysList = new ArrayList<>();
                        TransactionBuilder transactionBuilder = null;
                        try {
                            transactionBuilder = new TransactionBuilder(api);

                            // add outputs
                            List<CellOutput> outputs = new CollectUtils(api).generateOutputs(receiverList, address);
                            // The change step below reads output 0 as the transfer amount and
                            // overwrites the capacity of the last output.
                            transactionBuilder.addOutputs(outputs);

                            List<Script> lockScripts = new ArrayList<>();

                            // Every key in the list gets a lock script. Only the first one's args
                            // are used for the cell query below.
                            for (String privateKey : privateKeyList) {
                                lockScripts.add(LockUtils.generateLockScriptWithPrivateKey(privateKey,
                                        "0x9ca9c317da9ce1d630b47e7012a4f7403360c0887312cc5c2986694dae555bd1"));
                            }
                            String ckbIndexerRpc = "";
                            if (!(url == null || url.equals(""))) {
                                if (url.endsWith("/")) {
                                    ckbIndexerRpc = url + "indexer";
                                } else {
                                    ckbIndexerRpc = url + "/indexer";
                                }
                            } else {
                                ckbIndexerRpc = "https://mainnet.ckb.dev/indexer";
                            }

                            Api indexRpcService = new Api(ckbIndexerRpc, false);
                            // The search script pairs the fixed code hash with the sender's lock
                            // args and hash type "type". Only cells locked by this sender's
                            // secp256k1 lock are matched.
                            Script script = new Script("0x9ca9c317da9ce1d630b47e7012a4f7403360c0887312cc5c2986694dae555bd1", lockScripts.get(0).args, "type");
                            CellsParamsBean cellsParamsBean = new CellsParamsBean();
                            cellsParamsBean.setScript(script);
                            cellsParamsBean.setScriptType("lock");
                            DescBean cells;
                            try {
                                // Cells are requested in "desc" order with the limit passed as the
                                // last argument. An indexer IO failure ends the transfer through
                                // onError.
                                cells = indexRpcService.getCells(cellsParamsBean, "desc", "0x14");
                            } catch (IOException e) {
                                onError(e);
                                return;
                            }
                            // The total is that of the fetched cells, which are all the inputs,
                            // so the change never counts cells past the indexer's page.
                            BigInteger capacity_total = BigInteger.ZERO;
                            // Capacities arrive as hex strings, and Numeric.toBigInt parses them
                            // before summing.
                            for (DescBean.ObjectsBean objectsBean : cells.getObjects()) {
                                capacity_total = capacity_total.add(Numeric.toBigInt(objectsBean.getOutput().getCapacity()));
                            }
                            // Fee in shannons, gas limit times gas price. For example, the default
                            // limit 100000 at price 1 gives 100000 shannons (0.001 CKB). The last
                            // output's capacity becomes the total minus the first output's
                            // capacity minus this fee. The fetched cells must therefore hold
                            // more than transfer plus fee for the change to be positive.
                            BigInteger capacity_whitelift = new BigDecimal(transactionExtra.getGasLimit()).multiply(new BigDecimal(transactionExtra.getGasPrice())).toBigInteger();

                            // Change
                            outputs.get(outputs.size() - 1).capacity = "0x" + capacity_total.subtract(Numeric.toBigInt(outputs.get(0).capacity)).subtract(capacity_whitelift).toString(16);
                            // With fetched cells totalling 100000000000, a transfer of 10000000000
                            // and a fee of 100000, the change written above is 89999900000, stored
                            // in hex with a 0x prefix. setOutputs then puts the edited list back
                            // into the builder.
                            transactionBuilder.setOutputs(outputs);

                            // Inputs and witnesses are added in the same order as the fetched
                            // cells, so witness n belongs to input n.
                            int i = 0;
                            for (DescBean.ObjectsBean objectsBean : cells.getObjects()) {
                                List<CellInput> cellInputList = new ArrayList<>();
                                if (i == 0) {
                                    // Only the first input's witness gets this zero-filled
                                    // placeholder, which the signer replaces.
                                    Witness witness = new Witness("0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000");
                                    transactionBuilder.addWitness(witness);
                                } else {
                                    // After the first pass i is at least 1, because it grows by
                                    // the cell count, so each later input gets an empty "0x"
                                    // witness.
                                    transactionBuilder.addWitness("0x");
                                }

                                CellInput cellInput = new CellInput();
                                OutPoint outPoint = new OutPoint();
                                // The out point copies the cell's transaction hash and output
                                // index, which is all that identifies the cell being spent.
                                outPoint.index = objectsBean.getOut_point().getIndex();
                                outPoint.txHash = objectsBean.getOut_point().getTx_hash();
                                cellInput.setPreviousOutput(outPoint);
                                if (objectsBean.getOutput_data() == null || objectsBean.getOutput_data().equals("") || objectsBean.getOutput_data().equals("0x")) {
                                    cellInput.setSince("0x0");
                                } else {
                                    cellInput.setSince("0x0");
                                }
                                cellInputList.add(cellInput);
                                // Each cell is added as its own one-element list. The input order
                                // matches the fetched cell order.
                                transactionBuilder.addInputs(cellInputList);
                                i += cells.getObjects().size();
                            }
                            ScriptGroupWithPrivateKeys scriptGroupWithPrivateKeys =
                                    new ScriptGroupWithPrivateKeys(new ScriptGroup(NumberUtils.regionToList(0, cells.getObjects().size())), privateKeyList);
                            scriptGroupWithPrivateKeysList.add(scriptGroupWithPrivateKeys);
                            // The signer starts from the unsigned transaction, with its
                            // placeholder witness, and signs the group using only the first key.
                            Secp256k1SighashAllBuilder secp256k1SighashAllBuilder = new Secp256k1SighashAllBuilder(transactionBuilder.buildTx());
                            for (ScriptGroupWithPrivateKeys scriptGroupWithPrivateKeys1 : scriptGroupWithPrivateKeysList) {
                                try {
                                    secp256k1SighashAllBuilder.sign(scriptGroupWithPrivateKeys1.scriptGroup, scriptGroupWithPrivateKeys1.privateKeys.get(0));
                                } catch (IOException e) {
                                    this.onError(e);
                                    return;
                                }
                            }


                            // send the signed transaction and return its hash
                            String hash = api.sendTransaction(secp256k1SighashAllBuilder.buildTx());
                            // The node's returned transaction hash is delivered on the main
                            // thread, as errors are.
                            rx.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(() -> callBack.transferCallBack(hash));
                        } catch (IOException e) {
                            onError(e);
                            return;
                        }
                    }
                });
    }

    @Override
    public void getBalance(Map<String, Object> map, ZalraLixBalanceCallBack zalraLixBalanceCallBack) {

    }

    /**
     * The address and rpc entries are read before subscribing. The balance query and both callback
     * calls run on the io thread.
     */
    @Override
    public void getTokenBalance(Map<String, Object> params, ZalraLixBalanceCallBack callBack) {
        params.get("ckbAddressApi");
        String address = (String) params.get("address");
        String url = (String) params.get("rpc");
        Observable.just(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new BaseSubscriber<Map<String, Object>>() {

                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        BigDecimal balanceValue = null;
                        try {
                            String capacity_hex = getCapacityByAddress(address, url);
                            BigInteger balance = Numeric.toBigInt(capacity_hex);
                            // The capacity is parsed from hex and scaled down by 10^8, keeping 6
                            // decimals and rounding down. For example 123456789 becomes 1.234567.
                            balanceValue = new BigDecimal(balance.toString()).divide(BigDecimal.TEN.pow(8), 6, RoundingMode.DOWN);
                        } catch (IOException e) {
                            onError(e);
                            return;
                        }
                        // toPlainString keeps small balances out of exponent notation. A zero
                        // capacity prints as 0.000000.
                        callBack.getBalance(balanceValue.toPlainString());
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.errorException(e);
                    }


                });

    }

    /**
     * Nothing is built until subscription. The bean copies address, keystore, wallet type and
     * mnemonic from the keypair, takes the avatar URL derived from the address and uses the given
     * wallet name.
     */
    @Override
    public Observable<BaseWalletAbstract> createWallet(String walletName, KeypairsBean keypairsBean) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                CkbWalletInfoBean ckbWalletInfoBean = new CkbWalletInfoBean();
                ckbWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                ckbWalletInfoBean.setWalletName(walletName);
                ckbWalletInfoBean.setAddress(keypairsBean.getAddress());
                ckbWalletInfoBean.setKeystore(keypairsBean.getKeystore());
                ckbWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                ckbWalletInfoBean.setMnemonicCode(keypairsBean.getMnemonic());
                subscriber.onNext(ckbWalletInfoBean);
            }
        });
    }

    /**
     * Returns one entry for the native coin. A null id leaves tmId unset on the entry.
     */
    @Override
    public List<TokenMarketBean> getTokenMarkets(Long id) {
        List<TokenMarketBean> result = new ArrayList<>();
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        if (id != null) {
            tokenMarketBean.setTmId(id);
        }
        tokenMarketBean.setType(28);
        tokenMarketBean.setSymbol("CKB");
        // Decimals 8 matches the 10^8 scaling in transfer and getTokenBalance. transfer
        // multiplies the gas limit here by the gas price to get the fee.
        tokenMarketBean.setDecimals(8);
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setGasLimit("100000");
        tokenMarketBean.setAlias("CKB");
        tokenMarketBean.setName("CKB");
        result.add(tokenMarketBean);
        return result;
    }

    /**
     * Passes the context and this plugin's chain key string to Plugin.
     */
    public Ckb(Context context) {
        super(context, "nervos");
    }


    /**
     * The lock script is rebuilt from the address alone, so no key or keystore is needed for a
     * balance lookup. The indexer URL follows the same rule as in transfer, including the fallback
     * when url is null or empty.
     */
    private static String getCellCapacity(String address, String url) throws IOException {
        List<Script> lockScripts = new ArrayList<>();
        lockScripts.add(LockUtils.generateLockScriptWithAddress(address));

        String ckbIndexerRpc = "";
        if (!(url == null || url.equals(""))) {
            if (url.endsWith("/")) {
                ckbIndexerRpc = url + "indexer";
            } else {
                ckbIndexerRpc = url + "/indexer";
            }
        } else {
            ckbIndexerRpc = "https://mainnet.ckb.dev/indexer";
        }

        Api indexRpcService = new Api(ckbIndexerRpc, false);
        // Same query as in transfer. The lock args are taken from the address, so any valid
        // address on any network can be looked up.
        Script script = new Script("0x9ca9c317da9ce1d630b47e7012a4f7403360c0887312cc5c2986694dae555bd1", lockScripts.get(0).args, "type");
        CellsParamsBean cellsParamsBean = new CellsParamsBean();
        cellsParamsBean.setScript(script);
        cellsParamsBean.setScriptType("lock");
        // The indexer returns the summed capacity as a hex string, which is passed back unparsed.
        return indexRpcService.getCellsCapacity(cellsParamsBean).capacity;
    }

    /**
     * Used by getTokenBalance. It returns the indexer's capacity as a hex string, which callers
     * parse with Numeric.toBigInt.
     */
    static String getCapacityByAddress(String address, String url) throws IOException {
        return getCellCapacity(address, url);
    }


    /**
     * Shared by importPrivateKey, importKeystore and transfer. It uses the same lock code hash as
     * the mnemonic paths, so every import route yields the same address for one key. The network
     * argument picks the address encoding.
     */
    public static String addressFromPrivateKey(String privateKey, Network network) {
        Script lockScript = LockUtils.generateLockScriptWithPrivateKey(privateKey, "0x9ca9c317da9ce1d630b47e7012a4f7403360c0887312cc5c2986694dae555bd1");
        String address = AddressGenerator.generate(network, lockScript);
        return address;
    }
}
