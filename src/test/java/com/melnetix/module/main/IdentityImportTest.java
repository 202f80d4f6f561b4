package com.melnetix.module.main;

import android.app.Activity;
import android.widget.CheckBox;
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

import java.security.SecureRandom;

import app.remote.api.RemoteDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Importing an identity by its phrase stores it under the password and opens its manager screen with its name. */
@RunWith(RobolectricTestRunner.class)
public class IdentityImportTest {

    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void importedIdentityOpensWithItsPassword() throws Exception {
        AppHost.resetClickDebounce();
        byte[] entropy = new byte[16];
        new SecureRandom().nextBytes(entropy);
        String phrase = String.join(" ", MnemonicCode.INSTANCE.toMnemonic(entropy));

        Activity form = AppHost.open(ARouter.getInstance().build("/main/importIdentityPath"));
        ((EditText) form.findViewById(R.id.import_mn_edit)).setText(phrase);
        ((EditText) form.findViewById(R.id.set_walletName_edit)).setText("Alice");
        ((EditText) form.findViewById(R.id.set_wallet_password_edit)).setText(PASSWORD);
        ((EditText) form.findViewById(R.id.set_wallet_password_again_edit)).setText(PASSWORD);
        ((CheckBox) form.findViewById(R.id.service_checkbox)).setChecked(true);
        AppHost.idle();
        AppHost.tap(form.findViewById(R.id.import_wallet_btn));

        Activity manager = EthScreens.follow("IdentityManagerActivity");
        assertNotNull(manager);
        IdentityDb identity = ((RemoteDataSource) AppHost.gateway()).getIdentityDb();
        assertEquals(phrase, identity.decryptMnemonic(PASSWORD).toBlocking().first());
        AppHost.idle();
        assertEquals("Alice", ((TextView) manager.findViewById(R.id.manage_walletaname_tv)).getText().toString());
    }
}
