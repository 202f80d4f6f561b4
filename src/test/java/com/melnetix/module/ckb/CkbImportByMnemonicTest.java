package com.melnetix.module.ckb;

import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.utils.ckb.transaction.LockUtils;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Importing a CKB wallet by mnemonic through /nervos/importByMn stores it under the address whose
 * secp256k1 lock args are the blake160 of the key at m/44'/309'/0'/0/0.
 */
@RunWith(RobolectricTestRunner.class)
public class CkbImportByMnemonicTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    static final String MNEMONIC = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    @Test
    public void mnemonicIsStoredUnderItsLockAddress() throws Exception {
        AppHost.startStandIn();
        importByMnemonic();

        List<CkbWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals("Ckb main", stored.get(0).getWalletName());
        assertEquals(lockArgs(MNEMONIC), LockUtils.generateLockScriptWithAddress(stored.get(0).getAddress()).args);
        AppHost.mainScreenShowing("Ckb main");
    }

    /** Imports MNEMONIC as "Ckb main" on /nervos/importByMn, as a person fills the form, and waits until it is stored. */
    static void importByMnemonic() throws Exception {
        android.app.Activity screen = AppHost.open(ARouter.getInstance().build("/nervos/importByMn").withString("blockchain", "nervos"));
        ((EditText) screen.findViewById(R.id.import_mn_edit)).setText(MNEMONIC);
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Ckb main");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        AppHost.idle();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        AppHost.waitFor(() -> !AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class).isEmpty());
    }

    /** "0x" + blake160 (ckb-default-hash blake2b, first 20 bytes) of the compressed key at m/44'/309'/0'/0/0. */
    static String lockArgs(String mnemonic) {
        DeterministicKey key = HDKeyDerivation.createMasterPrivateKey(MnemonicCode.toSeed(Arrays.asList(mnemonic.split(" ")), ""));
        for (ChildNumber child : new ChildNumber[]{new ChildNumber(44, true), new ChildNumber(309, true), new ChildNumber(0, true),
                ChildNumber.ZERO, ChildNumber.ZERO}) {
            key = HDKeyDerivation.deriveChildKey(key, child);
        }
        byte[] publicKey = key.getPubKey();
        Blake2bDigest digest = new Blake2bDigest(null, 32, null, "ckb-default-hash".getBytes(StandardCharsets.US_ASCII));
        digest.update(publicKey, 0, publicKey.length);
        byte[] hash = new byte[32];
        digest.doFinal(hash, 0);
        return "0x" + Hex.toHexString(Arrays.copyOf(hash, 20));
    }
}
