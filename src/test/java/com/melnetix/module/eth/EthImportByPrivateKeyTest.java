package com.melnetix.module.eth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;

import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Importing an Ethereum wallet from a private key through its route stores the key's address. */
@RunWith(RobolectricTestRunner.class)
public class EthImportByPrivateKeyTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void importedKeyIsStoredUnderItsAddress() throws Exception {
        AppHost.registerRoutes();
        ARouter.getInstance().build("/eth/importByPrivateKey").withString("blockchain", "ETH").navigation(RuntimeEnvironment.getApplication());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();

        ((EditText) screen.findViewById(R.id.import_privatekey_edit)).setText(KEY);
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Imported");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.import_wallet_btn).isEnabled());
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));

        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        for (int i = 0; i < 300 && gateway.findWalletsByClass(EthWalletInfoBean.class).isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<EthWalletInfoBean> stored = gateway.findWalletsByClass(EthWalletInfoBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals(Credentials.create(KEY).getAddress().toLowerCase(), stored.get(0).getAddress().toLowerCase());
    }
}
