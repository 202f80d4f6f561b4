package com.melnetix.module.dalritor;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.widgets.wallet.DalritorWalletFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** The DalriTor change-password screen refuses a wrong old password, and with the right one re-encrypts the stored key so that only the new password opens it. */
@RunWith(RobolectricTestRunner.class)
public class DalriTorModifyPasswordTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void passwordIsChangedOnlyWithTheOldOne() throws Exception {
        assertEquals("MainActivity", ChainScreens.importPrivateKey(
                ARouter.getInstance().build("/dalritor/importByPrivateKey").withString("blockchain", "dalritor"), KEY, "Strong-Pass-2026"));
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/dalritor/modifyWalletPassword").withParcelable("WALLETINFO", stored()));

        change(screen, "Wrong-Pass-2026");
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNull(Shadows.shadowOf(screen).getResultIntent());

        change(screen, "Strong-Pass-2026");
        ChainScreens.waitFor(() -> Shadows.shadowOf(screen).getResultIntent() != null);
        assertEquals(KEY, DalritorWalletFactory.decryptWalletObservable(stored(), "Newer-Pass-2027").toBlocking().first().first.getKeypairs().getPrivateKey());
        try {
            DalritorWalletFactory.decryptWalletObservable(stored(), "Strong-Pass-2026").toBlocking().first();
            fail("the old password still opens the key");
        } catch (RuntimeException expected) {
            // refused
        }
    }

    private static void change(Activity screen, String oldPassword) throws InterruptedException {
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.old_walletpassword_edit)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.new_walletpassword_edit)).setText("Newer-Pass-2027");
        ((EditText) screen.findViewById(R.id.new_wallet_password_again_edit)).setText("Newer-Pass-2027");
        ChainScreens.waitFor(() -> screen.findViewById(R.id.modify_done_btn).isEnabled());
        AppHost.tap(screen.findViewById(R.id.modify_done_btn));
    }

    private static DalriTorWalletInfoBean stored() {
        return ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).get(0);
    }
}
