package com.melnetix.module.trx;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The TRX transfer form shows the node's balance, and a transfer entered there and confirmed with the password is signed, applied and shown as sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TrxTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void transferFromTheFormIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/trx/trxImportByPrivateKeyPath", KEY, PASSWORD));
        TrxWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(TrxWalletInfoBean.class).get(0);
        String receiver = TrxWalletManager.encode58Check(Numeric.hexStringToByteArray("41" + Keys.getAddress(Keys.createEcKeyPair())));
        TronNode tron = server.backend().tron();
        tron.credit(TrxWalletManager.decodeFromBase58Check(wallet.getAddress()), 10_000_000L);

        Activity form = ChainScreens.open(ARouter.getInstance().build("/trx/transfer")
                .withParcelable("TOKENMARKETBEAN", ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 8, "TRX").get(0)));
        TextView balance = form.findViewById(R.id.transfer_asseteth_tv);
        ChainScreens.waitFor(() -> balance.getText().toString().matches("\\D*10(\\.0*)?\\D*"));
        assertTrue(balance.getText().toString(), balance.getText().toString().matches("\\D*10(\\.0*)? TRX"));
        Activity success = ChainScreens.transfer(form, R.id.transfer_money_edit, receiver, "2.5", PASSWORD);

        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertEquals(0, new BigDecimal("-2.5").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
        ChainScreens.waitFor(() -> tron.balanceOf(TrxWalletManager.decodeFromBase58Check(receiver)) > 0);
        assertEquals(2_500_000L, tron.balanceOf(TrxWalletManager.decodeFromBase58Check(receiver)));
        assertEquals(7_500_000L, tron.balanceOf(TrxWalletManager.decodeFromBase58Check(wallet.getAddress())));

        // 2.01 × 1,000,000 is 2009999.9999999998 in double arithmetic: the whole 2,010,000 sun must still go out.
        Activity again = ChainScreens.open(ARouter.getInstance().build("/trx/transfer")
                .withParcelable("TOKENMARKETBEAN", ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 8, "TRX").get(0)));
        TextView left = again.findViewById(R.id.transfer_asseteth_tv);
        ChainScreens.waitFor(() -> left.getText().toString().matches("\\D*7\\.50*\\D*"));
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), ChainScreens.transfer(again, R.id.transfer_money_edit, receiver, "2.01", PASSWORD));
        ChainScreens.waitFor(() -> tron.balanceOf(TrxWalletManager.decodeFromBase58Check(receiver)) > 2_500_000L);
        assertEquals(4_510_000L, tron.balanceOf(TrxWalletManager.decodeFromBase58Check(receiver)));
        assertEquals(5_490_000L, tron.balanceOf(TrxWalletManager.decodeFromBase58Check(wallet.getAddress())));
        StandInServer.stop();
    }
}
