package com.melnetix.module.position;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.ECKeyPair;

import java.lang.reflect.Field;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;

/** The position screen totals the wallets' holdings on their nodes at the backend's prices: 1.5 ETH at 2000. */
@RunWith(RobolectricTestRunner.class)
public class PositionTest {

    @Test
    public void holdingsAreTotalled() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        String wallet = AppHost.storeActiveEthWallet(ECKeyPair.create(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16)),
                "Strong-Pass-2026").getAddress();
        server.eth().fund(wallet, new BigInteger("1500000000000000000"));

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/position/position"));
        Field field = screen.getClass().getDeclaredField("totalMoneyTv");
        field.setAccessible(true);
        TextView total = (TextView) field.get(screen);
        ChainScreens.waitFor(() -> total.getText().length() > 0 && !"0.00".contentEquals(total.getText()));

        assertEquals("3,000.00", total.getText().toString());
        StandInServer.stop();
    }
}
