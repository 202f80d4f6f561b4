package com.melnetix.module.btc;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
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

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Creating a BTC wallet shows its mnemonic for backup and, once backed up, the main screen shows it, stored under the BIP49 and BIP44 addresses that bitcoinj derives from it. */
@RunWith(RobolectricTestRunner.class)
public class BtcCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderItsMnemonicsAddresses() throws Exception {
        AppHost.startStandIn();
        List<String> words = Arrays.asList(ChainScreens.backUpMnemonic(
                ChainScreens.createWallet(ARouter.getInstance().build("/btc/createWallet"), "Savings", BtcScreens.PASSWORD)).split(" "));
        MnemonicCode.INSTANCE.check(words);
        assertEquals(12, words.size());
        AppHost.mainScreenShowing("Savings");

        BtcWalletInfoBean wallet = BtcScreens.wallet();
        DeterministicKey root = HDKeyDerivation.createMasterPrivateKey(MnemonicCode.toSeed(words, ""));
        String wrapped = LegacyAddress.fromScriptHash(MainNetParams.get(),
                Utils.sha256hash160(ScriptBuilder.createP2WPKHOutputScript(derive(root, 49)).getProgram())).toBase58();
        assertEquals("Savings", wallet.getWalletName());
        assertEquals(wrapped, wallet.getActiveAddress());
        assertEquals(LegacyAddress.fromKey(MainNetParams.get(), derive(root, 44)).toBase58(), wallet.getSonNormalAddress().get(0));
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
