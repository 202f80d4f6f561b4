package com.melnetix.module.dalritor;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.main.ui.activity.MainActivity;
import com.melnetix.standin.DalritorNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A transfer entered on the DalriTor form (with the balance the home page stored) and confirmed with the password is signed, applied by the node and shown as sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DalriTorTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void transferFromTheFormIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        ChainScreens.gateway().savePoint(new PointBean(null, server.dalritorNodeUrl(), "", "", "", "", "", 24, true, false, ""));
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity", ChainScreens.importPrivateKey(
                ARouter.getInstance().build("/dalritor/importByPrivateKey").withString("blockchain", "dalritor"), KEY, PASSWORD));
        DalriTorWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).get(0);
        String to = DalriTorImportByKeystoreTest.f1Address("0000000000000000000000000000000000000000000000000000000000000007");
        DalritorNode node = server.dalritor();
        node.credit(wallet.getAddress(), new BigInteger("5000000000000000000"));
        // Built here so that it can be destroyed at the end; it stores the balance it loads.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ChainScreens.waitFor(() -> new BigDecimal(coin(wallet).getBalance()).signum() > 0);

        Activity form = ChainScreens.open(ARouter.getInstance().build("/dalritor/transfer").withParcelable("TOKENMARKETBEAN", coin(wallet)));
        TextView balance = form.findViewById(R.id.transfer_asseteth_tv);
        assertTrue(balance.getText().toString(), balance.getText().toString().matches("\\D*5(\\.0*)? FIL"));
        Activity success = ChainScreens.transfer(form, R.id.transfer_money_edit, to, "1.5", PASSWORD);

        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertEquals(0, new BigDecimal("-1.5").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
        ChainScreens.waitFor(() -> node.balanceOf(to).signum() > 0);
        assertEquals(new BigInteger("1500000000000000000"), node.balanceOf(to));
        home.pause().stop().destroy();
        StandInServer.stop();
    }

    private static TokenMarketBean coin(DalriTorWalletInfoBean wallet) {
        return ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 25, "FIL").get(0);
    }
}
