package com.melnetix.module.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Keys;

import static org.junit.Assert.assertEquals;

/** The receive screen shows the active wallet's checksum address and a QR code that reads back as it; a wallet is renamed, but not to another wallet's name. */
@RunWith(RobolectricTestRunner.class)
public class WalletAddressTest {

    @After
    public void reset() throws Exception {
        WalletScreens.reset();
    }

    @Test
    public void receiveScreenShowsAddressAndItsQrCode() throws Exception {
        WalletScreens.startServer();
        BaseWalletAbstract wallet = WalletScreens.storeEthWallet("Savings", true);
        Activity receive = AppHost.open(ARouter.getInstance().build("/main/walletAddress"));
        String address = Keys.toChecksumAddress(wallet.getAddress());
        assertEquals(address, ((TextView) receive.findViewById(R.id.walletaddress_tv)).getText().toString());
        assertEquals(address, readQr((ImageView) receive.findViewById(R.id.wallet_qr_iv)));

        Activity qr = AppHost.open(ARouter.getInstance().build("/main/walletQrCode").withString("QRCODE", address));
        assertEquals(address, readQr((ImageView) qr.findViewById(R.id.privatekey_qr_iv)));
    }

    @Test
    public void walletIsRenamedUnlessTheNameIsTaken() throws Exception {
        WalletScreens.startServer();
        BaseWalletAbstract wallet = WalletScreens.storeEthWallet("Savings", true);
        WalletScreens.storeEthWallet("Spare", false);
        Activity rename = AppHost.open(ARouter.getInstance().build("/main/modifyWalletName").withParcelable("WALLETINFO", wallet));
        ((EditText) rename.findViewById(R.id.edit_walletname)).setText("Spare");
        AppHost.idle();
        ShadowToast.reset();
        AppHost.tap(rename.findViewById(R.id.toolbar_action_tv));
        assertEquals(rename.getString(R.string.the_name_is_taken), ShadowToast.getTextOfLatestToast());

        ((EditText) rename.findViewById(R.id.edit_walletname)).setText("Holiday");
        AppHost.idle();
        AppHost.tap(rename.findViewById(R.id.toolbar_action_tv));
        assertEquals("Holiday", Shadows.shadowOf(rename).getResultIntent().getStringExtra("WALLETNAME_RESULTCODE"));
        AppHost.idle();
        assertEquals("Holiday", AppHost.gateway().findWalletByClass(EthWalletInfoBean.class, wallet.getAddress()).getWalletName());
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
