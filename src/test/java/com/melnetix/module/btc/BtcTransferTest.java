package com.melnetix.module.btc;

import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.standin.BtcNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A BTC transfer confirmed with the wallet password is built and signed by the app and accepted by the node; a wrong password sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class BtcTransferTest {

    @Test
    public void confirmedTransferIsSignedAndAppliedAndWrongPasswordRefused() throws Exception {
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

        int accepted = btc.transactionIds().size();
        BtcScreens.confirmTransfer(wallet, receiver, "0.0025", "Wrong-Pass-2026");
        BtcScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(accepted, btc.transactionIds().size());

        BtcScreens.confirmTransfer(wallet, receiver, "0.0025", BtcScreens.PASSWORD);
        BtcScreens.waitFor(() -> btc.balanceOf(receiver) > 0);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 250_000L, btc.balanceOf(receiver));
        assertEquals(0L, btc.balanceOf(wallet.getActiveAddress()));
        StandInServer.stop();
    }
}
