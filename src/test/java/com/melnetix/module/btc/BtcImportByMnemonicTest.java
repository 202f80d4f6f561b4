package com.melnetix.module.btc;

import android.content.Intent;

import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.script.ScriptBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Importing a BTC wallet from a mnemonic through its route stores the BIP44 and BIP49 addresses the mnemonic derives and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BtcImportByMnemonicTest {

    @Test
    public void importedMnemonicIsStoredWithItsAddresses() throws Exception {
        BtcScreens.importMnemonic(BtcScreens.WORDS, "Savings");

        List<BtcWalletInfoBean> stored = BtcScreens.gateway().findWalletsByClass(BtcWalletInfoBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        DeterministicKey root = HDKeyDerivation.createMasterPrivateKey(MnemonicCode.toSeed(Arrays.asList(BtcScreens.WORDS.split(" ")), ""));
        String legacy = LegacyAddress.fromKey(MainNetParams.get(), derive(root, 44)).toBase58();
        String wrapped = LegacyAddress.fromScriptHash(MainNetParams.get(),
                Utils.sha256hash160(ScriptBuilder.createP2WPKHOutputScript(derive(root, 49)).getProgram())).toBase58();
        BtcWalletInfoBean wallet = stored.get(0);
        assertEquals("Savings", wallet.getWalletName());
        assertEquals(wrapped, wallet.getActiveAddress());
        assertEquals(legacy, wallet.getSonNormalAddress().get(0));
        assertEquals(wrapped, wallet.getSonSegWitAddress().get(0));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals("MainActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    /** The key at m/purpose'/0'/0'/0/0. */
    private static DeterministicKey derive(DeterministicKey root, int purpose) {
        DeterministicKey key = root;
        for (ChildNumber step : new ChildNumber[]{new ChildNumber(purpose, true), ChildNumber.ZERO_HARDENED,
                ChildNumber.ZERO_HARDENED, ChildNumber.ZERO, ChildNumber.ZERO}) {
            key = HDKeyDerivation.deriveChildKey(key, step);
        }
        return key;
    }
}
