package com.melnetix.module.enu;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The ENU row of the home shows the node's balance of an imported ENU account and opens its asset page with it; a transfer
 * from there, through the transfer list, form and confirm screens with its password, is signed and applied by the node,
 * and the asset page, opened again from the row, shows the new balance and lists the transfer on its first page.
 */
@RunWith(RobolectricTestRunner.class)
public class EnuTransferTest {

    @Test
    public void transferIsAppliedAndListed() throws Exception {
        StandInServer server = StandInServer.start();
        EosFamilyScreens.pointAt(server);
        long sent = EosFamilyScreens.held(server, "enuuser11111", "enu.token ENU");
        long received = EosFamilyScreens.held(server, "standinuser2", "enu.token ENU");
        EosFamilyScreens.importByPrivateKey("enu", EosFamilyScreens.wif("ed14eb9d2cd1282f910e016351a47f483c9120d19b52051eef6dbdea9fce4efa"));
        // 30 liquid and the 1 staked for CPU and the 1 for NET that the node's accounts hold
        Activity main = AppHost.mainScreenShowing("enuuser11111", "32.0000");
        RecyclerView coins = main.findViewById(R.id.wallet_lsit_rlv);

        AppHost.tapRow(coins, 0);
        Activity detail = AppHost.showing(ChainScreens.followNext("EnuAssetDetailActivity"), "32.0000");
        AppHost.tap(detail.findViewById(R.id.tranfer_btn));
        Activity list = AppHost.followNext(detail);
        AppHost.tap(list.findViewById(R.id.tranfer_wallet_ll));
        Activity form = AppHost.followNext(list);
        ((EditText) form.findViewById(R.id.eos_transfer_account_edit)).setText("standinuser2");
        ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("7.5");
        Activity[] confirm = new Activity[1];
        AppHost.waitFor(() -> {
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            return (confirm[0] = AppHost.followNext(form)) != null;
        });
        AppHost.tap(confirm[0].findViewById(R.id.confirm_transfer_next_btn));
        EosFamilyScreens.answerPassword(confirm[0], EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> EosFamilyScreens.held(server, "standinuser2", "enu.token ENU") != received);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), received + 75000L, EosFamilyScreens.held(server, "standinuser2", "enu.token ENU"));
        assertEquals(sent - 75000L, EosFamilyScreens.held(server, "enuuser11111", "enu.token ENU"));

        AppHost.tapRow(coins, 0);
        Activity again = AppHost.showing(ChainScreens.followNext("EnuAssetDetailActivity"), "24.5000", "-7.5000 ENU", "standinuser2");
        assertEquals(AppHost.visibleText(again), "24.5000", ((TextView) again.findViewById(R.id.assetdetail_number_tv)).getText().toString());
    }
}
