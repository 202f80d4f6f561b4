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
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorTransationDetailActivity;
import com.melnetix.standin.DalritorNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A sent FIL transfer is listed on the asset screen with its amount, and its row opens the detail showing that message. */
@RunWith(RobolectricTestRunner.class)
public class DalriTorTransactionsTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void sentTransferIsListedAndDetailed() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        ChainScreens.gateway().savePoint(new PointBean(null, server.dalritorNodeUrl(), "", "", "", "", "", 24, true, false, ""));
        assertEquals("MainActivity", ChainScreens.importPrivateKey(
                ARouter.getInstance().build("/dalritor/importByPrivateKey").withString("blockchain", "dalritor"), KEY, "Strong-Pass-2026"));
        String from = ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).get(0).getAddress();
        String to = DalriTorImportByKeystoreTest.f1Address("0000000000000000000000000000000000000000000000000000000000000007");
        DalritorNode node = server.dalritor();
        node.credit(from, new BigInteger("5000000000000000000"));
        TransactionExtra extra = new TransactionExtra();
        extra.setAlias("FIL");
        extra.setFrom(from);
        extra.setTo(to);
        extra.setValue("1.5");
        extra.setGasLimit("600000");
        extra.setGasPrice("100000");
        ChainScreens.confirmWithPassword(ChainScreens.open(ARouter.getInstance().build("/dalritor/confirmTrans").withParcelable("TRANSFERINFO", extra)
                .withString("gasFeeCap", "200000").withString("last", "1").withString("TOTAL_BALANCE", "5")), "Strong-Pass-2026");
        ChainScreens.waitFor(() -> !node.getAccepted().isEmpty());
        TokenMarketBean fil = new TokenMarketBean();
        fil.setAlias("FIL");
        fil.setBalance("5");
        fil.setTotalMoney("0");
        fil.setLast("1");

        Activity asset = ChainScreens.open(ARouter.getInstance().build("/dalritor/assetsDetail").withParcelable("TOKENMARKETBEAN", fil));
        RecyclerView list = asset.findViewById(R.id.assetdetail_rlv);
        ChainScreens.waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView money = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.transaction_money_tv);
            if (shown != null && shown.getText().length() > 0) {
                money = shown;
                AppHost.tap(list.getChildAt(i));
            }
        }
        assertTrue(AppHost.visibleText(asset), money != null && money.getText().toString().contains("1.5000 FIL"));
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertEquals("DalriTorTransationDetailActivity", detail.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(node.getAccepted().get(0).get("CID").getAsString(), detail.getStringExtra("DALRITOR_CID"));

        Activity shown = Robolectric.buildActivity(DalriTorTransationDetailActivity.class, detail).setup().get();
        TextView toShown = shown.findViewById(R.id.transdetail_toaddress_tv);
        ChainScreens.waitFor(() -> to.equals(toShown.getText().toString()));
        assertEquals(AppHost.visibleText(shown), to, toShown.getText().toString());
        assertEquals(from, ((TextView) shown.findViewById(R.id.transdetail_fromaddress_tv)).getText().toString());
        assertEquals("-1.5000", ((TextView) shown.findViewById(R.id.transdetail_balance_tv)).getText().toString());
        assertEquals(detail.getStringExtra("DALRITOR_CID"), ((TextView) shown.findViewById(R.id.transdetail_txhash_tv)).getText().toString());
        StandInServer.stop();
    }
}
