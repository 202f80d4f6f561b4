package com.melnetix.module.rsk;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.eth.EthScreens;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The mnemonic import form shows one wallet name field; an RSK wallet imported from a mnemonic on it is stored under the address of RSK's path m/44'/137'/0'/0/0 (bitcoinj's BIP32 derivation). */
@RunWith(RobolectricTestRunner.class)
public class RskImportByMnemonicTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    @Test
    public void mnemonicImportUsesTheRskPath() throws Exception {
        AppHost.startStandIn();
        Activity screen = EthScreens.open(ARouter.getInstance().build("/eth/importByMn").withString("blockchain", "RSK"));
        String form = AppHost.visibleText(screen);
        assertEquals(form, 1, form.split("Set wallet name", -1).length - 1);
        ((EditText) screen.findViewById(R.id.import_mn_edit)).setText(PHRASE);
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Main");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        EthScreens.idle();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        EthScreens.waitFor(() -> !EthScreens.gateway().findWalletsByClass(RskWalletInfoBean.class).isEmpty());

        List<String> words = Arrays.asList(PHRASE.split(" "));
        DeterministicKey key = HDKeyDerivation.createMasterPrivateKey(MnemonicCode.toSeed(words, ""));
        for (ChildNumber step : new ChildNumber[]{new ChildNumber(44, true), new ChildNumber(137, true), new ChildNumber(0, true), ChildNumber.ZERO, ChildNumber.ZERO}) {
            key = HDKeyDerivation.deriveChildKey(key, step);
        }
        String expected = "0x" + Keys.getAddress(ECKeyPair.create(key.getPrivKey()));
        assertEquals(expected, EthScreens.gateway().findWalletsByClass(RskWalletInfoBean.class).get(0).getAddress().toLowerCase());
        AppHost.mainScreenShowing("Main");
    }
}
