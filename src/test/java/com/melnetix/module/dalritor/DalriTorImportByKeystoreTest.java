package com.melnetix.module.dalritor;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;

import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A secp256k1 key exported in the node's wallet-export form (hex of {"Type","PrivateKey"}) imports as the f1 address its public key gives; other text gets the screen's error. */
@RunWith(RobolectricTestRunner.class)
public class DalriTorImportByKeystoreTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void exportedKeyImportsUnderItsAddress() throws Exception {
        AppHost.startStandIn();
        String json = "{\"Type\":\"secp256k1\",\"PrivateKey\":\"" + Base64.getEncoder().encodeToString(Hex.decode(KEY)) + "\"}";
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/dalritor/importByKeystore").withString("blockchain", "dalritor"));
        ((EditText) screen.findViewById(R.id.import_keystore_edit)).setText(Hex.toHexString(json.getBytes(StandardCharsets.UTF_8)));
        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.import_walletName_edit)).setText("Dal");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.import_wallet_btn).isEnabled());
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        ChainScreens.waitFor(() -> !ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).isEmpty()
                || ShadowToast.getLatestToast() != null);

        List<DalriTorWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals(f1Address(KEY), stored.get(0).getAddress());
        AppHost.mainScreenShowing("Dal");
    }

    @Test
    public void textThatIsNoExportIsRefused() throws Exception {
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/dalritor/importByKeystore").withString("blockchain", "dalritor"));
        ((EditText) screen.findViewById(R.id.import_keystore_edit)).setText("not an export");
        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.import_walletName_edit)).setText("Dal");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.import_wallet_btn).isEnabled());
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.Invalid_keystore), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).size());
    }

    static String f1Address(String key) {
        byte[] pub = CustomNamedCurves.getByName("secp256k1").getG().multiply(new BigInteger(key, 16)).getEncoded(false);
        byte[] payload = blake2b(pub, 20);
        byte[] check = blake2b(concat(new byte[]{1}, payload), 4);
        return "f1" + base32(concat(payload, check));
    }

    private static byte[] blake2b(byte[] data, int size) {
        Blake2bDigest digest = new Blake2bDigest(size * 8);
        digest.update(data, 0, data.length);
        byte[] out = new byte[size];
        digest.doFinal(out, 0);
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static String base32(byte[] data) {
        String alphabet = "abcdefghijklmnopqrstuvwxyz234567";
        StringBuilder out = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                out.append(alphabet.charAt((buffer >> bits) & 31));
            }
        }
        if (bits > 0) {
            out.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        }
        return out.toString();
    }
}
