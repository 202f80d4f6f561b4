package com.melnetix.module.eos;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Importing a Telos account by its private key finds the key's account through the Telos node client and stores it. */
@RunWith(RobolectricTestRunner.class)
public class TelosImportByPrivateKeyTest {

    /** The key of the node's seeded account telosuser111. */
    private static final String KEY = "fb18795f6418482aba1274e0b038dcf11aac12205229a374ef04abf891b21f41";

    @Test
    public void importedKeyStoresItsAccount() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        PointBean point = new PointBean();
        point.setType(2);
        point.setUrl(server.eosNodeUrl());
        gateway.savePoint(point);
        gateway.refresh();
        AppHost.registerRoutes();

        ARouter.getInstance().build("/telos/importByPrivateKey").navigation(RuntimeEnvironment.getApplication());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
        String wif = ECKey.fromPrivate(new BigInteger(KEY, 16), false).getPrivateKeyAsWiF(MainNetParams.get());
        ((EditText) screen.findViewById(R.id.import_privatekey_edit)).setText(wif);
        AppHost.tap(screen.findViewById(R.id.import_privatekey_btn));
        Activity accountScreen = null;
        for (int i = 0; i < 200 && accountScreen == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            accountScreen = AppHost.followNext(screen);
        }
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), accountScreen);

        ((EditText) accountScreen.findViewById(R.id.set_account_password_edit)).setText("Strong-Pass-2026");
        ((EditText) accountScreen.findViewById(R.id.set_account_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) accountScreen.findViewById(R.id.service_checkbox)).setChecked(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppHost.tap(accountScreen.findViewById(R.id.create_account_btn));
        for (int i = 0; i < 200 && gateway.findWalletsByClass(TelosAccountBean.class).isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<TelosAccountBean> stored = gateway.findWalletsByClass(TelosAccountBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals("telosuser111", stored.get(0).getAddress());
        assertEquals(server.eos().getAccount("telosuser111").ownerKeys.get(0), stored.get(0).getPublicKey());
    }
}
