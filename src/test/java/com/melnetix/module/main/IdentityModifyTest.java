package com.melnetix.module.main;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.eth.EthScreens;

import org.bitcoinj.crypto.MnemonicCode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.SecureRandom;

import app.remote.api.RemoteDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Managing an identity: renaming it shows and stores the new name; a wrong old password changes
 * nothing, the right one re-encrypts the phrase under the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityModifyTest {

    private static final String OLD = "Strong-Pass-2026";
    private static final String NEW = "Other-Pass-2027";

    @Test
    public void renameAndChangePassword() throws Exception {
        AppHost.resetClickDebounce();
        byte[] entropy = new byte[16];
        new SecureRandom().nextBytes(entropy);
        String phrase = String.join(" ", MnemonicCode.INSTANCE.toMnemonic(entropy));
        IdentityDb stored = new IdentityDb();
        stored.setWalletName("Alice");
        stored.encryptMnemonic(OLD, phrase);
        RemoteDataSource gateway = (RemoteDataSource) AppHost.gateway();
        gateway.saveIdentity(stored);

        Activity manager = AppHost.open(ARouter.getInstance().build("/main/identityManager"));
        AppHost.idle();
        AppHost.tap(manager.findViewById(R.id.walletname_item_ll));
        Activity rename = EthScreens.follow("ModifyIdentityNameActivity");
        ((EditText) rename.findViewById(R.id.edit_walletname)).setText("Bob");
        AppHost.idle();
        AppHost.tap(rename.findViewById(R.id.toolbar_action_tv));
        AppHost.idle();
        assertEquals("Bob", gateway.getIdentityDb().getWalletName());
        assertEquals("Bob", ((TextView) manager.findViewById(R.id.manage_walletaname_tv)).getText().toString());

        AppHost.tap(manager.findViewById(R.id.walletpassword_item_ll));
        Activity password = EthScreens.follow("ModifyWalletPwdActivity");
        change(password, "Wrong-Pass-2026");
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(phrase, gateway.getIdentityDb().decryptMnemonic(OLD).toBlocking().first());

        change(password, OLD);
        AppHost.waitFor(password::isFinishing);
        assertEquals(phrase, gateway.getIdentityDb().decryptMnemonic(NEW).toBlocking().first());
    }

    private static void change(Activity screen, String old) {
        ((EditText) screen.findViewById(R.id.old_walletpassword_edit)).setText(old);
        ((EditText) screen.findViewById(R.id.new_walletpassword_edit)).setText(NEW);
        ((EditText) screen.findViewById(R.id.new_wallet_password_again_edit)).setText(NEW);
        AppHost.idle();
        AppHost.tap(screen.findViewById(R.id.modify_done_btn));
    }
}
