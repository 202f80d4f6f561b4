package com.melnetix.module.trx;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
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

/**
 * The home's TRX row shows the node's balance and opens the asset page with it; a transfer sent
 * from there is listed, with the new balance, when the row opens the page again, and its detail
 * shows the amount and the transaction id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TrxTransactionRecordsTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void sentTransferIsListedAndDetailed() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        ChainScreens.submitPrivateKey(ARouter.getInstance().build("/trx/trxImportByPrivateKeyPath"), KEY, PASSWORD);
        TrxWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(TrxWalletInfoBean.class).get(0);
        String receiver = TrxWalletManager.encode58Check(Numeric.hexStringToByteArray("41" + Keys.getAddress(Keys.createEcKeyPair())));
        TronNode tron = server.backend().tron();
        tron.credit(TrxWalletManager.decodeFromBase58Check(wallet.getAddress()), 10_000_000L);
        Activity main = AppHost.mainScreenShowing("TRX", "10.0000");
        RecyclerView coins = main.findViewById(R.id.wallet_lsit_rlv);

        AppHost.tapRow(coins, 0);
        Activity asset = AppHost.showing(AppHost.followNext(main), "10.0000");
        AppHost.tap(asset.findViewById(R.id.tranfer_btn));
        Activity list = AppHost.followNext(asset);
        AppHost.tap(list.findViewById(R.id.tranfer_wallet_ll));
        Activity form = AppHost.followNext(list);
        ChainScreens.waitFor(() -> ((TextView) form.findViewById(R.id.transfer_asseteth_tv)).getText().toString().contains("10"));
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), ChainScreens.transfer(form, R.id.transfer_money_edit, receiver, "2.5", PASSWORD));
        ChainScreens.waitFor(() -> tron.transactions().size() == 1);
        String txId = tron.transactions().get(0).get("txID").getAsString();

        AppHost.tapRow(coins, 0);
        Activity again = AppHost.showing(AppHost.followNext(main), "7.5000", "2.5");
        AppHost.tapRow(again.findViewById(R.id.assetdetail_rlv), 0);
        Activity detail = AppHost.followNext(again);
        assertEquals("TrxTransactionDetailActivity", detail.getClass().getSimpleName());
        String shown = AppHost.visibleText(detail);
        assertTrue(shown, shown.contains("-2.5") && shown.contains(txId));
        StandInServer.stop();
    }
}
