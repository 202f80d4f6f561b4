package com.melnetix.module.ft;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Wallet;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;

/** The FT keystore screen refuses a V3 keystore opened with a wrong password with its own error and stores nothing. */
@RunWith(RobolectricTestRunner.class)
public class FtImportByKeystoreTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void wrongKeystorePasswordIsRefused() throws Exception {
        StandInServer server = AppHost.startStandIn();
        server.backend().ft().credit("main", "0x" + ECKey.fromPrivate(new BigInteger(KEY, 16), false).getPublicKeyAsHex(), BigInteger.TEN);
        String keystore = new ObjectMapper().writeValueAsString(
                Wallet.create("Strong-Pass-2026", ECKeyPair.create(new BigInteger(KEY, 16)), 16384, 1));

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/ft/importByKeystore").withString("FT_ACCOUNTNAME", "main"));
        ((EditText) screen.findViewById(R.id.import_keystore_edit)).setText(keystore);
        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText("Wrong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.import_wallet_btn).isEnabled());
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ChainScreens.gateway().findWalletsByClass(FTWalletInfoBean.class).size());
    }
}
