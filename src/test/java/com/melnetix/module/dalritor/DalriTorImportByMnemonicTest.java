package com.melnetix.module.dalritor;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicHierarchy;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A BIP-39 phrase imports as the f1 address of its m/44'/461'/0'/0/0 key; a phrase whose checksum fails gets the screen's invalid-phrase message and stores nothing. */
@RunWith(RobolectricTestRunner.class)
public class DalriTorImportByMnemonicTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    @Test
    public void phraseImportsUnderItsDerivedAddress() throws Exception {
        AppHost.startStandIn();
        importPhrase(PHRASE);
        ChainScreens.waitFor(() -> !ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).isEmpty()
                || ShadowToast.getLatestToast() != null);

        List<DalriTorWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        DeterministicHierarchy tree = new DeterministicHierarchy(HDKeyDerivation.createMasterPrivateKey(
                MnemonicCode.toSeed(Arrays.asList(PHRASE.split(" ")), "")));
        String key = tree.get(Arrays.asList(new ChildNumber(44, true), new ChildNumber(461, true), new ChildNumber(0, true),
                new ChildNumber(0, false), new ChildNumber(0, false)), true, true).getPrivateKeyAsHex();
        assertEquals(DalriTorImportByKeystoreTest.f1Address(key), stored.get(0).getAddress());
        AppHost.mainScreenShowing("Dal words");
    }

    @Test
    public void phraseImportedTwiceIsStoredOnce() throws Exception {
        AppHost.startStandIn();
        importPhrase(PHRASE);
        ChainScreens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowToast.reset();
        importPhrase(PHRASE);
        ChainScreens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);

        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1,
                ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).size());
    }

    @Test
    public void phraseWithBadChecksumIsRefused() throws Exception {
        Activity screen = importPhrase(PHRASE.replace("about", "abandon"));
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.mnemonic_phrase_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).size());
    }

    private static Activity importPhrase(String phrase) throws Exception {
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/dalritor/importByMn").withString("blockchain", "dalritor"));
        ((EditText) screen.findViewById(R.id.import_mn_edit)).setText(phrase);
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Dal words");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.import_wallet_btn).isEnabled());
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        return screen;
    }
}
