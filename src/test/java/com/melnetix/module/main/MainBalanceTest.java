package com.melnetix.module.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Wallet;

import java.math.BigInteger;

import app.remote.api.RemoteDataSource;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * With a stored Ethereum wallet whose address the node holds ether for, the app goes from its
 * launcher to the main screen, whose ETH page shows that balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainBalanceTest {

    @Test
    public void mainScreenShowsTheNodesBalanceOfTheStoredWallet() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
            WalletApi gateway = app.getApplicationComponent().getGateway();
            gateway.savePoint(new PointBean(null, server.ethNodeUrl(), "", "", "", "", "", 0, true, false, ""));
            // Drops a node client an earlier test in this process built, so the app reads point 0 again.
            new BasePresenter<>(app, gateway, null).setMainWeb3j(null);
            ECKeyPair keys = Keys.createEcKeyPair();
            KeypairsBean keypairs = new KeypairsBean();
            keypairs.setAddress("0x" + Keys.getAddress(keys));
            keypairs.setKeystore(new ObjectMapper().writeValueAsString(Wallet.createLight("Strong-Pass-2026", keys)));
            BlockChainBean eth = BlockChainRegistry.getInstance().findByChainKey("eth");
            Plugin plugin = app.getApplicationComponent().getPlugins().getPlugin(eth.getBlockChain());
            BaseWalletAbstract wallet = plugin.createWallet("Savings", keypairs).toBlocking().first();
            assertTrue(gateway.saveWallet(wallet));
            assertTrue(gateway.saveTokenMarkets(plugin.getTokenMarkets(wallet.getId())));
            gateway.setActiveWallet(new ActiveWallet(eth.getActiveWalletType(), wallet.getAddress()));
            server.eth().fund(wallet.getAddress(), new BigInteger("3750000000000000000"));
            // What the Application does at start, now that a wallet is stored.
            AppDataManager.getInstance().loadData((RemoteDataSource) gateway);
            AppHost.registerRoutes();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launcher.activityInfo.name)).setup().get();
            screen = AppHost.followNext(screen);
            assertEquals("com.melnetix.module.main.ui.activity.MainActivity", screen.getClass().getName());
            String shown = "";
            for (int i = 0; i < 200 && !shown.contains("3.7500"); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                shown = AppHost.visibleText(screen);
            }
            assertTrue(shown, shown.contains("3.7500"));
        } finally {
            // The process outlives this test's Application; the next test starts as a fresh install.
            AppDataManager.getInstance().setWallet(null);
            AppDataManager.getInstance().setBlockChain(null);
            StandInServer.stop();
        }
    }
}
