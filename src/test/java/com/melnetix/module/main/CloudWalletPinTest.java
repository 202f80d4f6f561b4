package com.melnetix.module.main;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.utils.EncodeUtils;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Setting the cloud wallet's PIN: a repeat that differs is refused, an equal one sets the PIN at the backend. */
@RunWith(RobolectricTestRunner.class)
public class CloudWalletPinTest {

    @Test
    public void pinIsSetWhenRepeatedAlike() throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        WalletApi gateway = AppHost.gateway();
        gateway.generateEmailCode("ada@example.org", null, null, null, null, null).toBlocking().first();
        gateway.register("ada@example.org", server.backend().accounts().lastCode("ada@example.org"), "", "", "device").toBlocking().first();

        Activity set = AppHost.open(ARouter.getInstance().build("/main/setPin"));
        AppHost.idle();
        type(set, "135790");
        Activity repeat = EthScreens.follow("RepetPinActivity");
        AppHost.idle();
        type(repeat, "135791");
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(new JSONObject(gateway.getPinStatus().toBlocking().first()).getJSONObject("data").getBoolean("pin"));

        type(repeat, "135790");
        assertNotNull(EthScreens.follow("AccountPasswordActivity"));
        assertTrue(new JSONObject(gateway.checkPin(EncodeUtils.encode("135790")).toBlocking().first()).getBoolean("success"));
        assertFalse(new JSONObject(gateway.checkPin(EncodeUtils.encode("135791")).toBlocking().first()).getBoolean("success"));
    }

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    private static void type(Activity screen, String pin) {
        ((EditText) screen.findViewById(R.id.setpin_1_et)).setText(pin);
        AppHost.idle();
    }
}
