package com.melnetix.module.ont;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.ontio.account.Account;
import com.github.ontio.common.Helper;
import com.github.ontio.crypto.MnemonicCode;
import com.github.ontio.crypto.SignatureScheme;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.security.SecureRandom;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Ontology import screens other than the private key: keystore (a wrong password refused), WIF and mnemonic, each stored under the SDK's address. */
@RunWith(RobolectricTestRunner.class)
public class OntImportWaysTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String KEY = "1f1d3f7a3b1f2c0e5d6c7b8a99aabbccddeeff00112233445566778899aabbcc";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void keystoreImportsWithItsPasswordOnly() throws Exception {
        AppHost.startStandIn();
        Account account = new Account(Helper.hexToBytes(KEY), SignatureScheme.SHA256WITHECDSA);
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        String keystore = new JSONObject().put("label", "exported").put("address", account.getAddressU160().toBase58())
                .put("key", account.exportGcmEncryptedPrikey(PASSWORD, salt, 16384))
                .put("salt", Base64.encodeToString(salt, Base64.NO_WRAP)).toString();

        assertEquals(null, importKeystore(keystore, "Wrong-Pass-2026"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertTrue(ChainScreens.gateway().findWalletsByClass(OntWalletInfoBean.class).isEmpty());

        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity", importKeystore(keystore, PASSWORD));
        assertEquals(account.getAddressU160().toBase58(), stored().getAddress());
        AppHost.mainScreenShowing("Kept");
    }

    @Test
    public void wifImportsUnderItsAddress() throws Exception {
        AppHost.startStandIn();
        Account account = new Account(Helper.hexToBytes(KEY), SignatureScheme.SHA256WITHECDSA);
        ChainScreens.submitPrivateKey(ARouter.getInstance().build("/ont/ontImportWalletByWIFPath"), account.exportWif(), PASSWORD);
        assertEquals(account.getAddressU160().toBase58(), stored().getAddress());
        AppHost.mainScreenShowing("Main");
    }

    @Test
    public void mnemonicImportsUnderItsBip44Address() throws Exception {
        AppHost.startStandIn();
        String words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/ont/ontImportWalletByMnPath"));
        ((EditText) screen.findViewById(R.id.import_mn_edit)).setText(words);
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Words");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText(PASSWORD);
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText(PASSWORD);
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity", click(screen));
        Account derived = new Account(MnemonicCode.getPrikeyFromMnemonicCodesStrBip44(words), SignatureScheme.SHA256WITHECDSA);
        assertEquals(derived.getAddressU160().toBase58(), stored().getAddress());
        AppHost.mainScreenShowing("Words");
    }

    private static String importKeystore(String keystore, String password) throws Exception {
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/ont/ontImportByKeystorePath"));
        ((EditText) screen.findViewById(R.id.import_keystore_edit)).setText(keystore);
        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText(password);
        ((EditText) screen.findViewById(R.id.import_walletName_edit)).setText("Kept");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        return click(screen);
    }

    /** Clicks import and returns the short name of the screen opened next (left for the test to follow), or null when a toast came instead. */
    private static String click(Activity screen) throws Exception {
        ChainScreens.waitFor(() -> screen.findViewById(R.id.import_wallet_btn).isEnabled());
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        ChainScreens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static OntWalletInfoBean stored() {
        List<OntWalletInfoBean> wallets = ChainScreens.gateway().findWalletsByClass(OntWalletInfoBean.class);
        assertNotNull(wallets);
        assertEquals(1, wallets.size());
        return wallets.get(0);
    }
}
