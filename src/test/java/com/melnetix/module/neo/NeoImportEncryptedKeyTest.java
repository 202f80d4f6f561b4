package com.melnetix.module.neo;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The NEP-2 encrypted key of the NEP-2 specification's vector imports to its published address with its passphrase; another passphrase is refused. */
@RunWith(RobolectricTestRunner.class)
public class NeoImportEncryptedKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String ENCRYPTED = "6PYVPVe1fQznphjbUxXP9KZJqPMVnVwCx5s5pr5axRJ8uHkMtZg97eT5kL";

    @Test
    public void encryptedKeyImportsWithItsPassphraseOnly() throws Exception {
        AppHost.startStandIn();
        assertNull(importEncrypted("TestingOneTwoFour"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ChainScreens.gateway().findWalletsByClass(NeoWalletInfoBean.class).isEmpty());

        Intent next = importEncrypted("TestingOneTwoThree");
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals("MainActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        List<NeoWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(NeoWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("AStZHy8E6StCqYQbzMqi4poH7YNDHQKxvt", stored.get(0).getAddress());
        AppHost.showing(AppHost.start(next), "Neo saved");
    }

    private static Intent importEncrypted(String passphrase) throws Exception {
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/neo/importNeoWalletByEncryptedText"));
        ((EditText) screen.findViewById(R.id.import_keystore_edit)).setText(ENCRYPTED);
        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText(passphrase);
        ((EditText) screen.findViewById(R.id.import_walletName_edit)).setText("Neo saved");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.import_wallet_btn).isEnabled());
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        ChainScreens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
