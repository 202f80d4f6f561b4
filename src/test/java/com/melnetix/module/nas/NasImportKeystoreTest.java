package com.melnetix.module.nas;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.nebulas.walletcore.NebAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A Nebulas keystore of the neb.rb published key imports to that key's published address with its password; another password is refused. */
@RunWith(RobolectricTestRunner.class)
public class NasImportKeystoreTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void keystoreImportsWithItsPasswordOnly() throws Exception {
        AppHost.startStandIn();
        String keystore = new NebAccount("b5e53a1582a48d243ebd478a7722d1bfea4805ff7c1da4cc7084043e8263c5a8").createNewKeystore(PASSWORD);

        assertNull(importKeystore(keystore, "Wrong-Pass-2026"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ChainScreens.gateway().findWalletsByClass(NasWalletInfoBean.class).isEmpty());

        Intent next = importKeystore(keystore, PASSWORD);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals("MainActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        List<NasWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(NasWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("n1NfnKqgXBixjiDkJZDSVwqf7ps5roGwFyJ", stored.get(0).getAddress());
        AppHost.showing(AppHost.start(next), "Nas kept");
    }

    private static Intent importKeystore(String keystore, String password) throws Exception {
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/nas/nasImportWalletByKeystorePath"));
        ((EditText) screen.findViewById(R.id.import_keystore_edit)).setText(keystore);
        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText(password);
        ((EditText) screen.findViewById(R.id.import_walletName_edit)).setText("Nas kept");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.import_wallet_btn).isEnabled());
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        ChainScreens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
