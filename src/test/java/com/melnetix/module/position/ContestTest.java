package com.melnetix.module.position;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.ECKeyPair;

import java.math.BigInteger;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Joining the contest sends the nick name, slogan and holdings for the active wallet, and the screen then shows the entry the backend keeps, read-only with refresh and exit. */
@RunWith(RobolectricTestRunner.class)
public class ContestTest {

    @Test
    public void joinedEntryIsShown() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        String wallet = AppHost.storeActiveEthWallet(ECKeyPair.create(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16)),
                "Strong-Pass-2026").getAddress();
        PositionBean btc = new PositionBean();
        btc.setAlias("BTC");
        btc.setBalance("2");
        ArrayList<PositionBean> holdings = new ArrayList<>();
        holdings.add(btc);

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/position/toContest").withParcelableArrayList("POSITIONBEAN", holdings));
        View join = screen.findViewById(R.id.create_wallet_btn);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.edit_ll).getVisibility() == View.VISIBLE);
        EditText name = screen.findViewById(R.id.contest_position_name_et);
        name.setText("Bob");
        ((EditText) screen.findViewById(R.id.contest_position_slogan_et)).setText("Hold on");
        AppHost.tap(screen.findViewById(R.id.service_checkbox));
        AppHost.tap(join);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.contest_exit_position_ll).getVisibility() == View.VISIBLE);

        assertTrue(server.backend().contest().entry(wallet).contains("\"hasJoin\":true"));
        assertEquals(View.GONE, join.getVisibility());
        assertEquals("Bob", name.getText().toString());
        assertEquals("Hold on", ((EditText) screen.findViewById(R.id.contest_position_slogan_et)).getText().toString());
        assertFalse(name.isEnabled());
        StandInServer.stop();
    }
}
