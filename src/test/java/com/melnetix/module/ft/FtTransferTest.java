package com.melnetix.module.ft;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.module.main.WalletScreens;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;

import app.ft.FtManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The FT row of the home, priced by the backend and showing the node's balance, opens the asset page, whose Transfer goes through
 * the transfer list to the form, which shows its fee in FT at that price. (Sending stops at the
 * keystore, whose public-key field the sources hide.)
 */
@RunWith(RobolectricTestRunner.class)
public class FtTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void transferFormShowsTheFeeInFt() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            FtManager.setBaseUrl(server.ftNodeUrl());
            server.backend().ft().credit("main", "0x" + ECKey.fromPrivate(new BigInteger(KEY, 16), false).getPublicKeyAsHex(), BigInteger.TEN.pow(19));
            assertEquals("MainActivity", ChainScreens.importPrivateKey(ARouter.getInstance().build("/ft/importByPrivateKey")
                    .withString("FT_ACCOUNTNAME", "main"), KEY, PASSWORD));

            Activity main = WalletScreens.startApp();
            RecyclerView coins = main.findViewById(R.id.wallet_lsit_rlv);
            AppHost.waitFor(() -> AppHost.visibleText(main).contains("$0.05") && AppHost.visibleText(main).contains("10.0000"));
            assertTrue(AppHost.visibleText(main), AppHost.visibleText(main).contains("10.0000"));
            AppHost.tapRow(coins, 0);
            Activity detail = EthScreens.follow("FTAssetDetailActivity");
            AppHost.tap(detail.findViewById(R.id.tranfer_btn));
            Activity list = AppHost.followNext(detail);
            AppHost.tap(list.findViewById(R.id.tranfer_wallet_ll));
            Activity form = AppHost.followNext(list);
            TextView fee = form.findViewById(R.id.transfer_collier_tv);
            AppHost.waitFor(() -> fee.getText().toString().contains("FT"));
            assertTrue(fee.getText().toString(), fee.getText().toString().contains("FT"));

            // A copied picture (no text on the clipboard) pastes nothing into the account field.
            ((ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newRawUri("picture", Uri.parse("content://media/external/images/media/1")));
            AppHost.tap(form.findViewById(R.id.eos_transfer_paste_btn));
            assertEquals("", ((TextView) form.findViewById(R.id.eos_transfer_account_edit)).getText().toString());
        } finally {
            StandInServer.stop();
        }
    }
}
