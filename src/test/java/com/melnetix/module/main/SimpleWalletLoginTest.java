package com.melnetix.module.main;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;

/** A SimpleWallet login link goes through the scheme route, the account chooser and the login screen, which answers the dApp's callback with the account after the password. */
@RunWith(RobolectricTestRunner.class)
public class SimpleWalletLoginTest {

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void loginLinkAnswersTheCallbackWithTheAccount() throws Exception {
        StandInServer server = StandInServer.start();
        SimpleWalletScreens.storeEosAccount(server);

        Activity choose = SimpleWalletScreens.openLink("{\"protocol\":\"SimpleWallet\",\"version\":\"1.0\",\"dappName\":\"Puzzle\",\"action\":\"login\","
                + "\"uuID\":\"u-77\",\"callback\":\"puzzle://login?id=77\"}", "SimpleWalletChooseActivity");
        assertEquals("SimpleWalletChooseActivity", choose.getClass().getSimpleName());
        RecyclerView wallets = choose.findViewById(R.id.simple_wallet_choose_rlv);
        AppHost.waitFor(() -> wallets.findViewHolderForAdapterPosition(0) != null);
        AppHost.tap(wallets.findViewHolderForAdapterPosition(0).itemView);

        Activity login = AppHost.followNext(choose);
        assertEquals("SimpleWalletLoginActivity", login.getClass().getSimpleName());
        AppHost.tap(login.findViewById(R.id.daplogin_btn));
        SimpleWalletScreens.enterPassword();

        Intent[] answer = new Intent[1];
        AppHost.waitFor(() -> (answer[0] = Shadows.shadowOf(login).getNextStartedActivity()) != null);
        assertEquals("puzzle://login?id=77&result=1&account=standinuser1&permission=active", answer[0].getDataString());
    }
}
