package com.melnetix.module.whitelist;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.ECKeyPair;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;

/** A white list member's holdings screen values the tokens its address holds on the node (250 USDT, 40 DAI) at the backend's prices. */
@RunWith(RobolectricTestRunner.class)
public class WhiteListPositionDetailTest {

    private static final String MEMBER = "0xfb6916095ca1df60bb79ce92ce3ea74c37c5d359";

    @Test
    public void holdingsOfTheMemberAreValued() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        AppHost.storeActiveEthWallet(ECKeyPair.create(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16)), "Strong-Pass-2026");
        server.eth().fundToken("0xdac17f958d2ee523a2206206994597c13d831ec7", MEMBER, new BigInteger("250000000"));
        server.eth().fundToken("0x6b175474e89094c44da98b954eedeac495271d0f", MEMBER, new BigInteger("40000000000000000000"));

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/whitelist/positionDetail").withString("WALLETADDRESS", MEMBER));
        TextView total = screen.findViewById(R.id.position_item_head1_totalmoney);
        ChainScreens.waitFor(() -> total.getText().length() > 0);

        assertEquals("290.00", total.getText().toString());
        StandInServer.stop();
    }

    /** The backend's tickers carry a day change only, so the week shows no income after the day's. */
    @Test
    public void weekWithoutChangeShowsNoIncome() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        AppHost.storeActiveEthWallet(ECKeyPair.create(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16)), "Strong-Pass-2026");
        server.eth().fundToken("0xdac17f958d2ee523a2206206994597c13d831ec7", MEMBER, new BigInteger("250000000"));
        server.eth().fundToken("0x6b175474e89094c44da98b954eedeac495271d0f", MEMBER, new BigInteger("40000000000000000000"));

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/whitelist/positionDetail").withString("WALLETADDRESS", MEMBER));
        TextView total = screen.findViewById(R.id.position_item_head1_totalmoney);
        TextView income = screen.findViewById(R.id.position_item_head1_totalincome);
        ChainScreens.waitFor(() -> total.getText().length() > 0);
        assertEquals("+0.01", income.getText().toString());

        AppHost.tap(screen.findViewById(R.id.position_item_head1_weekpercent));

        assertEquals("0.00", income.getText().toString());
        StandInServer.stop();
    }
}
