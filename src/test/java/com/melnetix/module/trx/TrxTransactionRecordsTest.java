package com.melnetix.module.trx;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.standin.StandInServer;
import com.melnetix.standin.TronNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** After a TRX transfer from the form the TRX asset page lists it from the node's history, and its detail shows the amount and the transaction id. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TrxTransactionRecordsTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void sentTransferIsListedAndDetailed() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/trx/trxImportByPrivateKeyPath", KEY, PASSWORD));
        TrxWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(TrxWalletInfoBean.class).get(0);
        String receiver = TrxWalletManager.encode58Check(Numeric.hexStringToByteArray("41" + Keys.getAddress(Keys.createEcKeyPair())));
        TronNode tron = server.backend().tron();
        tron.credit(TrxWalletManager.decodeFromBase58Check(wallet.getAddress()), 10_000_000L);
        TokenMarketBean trx = ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 8, "TRX").get(0);
        Activity form = ChainScreens.open(ARouter.getInstance().build("/trx/transfer").withParcelable("TOKENMARKETBEAN", trx));
        ChainScreens.waitFor(() -> ((TextView) form.findViewById(R.id.transfer_asseteth_tv)).getText().toString().contains("10"));
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), ChainScreens.transfer(form, R.id.transfer_money_edit, receiver, "2.5", PASSWORD));
        ChainScreens.waitFor(() -> tron.transactions().size() == 1);
        String txId = tron.transactions().get(0).get("txID").getAsString();

        Activity asset = ChainScreens.open(ARouter.getInstance().build("/trx/assetsDetail").withParcelable("TOKENMARKETBEAN", trx));
        RecyclerView list = asset.findViewById(R.id.assetdetail_rlv);
        // The page loads its records when the list is pulled up (its own pull-down refresh is off).
        ((SmartRefreshLayout) asset.findViewById(R.id.assetdetail_srl)).autoLoadMore();
        ChainScreens.waitFor(() -> AppHost.visibleText(asset).contains("2.5"));
        assertTrue(AppHost.visibleText(asset), AppHost.visibleText(asset).contains("2.5"));
        AppHost.tap(list.getChildAt(0));

        Activity detail = AppHost.followNext(asset);
        assertEquals("TrxTransactionDetailActivity", detail.getClass().getSimpleName());
        String shown = AppHost.visibleText(detail);
        assertTrue(shown, shown.contains("-2.5") && shown.contains(txId));
        StandInServer.stop();
    }
}
