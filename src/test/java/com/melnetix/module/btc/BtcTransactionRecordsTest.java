package com.melnetix.module.btc;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.main.ui.activity.MainActivity;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.IntSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** After a BTC transfer from the form, the BTC asset page lists it from the node's history, and its detail shows the amount sent and the node's transaction id. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BtcTransactionRecordsTest {

    @Test
    public void sentTransferIsListedAndDetailed() throws Exception {
        StandInServer server = StandInServer.start();
        BtcScreens.fundedWallet(server, 1_000_000L);
        String receiver = LegacyAddress.fromKey(MainNetParams.get(), new ECKey()).toBase58();
        // Built here so that they can be destroyed: the home page polls the node. The first prices the coin for the form.
        ActivityController<MainActivity> home = BtcScreens.home();
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), BtcScreens.transferFromForm("0.01", receiver, "0.0025"));
        home.pause().stop().destroy();
        List<String> ids = server.btc().transactionIds();
        String txid = ids.get(ids.size() - 1);
        // The home page, opened again, keeps the node's records of the wallet (credit and transfer) for the asset page.
        home = BtcScreens.home();
        BtcScreens.waitFor(() -> BtcScreens.gateway().findBtcTransactionsPage(BtcScreens.wallet(), "BTC", 0, 10).size() == 2);

        Activity asset = BtcScreens.open(ARouter.getInstance().build("/btc/assetsDetail").withParcelable("TOKENMARKETBEAN", BtcScreens.coin()));
        RecyclerView list = asset.findViewById(R.id.assetdetail_rlv);
        BtcScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int sent = 0;
        while (((BtcTransactionRecord) rows.getData().get(sent)).getReceive()) {
            sent++;
        }
        AppHost.tapRow(list, rows.getHeaderLayoutCount() + sent);
        assertTrue(AppHost.visibleText(asset), AppHost.visibleText(asset).contains("0.0025"));

        Activity record = AppHost.followNext(asset);
        assertEquals("BtcTransactionDetailActivity", record.getClass().getSimpleName());
        // The wallet's outflow: the amount sent and the fee.
        double shown = Double.parseDouble(((TextView) record.findViewById(R.id.transdetail_balance_tv)).getText().toString());
        assertTrue(String.valueOf(shown), shown < -0.0025 && shown > -0.0026);
        assertEquals(txid, ((TextView) record.findViewById(R.id.transdetail_txhash_tv)).getText().toString());
        home.pause().stop().destroy();
        StandInServer.stop();
    }

    @Test
    public void loadMoreAfterARefreshShowsTheSecondPageAgain() throws Exception {
        StandInServer server = StandInServer.start();
        BtcScreens.fundedWallet(server, 1_000L);
        for (int i = 0; i < 14; i++) {
            server.btc().credit(BtcScreens.wallet().getActiveAddress(), 1_000L);
        }
        ActivityController<MainActivity> home = BtcScreens.home();
        BtcScreens.waitFor(() -> BtcScreens.gateway().findBtcTransactionsPage(BtcScreens.wallet(), "BTC", 1, 10).size() == 5);
        Activity asset = BtcScreens.open(ARouter.getInstance().build("/btc/assetsDetail").withParcelable("TOKENMARKETBEAN", BtcScreens.coin()));
        RecyclerView list = asset.findViewById(R.id.assetdetail_rlv);
        SmartRefreshLayout pull = asset.findViewById(R.id.assetdetail_srl);
        IntSupplier shown = () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        BtcScreens.waitFor(() -> !pull.isRefreshing() && shown.getAsInt() == 10);
        AppHost.tapRow(list, list.getAdapter().getItemCount() - 1);
        BtcScreens.waitFor(() -> !pull.isLoading() && shown.getAsInt() == 15);
        // Pulled down, the list shows the first page again; its footer ("load more") then brings the second page back.
        pull.autoRefresh();
        BtcScreens.waitFor(() -> !pull.isRefreshing() && shown.getAsInt() == 10);
        AppHost.tapRow(list, list.getAdapter().getItemCount() - 1);
        BtcScreens.waitFor(() -> !pull.isLoading() && shown.getAsInt() == 15);
        assertEquals(15, shown.getAsInt());
        home.pause().stop().destroy();
        StandInServer.stop();
    }
}
