package com.melnetix.module.dalritor;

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
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The FIL asset screen shows the balance the node holds for the wallet, and its receive button shows the f1 address with a QR code that reads back as it. */
@RunWith(RobolectricTestRunner.class)
public class DalriTorAssetDetailTest {

    private static final String KEY = "8da4ef21b864d2cc526dbdb2a120bd2874c36c9d0a1fb7f8c63d7f7a8b41de8f";

    @Test
    public void balanceAndReceiveAddressAreShown() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            ChainScreens.gateway().savePoint(new PointBean(null, server.dalritorNodeUrl(), "", "", "", "", "", 24, true, false, ""));
            assertEquals("MainActivity", ChainScreens.importPrivateKey(
                    ARouter.getInstance().build("/dalritor/importByPrivateKey").withString("blockchain", "dalritor"), KEY, "Strong-Pass-2026"));
            String address = ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).get(0).getAddress();
            server.dalritor().credit(address, new BigInteger("2750000000000000000"));
            TokenMarketBean fil = new TokenMarketBean();
            fil.setAlias("FIL");
            fil.setBalance("0");
            fil.setTotalMoney("0");
            fil.setLast("1");

            Activity detail = ChainScreens.open(ARouter.getInstance().build("/dalritor/assetsDetail").withParcelable("TOKENMARKETBEAN", fil));
            TextView number = detail.findViewById(R.id.assetdetail_number_tv);
            ChainScreens.waitFor(() -> number.getText().toString().startsWith("2.75"));
            assertTrue(number.getText().toString(), number.getText().toString().matches("2\\.750*"));

            AppHost.tap(detail.findViewById(R.id.receivables_btn));
            Activity receive = AppHost.followNext(detail);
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
