package com.melnetix.module.dalritor;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.dalritor.DalritorTransferRecord;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorTransationDetailActivity;
import com.melnetix.module.main.ui.activity.MainActivity;
import com.melnetix.standin.DalritorNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A FIL transfer sent from the form is listed on the asset screen with its amount, and its row opens the detail showing that message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DalriTorTransactionsTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void sentTransferIsListedAndDetailed() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        ChainScreens.gateway().savePoint(new PointBean(null, server.dalritorNodeUrl(), "", "", "", "", "", 24, true, false, ""));
        assertEquals("MainActivity", ChainScreens.importPrivateKey(
                ARouter.getInstance().build("/dalritor/importByPrivateKey").withString("blockchain", "dalritor"), KEY, "Strong-Pass-2026"));
        DalriTorWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).get(0);
        String to = DalriTorImportByKeystoreTest.f1Address("0000000000000000000000000000000000000000000000000000000000000007");
        DalritorNode node = server.dalritor();
        node.credit(wallet.getAddress(), new BigInteger("5000000000000000000"));
        // The home page stores the balance the form checks; built here so that it can be destroyed at the end.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ChainScreens.waitFor(() -> new BigDecimal(coin(wallet).getBalance()).signum() > 0);
        Activity form = ChainScreens.open(ARouter.getInstance().build("/dalritor/transfer").withParcelable("TOKENMARKETBEAN", coin(wallet)));
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), ChainScreens.transfer(form, R.id.transfer_money_edit, to, "1.5", "Strong-Pass-2026"));

        Activity asset = ChainScreens.open(ARouter.getInstance().build("/dalritor/assetsDetail").withParcelable("TOKENMARKETBEAN", coin(wallet)));
        RecyclerView list = asset.findViewById(R.id.assetdetail_rlv);
        ChainScreens.waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // The first row below the section titles (item type 3) is the newest record.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int row = 0;
        while (((DalritorTransferRecord) rows.getData().get(row)).getItemType() == 3) {
            row++;
        }
        row += rows.getHeaderLayoutCount();
        AppHost.tapRow(list, row);
        TextView money = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.transaction_money_tv);
        assertTrue(money.getText().toString(), money.getText().toString().contains("1.5000 FIL"));
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertEquals("DalriTorTransationDetailActivity", detail.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(node.getAccepted().get(0).get("CID").getAsString(), detail.getStringExtra("DALRITOR_CID"));

        Activity shown = Robolectric.buildActivity(DalriTorTransationDetailActivity.class, detail).setup().get();
        TextView toShown = shown.findViewById(R.id.transdetail_toaddress_tv);
        ChainScreens.waitFor(() -> to.equals(toShown.getText().toString()));
        assertEquals(AppHost.visibleText(shown), to, toShown.getText().toString());
        assertEquals(wallet.getAddress(), ((TextView) shown.findViewById(R.id.transdetail_fromaddress_tv)).getText().toString());
        assertEquals("-1.5000", ((TextView) shown.findViewById(R.id.transdetail_balance_tv)).getText().toString());
        assertEquals(detail.getStringExtra("DALRITOR_CID"), ((TextView) shown.findViewById(R.id.transdetail_txhash_tv)).getText().toString());
        home.pause().stop().destroy();
        StandInServer.stop();
    }

    private static TokenMarketBean coin(DalriTorWalletInfoBean wallet) {
        return ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 25, "FIL").get(0);
    }
}
