package com.melnetix.module.trx;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.standin.StandInServer;
import com.melnetix.standin.TronNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.view.ViewGroup;

import static org.junit.Assert.assertEquals;

/**
 * On the TRX resource screen the user chooses energy or bandwidth by tapping it and freezes TRX with the password:
 * the node applies each freeze and the screen shows the staked TRX and the balance left; unfreezing before the stake
 * expires is refused by the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TrxFreezeBandwidthTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void chosenResourceIsFrozenAndShownAndEarlyUnfreezeRefused() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/trx/trxImportByPrivateKeyPath", KEY, PASSWORD));
        TrxWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(TrxWalletInfoBean.class).get(0);
        byte[] owner = TrxWalletManager.decodeFromBase58Check(wallet.getAddress());
        TronNode tron = server.backend().tron();
        tron.credit(owner, 10_000_000L);

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/trx/trxBandWidthPath")
                .withParcelable("TOKENMARKETBEAN", ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 8, "TRX").get(0)));
        TextView available = screen.findViewById(R.id.eos_net_asset_tv);
        ChainScreens.waitFor(() -> available.getText().toString().contains("10.000000"));
        freeze(screen, R.id.trx_choose_eg_rb, "4");
        ChainScreens.waitFor(() -> available.getText().toString().contains("6.000000"));
        freeze(screen, R.id.trx_choose_bp_rb, "3");
        ChainScreens.waitFor(() -> available.getText().toString().contains("3.000000"));

        assertEquals(4_000_000L, tron.frozenOf(owner, 1));
        assertEquals(3_000_000L, tron.frozenOf(owner, 0));
        assertEquals(String.format(screen.getString(R.string.balance_avaiable_token), "3.000000", "TRX"), available.getText().toString());
        assertEquals(String.format(screen.getString(R.string.trx_stake_unit), screen.getString(R.string.trx_energy), "4.0"),
                ((TextView) screen.findViewById(R.id.eos_cpu_staked_tv)).getText().toString());
        assertEquals(String.format(screen.getString(R.string.trx_stake_unit), screen.getString(R.string.trx_bandWidth), "3.0"),
                ((TextView) screen.findViewById(R.id.eos_net_staked_tv)).getText().toString());

        AppHost.tap(screen.findViewById(R.id.eos_refund_ll));
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.eos_next_btn));
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(String.format(screen.getString(R.string.trx_unfreeze_tips), screen.getString(R.string.trx_bandWidth)), ShadowToast.getTextOfLatestToast());
        assertEquals(3_000_000L, tron.frozenOf(owner, 0));
        StandInServer.stop();
    }

    /** Taps the resource, types the amount, taps freeze and answers the password popup. */
    private static void freeze(Activity screen, int resource, String amount) throws Exception {
        AppHost.tap(screen.findViewById(resource));
        ((EditText) screen.findViewById(R.id.eos_net_account_edit)).setText(amount);
        AppHost.tap(screen.findViewById(R.id.eos_next_btn));
        InputConfirmPopupView[] popup = new InputConfirmPopupView[1];
        ChainScreens.waitFor(() -> (popup[0] = ChainScreens.find(screen.getWindow().getDecorView(), InputConfirmPopupView.class)) != null);
        popup[0].getEditText().setText(PASSWORD);
        ViewGroup card = (ViewGroup) popup[0].getEditText().getParent();
        AppHost.tap(((ViewGroup) card.getChildAt(card.getChildCount() - 1)).getChildAt(1));
        ChainScreens.waitFor(() -> ChainScreens.find(screen.getWindow().getDecorView(), InputConfirmPopupView.class) == null);
    }
}
