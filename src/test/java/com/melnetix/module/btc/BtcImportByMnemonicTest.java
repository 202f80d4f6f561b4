package com.melnetix.module.btc;

import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.script.ScriptBuilder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Importing a BTC wallet from a mnemonic through its route opens the main screen showing it, stored under the BIP44 and BIP49 addresses the mnemonic derives. */
@RunWith(RobolectricTestRunner.class)
public class BtcImportByMnemonicTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void importedMnemonicIsStoredWithItsAddresses() throws Exception {
        AppHost.startStandIn();
        BtcScreens.importMnemonic(BtcScreens.WORDS, "Savings");
        AppHost.mainScreenShowing("Savings");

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
