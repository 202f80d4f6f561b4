/*
 * Handles wallet management for a view: deleting a wallet with the follow-up that fits whether it
 * was active, and finding which of five Solana key derivations turns a mnemonic into a given
 * wallet's address. detectPathType derives one key pair per candidate, Base58-encodes the public
 * key, and compares it with the wallet address, returning the path of the first match.
 * deleteWallet compares the target with the active wallet from AppDataManager and deletes it
 * through the node config. For the active wallet, it also has the node config reset the active
 * wallet and picks a view callback from the result.
 */
package app.mvp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.crypto.CryptoUtil;
import com.melnetix.module.common.utils.crypto.HdKeyDerivation;

import java.util.List;

import javax.inject.Inject;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.wallet.DeterministicKeyChain;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bitcoinj.wallet.Wallet;

import app.crypto.mnemonic.Bip39Mnemonic;
import app.remote.api.WalletApi;
import common.res.R;
import app.wallet.AppDataManager;

public class WalletPresenterImpl<V extends WalletContract.WalletView> extends WalletPresenter<V>
        implements WalletContract.WalletManagePresenter<V> {

    @Inject
    public WalletPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    @Override
    public String detectPathType(String mnemonic, BaseWalletAbstract wallet) {
        // Any exception during derivation, including a failed word check or a null wallet, ends in
        // null, the same result as no match.
        try {
            // Bip39逻辑，拿到BIP39 seed
            byte[] bip39Seed = Bip39Mnemonic.mnemonicToSeed(mnemonic, "");


            // 按 Solana3 路径派生后比对地址
            String solana3Address = Base58.encode(CryptoUtil.INSTANCE.keyPairFromSeed(HdKeyDerivation.derive(MnType.Solana3.getPath(), bip39Seed)).getPublicKey());
            // Candidates are tried in a fixed order, Solana3, SolanaNull, Solana, Solana2 and then
            // Solana4, and the first equal address wins; a null wallet address never equals a
            // derived one.
            if (TextUtils.equals(solana3Address, wallet.getAddress())) {
                return MnType.Solana3.getPath();
            }

            // SolanaNull逻辑，直接使用bip39Seed的前32个字节作为私钥
            byte[] privateKey = new byte[32];
            // Only the first 32 seed bytes become the key seed and any later bytes are ignored; a
            // seed shorter than 32 bytes makes arraycopy throw, which ends in null.
            System.arraycopy(bip39Seed, 0, privateKey, 0, privateKey.length);
            String solanaNullAddress = Base58.encode(CryptoUtil.INSTANCE.keyPairFromSeed(privateKey).getPublicKey());
            if (TextUtils.equals(solanaNullAddress, wallet.getAddress())) {
                return MnType.SolanaNull.getPath();
            }

            // 校验助记词后通过 Wallet.fromSeed 派生
            List<String> words = Splitter.on(" ").splitToList(mnemonic);
            // The word check happens only here, after the first two candidates have already been
            // tried; because Splitter cuts on single spaces, a double space in "a  b" gives the
            // words a, an empty word, and b, the check fails, and the method returns null.
            MnemonicCode.INSTANCE.check(words);
            // A fixed creation time given to DeterministicSeed; with the empty passphrase the
            // derived keys depend only on the mnemonic, not on this value.
            long creationtimeEpochSeconds = 1369267200;

            // 由助记词种子生成钱包
            Wallet seedWallet = Wallet.fromSeed(MainNetParams.get(), new DeterministicSeed(mnemonic, null, "", creationtimeEpochSeconds));

            // 定义Solana的derivation path (m/44'/501'/0'/0)
            ImmutableList<ChildNumber> solanaPath = ImmutableList.of(
                    new ChildNumber(44, true),
                    new ChildNumber(501, true),
                    new ChildNumber(0, true),
                    new ChildNumber(0, false)
            );

            // 从钱包获取密钥对
            DeterministicKeyChain keyChain = seedWallet.getActiveKeyChain();
            // Passing true lets the key chain derive the key along the path if it does not hold it
            // yet.
            ECKey ecKey = keyChain.getKeyByPath(solanaPath, true);

            // 取私钥的前32个字节
            byte[] solanaKey = new byte[32];
            // The copied private key bytes become the seed for keyPairFromSeed, the same final
            // step used by the other candidates.
            System.arraycopy(ecKey.getPrivKeyBytes(), 0, solanaKey, 0, solanaKey.length);
            String solanaAddress = Base58.encode(CryptoUtil.INSTANCE.keyPairFromSeed(solanaKey).getPublicKey());
            if (TextUtils.equals(solanaAddress, wallet.getAddress())) {
                return MnType.Solana.getPath();
            }

            // Solana2 path: m/501'/0'/0/0
            ImmutableList<ChildNumber> solana2Path = ImmutableList.of(
                    new ChildNumber(501, true),
                    new ChildNumber(0, true),
                    new ChildNumber(0, false),
                    new ChildNumber(0, false)
            );

            // 从钱包获取密钥对
            DeterministicKeyChain solana2KeyChain = Wallet.fromSeed(MainNetParams.get(), new DeterministicSeed(mnemonic, null, "", creationtimeEpochSeconds)).getActiveKeyChain();
            // Built from a second wallet made from the same mnemonic, passphrase and creation
            // time, following the path listed just above.
            ECKey solana2EcKey = solana2KeyChain.getKeyByPath(solana2Path, true);

            // Same conversion as the Solana candidate: 32 private key bytes become the seed, and
            // the Base58 public key is compared.
            byte[] solana2Key = new byte[32];
            System.arraycopy(solana2EcKey.getPrivKeyBytes(), 0, solana2Key, 0, solana2Key.length);
            String solana2Address = Base58.encode(CryptoUtil.INSTANCE.keyPairFromSeed(solana2Key).getPublicKey());
            if (TextUtils.equals(solana2Address, wallet.getAddress())) {
                return MnType.Solana2.getPath();
            }

            // 以上路径都不匹配时，尝试 Solana4 路径
            String solana4Address = Base58.encode(CryptoUtil.INSTANCE.keyPairFromSeed(HdKeyDerivation.derive(MnType.Solana4.getPath(), bip39Seed)).getPublicKey());
            // This is the last candidate; if it fails as well, the method falls through to return
            // null.
            if (TextUtils.equals(solana4Address, wallet.getAddress())) {
                return MnType.Solana4.getPath();
            }

            // 如果所有派生路径都失败了，返回null
            return null;
        } catch (Exception e) {
        }
        // Reached only after an exception was caught inside the try block.
        return null;
    }

    @Override
    public void deleteWallet(BaseWalletAbstract wallet) {
        //判断是否是已激活的钱包
        BaseWalletAbstract activeWallet = AppDataManager.getInstance().getWallet();
        // A null wallet, a missing active wallet or a detached view skips deletion entirely and
        // goes to the final else branch.
        if (wallet != null && activeWallet != null && isViewAttached()) {
            // The wallet counts as active only when its non-empty address and its blockchain both
            // match the active wallet's, ignoring case; an empty address always takes the inactive
            // branch.
            if (!TextUtils.isEmpty(wallet.getAddress()) && wallet.getAddress().equalsIgnoreCase(activeWallet.getAddress()) && wallet.getBlockchain().equalsIgnoreCase(activeWallet.getBlockchain())) {
                //删除的是已激活的钱包
                if (getNodeConfig().deleteWallet(wallet)) {
                    //删除钱包后的结果
                    Pair<Integer, ?> result = getNodeConfig().resetActiveWallet(wallet);
                    // The first value of the reset result picks the callback: 0 reports a plain
                    // deletion, 1 a newly activated wallet, and any other value, 2 for example,
                    // opens the no-wallet screen.
                    if (result.first == 0) {
                        // 删除成功后逻辑
                        if (isViewAttached()) {
                            getView().returnDeleteWalletSuccess();
                        }
                    } else if (result.first == 1) {
                        // 已激活新的钱包
                        if (isViewAttached()) {
                            getView().returnNewActiveWallet();
                        }
                    } else {
                        // 已无钱包
                        if (isViewAttached()) {
                            getView().openNoWalletActivity();
                        }
                    }
                } else {
                    // Deletion returned false, so no reset is attempted and the active wallet is
                    // left as it was.
                    showErrorRes(R.string.delete_wallet_failed);
                }
            } else {
                //删除的不是已激活的钱包
                if (getNodeConfig().deleteWallet(wallet)) {
                    // Deleting a wallet that is not active leaves the active one in place, so no
                    // reset runs and success is reported directly.
                    if (isViewAttached()) {
                        getView().returnDeleteWalletSuccess();
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }

            }
        } else {
            // One error covers a null wallet, no active wallet and a detached view alike, so even
            // a wallet that is not active cannot be deleted while no wallet is active.
            showErrorRes(R.string.delete_wallet_failed);
        }
    }
}
