package com.melnetix.module.rsk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;

import static org.junit.Assert.assertEquals;

/** The RBTC asset screen's receive button shows the wallet's address with RSK's chain-30 checksum (EIP-1191 test vector) and a QR code that reads back as it. */
@RunWith(RobolectricTestRunner.class)
public class RskReceiveTest {

    @Test
    public void receiveShowsTheRskChecksumAddressAndItsQrCode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1003, server.evmNodeUrl("rsk"));
            BlockChainBean rsk = BlockChainRegistry.getInstance().findByChainKey("rsk");
            Plugin plugin = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getPlugins().getPlugin(rsk.getBlockChain());
            KeypairsBean keypairs = new KeypairsBean();
            keypairs.setAddress("0x5aaeb6053f3e94c9b9a09f33669435e7ef1beaed");
            BaseWalletAbstract wallet = plugin.createWallet("Main", keypairs).toBlocking().first();
            EthScreens.gateway().saveWallet(wallet);
            EthScreens.gateway().saveTokenMarkets(plugin.getTokenMarkets(wallet.getId()));
            EthScreens.gateway().setActiveWallet(new ActiveWallet(rsk.getActiveWalletType(), wallet.getAddress()));
            AppDataManager.getInstance().loadData((RemoteDataSource) EthScreens.gateway());
            TokenMarketBean coin = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1004).get(0);

            Activity detail = EthScreens.open(ARouter.getInstance().build("/rsk/assetsDetail").withParcelable("TOKENMARKETBEAN", coin));
            AppHost.tap(detail.findViewById(R.id.receivables_btn));
            Activity receive = EthScreens.follow("WalletAddressActivity");

            assertEquals("0x5aaEB6053f3e94c9b9a09f33669435E7ef1bEAeD", ((TextView) receive.findViewById(R.id.walletaddress_tv)).getText().toString());
            assertEquals("0x5aaEB6053f3e94c9b9a09f33669435E7ef1bEAeD", readQr((ImageView) receive.findViewById(R.id.wallet_qr_iv)));
        } finally {
            StandInServer.stop();
        }
    }

    private static String readQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
