package com.melnetix.module.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.Ckb;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.SecureRandom;
import java.util.Collections;

import app.remote.api.RemoteDataSource;
import com.melnetix.module.common.base.BaseApplication;
import blockchain.config.BlockChainRegistry;
import app.wallet.AppDataManager;
import ckb.config.CkbConfig;
import near.rpc.NearRpcBase;

import static org.junit.Assert.assertEquals;

/**
 * The receive button of the Terra, Solana, NEAR, Flow and CKB asset details opens the address screen
 * with the active wallet's address as the chain writes it and a QR code that reads back as it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChainReceiveTest {

    @Test
    public void receiveShowsAddressAndQrCode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            System.setProperty("melnetix.node.ckbexplorer", server.ckbExplorerUrl());
            NearRpcBase.setBaseUrl(server.nearNodeUrl());
            AppHost.gateway().savePoint(new PointBean(null, server.flowNodeUrl(), "", "", "", "", "", 42, true, false, ""));
            AppHost.gateway().savePoint(new PointBean(null, server.ckbNodeUrl(), "", "", "", "", "", 27, true, false, ""));
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            receive("terra", server.terra().addressOf(new ECKey().getPubKey()), "/cosmos/assetsDetail", "uluna");
            receive("solana", Base58.encode(key), "/solana/assetsDetail", "SOL");
            receive("near", Utils.HEX.encode(key), "/near/assetsDetail", "NEAR");
            receive("flow", "0x" + Utils.HEX.encode(key).substring(0, 16), "/flow/assetsDetail", "FLOW");
            receive("nervos", Ckb.addressFromPrivateKey(Utils.HEX.encode(key), CkbConfig.network), "/nervos/assetsDetail", "CKB");
        } finally {
            StandInServer.stop();
        }
    }

    private static void receive(String chainKey, String address, String assetDetail, String symbol) throws Exception {
        BlockChainBean chain = BlockChainRegistry.getInstance().findByChainKey(chainKey);
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setAddress(address);
        BaseWalletAbstract wallet = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getPlugins()
                .getPlugin(chain.getBlockChain()).createWallet(chainKey + " main", keypairs).toBlocking().first();
        AppHost.gateway().saveWallet(wallet);
        AppHost.gateway().setActiveWallet(new ActiveWallet(chain.getActiveWalletType(), address));
        AppDataManager.getInstance().loadData((RemoteDataSource) AppHost.gateway());
        TokenMarketBean token = new TokenMarketBean();
        token.setSymbol(symbol);
        token.setAlias(symbol);
        token.setAddress("");
        token.setBalance("0");
        Activity detail = AppHost.open(ARouter.getInstance().build(assetDetail).withParcelable("TOKENMARKETBEAN", token));
        AppHost.tap(detail.findViewById(R.id.receivables_btn));
        AppHost.idle();
        Activity receive = AppHost.followNext(detail);
        assertEquals(assetDetail, "WalletAddressActivity", receive == null ? null : receive.getClass().getSimpleName());
        assertEquals(address, ((TextView) receive.findViewById(R.id.walletaddress_tv)).getText().toString());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) receive.findViewById(R.id.wallet_qr_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertEquals(address, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }
}
