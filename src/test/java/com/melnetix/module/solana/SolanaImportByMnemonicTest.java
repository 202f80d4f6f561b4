package com.melnetix.module.solana;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;

import org.bitcoinj.core.Base58;
import org.bitcoinj.crypto.MnemonicCode;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Importing a Solana wallet by mnemonic through /solana/solanaImportByMn stores it under the
 * SLIP-0010 ed25519 key of m/44'/501'/0'/0'; a mnemonic with a wrong checksum gets the screen's error.
 */
@RunWith(RobolectricTestRunner.class)
public class SolanaImportByMnemonicTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String MNEMONIC = "legal winner thank year wave sausage worth useful legal winner thank yellow";

    @Test
    public void mnemonicIsImportedUnderItsDerivedAddress() throws Exception {
        AppHost.startStandIn();
        Activity screen = fill("Sol words", MNEMONIC.replace("yellow", "year"));
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        AppHost.idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mnemonic_phrase_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.gateway().findWalletsByClass(SolanaWalletInfoBean.class).isEmpty());

        screen = fill("Sol words", MNEMONIC);
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        AppHost.waitFor(() -> !AppHost.gateway().findWalletsByClass(SolanaWalletInfoBean.class).isEmpty());
        List<SolanaWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(SolanaWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("Sol words", stored.get(0).getWalletName());
        assertEquals(slip10Address(MnemonicCode.toSeed(Arrays.asList(MNEMONIC.split(" ")), ""), 44, 501, 0, 0), stored.get(0).getAddress());
        AppHost.mainScreenShowing("Sol words");
    }

    private static Activity fill(String name, String mnemonic) throws Exception {
        Activity screen = AppHost.open(ARouter.getInstance().build("/solana/solanaImportByMn").withString("blockchain", "solana"));
        ((EditText) screen.findViewById(R.id.import_mn_edit)).setText(mnemonic);
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText(name);
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        AppHost.idle();
        return screen;
    }

    /** SLIP-0010 ed25519 derivation (all children hardened) and the Base58 public key. */
    private static String slip10Address(byte[] seed, int... path) {
        byte[] node = hmac("ed25519 seed".getBytes(StandardCharsets.US_ASCII), seed);
        for (int index : path) {
            byte[] data = new byte[37];
            System.arraycopy(node, 0, data, 1, 32);
            int hardened = index | 0x80000000;
            data[33] = (byte) (hardened >>> 24);
            data[34] = (byte) (hardened >>> 16);
            data[35] = (byte) (hardened >>> 8);
            data[36] = (byte) hardened;
            node = hmac(Arrays.copyOfRange(node, 32, 64), data);
        }
        byte[] publicKey = new byte[32];
        Ed25519.generatePublicKey(node, 0, publicKey, 0);
        return Base58.encode(publicKey);
    }

    private static byte[] hmac(byte[] key, byte[] data) {
        HMac mac = new HMac(new SHA512Digest());
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] out = new byte[64];
        mac.doFinal(out, 0);
        return out;
    }
}
