package com.melnetix.module.daldalin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.module.main.WalletScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.Credentials;

import java.math.BigInteger;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The DaldaLin row of the home opens the asset screen, which shows the coin balance the DaldaLin node (point 1014) holds for the wallet, and its receive button the address with a QR code that reads back as it. */
@RunWith(RobolectricTestRunner.class)
public class DaldalinAssetDetailTest {

    private static final String KEY = "8da4ef21b864d2cc526dbdb2a120bd2874c36c9d0a1fb7f8c63d7f7a8b41de8f";

    @Test
    public void balanceAndReceiveAddressAreShown() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1014, server.evmNodeUrl("daldalin"));
            server.evm("daldalin").fund(Credentials.create(KEY).getAddress(), new BigInteger("2750000000000000000"));
            EthScreens.importKey("daldalin", KEY, "Strong-Pass-2026");
            DaldalinWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(DaldalinWalletInfoBean.class).get(0);

            Activity main = WalletScreens.startApp();
            AppHost.waitFor(() -> AppHost.visibleText(main).contains("2.7500"));
            AppHost.tapRow(main.findViewById(R.id.wallet_lsit_rlv), 0);
            Activity detail = EthScreens.follow("DaldalinAssetDetailActivity");
            TextView number = detail.findViewById(R.id.assetdetail_number_tv);
            EthScreens.waitFor(() -> number.getText().toString().startsWith("2.75"));

            assertEquals("2.7500", number.getText().toString());

            AppHost.tap(detail.findViewById(R.id.receivables_btn));
            Activity receive = AppHost.followNext(detail);
            String address = wallet.getAddress();
            assertTrue(AppHost.visibleText(receive), AppHost.visibleText(receive).contains(address));
            Bitmap qr = ((BitmapDrawable) ((ImageView) receive.findViewById(R.id.wallet_qr_iv)).getDrawable()).getBitmap();
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            assertEquals(address, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        } finally {
            StandInServer.stop();
        }
    }
}
