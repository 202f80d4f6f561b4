package com.melnetix.module.dalritor;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A created wallet is stored (and stays stored once the key screen opens) under the f1 address of the private key that screen shows. */
@RunWith(RobolectricTestRunner.class)
public class DalriTorCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderTheShownKey() throws Exception {
        AppHost.startStandIn();
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/dalritor/createWallet").withString("blockchain", "dalritor"));
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Dal new");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.create_wallet_btn).isEnabled());
        AppHost.tap(screen.findViewById(R.id.create_wallet_btn));
        ChainScreens.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);

        Activity keyScreen = AppHost.followNext(screen);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "DalriTorCreateWalletSuccessfulActivity", keyScreen.getClass().getSimpleName());
        AppHost.idle();
        String shownKey = ((android.widget.TextView) keyScreen.findViewById(R.id.keysote_tv)).getText().toString();
        assertTrue(shownKey, shownKey.matches("[0-9a-f]{64}"));
        List<DalriTorWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals(DalriTorImportByKeystoreTest.f1Address(shownKey), stored.get(0).getAddress());
        ChainScreens.copyKeyAndGoOn(keyScreen);
        AppHost.mainScreenShowing("Dal new");
    }
}
