package com.melnetix.module.main;

import android.app.Activity;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;

/** A SimpleWallet transaction link carries a packed eosio.token transfer action; the action screen signs it with the account's key and the node applies it. */
@RunWith(RobolectricTestRunner.class)
public class SimpleWalletActionTest {

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void transactionLinkIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        SimpleWalletScreens.storeEosAccount(server);
        EosNode.Account receiver = server.eos().getAccount("standinuser2");
        long before = receiver.balances.get("eosio.token EOS");
        // transfer(standinuser1, standinuser2, "0.5000 EOS", "order 7") in the token contract's binary form
        String transfer = "10aec27aba344dc620aec27aba344dc6881300000000000004454f5300000000076f726465722037";

        Activity action = SimpleWalletScreens.openLink("{\"protocol\":\"SimpleWallet\",\"version\":\"1.0\",\"dappName\":\"Puzzle\",\"action\":\"transaction\","
                + "\"from\":\"standinuser1\",\"actions\":[{\"code\":\"eosio.token\",\"action\":\"transfer\",\"binargs\":\"" + transfer + "\"}]}",
                "SimpleWalletActionActivity");
        assertEquals("SimpleWalletActionActivity", action.getClass().getSimpleName());
        action.onWindowFocusChanged(true);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_transfer_btn) != null);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_transfer_btn));
        SimpleWalletScreens.enterPassword();

        AppHost.waitFor(() -> receiver.balances.get("eosio.token EOS") != before);
        assertEquals(Long.valueOf(before + 5000L), receiver.balances.get("eosio.token EOS"));
    }
}
