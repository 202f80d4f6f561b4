package com.melnetix.module.fantom;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;
import com.melnetix.module.eth.EthScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Fantom's own change-password screen refuses a wrong old password and re-encrypts the stored key under the new one. */
@RunWith(RobolectricTestRunner.class)
public class FantomChangePasswordTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void passwordIsChangedOnlyWithTheOldOne() throws Exception {
        EthScreens.importKey("FANTOM", KEY, "Strong-Pass-2026");
        FantomWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(FantomWalletInfoBean.class).get(0);
        Activity screen = EthScreens.open(ARouter.getInstance().build("/fantom/modifyWalletPassword").withParcelable("WALLETINFO", wallet));

        change(screen, "Wrong-Pass-2026");
        EthScreens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(Shadows.shadowOf(screen).getResultIntent());
        assertEquals(wallet.getKeypairs().getKeystore(), EthScreens.gateway().findWalletsByClass(FantomWalletInfoBean.class).get(0).getKeypairs().getKeystore());

        change(screen, "Strong-Pass-2026");
        EthScreens.waitFor(() -> Shadows.shadowOf(screen).getResultIntent() != null);
        String keystore = EthScreens.gateway().findWalletsByClass(FantomWalletInfoBean.class).get(0).getKeypairs().getKeystore();
        assertEquals(KEY, KeypairUtils.importKeystore(keystore, "Better-Pass-2027").toBlocking().single().getPrivateKey().replace("0x", ""));
    }

    private static void change(Activity screen, String oldPassword) {
        ((EditText) screen.findViewById(R.id.old_walletpassword_edit)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.new_walletpassword_edit)).setText("Better-Pass-2027");
        ((EditText) screen.findViewById(R.id.new_wallet_password_again_edit)).setText("Better-Pass-2027");
        EthScreens.idle();
        AppHost.tap(screen.findViewById(R.id.modify_done_btn));
    }
}
