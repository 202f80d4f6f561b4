package com.melnetix.module.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.eth.EthScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.remote.api.RemoteDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Creating an identity: name and password, the save warning, the new phrase shown and tapped back
 * in order; the stored identity opens with its password to that phrase.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityCreateTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void createdIdentityKeepsTheBackedUpPhrase() throws Exception {
        AppHost.resetClickDebounce();
        Activity form = AppHost.open(ARouter.getInstance().build("/main/createIdentity"));
        ((EditText) form.findViewById(R.id.set_walletName_edit)).setText("Alice");
        ((EditText) form.findViewById(R.id.set_wallet_password_edit)).setText(PASSWORD);
        ((EditText) form.findViewById(R.id.set_wallet_password_again_edit)).setText(PASSWORD);
        ((CheckBox) form.findViewById(R.id.service_checkbox)).setChecked(true);
        AppHost.idle();
        AppHost.tap(form.findViewById(R.id.create_wallet_btn));
        AppHost.idle();
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        Activity shown = EthScreens.follow("BackUpMnActivity");
        String phrase = shown.getIntent().getStringExtra("MN");
        assertEquals(12, phrase.split(" ").length);
        AppHost.tap(shown.findViewById(R.id.copy_done_btn));
        Activity check = EthScreens.follow("BackUpMnemonicActivity");
        for (String word : phrase.split(" ")) {
            tap(check.findViewById(R.id.mnemonic_fl2), word);
        }
        AppHost.tap(check.findViewById(R.id.copymn_true_btn));

        RemoteDataSource gateway = (RemoteDataSource) AppHost.gateway();
        AppHost.waitFor(() -> gateway.getIdentityDb() != null);
        IdentityDb identity = gateway.getIdentityDb();
        assertNotNull(identity);
        assertEquals("Alice", identity.getWalletName());
        assertEquals(phrase, identity.decryptMnemonic(PASSWORD).toBlocking().first());
        AppHost.showing(EthScreens.follow("IdentityManagerActivity"), "Alice");
    }

    /** Taps the first word of the pool with the text that is not picked yet. */
    private static void tap(ViewGroup pool, String word) {
        for (int i = 0; i < pool.getChildCount(); i++) {
            View tag = pool.getChildAt(i);
            if (word.equals(((TextView) tag.findViewById(R.id.item_mnemonic_tv)).getText().toString())
                    && tag.findViewById(R.id.item_mnemonic_ll).isClickable()) {
                AppHost.tap(tag);
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError("no word " + word);
    }
}
