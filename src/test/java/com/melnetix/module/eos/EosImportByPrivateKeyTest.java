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
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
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

/** Importing an EOS account by its private key finds the key's account on the node and stores it. */
@RunWith(RobolectricTestRunner.class)
public class EosImportByPrivateKeyTest {

    /** The key of the node's seeded account standinuser1. */
    private static final String KEY = "b497c86886cc76fa2da357c7679f6ec3fe95de48bad55a7f869de672367d907a";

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

        ARouter.getInstance().build("/eos/importByPrivateKey").navigation(RuntimeEnvironment.getApplication());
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
        // The account and its key are stored one after the other; wait for both.
        String ownerKey = server.eos().getAccount("standinuser1").ownerKeys.get(0);
        for (int i = 0; i < 200 && (gateway.findWalletsByClass(EosAccountBean.class).isEmpty()
                || gateway.findKeyInfo("standinuser1", ownerKey) == null); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<EosAccountBean> stored = gateway.findWalletsByClass(EosAccountBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals("standinuser1", stored.get(0).getAccountName());
        assertNotNull(gateway.findKeyInfo("standinuser1", ownerKey));
    }
}
