package com.melnetix.module.eth;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.WalletUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Creating an Ethereum wallet through its route: name, password, terms, the save warning, then the
 * backup step; the stored wallet's address is the one its own keystore opens to.
 */
@RunWith(RobolectricTestRunner.class)
public class EthCreateWalletTest {

    @Test
    public void createdWalletIsStoredUnderItsKeysAddress() throws Exception {
        AppHost.registerRoutes();
        ARouter.getInstance().build("/eth/createWallet").withString("blockchain", "ETH").navigation(RuntimeEnvironment.getApplication());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();

        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Savings");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.create_wallet_btn).isEnabled());
        AppHost.tap(screen.findViewById(R.id.create_wallet_btn));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        // The mnemonic backup screen confirms with this event once the words are checked.
        waitFor(() -> {
            EventBus.getDefault().post(new WalletSession(55));
            return !gateway.findWalletsByClass(EthWalletInfoBean.class).isEmpty();
        });

        List<EthWalletInfoBean> stored = gateway.findWalletsByClass(EthWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("Savings", stored.get(0).getWalletName());
        File keystore = File.createTempFile("keystore", ".json");
        try (FileWriter out = new FileWriter(keystore)) {
            out.write(stored.get(0).getKeystore());
        }
        Credentials opened = WalletUtils.loadCredentials("Strong-Pass-2026", keystore);
        assertEquals(opened.getAddress().toLowerCase(), stored.get(0).getAddress().toLowerCase());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
