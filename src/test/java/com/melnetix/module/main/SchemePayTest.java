package com.melnetix.module.main;

import android.app.Activity;

import com.melnetix.android.AppHost;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.wallet.AppDataManager;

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
}
