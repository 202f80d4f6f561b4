package com.melnetix.module.account;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.configs.LanguageBean;
import com.melnetix.module.main.WalletScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;
import v.wallet.module.account.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The language and the monetary unit chosen on their /account screens are applied to the screens and come back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class LanguageAndMonetaryUnitTest {

    @Test
    public void chosenLanguageAndUnitAreKeptAfterRestart() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        AppHost.registerRoutes();
        RemoteDataSource gateway = (RemoteDataSource) ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();

        Activity language = Screens.open(ARouter.getInstance().build("/account/setLanguage").withBoolean("NOWALLET", true));
        RecyclerView languageList = language.findViewById(R.id.language_rlv);
        BaseQuickAdapter<?, ?> languages = (BaseQuickAdapter<?, ?>) languageList.getAdapter();
        int korean = -1;
        for (int i = 0; i < languages.getData().size(); i++) {
            if ("ko".equals(((LanguageBean) languages.getItem(i)).getLanguageSimple())) {
                korean = i;
            }
        }
        clickRow(languageList, korean);
        Screens.idle();
        Activity noWallet = AppHost.followNext(language);
        assertEquals("NoWalletActivity", noWallet.getClass().getSimpleName());
        assertEquals("ko", noWallet.getResources().getConfiguration().getLocales().get(0).getLanguage());

        Activity unit = Screens.open(ARouter.getInstance().build("/account/setMonetaryUnit"));
        RecyclerView unitList = unit.findViewById(R.id.unit_rlv);
        BaseQuickAdapter<?, ?> units = (BaseQuickAdapter<?, ?>) unitList.getAdapter();
        Screens.waitFor(() -> units.getData().size() == 6);
        assertEquals(6, units.getData().size());
        clickRow(unitList, 2);
        Screens.idle();
        assertTrue(unit.isFinishing());

        AppDataManager.getInstance().setLanguage(null);
        AppDataManager.getInstance().setMonetaryUnit(null);
        AppDataManager.getInstance().loadData(gateway);
        assertEquals("ko", AppDataManager.getInstance().getLanguage().getLanguageSimple());
        assertEquals("EUR", AppDataManager.getInstance().getMonetaryUnit().getSymbol());
        Activity reopened = Screens.open(ARouter.getInstance().build("/account/setLanguage"));
        assertEquals("ko", reopened.getResources().getConfiguration().getLocales().get(0).getLanguage());
        StandInServer.stop();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void walletScreenShowsTheChosenUnitAtTheStandInsRate() throws Exception {
        StandInServer server = WalletScreens.startServer();
        try {
            server.eth().fund(WalletScreens.storeEthWallet("Savings", true).getAddress(), new BigInteger("1600000000000000000"));
            AppHost.registerRoutes();
            // 1.6 ETH at 2000 USD: a euro being worth 0.92 USD and a bitcoin 40000 USD on the stand-in's rates.
            String euros = walletInUnit(2, "3,478.26");
            assertTrue(euros, euros.contains("€") && euros.contains("3,478.26"));
            String bitcoins = walletInUnit(4, "0.08000000");
            assertTrue(bitcoins, bitcoins.contains("BTC") && bitcoins.contains("0.08000000"));
        } finally {
            WalletScreens.reset();
        }
    }

    /** Chooses the unit in the row, restarts the app and answers the wallet screen's text once it shows the amount (or after the wait). */
    private static String walletInUnit(int row, String amount) throws Exception {
        Activity unit = Screens.open(ARouter.getInstance().build("/account/setMonetaryUnit"));
        RecyclerView unitList = unit.findViewById(R.id.unit_rlv);
        Screens.waitFor(() -> unitList.getAdapter().getItemCount() == 6);
        clickRow(unitList, row);
        AppDataManager.getInstance().setMonetaryUnit(null);
        AppDataManager.getInstance().loadData((RemoteDataSource) AppHost.gateway());
        Activity main = WalletScreens.startApp();
        Screens.waitFor(() -> AppHost.visibleText(main).contains(amount));
        return AppHost.visibleText(main);
    }

    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Screens.idle();
        AppHost.tap(list.findViewHolderForAdapterPosition(position).itemView);
        Screens.idle();
    }
}
