/*
 * Turns a stored wallet's key material into a password-encrypted keystore serialised as JSON.
 * buildExportData fills a WalletKeypair with a public-key value chosen by wallet type, one secret
 * (mnemonic first, else private key, else keystore), a derivation path and the encryption type. It
 * then hands the keypair and password to generateWalletKeystore and attaches an extra built from
 * the wallet name and the pair that blockchainConfigs holds for the wallet's blockchain key.
 * buildPubkey supplies the address-plus-public-key value used for the Cosmos, Iris and Secret
 * Network wallet types.
 */
package com.melnetix.module.main.ui.activity.exportmathwallet5;

import android.content.Context;
import android.text.TextUtils;

import com.github.ontio.crypto.Base58;
import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.math5.MathWalletKeystoreUtil;
import com.melnetix.module.common.bean.math5.WalletKeypair;
import com.melnetix.module.common.bean.math5.WalletKeystore;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;
import org.apache.commons.lang3.tuple.Pair;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import org.bitcoinj.core.ECKey;
import org.web3j.utils.Numeric;

/**
 * Presenter for the export screen; it does its work in buildExportData and keeps no state of its
 * own beyond the blockchainConfigs map.
 */
public class ExportToM5Presenter<V extends ExportToM5Contract.View2> extends WalletPresenter<V> implements ExportToM5Contract.Presenter<V> {



    /**
     * All three dependencies go straight to WalletPresenter, which supplies the shared presenter
     * plumbing.
     */
    @Inject
    public ExportToM5Presenter(Context context, WalletApi walletApi, PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }

    /**
     * Throws whatever the keystore generation or key parsing throws; the caller must handle
     * failure, because no partial result is returned.
     */
    @Override
    public String buildExportData(String rawPassword, KeypairsBean keypairsBean, BaseWalletAbstract wallet) throws Exception {
        WalletKeypair keypair = new WalletKeypair();
        if (wallet instanceof SolanaWalletInfoBean) {
            // The Solana address is Base58-decoded to raw bytes and re-encoded with
            // ByteStringCodec, so the exported pubkey is in that codec's form, not Base58.
            keypair.setPubkey(ByteStringCodec.encode(Base58.decode(wallet.getAddress())));
        } else if (
                wallet instanceof CosmosWalletInfoBean ||
                        wallet instanceof IrisWalletInfoBean ||
                        wallet instanceof SecretNetworkWalletInfoBean
        ) {
            // This branch needs a non-empty hex private key, because buildPubkey derives the
            // public key from it rather than from the address.
            String pubkey = buildPubkey(keypairsBean.getPrivateKey(), wallet.getAddress());
            keypair.setPubkey(pubkey);
        } else if (wallet instanceof FlowWalletInfoBean) {
            keypair.setEncryptionType(((FlowWalletInfoBean) wallet).getAlgorithm());
            keypair.setPubkey(wallet.getAddress());
        } else {
            keypair.setPubkey(wallet.getAddress());
        }

        // Only one secret is copied, in this priority order; if mnemonic, private key and keystore
        // are all empty, the keypair carries no secret at all.
        if (!TextUtils.isEmpty(keypairsBean.getMnemonic())) {
            keypair.setMnemonic(keypairsBean.getMnemonic());
        } else if (!TextUtils.isEmpty(keypairsBean.getPrivateKey())) {
            if (wallet instanceof SolanaWalletInfoBean) {
                // Same Base58-to-ByteStringCodec conversion as the Solana pubkey above, applied to
                // the private key.
                keypair.setPrivateKey(ByteStringCodec.encode(Base58.decode(keypairsBean.getPrivateKey())));
            } else {
                keypair.setPrivateKey(keypairsBean.getPrivateKey());
            }
        } else if (!TextUtils.isEmpty(keypairsBean.getKeystore())) {
            keypair.setKeystore(keypairsBean.getKeystore());
        }

        // NEAR wallets get two extra entries and a fixed path; the path is also written back into
        // the wallet's own keypairs object, so the passed-in wallet is changed by this call.
        if (wallet instanceof NearWalletInfoBean) {
            keypair.getExtra().put("INTENT_PUBLIC_KEY", "ed25519:" + ((NearWalletInfoBean) wallet).getPublicKey());
            keypair.getExtra().put("INTENT_PREFIX", "ed25519:");
            wallet.getKeypairs().setMnPath("m/44'/397'/0'");
            keypair.setPath("m/44'/397'/0'");
        }

        // Falls back to the wallet's stored path only when no branch above set one, so the NEAR
        // path survives.
        if (TextUtils.isEmpty(keypair.getPath())) {
            keypair.setPath(wallet.getKeypairs().getMnPath());
        }

        keypair.setEncryptionType(wallet.getKeypairs().getEncryptType());


        // Precondition: wallet.getBlockchain() must be a key of blockchainConfigs; an unknown key
        // gives null here and the getLeft() call on the next line but one throws
        // NullPointerException.
        Pair<String, String> chainSymbolPair = blockchainConfigs.get(wallet.getBlockchain());
        WalletKeystore keystore = MathWalletKeystoreUtil.generateWalletKeystore(rawPassword, keypair);
        // The extra carries the wallet name, the family label, the per-chain value, the constant
        // "normal" and the keypair's extra map (holding the NEAR entries when present).
        keystore.setExtra(new WalletKeystore.WalletExtra(wallet.getWalletName(), chainSymbolPair.getLeft(), chainSymbolPair.getRight(), "normal", keypair.getExtra()));
        keystore.setEncryptionType(keypair.getEncryptionType());
        return new Gson().toJson(keystore);
    }

    /**
     * Parses privateKey as hex into a secp256k1 key and returns "address__hexPubkey"; for example
     * address "addr" and a key whose public hex is "02ab…" give "addr__02ab…".
     */
    private String buildPubkey(String privateKey, String address) {
        ECKey ecKey = ECKey.fromPrivate(Numeric.toBigInt(privateKey));
        String pubkey = ecKey.getPublicKeyAsHex();
        pubkey = address + "__" + pubkey;
        return pubkey;
    }

    /**
     * Maps each blockchain key (as returned by getBlockchain()) to a pair whose left is a family
     * label such as EVM, SUBSTRATE or COSMOSSDK and whose right is a per-chain string; both are
     * copied verbatim into the keystore extra. The map is filled once per presenter by an
     * anonymous HashMap subclass and stays mutable despite the final field.
     */
    public final Map<String, Pair<String, String>> blockchainConfigs = new HashMap<String, Pair<String, String>>() {{
        put("eth", Pair.of("EVM", "1"));
        put("polkadot", Pair.of("SUBSTRATE", "0x91b171bb158e2d3848fa23a9f1c25182fb8e20313b2c1eb49219da7a70ce90c3"));
        put("bsc", Pair.of("EVM", "56"));
        put("solana", Pair.of("SOLANA", "5eykt4UsFv8P8NJdTREpY1vzqKqZKvdpKuc147dw2N9d"));
        put("arbitrum", Pair.of("EVM", "42161"));
        put("heco", Pair.of("EVM", "128"));
        put("statemine", Pair.of("SUBSTRATE", "0x48239ef607d7928874027a43a67689209727dfb3d3dc5e5b03a39bdc2eda771a"));
        put("pelvofen", Pair.of("SUBSTRATE", "0xb0a8d493285c2df73290dfb7e61f870f17b41801197a149ca93654499ea3dafe"));
        put("fantom", Pair.of("EVM", "250"));
        put("polygon", Pair.of("EVM", "137"));
        put("daldalin", Pair.of("EVM", "66"));
        put("meldavel", Pair.of("EVM", "1285"));
        put("ixnevel", Pair.of("SUBSTRATE", "0xbaf5aabe40646d11f0ee8abbdc64f4a4b7674925cba08e4a05ff9ebed6e2126b"));

        put("bifrost", Pair.of("SUBSTRATE", "0x9f28c6a68e0fc9646eff64935684f6eeeece527e37bbe1f213d22caa1d9d6bed"));
        put("crust", Pair.of("SUBSTRATE", "0x8b404e7ed8789d813982b9cb4c8b664c05b3fbf433309f603af014ec9ce56a8c"));
        put("kulupu", Pair.of("SUBSTRATE", "0xf7a99d3cb92853d00d5275c971c132c074636256583fee53b3bbe60d7b8769ba"));
        put("tortaria2", Pair.of("SUBSTRATE", "0x6ac13efb5b368b97b4934cef6edfdd99c2af51ba5109bfb8dacc116f9c584c10"));
        put("edgeware", Pair.of("SUBSTRATE", "0x742a2ca70c2fda6cee4f8df98d64c4c670a052d9568058982dad9d5a7a135c5b"));
        put("darwinia", Pair.of("SUBSTRATE", "0x34f61bfda344b3fad3c3e38832a91448b3c613b199eb23e5110a635d71c13c65"));

        put("rsk", Pair.of("EVM", "30"));
        put("cosmos", Pair.of("COSMOSSDK", "cosmoshub-4"));
        put("iris", Pair.of("COSMOSSDK", "irishub-1"));
        put("secretnetwork", Pair.of("COSMOSSDK", "secret-4"));
        put("trx", Pair.of("TRON", "728126428"));
        put("near", Pair.of("NEAR", "mainnet"));
        put("dalritor", Pair.of("DALRITOR", "bafy2bzacecnamqgqmifpluoeldx7zzglxcljo6oja4vrmtj7432rphldpdmm2"));
        put("flow", Pair.of("FLOW", "flow-mainnet"));
    }};
}
