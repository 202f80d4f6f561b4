package com.melnetix.module.account;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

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

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** On /account/accountPassword the cloud account's PIN is changed: the old PIN is checked, the new one entered twice and kept by the backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordChangeTest {

    @Test
    public void pinIsChangedAfterTheOldOneIsChecked() throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        WalletApi gateway = AppHost.gateway();
        gateway.generateEmailCode("eve@example.org", null, null, null, null, null).toBlocking().first();
        gateway.register("eve@example.org", server.backend().accounts().lastCode("eve@example.org"), "", "", "device").toBlocking().first();
        gateway.setPin(EncodeUtils.encode("135790"), null).toBlocking().first();

        Activity password = Screens.open(ARouter.getInstance().build("/account/accountPassword"));
        AppHost.tap(password.findViewById(v.wallet.module.account.R.id.account_password_modify_ll));
        Activity old = EthScreens.follow("SetPinActivity");
        TextView oldTitle = old.findViewById(R.id.setpin_title_tv);
        Screens.waitFor(() -> old.getString(R.string.setting_update_pin_old_pin).contentEquals(oldTitle.getText()));
        type(old, "135790");
        Activity fresh = EthScreens.follow("RepetPinActivity");
        TextView freshTitle = fresh.findViewById(R.id.setpin_title_tv);
        Screens.waitFor(() -> fresh.getString(R.string.setPin_setPin).contentEquals(freshTitle.getText()));
        type(fresh, "246801");
        Activity again = EthScreens.follow("RepetAgainPinActivity");
        type(again, "246801");
        assertNotNull(EthScreens.follow("AccountPasswordActivity"));
        assertTrue(new JSONObject(gateway.checkPin(EncodeUtils.encode("246801")).toBlocking().first()).getBoolean("success"));
        assertFalse(new JSONObject(gateway.checkPin(EncodeUtils.encode("135790")).toBlocking().first()).getBoolean("success"));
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
