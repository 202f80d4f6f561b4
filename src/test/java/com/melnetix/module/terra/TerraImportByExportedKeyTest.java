package com.melnetix.module.terra;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Utils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A key exported by a Terra wallet (salt, IV and AES-CBC text under a PBKDF2 key, as base64 JSON) is
 * refused under a wrong password and, under the right one, stored as a Terra wallet at the key's address.
 */
@RunWith(RobolectricTestRunner.class)
public class TerraImportByExportedKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void exportedKeyIsImported() throws Exception {
        AppHost.startStandIn();
        ECKey key = new ECKey();
        byte[] salt = new byte[16];
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(salt);
        new SecureRandom().nextBytes(iv);
        byte[] aesKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec("Export-Pass-2026".toCharArray(), salt, 100, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        String encrypted = Utils.HEX.encode(salt) + Utils.HEX.encode(iv)
                + Base64.getEncoder().encodeToString(cipher.doFinal(key.getPrivateKeyAsHex().getBytes(StandardCharsets.UTF_8)));
        String exported = Base64.getEncoder().encodeToString(("{\"name\":\"station\",\"address\":\"\",\"encrypted_key\":\"" + encrypted + "\"}")
                .getBytes(StandardCharsets.UTF_8));

        Activity screen = AppHost.open(ARouter.getInstance().build("/terra/importByPrivatekey").withString("blockchain", "terra"));
        ((EditText) screen.findViewById(R.id.import_keystore_edit)).setText(exported);
        ((EditText) screen.findViewById(R.id.import_walletName_edit)).setText("Terra station");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText("wrong-pass-2026");
        AppHost.waitFor(() -> screen.findViewById(R.id.import_wallet_btn).isEnabled());
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.gateway().findWalletsByClass(TerraWalletInfoBean.class).isEmpty());

        Thread.sleep(2100);
        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText("Export-Pass-2026");
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        AppHost.waitFor(() -> !AppHost.gateway().findWalletsByClass(TerraWalletInfoBean.class).isEmpty());

        List<TerraWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(TerraWalletInfoBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals("Terra station", stored.get(0).getWalletName());
        Bech32.Bech32Data address = Bech32.decode(stored.get(0).getAddress());
        assertEquals("terra", address.hrp);
        assertArrayEquals(Utils.sha256hash160(key.getPubKey()), fromFiveBits(address.data));
        AppHost.mainScreenShowing("Terra station");
    }

    private static byte[] fromFiveBits(byte[] data) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int acc = 0;
        int bits = 0;
        for (byte b : data) {
            acc = (acc << 5) | b;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out.write((acc >> bits) & 0xff);
            }
        }
        return out.toByteArray();
    }
}
