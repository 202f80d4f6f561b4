package com.melnetix.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.melnetix.android.AppHost;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.wallet.AppDataManager;
import com.melnetix.android.R;

import static org.junit.Assert.assertEquals;

/** A SimpleWallet transfer link opened from outside goes through the launcher and main screen to the pay screen, which sends the EOS transfer it asks for. */
@RunWith(RobolectricTestRunner.class)
public class SchemePayTest {

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void transferLinkOpensThePayScreenWhichSendsTheTransfer() throws Exception {
        StandInServer server = StandInServer.start();
        SimpleWalletScreens.storeEosAccount(server);
        EosNode.Account receiver = server.eos().getAccount("standinuser2");
        long before = receiver.balances.get("eosio.token EOS");

        Activity pay = SimpleWalletScreens.openLink("{\"protocol\":\"SimpleWallet\",\"version\":\"1.0\",\"dappName\":\"Puzzle\",\"action\":\"transfer\","
                + "\"from\":\"standinuser1\",\"to\":\"standinuser2\",\"amount\":\"1.25\",\"contract\":\"eosio.token\",\"symbol\":\"EOS\",\"precision\":4,"
                + "\"dappData\":\"order 42\"}", "SimpleWalletPayActivity");
        assertEquals("SimpleWalletPayActivity", pay.getClass().getSimpleName());
        pay.onWindowFocusChanged(true);
        SimpleWalletScreens.enterPassword();

        AppHost.waitFor(() -> receiver.balances.get("eosio.token EOS") != before);
        assertEquals(Long.valueOf(before + 12500L), receiver.balances.get("eosio.token EOS"));
    }

    @Test
    public void backOnThePasswordSheetAnswersTheCallbackOnce() throws Exception {
        StandInServer server = StandInServer.start();
        SimpleWalletScreens.storeEosAccount(server);
        Activity pay = SimpleWalletScreens.openLink("{\"protocol\":\"SimpleWallet\",\"version\":\"1.0\",\"dappName\":\"Puzzle\",\"action\":\"transfer\","
                + "\"from\":\"standinuser1\",\"to\":\"standinuser2\",\"amount\":\"1.25\",\"contract\":\"eosio.token\",\"symbol\":\"EOS\",\"precision\":4,"
                + "\"callback\":\"puzzle://paid?order=42\"}", "SimpleWalletPayActivity");
        pay.onWindowFocusChanged(true);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_wallet_password_edit) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        password.onBackPressed();
        AppHost.idle();

        int answers = 0;
        for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            answers += next.getData() != null && next.getData().toString().startsWith("puzzle://paid?order=42&result=0") ? 1 : 0;
        }
        assertEquals(1, answers);
    }
}
