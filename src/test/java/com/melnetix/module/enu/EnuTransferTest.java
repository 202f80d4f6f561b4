package com.melnetix.module.enu;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosRpcService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An ENU transfer from the asset page of an imported ENU account, through the transfer list, form and
 * confirm screens with its password, is signed and applied by the node, and the asset page lists it
 * when pulled up.
 */
@RunWith(RobolectricTestRunner.class)
public class EnuTransferTest {

    @Test
    public void transferIsAppliedAndListed() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        long sent = EosFamilyScreens.held(server, "enuuser11111", "enu.token ENU");
        long received = EosFamilyScreens.held(server, "standinuser2", "enu.token ENU");
        EosFamilyScreens.importByPrivateKey("enu", EosFamilyScreens.wif("ed14eb9d2cd1282f910e016351a47f483c9120d19b52051eef6dbdea9fce4efa"));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(EnuAccountBean.class).isEmpty());
        EnuAccountBean account = gateway.findWalletsByClass(EnuAccountBean.class).get(0);

        Activity detail = AppHost.open(ARouter.getInstance().build("/enu/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", EosRpcService.getInstance().getEnuService().getTokenMarket(account.getId())));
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

        RecyclerView records = detail.findViewById(R.id.assetdetail_rlv);
        ((SmartRefreshLayout) detail.findViewById(R.id.assetdetail_srl)).autoLoadMore();
        View[] row = new View[1];
        AppHost.waitFor(() -> records.getChildCount() > 0 && (row[0] = records.getChildAt(0)).findViewById(R.id.transaction_money_tv) != null);
        String shown = ((TextView) row[0].findViewById(R.id.transaction_money_tv)).getText() + " " + ((TextView) row[0].findViewById(R.id.transaction_title_tv)).getText();
        assertTrue(shown, shown.contains("-7.5000 ENU") && shown.contains("standinuser2"));
    }
}
