package com.melnetix.module.main;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.standin.CloudAccounts;
import com.melnetix.standin.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The cloud wallet's transfer screen withdraws with the PIN and the e-mailed code; a wrong code is refused and moves nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CloudWalletTransferTest {

    @Test
    public void withdrawalMovesTheBalanceOnlyWithTheRightCode() throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        CloudAccounts accounts = server.backend().accounts();
        accounts.addToken("1", "ETH", 18, "2000", 1);
        WalletApi gateway = AppHost.gateway();
        gateway.generateEmailCode("ada@example.org", null, null, null, null, null).toBlocking().first();
        gateway.register("ada@example.org", accounts.lastCode("ada@example.org"), "", "", "device").toBlocking().first();
        gateway.setPin(AppConfigUtils.hashPinCode("135790"), AppConfigUtils.hashPinCode("135790")).toBlocking().first();
        String own = new JSONObject(gateway.getCloudReceiveAddress("1").toBlocking().first()).getJSONObject("data").getString("address");
        accounts.deposit(own, "1", new BigInteger("2000000000000000000"), "0x" + "ab".repeat(20));
        String list = new JSONObject(gateway.getCloudTokenList("").toBlocking().first()).getJSONObject("data").getJSONArray("list").toString();
        CloudTokenBean eth = new Gson().<List<CloudTokenBean>>fromJson(list, new TypeToken<List<CloudTokenBean>>() { }.getType()).get(0);

        Activity transfer = AppHost.open(ARouter.getInstance().build("/main/cloudTransfer").withParcelable("TOKENMARKETBEAN", eth));
        AppHost.idle();
        ((EditText) transfer.findViewById(R.id.cloud_transfer_address_et)).setText("0x" + "cd".repeat(20));
        ((EditText) transfer.findViewById(R.id.cloud_transfer_amount_et)).setText("0.5");
        AppHost.idle();
        AppHost.tap(transfer.findViewById(R.id.cloud_transfer_btn));
        View sheet = transfer.getWindow().getDecorView();
        AppHost.waitFor(() -> sheet.findViewById(R.id.account_pay_send_tv) != null);
        AppHost.tap(sheet.findViewById(R.id.account_pay_send_tv));
        AppHost.waitFor(() -> accounts.lastCode("ada@example.org") != null);
        String code = accounts.lastCode("ada@example.org");

        ((EditText) sheet.findViewById(R.id.account_pay_ps_et)).setText("135790");
        ((EditText) sheet.findViewById(R.id.account_pay_code_et)).setText(code.equals("000000") ? "111111" : "000000");
        AppHost.idle();
        AppHost.tap(sheet.findViewById(R.id.account_google_confirm_bt));
        long clicked = System.currentTimeMillis();
        AppHost.waitFor(() -> "wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong or expired verification code", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigInteger("2000000000000000000"), accounts.balance("1"));
        assertFalse(transfer.isFinishing());

        ((EditText) sheet.findViewById(R.id.account_pay_code_et)).setText(code);
        AppHost.waitFor(() -> System.currentTimeMillis() > clicked + 2100);
        AppHost.tap(sheet.findViewById(R.id.account_google_confirm_bt));
        AppHost.waitFor(transfer::isFinishing);
        assertEquals(new BigInteger("1500000000000000000"), accounts.balance("1"));
    }

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }
}
