/*
 * Presenter that adds a token account for the active wallet through the Solana RPC client and a
 * "solana" plugin. queryTokenAccounts checks whether the wallet already holds accounts for a mint.
 * requestTokenAccounts fetches the rent-exempt minimum for a 165-byte account and hands it to the
 * view. submitAddToken builds, signs and sends a transaction that creates and initializes a new
 * 165-byte account funded with the minimum it is given. Every network call runs through
 * applyRxSchedulers and newSubscriber, and results go back to the attached view.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.near.NearSignature;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaMinimumBalance;
import com.melnetix.module.common.bean.solana.SolanaSendTransactionRsp;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.instrustions.SolanaCreateAccountInstruction;
import com.melnetix.module.common.bean.solana.instrustions.SolanaInitAccount;
import com.melnetix.module.common.bean.solana.instrustions.SolanaInstructionData;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.utils.crypto.CryptoUtil.KeyPairFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.bitcoinj.core.Utils;
import org.spongycastle.util.encoders.Hex;

import app.wallet.core.common.http.exception.ApiException;
import app.crypto.mnemonic.Bip39Mnemonic;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.chain.solana.SolanaClientProvider;
import app.util.hex.ByteEncoder;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.AppDataManager;
import app.core.lib.res.R;

public class AssetsPresenter<V extends SearchTokenContract.View2> extends WalletPresenter<V>
        implements SearchTokenContract.Presenter<V> {

    @Inject
    public AssetsPresenter(Context context, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(context, mWalletApi, pluginProvider);
    }

    @Override
    public void queryTokenAccounts(String tokenAddress) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // Looks up token accounts for the given mint owned by the active wallet's address; a null
        // response is dropped, so the view hears nothing in that case.
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(activeWallet.getAddress(), tokenAddress))
                .subscribe(newSubscriber(new ResponseCallback<SolanaTokenAccounts>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        AssetsPresenter.this.handleEosError(e);
                    }

                    @Override
                    public void onNext(SolanaTokenAccounts o) {
                        if (o != null) {
                            getView().hasTokenAccount(o);
                        }
                    }
                }));
    }

    @Override
    public void requestTokenAccounts() {
        // Loading is shown before the query and hidden on both the error path and the result path.
        getView().showLoading();
        // 165 is the same size given to the create-account instruction in submitAddToken, so the
        // minimum reported here matches the account built there.
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getMinimumBalanceForRentExemption(165))
                .subscribe(newSubscriber(new ResponseCallback<SolanaMinimumBalance>() {
            @Override
            public void onSubscribe(ChainException e) {
                AssetsPresenter.this.handleEosError(e);
                getView().hideLoading();
            }

            @Override
            public void onNext(SolanaMinimumBalance o) {
                if (o != null) {
                    getView().setMinimumBalance(o.getResult());
                }
                getView().hideLoading();
            }
        }));
    }

    @Override
    public void submitAddToken(String sendAddress, String contractAddress, long minimumBalance) {
        // A recent block hash is fetched first because the transaction built below is created from
        // it.
        getView().showLoading();
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getRecentBlockHash())
                .subscribe(newSubscriber(new ResponseCallback<SolanaBlockHash>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        AssetsPresenter.this.handleEosError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(SolanaBlockHash o) {
                        if (o != null) {
                            // The wallet's private key is reached only through the plugin's
                            // password check; without the plugin the flow stops with an error
                            // message.
                            PluginApi pluginApi = getPluginConfig().getPlugin("solana");
                            BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                            if (pluginApi != null) {
                                // On success the callback receives the wallet's key pair and
                                // builds the transaction; on failure loading is dismissed and the
                                // error goes to the view.
                                pluginApi.verifyPassword(JsParams.buildWalletParams(sendAddress, wallet), new ZalraLixKeypairCallBack() {
                                    @Override
                                    public void errorException(ApiException e) {
                                        AssetsPresenter.this.dismissLoading();
                                        getView().onError(e);
                                    }

                                    @Override
                                    public void keypairCallBack(KeypairsBean keypairsBean) {
                                        // The new token account's key pair comes from a fresh random mnemonic
                                        List<String> rm = WKey.getRandomMnemonic(WKey.getEntropy());
                                        // Words are joined with single spaces, and the seed is
                                        // derived with an empty passphrase.
                                        String mnemonicCode = Utils.SPACE_JOINER.join(new ArrayList<>(rm));
                                        byte[] seed = Bip39Mnemonic.mnemonicToSeed(mnemonicCode, "");
                                        // BIP39 seeds are 64 bytes; only the first 32 are kept as
                                        // the seed for the new account's key pair.
                                        byte[] newSeed = new byte[32];
                                        System.arraycopy(seed, 0, newSeed, 0, newSeed.length);
                                        // keyPair1 is the wallet's own key, rebuilt from the
                                        // plugin's private key string; keyPair2 is the new
                                        // account, and its encoded public key becomes the new
                                        // account's address.
                                        KeyPairFactory.KeyPair keyPair1 = KeyPairFactory.fromSecretKey(ByteEncoder.decode(keypairsBean.getPrivateKey()));
                                        KeyPairFactory.KeyPair keyPair2 = KeyPairFactory.fromSeed(newSeed);
                                        String newAccount = ByteEncoder.encode(keyPair2.getPublicKey());
                                        String token = contractAddress;
                                        // Both key pairs are passed to sign, the wallet's first
                                        // and the new account's second.
                                        List<KeyPairFactory.KeyPair> keyPairs = new ArrayList<>();
                                        keyPairs.add(keyPair1);
                                        keyPairs.add(keyPair2);
                                        // The create instruction gets minimumBalance, the 165-byte
                                        // size, the program address, the wallet's address and the
                                        // new account's address.
                                        SolanaCreateAccountInstruction solanaCreateAccountInstruction = new SolanaCreateAccountInstruction(minimumBalance, 165L,
                                                "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", wallet.getAddress(), newAccount);
                                        // The init instruction ties the new account to the token
                                        // mint and to the wallet's address, with the rent sysvar
                                        // address last. It is listed after the create instruction
                                        // so the account is created before it is initialized.
                                        SolanaInitAccount solanaInitAccount = new SolanaInitAccount(newAccount, token, wallet.getAddress(),
                                                "SysvarRent111111111111111111111111111111111");
                                        List<SolanaInstructionData> instrusctionsData = new ArrayList<>();
                                        instrusctionsData.add(solanaCreateAccountInstruction);
                                        instrusctionsData.add(solanaInitAccount);
                                        // The transaction is built from the fetched block hash and
                                        // both instructions in list order.
                                        SolanaTransaction transaction = new SolanaTransaction().createSolanaTransaction(o.getResult().getValue().getBlockhash(), instrusctionsData);
                                        transaction.sign(keyPairs);

                                        String sign = Hex.toHexString(transaction.getAsByte());

                                        System.out.println("Base58----> " + sign);
                                        System.out.println("Base58----> " + transaction.getBase58());
                                        // Loading is still shown at this point; submitTransaction
                                        // hides it when the send returns.
                                        submitTransaction(transaction.getBase58());
                                    }
                                });
                            } else {
                                // Without a plugin, loading is dismissed and the view shows an
                                // invalid-plugin message.
                                dismissLoading();
                                getView().onError(R.string.invaild_plugin);
                            }
                        }
                    }
                }));
    }

    /**
     * Sends a base58-encoded signed transaction. A result is reported to the view as success;
     * otherwise the response's error message is shown. Loading is hidden in either case.
     */
    public void submitTransaction(String sign) {
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().sendTransaction(sign))
                .subscribe(newSubscriber(new ResponseCallback<SolanaSendTransactionRsp>() {
                    @Override
                    public void onNext(SolanaSendTransactionRsp o) {
                        // Success needs both a response and a result; otherwise the response's
                        // error field is checked.
                        if (o != null && o.getResult() != null) {
                            getView().submitTraSuccess(o.getResult());
                            getView().hideLoading();
                        } else if (o.getError() != null){
                            getView().onError(o.getError().getMessage());
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onSubscribe(ChainException e) {
                        AssetsPresenter.this.handleEosError(e);
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * Signs the hex-decoded accountId with the given key pair and wraps the first 64 bytes of the
     * signature in a NearSignature. The signature must be at least 64 bytes long, or arraycopy
     * throws.
     */
    public NearSignature signMessage(KeyPairFactory.KeyPair privateKey, String accountId) {
        KeyPairFactory factory = new KeyPairFactory(privateKey.getPublicKey(), privateKey.getSecretKey());
        byte[] signdata = factory.sign(Hex.decode(accountId));
        byte[] ret = new byte[64];
        System.arraycopy(signdata, 0, ret, 0, ret.length);
        return new NearSignature(ret);
    }
}
