package com.melnetix.module.torrenix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ZIL asset's receive button opens the address screen with the wallet's zil1 address and a QR code that reads back as it. */
@RunWith(RobolectricTestRunner.class)
public class ZilReceiveTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void receiveShowsTheZilAddressAndItsQrCode() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        System.setProperty("melnetix.node.torrenix", server.zilNodeUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/zil/importByPrivateKey", KEY, "Strong-Pass-2026"));
        String address = ChainScreens.gateway().findWalletsByClass(TorrenixWalletInfoBean.class).get(0).getAddress();
        assertTrue(address, address.startsWith("zil1"));
        TokenMarketBean zil = new TokenMarketBean();
        zil.setAlias("ZIL");
        zil.setBalance("0");
        zil.setTotalMoney("0");
        zil.setLast("0");

        Activity detail = ChainScreens.open(ARouter.getInstance().build("/zil/assetsDetail").withParcelable("TOKENMARKETBEAN", zil));
        AppHost.tap(detail.findViewById(R.id.receivables_btn));
        Activity receive = AppHost.followNext(detail);
        assertTrue(AppHost.visibleText(receive), AppHost.visibleText(receive).contains(address));
        Bitmap qr = ((BitmapDrawable) ((ImageView) receive.findViewById(R.id.wallet_qr_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(address, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        StandInServer.stop();
    }
}
