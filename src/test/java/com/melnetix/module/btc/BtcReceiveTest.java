package com.melnetix.module.btc;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The receive screen of an imported BTC wallet shows its active address and a QR code that reads back as that address. */
@RunWith(RobolectricTestRunner.class)
public class BtcReceiveTest {

    @Test
    public void receiveScreenShowsTheAddressAndItsQrCode() throws Exception {
        BtcScreens.importMnemonic(BtcScreens.WORDS, "Savings");
        AppDataManager.getInstance().loadData((RemoteDataSource) BtcScreens.gateway());
        String address = BtcScreens.wallet().getActiveAddress();

        Activity receive = BtcScreens.open(ARouter.getInstance().build("/main/walletAddress"));
        assertTrue(AppHost.visibleText(receive), AppHost.visibleText(receive).contains(address));
        Bitmap qr = ((BitmapDrawable) ((ImageView) receive.findViewById(R.id.wallet_qr_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(address, read);
    }
}
