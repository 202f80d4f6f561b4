package com.melnetix.module.solana;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;

import org.bitcoinj.core.Base58;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.security.SecureRandom;
import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;

/**
 * Importing a Solana wallet through its route by a 64-byte secret key stores the wallet under the
 * address that ed25519 gives for the key's seed.
 */
@RunWith(RobolectricTestRunner.class)
public class SolanaImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void importedKeyIsStoredUnderItsAddress() throws Exception {
        AppHost.startStandIn();
        byte[] secret = new byte[64];
        new SecureRandom().nextBytes(secret);
        Ed25519.generatePublicKey(secret, 0, secret, 32);
        String expected = Base58.encode(java.util.Arrays.copyOfRange(secret, 32, 64));

        AppHost.registerRoutes();
        ARouter.getInstance().build("/solana/importByPrivateKey").withString("blockchain", "solana").navigation(RuntimeEnvironment.getApplication());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
        ((EditText) screen.findViewById(R.id.import_privatekey_edit)).setText(Base58.encode(secret));
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Sol import");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));

        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        for (int i = 0; i < 200 && gateway.findWalletsByClass(SolanaWalletInfoBean.class).isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        List<SolanaWalletInfoBean> stored = gateway.findWalletsByClass(SolanaWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("Sol import", stored.get(0).getWalletName());
        assertEquals(expected, stored.get(0).getAddress());
        AppHost.mainScreenShowing("Sol import");
    }
}
