package com.melnetix.module.whitelist;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.ECKeyPair;

import java.math.BigInteger;

import app.remote.api.RemoteDataSource;

import static org.junit.Assert.assertTrue;

/**
 * A white-list wallet's manage screen opens its white list, whose sync button fetches the list from
 * the backend, keeps it and shows its parent and members.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteListSyncTest {

    @Test
    public void syncedWhiteListIsShown() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthWalletInfoBean wallet = (EthWalletInfoBean) AppHost.storeActiveEthWallet(ECKeyPair.create(
                new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16)), "Strong-Pass-2026");
        // A keystore carrying an encryption text makes the wallet a white-list wallet (type 2) at import.
        wallet.setWalletType(2);
        ((RemoteDataSource) ChainScreens.gateway()).updateWallet(wallet);
        server.backend().whiteLists().parent(wallet.getAddress(), "0x6a2a2b2a1b2a3ac8d2ac0d8d32e1f2d3b3e4c0aa", "Treasury");
        server.backend().whiteLists().add(wallet.getAddress(), "0xfb6916095ca1df60bb79ce92ce3ea74c37c5d359", "Payroll");
        server.backend().whiteLists().add(wallet.getAddress(), "0xdbf03b407c01e7cd3cbea99509d93f8dddc8c6fb", "Supplier");

        Activity manage = ChainScreens.open(ARouter.getInstance().build("/eth/manageWallet").withParcelable("WALLETINFO", wallet));
        AppHost.tap(manage.findViewById(R.id.whitelist_item_ll));
        Activity screen = AppHost.followNext(manage);
        AppHost.tap(screen.findViewById(R.id.toolbar_add_iv));
        ChainScreens.waitFor(() -> AppHost.visibleText(screen).contains("Supplier"));

        String shown = AppHost.visibleText(screen);
        assertTrue(shown, shown.contains("Treasury") && shown.contains("Payroll") && shown.contains("Supplier"));
        assertTrue(((RemoteDataSource) ChainScreens.gateway()).findWhiteList(wallet.getAddress()).getWhiteList().length() > 0);
        StandInServer.stop();
    }
}
