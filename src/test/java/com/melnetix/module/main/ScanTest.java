package com.melnetix.module.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;

import javax.imageio.ImageIO;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Scanning a QR code picked from the album: an address of the current chain opens that chain's transfer to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    @Test
    public void scannedAddressOpensTheTransfer() throws Exception {
        AppHost.resetClickDebounce();
        AppHost.storeActiveEthWallet(ECKeyPair.create(new BigInteger(255, new SecureRandom()).setBit(254)), "Strong-Pass-2026");
        // a fixed address: ZXing misses a few codes of a perfect picture (about one random address in forty)
        String address = Credentials.create("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318").getAddress();
        File picture = File.createTempFile("address", ".png");
        BitMatrix matrix = new QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        ImageIO.write(image, "png", picture);

        Activity scan = AppHost.open(ARouter.getInstance().build("/main/scan").withString("ACTION_TYPE", "QR_TO_TRANSFER"));
        AppHost.tap(scan.findViewById(R.id.toolbar_action_tv));
        ShadowActivity shadow = Shadows.shadowOf(scan);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.idle();

        Intent transfer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(transfer.getComponent().getClassName(), transfer.getComponent().getClassName().endsWith("TransferActivity"));
        assertEquals(address, transfer.getStringExtra("TRANSFER_RESULT_ADDRESS"));
        assertTrue(scan.isFinishing());
    }

    @After
    public void forgetAppState() {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
    }
}
