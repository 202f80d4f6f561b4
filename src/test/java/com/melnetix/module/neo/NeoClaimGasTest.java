package com.melnetix.module.neo;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.main.ui.activity.MainActivity;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.standin.NeoNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The NEO home page shows the GAS the node says is unclaimed; claiming with the password moves all NEO to the wallet itself, which the node accepts, and the page says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NeoClaimGasTest {

    private static final String WIF = ECKey.fromPrivate(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16))
            .getPrivateKeyAsWiF(MainNetParams.get());
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void claimSendsTheNeoToItselfAndIsAccepted() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        System.setProperty("melnetix.node.neoscan", server.neoscanUrl());
        ChainScreens.gateway().savePoint(new PointBean(null, server.neoNodeUrl(), "", "", "", "", "", 1, true, false, ""));
        ChainScreens.gateway().refresh();
        NeoNode neo = server.backend().neo();
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/neo/importWallet", WIF, PASSWORD));
        String address = ChainScreens.gateway().findWalletsByClass(NeoWalletInfoBean.class).get(0).getAddress();
        neo.credit(address, NeoNode.NEO, 10_00000000L);
        neo.advance(1000);

        // Built here so that it can be destroyed at the end: the home page polls the node every ten seconds.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = mainScreen.get();
        TextView unclaimed = main.findViewById(R.id.neo_wallet_fragment_number_tv);
        ChainScreens.waitFor(() -> unclaimed.getText().toString().contains("0.00080000"));
        assertTrue(unclaimed.getText().toString(), unclaimed.getText().toString().contains("0.00080000"));
        ChainScreens.waitFor(() -> AppHost.visibleText(main).contains("10.0000"));

        AppHost.tap(main.findViewById(R.id.neo_wallet_fragment_claim_fl));
        InputConfirmPopupView[] popup = new InputConfirmPopupView[1];
        ChainScreens.waitFor(() -> (popup[0] = ChainScreens.find(main.getWindow().getDecorView(), InputConfirmPopupView.class)) != null);
        popup[0].getEditText().setText(PASSWORD);
        ViewGroup card = (ViewGroup) popup[0].getEditText().getParent();
        ShadowToast.reset();
        AppHost.tap(((Button) ((ViewGroup) card.getChildAt(card.getChildCount() - 1)).getChildAt(1)));

        ChainScreens.waitFor(() -> neo.transactions().size() > 0 && ShadowToast.getLatestToast() != null);
        assertEquals(1, neo.transactions().size());
        assertEquals(String.format(RuntimeEnvironment.getApplication().getString(R.string.neo_claim_success), "GAS"), ShadowToast.getTextOfLatestToast());
        assertEquals(10_00000000L, neo.balanceOf(address, NeoNode.NEO));
        assertEquals(0L, neo.unclaimedOf(address));
        mainScreen.pause().stop().destroy();
        StandInServer.stop();
    }
}
