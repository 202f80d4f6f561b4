package com.melnetix.module.btc;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.main.ui.activity.MainActivity;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.standin.BtcNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After a BTC transfer the home page keeps the node's record of it, the asset page lists it, and its detail shows the amount sent and the node's transaction id. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BtcTransactionRecordsTest {

    @Test
    public void sentTransferIsListedAndDetailed() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        BtcScreens.gateway().savePoint(new PointBean(null, server.btcNodeUrl(), "", "", "", "", "", 5, true, false, ""));
        BtcScreens.gateway().refresh();
        BtcScreens.importMnemonic(BtcScreens.WORDS, "Savings");
        AppDataManager.getInstance().loadData((RemoteDataSource) BtcScreens.gateway());
        BtcWalletInfoBean wallet = BtcScreens.wallet();
        BtcNode btc = server.btc();
        btc.credit(wallet.getActiveAddress(), 1_000_000L);
        String receiver = LegacyAddress.fromKey(MainNetParams.get(), new ECKey()).toBase58();
        BtcScreens.confirmTransfer(wallet, receiver, "0.0025", BtcScreens.PASSWORD);
        BtcScreens.waitFor(() -> btc.balanceOf(receiver) > 0);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 250_000L, btc.balanceOf(receiver));
        String txid = btc.transactionIds().get(btc.transactionIds().size() - 1);

        // The BTC home page fetches the wallet's transactions from the node and keeps them.
        // Built here so that it can be destroyed at the end: the home page polls the node every ten seconds.
        ActivityController<MainActivity> homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        BtcScreens.waitFor(() -> !BtcScreens.gateway().findBtcTransactionsPage(BtcScreens.wallet(), "BTC", 0, 10).isEmpty());
        TokenMarketBean token = new TokenMarketBean();
        token.setSymbol("BTC");
        token.setAlias("BTC");
        token.setType(6);
        Activity detail = BtcScreens.open(ARouter.getInstance().build("/btc/assetsDetail").withParcelable("TOKENMARKETBEAN", token));
        RecyclerView list = detail.findViewById(R.id.assetdetail_rlv);
        BtcScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 0);
        assertTrue(AppHost.visibleText(detail), AppHost.visibleText(detail).contains("0.0025"));
        AppHost.tap(list.getChildAt(0));

        Activity record = AppHost.followNext(detail);
        assertEquals("BtcTransactionDetailActivity", record.getClass().getSimpleName());
        // The wallet's outflow: the amount sent and the fee.
        double shown = Double.parseDouble(((TextView) record.findViewById(R.id.transdetail_balance_tv)).getText().toString());
        assertTrue(String.valueOf(shown), shown < -0.0025 && shown > -0.0026);
        assertEquals(txid, ((TextView) record.findViewById(R.id.transdetail_txhash_tv)).getText().toString());
        homeScreen.pause().stop().destroy();
        StandInServer.stop();
    }
}
