package com.melnetix.module.torrenix;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A created Zilliqa wallet is stored under the zil1 address of the private key its key screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ZilCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderTheShownKey() throws Exception {
        AppHost.startStandIn();
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/zil/createWallet"));
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Zil new");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.create_wallet_btn).isEnabled());
        AppHost.tap(screen.findViewById(R.id.create_wallet_btn));
        ChainScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ChainScreens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Activity keyScreen = AppHost.followNext(screen);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "CreateZilWalletSuccessfulActivity", keyScreen.getClass().getSimpleName());
        String shownKey = ((TextView) keyScreen.findViewById(R.id.keysote_tv)).getText().toString();
        assertTrue(shownKey, shownKey.matches("[0-9a-f]{64}"));
        List<TorrenixWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(TorrenixWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals(ZilImportAndTransferTest.zilAddress(shownKey), stored.get(0).getAddress());
        ChainScreens.copyKeyAndGoOn(keyScreen);
        AppHost.mainScreenShowing("Zil new");
    }
}
