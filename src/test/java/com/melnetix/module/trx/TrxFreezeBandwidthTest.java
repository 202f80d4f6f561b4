package com.melnetix.module.trx;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.standin.StandInServer;
import com.melnetix.standin.TronNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Freezing TRX for bandwidth with the password moves it from the balance to the frozen bandwidth stake on the node; unfreezing before the stake expires is refused by the screen. */
@RunWith(RobolectricTestRunner.class)
public class TrxFreezeBandwidthTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void freezeIsAppliedAndEarlyUnfreezeRefused() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/trx/trxImportByPrivateKeyPath", KEY, PASSWORD));
        byte[] owner = TrxWalletManager.decodeFromBase58Check(ChainScreens.gateway().findWalletsByClass(TrxWalletInfoBean.class).get(0).getAddress());
        TronNode tron = server.backend().tron();
        tron.credit(owner, 10_000_000L);
        TokenMarketBean trx = new TokenMarketBean();
        trx.setSymbol("TRX");
        trx.setAlias("TRX");

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/trx/trxBandWidthPath").withParcelable("TOKENMARKETBEAN", trx));
        TextView available = screen.findViewById(R.id.eos_net_asset_tv);
        ChainScreens.waitFor(() -> available.getText().toString().contains("10.000000"));
        ((EditText) screen.findViewById(R.id.eos_net_account_edit)).setText("3");
        AppHost.tap(screen.findViewById(R.id.eos_next_btn));
        InputConfirmPopupView[] popup = new InputConfirmPopupView[1];
        ChainScreens.waitFor(() -> (popup[0] = ChainScreens.find(screen.getWindow().getDecorView(), InputConfirmPopupView.class)) != null);
        popup[0].getEditText().setText(PASSWORD);
        ViewGroup card = (ViewGroup) popup[0].getEditText().getParent();
        ShadowToast.reset();
        AppHost.tap(((Button) ((ViewGroup) card.getChildAt(card.getChildCount() - 1)).getChildAt(1)));

        ChainScreens.waitFor(() -> tron.frozenOf(owner, 0) > 0 && ShadowToast.getLatestToast() != null);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 3_000_000L, tron.frozenOf(owner, 0));
        assertEquals(7_000_000L, tron.balanceOf(owner));
        ChainScreens.waitFor(() -> available.getText().toString().contains("7.000000"));
        assertTrue(available.getText().toString(), available.getText().toString().contains("7.000000"));

        AppHost.tap(screen.findViewById(R.id.eos_refund_ll));
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.eos_next_btn));
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(String.format(RuntimeEnvironment.getApplication().getString(R.string.trx_unfreeze_tips),
                RuntimeEnvironment.getApplication().getString(R.string.trx_bandWidth)), ShadowToast.getTextOfLatestToast());
        assertEquals(3_000_000L, tron.frozenOf(owner, 0));
        StandInServer.stop();
    }
}
